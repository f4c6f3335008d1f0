package ui.collection

import android.view.View
import com.melsaria.chrisheria.data.models.CollectionModel

/**
 * Collection action that ignores the event.
 */
internal object NoOpCollectionAction : (View, CollectionModel) -> Unit {
    /**
     * Both arguments are ignored, so a click has no effect.
     */
    override fun invoke(view: View, model: CollectionModel) {
        // Intentionally empty
    }
}
