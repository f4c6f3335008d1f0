package app.ui.predefinedoptions

import app.compose.StateUtils
import app.result.ResultHolder
import ui.text.StringResourceSpec

/**
 * Model for options bottom sheet
 * @property title title of window
 * @property description optional description
 * @property options list of options items
 * @property multiChoice true if multiple options can be chosen at the time, false otherwise
 * @property onSaveRequest action performed to save selected state
 */
data class PredefinedOptionsBottomSheetModel<T : Any>(
    val title: StringResourceSpec,
    val description: StringResourceSpec?,
    val options: List<T>,
    val multiChoice: Boolean,
    val onSaveRequest: (List<T>) -> Unit,
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and toString, and copy() gives
     * the new model a fresh holder.
     */
    val resultHolder: ResultHolder = ResultHolder()

    /**
     * The state turns true once resultHolder holds anything.
     */
    val stateFlow = StateUtils.createLazyState { resultHolder.isNotEmpty() }
}
