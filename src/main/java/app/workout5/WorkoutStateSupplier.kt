/*
 * Each call supplies one value or performs one action for the workout screen, picked by kind. Some
 * kinds change view model state and return Unit. Others compute a flag, Koin parameters, a workout
 * id, a toolbar state or the difficulty map from the view model. The return type is Any?, so a
 * caller must know which kind it built and cast the result to match.
 */
package app.workout5

import app.schedule.ScheduleDate
import app.toolbar.ToolbarAction
import app.toolbar.ToolbarState
import app.toolbar.ToolbarTheme
import org.koin.core.parameter.parametersOf

class WorkoutStateSupplier(
    private val viewModel: WorkoutViewModel,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val viewModel = viewModel
        when (kind) {
            // Kinds 0 and 2 act on the view model and return Unit rather than a value.
            0 -> { viewModel.optionsSheetVisible.setValue(false); return Unit }
            // True only when details exist and hold a workout.
            1 -> { val details = viewModel.getDetails(); return details?.workout != null }
            2 -> { viewModel.onStart(); return Unit }
            // Wraps the workout id in a ScheduleDate as Koin injection parameters.
            3 -> { return parametersOf(ScheduleDate(viewModel.workoutId)) }
            // Workout id for the selected difficulty, or the fallback id
            4 -> {
                // Example: if a difficulty is selected but is missing from the map, or the map is
                // null, the fallback id is returned.
                val difficulty = viewModel.selectedDifficulty.value
                return if (difficulty != null) {
                    viewModel.difficultyToIdMap.value?.get(difficulty) ?: viewModel.fallbackWorkoutId
                } else {
                    viewModel.fallbackWorkoutId
                }
            }
            5 -> {
                val details = viewModel.detailsState.value
                // Comparing with false makes missing details or a missing workout give false. Only
                // an explicit hasAccess of false gives true.
                return details?.workout?.hasAccess == false
            }
            // A null, empty or whitespace-only description gives false.
            6 -> return !viewModel.description.value.isNullOrBlank()
            7 -> {
                val leftActions = listOf(ToolbarAction.BACK)
                val title = viewModel.title.value
                // A null bookmark state leaves the bookmark action out, so listOfNotNull yields
                // only MORE on the right.
                val bookmarkAction = when (viewModel.isBookmarked.value) {
                    null -> null
                    true -> ToolbarAction.REMOVE_BOOKMARK
                    false -> ToolbarAction.BOOKMARK
                }
                return ToolbarState(
                    leftActions,
                    title,
                    listOfNotNull(bookmarkAction, ToolbarAction.MORE),
                    ToolbarTheme.DARK,
                )
            }
            else -> { val details = viewModel.getDetails(); return details?.workoutDifficultyToIdMap }
        }
    }
}
