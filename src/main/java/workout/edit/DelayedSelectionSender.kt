/*
 * Waits one second, emits a completion event for the collection, then posts the collection's id
 * and name on `savedToCollection`.
 */
package workout.edit

import app.event.WorkoutOperationCompleted
import app.eventpayload.OperationRequest
import kotlinx.coroutines.delay

suspend fun DelayedSelectionSender(
	owner: EditWorkoutViewModel,
	collectionId: Int,
	collectionName: String
) {
	delay(1000L)
	val events = owner.eventBus.events
	val completed = WorkoutOperationCompleted(OperationRequest(collectionId))
	events.emit(completed)
	val savedToCollection = owner.savedToCollection
	savedToCollection.postValue(Pair(collectionId, collectionName))
}
