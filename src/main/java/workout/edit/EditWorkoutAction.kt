/*
 * Handles the two choices in the collection picker. The secondary constructors differ only in
 * argument order, and that order picks the behaviour. With the collection first, the action saves
 * the built workout into the selected collection. With the activity first, it opens a name input
 * instead. Both paths dismiss the picker.
 */
package workout.edit

import app.calendar.ExtraAction
import app.ui.click.NameInputFragment
import app.collection.picker.CollectionPickerDialog
import app.workout.brain.items.BrainItemList
import com.melsaria.chrisheria.data.models.CollectionModel
import com.melsaria.chrisheria.parts.workout.create.EditWorkoutActivity

class EditWorkoutAction private constructor(
	private val kind: Int,
	private val activity: EditWorkoutActivity,
	private val fragment: CollectionPickerDialog
) : () -> Unit {

	constructor(fragment: CollectionPickerDialog, activity: EditWorkoutActivity) : this(0, activity, fragment)

	constructor(activity: EditWorkoutActivity, fragment: CollectionPickerDialog) : this(1, activity, fragment)

	override fun invoke() {
		when (kind) {
			0 -> {
				val options = fragment.collectionsAdapter
				val selectedIndex = options.selectedIndex
				// An index of -1 means nothing is selected; the action then does nothing and the
				// picker stays open.
				val model = if (selectedIndex == -1) null else options.items[selectedIndex] as CollectionModel?
				if (model != null) {
					val workoutModel = activity.workoutModel
					// Without a workout model nothing is saved, but the picker is still dismissed.
					if (workoutModel != null) {
						val viewModel = activity.viewModel
						val adapter = activity.adapter
						viewModel.saveToCollection((adapter.host as BrainItemList).buildWorkout(workoutModel), model.id, model.name)
					}
					fragment.dismiss()
				}
			}
			else -> {
				val nameInput = NameInputFragment().apply {
					extraAction = ExtraAction(19, this@apply, activity)
				}
				nameInput.show(activity.supportFragmentManager, "")
				fragment.dismiss()
			}
		}
	}
}
