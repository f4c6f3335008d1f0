/*
 * Composable content for the workout history screen, bound to one view model. Kind 1 draws the
 * session items in a full-width lazy column. When there are none it shows an empty state whose
 * action calls onExploreActivitiesClick. Kinds 0, 2 and any other kind forward to sessionContent,
 * sessionList and sessionScreen on ContentAndLambda.
 */
package app.workout.session

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.bumptech.glide.CommonUtils
import app.ui.ContentAndLambda
import app.contract.ExploreDelegate
import app.ui.Layouts
import app.compose.SwitchLambda2

/** Composable lambdas bound to a [WorkoutHistoryViewModel]; [kind] selects which one runs. */
class SessionContentLambda : Function2<Composer, Int, Unit> {
    val kind: Int
    val vm: WorkoutHistoryViewModel

    /**
     * Built with only a view model, the lambda always runs kind 1.
     */
    constructor(vm: WorkoutHistoryViewModel) {
        kind = 1
        this.vm = vm
    }

    constructor(vm: WorkoutHistoryViewModel, changed: Int, kind: Int) {
        this.kind = kind
        this.vm = vm
    }

    /**
     * This constructor always selects kind 3, which falls to the sessionScreen branch.
     */
    constructor(vm: WorkoutHistoryViewModel, modifier: Modifier, changed: Int) {
        kind = 3
        this.vm = vm
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The forwarding kinds ignore the incoming changed value and pass
            // updateChangedFlags(9) instead.
            0 -> ContentAndLambda.sessionContent(vm, composer, updateChangedFlags(9))
            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Items are read from sessionItems on each run, so whether the list or the
                    // empty state is shown follows the current value.
                    val items = vm.sessionItems.value
                    // The two branches open groups with different keys, so switching between list
                    // and empty state replaces the content rather than reusing its slots.
                    if (items.isNotEmpty()) {
                        composer.startReplaceableGroup(-1900621640)
                        Layouts.lazyColumn(
                            Modifier.fillMaxWidth(),
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            SwitchLambda2(28, items, vm),
                            composer,
                            6,
                            510,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-1900619953)
                        val modifier = Modifier.fillMaxWidth()
                        CommonUtils.emptyState(
                            ExploreDelegate(0, vm, WorkoutHistoryViewModel::class.java, "onExploreActivitiesClick", "onExploreActivitiesClick()V", 0, 19),
                            modifier,
                            composer,
                            48,
                        )
                        composer.endReplaceableGroup()
                    }
                }
            }
            2 -> ContentAndLambda.sessionList(vm, composer, updateChangedFlags(9))
            else -> ContentAndLambda.sessionScreen(vm, composer, updateChangedFlags(9))
        }
    }
}
