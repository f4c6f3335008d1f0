package ui.collection

import android.view.View
import com.melsaria.chrisheria.data.models.CollectionModel
import kotlinx.coroutines.CoroutineScope

/**
 * Click action of a collection item: 0 opens the options menu, any other value opens the collection.
 */
class CompactDotsUpdater(
    private val holder: CollectionItemViewHolder,
    private val model: CollectionModel,
    private val action: Int
) : suspend (CoroutineScope, View) -> Unit {

    /**
     * scope and view are unused; the options menu is anchored on the compact dots view, not on the
     * clicked view.
     */
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        when (action) {
            0 -> {
                val dots = holder.binding.itemEntityCompactDots
                holder.openOptions.invoke(dots, model)
            }
            else -> holder.openCollection.invoke(model)
        }
    }
}
