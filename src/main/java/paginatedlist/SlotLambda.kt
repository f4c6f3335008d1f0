/*
 * Routes the receiver to one of the screen's content methods by kind. It first works out whether
 * the receiver changed and skips when nothing did.
 */
package paginatedlist

import E.s_2
import E.x_2
import androidx.compose.runtime.Composer
import com.melsaria.chrisheria.jmrefactor.data.model.model.Identifiable

class SlotLambda(private val owner: BasePaginatedListScreen, private val kind: Int) :
    Function3<Any, Composer, Int, Unit> {
    override fun invoke(receiver: Any, composer: Composer, flags: Int) {
        var intValue = flags
        // Bits 14 hold the receiver's change state. When they are unset, composer.changed supplies
        // 4 for a changed receiver or 2 for an unchanged one.
        if (flags and 14 == 0) {
            intValue = flags or if (composer.changed(receiver)) 4 else 2
        }

        // With incoming flags 16 and an unchanged receiver the value is 18, and 18 and 91 is 18,
        // so a skipping composer returns. A changed receiver gives 20, which runs.
        if (intValue and 91 == 18) {
            val skipping = composer.skipping
            if (skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        when (this.kind) {
            0 -> this.owner.ItemContent(receiver as Identifiable, composer, intValue and 14)
            1 -> this.owner.ColumnContent(receiver as x_2, composer, intValue and 14)
            2 -> this.owner.LazyListContent(receiver as s_2, composer, intValue and 14)
            else -> this.owner.BoxContent(receiver as s_2, composer, intValue and 14)
        }
    }
}
