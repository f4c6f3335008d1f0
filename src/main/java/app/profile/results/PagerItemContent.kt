/*
 * Adapts a list and an item content lambda to a four-argument callback, with kind deciding how the
 * arguments are read. Each branch looks up the item at the index given in the second argument and
 * passes along the composer from the third. Kind 0, which the secondary constructor always uses,
 * forwards the item and index straight away. Kinds 1 and 2 first work out changed flags and may
 * skip the item.
 */
package app.profile.results

import androidx.compose.runtime.Composer
import com.melsaria.chrisheria.jmrefactor.data.model.model.Identifiable
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function4

class PagerItemContent(
    val items: List<*>,
    val itemContent: c0.c_2,
    val kind: Int
) : Lambda<Any>(4), Function4<Any?, Any?, Any?, Any?, Any> {

    constructor(
        itemContent: c0.c_2,
        items: List<*>
    ) : this(items, itemContent, 0)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (kind) {
            0 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val item = items[index]
                // Only the 0x70 bits of the incoming flags are passed on to itemContent.
                itemContent.invoke(item, index, composer, changed and 0x70)
                return Unit
            }

            1 -> {
                val scope = p1 as G.d_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()

                var flags = changed
                // When the caller left these bits unset, they are filled from
                // composer.changed(scope): 0x4 if it changed, 0x2 if not. The index bits follow
                // the same rule with 0x20 and 0x10.
                if ((changed and 6) == 0) {
                    flags = changed or if (composer.changed(scope)) 0x4 else 0x2
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or if (composer.changed(index)) 0x20 else 0x10
                }
                if (composer.shouldExecute((flags and 0x93) != 0x92, flags and 0x1)) {
                    // The item must implement Identifiable, or the cast fails. Its content always
                    // gets zero flags.
                    val item = items[index] as Identifiable
                    itemContent.invoke(item, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val scope = p1 as H.j
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()

                var flags = changed
                if ((changed and 6) == 0) {
                    flags = changed or if (composer.changed(scope)) 0x4 else 0x2
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or if (composer.changed(index)) 0x20 else 0x10
                }
                if (composer.shouldExecute((flags and 0x93) != 0x92, flags and 0x1)) {
                    val item = items[index] as Identifiable
                    itemContent.invoke(item, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
