/*
 * Captures a view model, an elevation, an enabled flag and two flag integers so that a later
 * composition call can forward them, with the composer, to e on c_2.
 */
package app.profile.results

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.base.BaseViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class ContentWrapper(
    val viewModel: BaseViewModel,
    val elevation: Float,
    val enabled: Boolean,
    val flags: Int,
    val changedBits: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of the stored flags is set before updateChangedFlags adjusts them for the
        // forwarded call.
        val int = updateChangedFlags(flags or 1)
        com.bumptech.glide.c_2.e(viewModel, elevation, enabled, composer, int, changedBits)
    }
}
