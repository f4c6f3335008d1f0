/*
 * Runs a click action chosen by type, casting the three Any arguments to different types in each
 * branch. Type 0 toggles an exercise in an ExerciseSelectionAdapter's selection and refreshes the
 * count and check icon. Type 1 opens the workout actions popup for a workout row inside an
 * EditProgramActivity. Any other type passes an image click to a WorkoutViewHolder's handler. A
 * wrong mix of type and arguments fails with ClassCastException at the first cast that does not
 * match.
 */
package app.exercise

import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import app.binding.WorkoutItemBinding
import app.host.HostBinding
import app.ref.ActivityRef
import app.workout.WorkoutViewHolder
import app.workout.brain.BrainItemWorkout
import app.workout.brain.WorkoutBrainAdapter
import app.workout.brain.WorkoutMenuListener
import com.melsaria.chrisheria.R
import com.melsaria.chrisheria.data.models.Exercise
import com.melsaria.chrisheria.data.models.Workout
import com.melsaria.chrisheria.parts.programs.edit.EditProgramActivity
import kotlinx.coroutines.CoroutineScope

internal class ExerciseActionJob(
	private val type: Int,
	private val onLoad: Any,
	private val callback: Any,
	private val listener: Any,
) : suspend (CoroutineScope, View) -> Unit {
	
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        when(type) {
            0 -> {
                val adapter = onLoad as ExerciseSelectionAdapter
                val exercise = callback as Exercise
                val selectedExercises = adapter.selectedExercises
                // Toggle example: with two exercises selected, tapping an unselected one adds it
                // and reports 3, and tapping it again removes it and reports 2. Matching uses the
                // set's equals and hashCode.
                if (selectedExercises.contains(exercise)) {
                    selectedExercises.remove(exercise)
                } else {
                    selectedExercises.add(exercise)
                }

                adapter.onCountChanged(selectedExercises.size)

                // The icon is read back from the set after the toggle, so it always matches the
                // count just reported.
                val newIconRes = if (selectedExercises.contains(exercise)) {
                    R.drawable.ic_checkbox_outline
                } else {
                    R.drawable.ic_thin_circle
                }
                ((listener as ExerciseViewHolder).binding.first as ImageView).setImageResource(newIconRes)
            }
            1 -> {
                val adapter = onLoad as WorkoutBrainAdapter
                val root = (callback as WorkoutItemBinding).root
                val workout = (listener as BrainItemWorkout).workout

                val menuHandler = adapter.menuHandler
                // The host must hold an ActivityRef whose activity is an EditProgramActivity,
                // otherwise these casts throw.
                val activityRef = (menuHandler.host as HostBinding).activityRef as ActivityRef
                val activity = activityRef.activity as EditProgramActivity

                val popup = PopupMenu(activity, root)

                popup.inflate(R.menu.menu_program_workout_actions)
                // The inflated menu and its click listener are both in place before show, so the
                // first tap on an item is handled.
                popup.setOnMenuItemClickListener(
                    WorkoutMenuListener(
                        activity,
                        workout
                    )
                )
                popup.show()
            }
            else -> {
                val onImageClick = (onLoad as WorkoutViewHolder).onLoad
                val imageView = callback as ImageView
                onImageClick.invoke(imageView, listener as Workout)
            }
        }
    }
}
