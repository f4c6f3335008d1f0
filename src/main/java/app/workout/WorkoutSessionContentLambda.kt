/*
 * Compose lambda that either draws the session list from the data source, with the view model's
 * click and paging callbacks, or recomposes the whole workout session screen.
 */
package app.workout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.WorkoutSessionScreen
import com.facebook.imagepipeline.nativecode.b_2
import java.util.SortedMap

class WorkoutSessionContentLambda private constructor(
    private val variant: Int,
    private val viewModel: WorkoutSessionViewModel
) : (Composer, Int) -> Unit {

    // Session list content
    constructor(viewModel: WorkoutSessionViewModel) : this(0, viewModel)

    // Recomposition of the whole screen
    constructor(viewModel: WorkoutSessionViewModel, unused: Int) : this(1, viewModel)

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Standard Compose skip: when the changed bits report no change and the composer
                // allows skipping, the group is skipped instead of being drawn again.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The sessions value is cast to SortedMap, so a value of any other type throws
                    // here at runtime.
                    b_2.k(
                        viewModel.dataSource.sessions.value as SortedMap<*, *>,
                        viewModel::onWorkoutSessionClick,
                        viewModel::onMoreActionsClick,
                        viewModel::onNextPageRequest,
                        composer,
                        8
                    )
                }
            }
            else -> WorkoutSessionScreen(viewModel, composer, updateChangedFlags(9))
        }
    }
}
