/*
 * Re-runs BoxContent for kind 0, and LazyListContent for any other kind, with the captured scope
 * when Compose restarts that group.
 */
package paginatedlist

import E.s_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restart lambda that re-runs one of the scoped content slots on recomposition
class ListContentLambda(
    private val owner: BasePaginatedListScreen,
    private val scope: s_2,
    private val changed: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        when (kind) {
            // OR-ing in 1 sets the bit the content methods test before skipping, so a restart
            // always runs the body.
            0 -> owner.BoxContent(scope, composer, updateChangedFlags(changed or 1))
            else -> owner.LazyListContent(scope, composer, updateChangedFlags(changed or 1))
        }
    }
}
