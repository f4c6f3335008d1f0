/*
 * Serves as the fragment's default onExerciseUpdated, so saving before a caller assigns a callback
 * reports to no one.
 */
package app.exercise.editor

import com.melsaria.chrisheria.data.models.RoundExercise

internal object EmptyRoundExerciseCallback : Function1<RoundExercise, Unit> {

    override fun invoke(roundExercise: RoundExercise) {
        // Default no-op callback.
    }
}
