/*
 * Applies exercise picker results to the workout list held by the activity's adapter. Kind 0 turns
 * a list of exercises into new round items inserted at `position`. Any other kind replaces the
 * exercise of the existing item at `position`. Each change is followed by a matching adapter
 * notification, so the list animates only the affected rows.
 */
package workout.edit

import app.adapter.AdapterUpdateCallback
import app.workout.brain.WorkoutBrainAdapter
import app.workout.brain.items.BrainItemList
import app.workout.brain.items.RoundExerciseItem
import com.melsaria.chrisheria.data.models.Exercise
import com.melsaria.chrisheria.data.models.RepeatType
import com.melsaria.chrisheria.data.models.RoundExercise
import com.melsaria.chrisheria.parts.workout.create.EditWorkoutActivity
import java.util.ArrayList

class EditWorkoutCallback(private val activity: EditWorkoutActivity, private val position: Int, private val kind: Int) : (Any?) -> Unit {
	override fun invoke(value: Any?) {
		val host: BrainItemList
		when (kind) {
			0 -> {
				val exercises = value as List<*>
				host = activity.adapter.host as BrainItemList
				val items = exercises.map {
					RoundExerciseItem(
						RoundExercise(60, RepeatType.REPS, "", 0, "", "", 0, 10, null, "", 0,
							0, it as Exercise, ArrayList(), null, null)
					)
				}
				val index = position
				// Inserts at an existing index, or appends when the position equals the size.
				if (index >= 0 && index <= host.items.size) {
					val startIndex = index
					val toList = items.toMutableList().toMutableList()
					host.items.addAll(startIndex, toList)
					val size = toList.size
					((host.callback as AdapterUpdateCallback).adapter as WorkoutBrainAdapter)
						.notifyItemRangeInserted(startIndex, size)
				}
			}
			else -> {
				val exercise = value as RoundExercise
				host = activity.adapter.host as BrainItemList
				val index = position
				if (index >= 0) {
					if (index < host.items.size) {
						val brainItem = host.items[index]
						// Positions outside the list and items that are not round exercises are
						// left untouched, and no notification is sent.
						if (brainItem is RoundExerciseItem) {
							brainItem.exercise = exercise
							((host.callback as AdapterUpdateCallback).adapter as WorkoutBrainAdapter).notifyItemChanged(index)
						}
					}
				}
			}
		}
	}
}
