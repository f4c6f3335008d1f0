/*
 * Base Compose screen for paginated lists. Content passes the view model from getViewModel and
 * four SlotLambda slots, kinds 0 to 3, to an external call; those slots route back into
 * ItemContent, ColumnContent, LazyListContent and BoxContent. Each content method opens a restart
 * group, may skip, and registers a lambda that calls it again on recomposition. onStart reports
 * the screen start to the view model after the base class has handled it.
 */
package paginatedlist

import A.Z0
import E.s_2
import E.x_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import com.melsaria.chrisheria.jmrefactor.data.model.model.Identifiable
import common.RestartLambda
import screen.BaseComposeScreen

abstract class BasePaginatedListScreen : BaseComposeScreen() {

    abstract fun getViewModel(): PaginatedListViewModel

    abstract fun ItemContent(identifiable: Identifiable, composer: Composer, flags: Int)

    fun ColumnContent(scope: x_2, composer: Composer, flags: Int) {
        composer.startRestartGroup(287154634)
        // Bit 1 forces a run. The restart lambdas always set it, so only a call with bit 1 clear
        // can be skipped.
        if (flags and 1 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope(RestartLambda(this, scope, flags, 4))
    }

    fun LazyListContent(scope: s_2, composer: Composer, flags: Int) {
        composer.startRestartGroup(-279539214)
        if (flags and 1 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope(ListContentLambda(this, scope, flags, 1))
    }

    open fun BoxContent(scope: s_2, composer: Composer, flags: Int) {
        composer.startRestartGroup(-2115209213)
        if (flags and 1 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope(ListContentLambda(this, scope, flags, 0))
    }

    final override fun Content(flags: Int, composer: Composer) {
        composer.startRestartGroup(-1969761325)
        // With flags 2 the masked value is 2, so a skipping composer jumps past the slots. With
        // flags 4 the masked value is 0, so the slots are built again.
        if (flags and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            com.facebook.imagepipeline.nativecode.b_2.g(
                this.getViewModel(),
                composableLambda(composer, 860116700, true, SlotLambda(this, 0)),
                composableLambda(composer, -1721344211, true, SlotLambda(this, 1)),
                composableLambda(composer, 1002595429, true, SlotLambda(this, 2)),
                composableLambda(composer, 657679684, true, SlotLambda(this, 3)),
                composer,
                28088
            )
        }
        composer.endRestartGroup()?.updateScope(Z0(this, flags, 23))
    }


    /**
     * Final, so subclasses cannot drop the view model's start call. super runs first.
     */
    final override fun onStart() {
        super.onStart()
        getViewModel().onScreenStart()
    }
}
