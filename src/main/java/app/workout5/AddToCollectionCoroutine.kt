/*
 * Reloads the workout details while the loading flag is set, and only on success reports an
 * add-to-collection operation on the sheet channel and then emits a back-navigation event.
 */
package app.workout5

import app.event.WorkoutOperationCompleted
import app.navigation.NavigateBack
import app.operation.AddToCollectionOperation
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiResult
import kotlinx.coroutines.CoroutineScope

class AddToCollectionCoroutine(
    private val viewModel: WorkoutViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setLoading(true)
        val result = viewModel.apiWrapper.performCall(
            call = LoadDetailsCoroutine(viewModel),
        )
        // The flag is cleared once the call returns, so an error result leaves the screen idle and
        // sends nothing.
        viewModel.setLoading(false)
        if (result is HeriaProApiResult.Success) {
            val channel = viewModel.sheet().sheetChannel
            val details = viewModel.getDetails()
            // A missing details object gives a null collection id, and the operation is still sent
            // with it.
            val collectionId = details?.collectionId
            channel.send(
                WorkoutOperationCompleted(
                    AddToCollectionOperation(viewModel.workoutId, collectionId),
                ),
            )
            viewModel.events.emit(NavigateBack)
        }
    }
}
