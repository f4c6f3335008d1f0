/*
 * Holds a sheet view model, a modifier, two callbacks, an enabled flag, content and flag integers,
 * and on invocation forwards them with the composer to g on B_2.
 */
package app.profile.results

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class FilterSectionContent(
    val source: SheetViewModel,
    val modifier: Modifier,
    val action: () -> Unit,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val content: c0.c_2,
    val flags: Int,
    val changedBits: Int,
    val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of flags is set before updateChangedFlags adjusts it for the forwarded
        // call.
        val int = updateChangedFlags(flags or 1)
        Ja.B_2.g(source, modifier, action, onClick, enabled, content, composer, int, changedBits)
    }
}
