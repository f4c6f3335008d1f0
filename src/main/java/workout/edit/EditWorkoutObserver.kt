/*
 * Reacts to the edit screen's observed values, with `kind` choosing how the value is read. Kind 0
 * enables or disables the save button from the save state. Kind 1 takes an id and name pair and
 * opens that collection's list. Any other kind returns the saved workout's id and name to the
 * caller. The last two kinds both finish the activity.
 */
package workout.edit

import android.content.Intent
import androidx.lifecycle.Observer
import app.ui.binding.ActivityEditWorkoutBinding
import com.melsaria.chrisheria.jmrefactor.screens.paginatedlist.collectionitems.workout.WorkoutCollectionItemsPaginatedListActivity
import com.melsaria.chrisheria.parts.workout.create.EditWorkoutActivity
import util.onWorkoutSaved

class EditWorkoutObserver(private val activity: EditWorkoutActivity, private val kind: Int) : Observer<Any?> {
	override fun onChanged(value: Any?) {
		when (kind) {
			0 -> {
				val state = value as SaveState
				// States other than saving and idle leave the button as it is.
				if (state == SaveStatus.SAVING) {
					(activity.binding as ActivityEditWorkoutBinding).btnSave.isEnabled = false
				} else if (state == SaveStatus.IDLE) {
					(activity.binding as ActivityEditWorkoutBinding).btnSave.isEnabled = true
				}
			}
			1 -> {
				val pair = value as Pair<*, *>
				val intValue = (pair.first as Number).toInt()
				val nameValue = pair.second as String?
				if (nameValue != null) {
					val intent = Intent(activity, WorkoutCollectionItemsPaginatedListActivity::class.java).apply {
						putExtra("collection_id", intValue)
						putExtra("collection_name", nameValue)
					}
					activity.startActivity(intent)
				}
				activity.finish()
			}
			else -> {
				val pair = value as Pair<*, *>
				val intent = Intent().apply {
					putExtra("workoutName", pair.second as String?)
					putExtra("workoutId", (pair.first as Number).toInt())
				}
				// -1 is `Activity.RESULT_OK`, so the caller receives the workout name and id as a
				// successful result.
				activity.setResult(-1, intent)
				val workoutId = (pair.first as Number).toInt()
				onWorkoutSaved(activity, workoutId)
				activity.finish()
			}
		}
	}
}
