/*
 * On a failed removal request, asks the exercise collection to put the removed exercise back.
 */
package ui.exercise

import app.profile.results.ProgramEditorView
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiResult

/**
 * Restores the removed item if the removal fails.
 */
public class RemovalErrorHandler(
    val collection: ExerciseCollection,
    val removal: ProgramEditorView
) : (HeriaProApiResult.Error) -> Unit {
    /**
     * Ignores restore's result; with no pending removal for that id, nothing changes.
     */
    override fun invoke(result: HeriaProApiResult.Error) {
        val exerciseId = removal.exerciseId
        collection.restore(exerciseId)
    }
}
