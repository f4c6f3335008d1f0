/*
 * Performs one of the editor's click actions, picked by kind. Kind 0 saves the sets list into the
 * round exercise and closes, and kind 1 passes false to d_2.e0 for the repeat-type overlay and
 * list, the same pair that ShowRepeatTypesAction kind 0 passes true for. Any other kind appends a
 * new set.
 */
package app.exercise.editor

import android.view.View
import com.bumptech.glide.d_2
import com.melsaria.chrisheria.data.models.ExerciseSet
import com.melsaria.chrisheria.data.models.RepeatType
import kotlinx.coroutines.CoroutineScope

class EditSetsCoroutine(
    private val fragment: EditRoundExerciseFragment,
    private val kind: Int,
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (kind) {
            0 -> {
                val adapter = fragment.setsAdapter
                val items = adapter.sets
                // With no rows the exercise is left unchanged, but the callback and dismiss still
                // run.
                if (items.isNotEmpty()) {
                    // The first set carries the round exercise's own values; the rest are extra sets.
                    val firstSet = items.first() as ExerciseSet
                    // Null fields in the first row fall back to 0 repeats, REPS and 0 rest.
                    fragment.roundExercise.repeat = firstSet.repeat ?: 0
                    fragment.roundExercise.repeatType = firstSet.repeatType ?: RepeatType.REPS
                    fragment.roundExercise.restTime = firstSet.restTime ?: 0
                    fragment.roundExercise.deletedExerciseSets = adapter.deletedSets

                    // Extra sets are renumbered from 0 in list order, which changes the row
                    // objects themselves: rows [own, A, B] give A position 0 and B position 1.
                    val remainder = if (items.size > 1) items.subList(1, items.size) else ArrayList<ExerciseSet>()
                    fragment.roundExercise.exerciseSets = remainder.mapIndexed { index, set ->
                        set.position = index
                        set
                    }.toList()
                }
                fragment.onExerciseUpdated.invoke(fragment.roundExercise)
                fragment.dismiss()
            }
            1 -> {
                val b = fragment.binding
                d_2.e0(b.fragmentEditRoundExerciseRepeatTypeTopOverlay, false)
                d_2.e0(b.fragmentEditRoundExerciseRepeatTypeRecyclerView, false)
            }
            else -> {
                val adapter = fragment.setsAdapter
                // A new row gets 60 rest, and its other fields keep ExerciseSet's defaults.
                adapter.getItems().add(ExerciseSet(restTime = 60))
                adapter.notifyItemInserted(adapter.itemCount - 1)
            }
        }
    }
}
