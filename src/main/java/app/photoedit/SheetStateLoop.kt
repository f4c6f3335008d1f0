/*
 * Wraps the captured sheet state's hide call as a suspend function, used as the dialog's dismiss
 * action.
 */
package app.photoedit

import app.slider.SheetState

class SheetStateLoop(@JvmField val sheetState: SheetState) : suspend () -> Unit {

    override suspend fun invoke() {
        sheetState.hide()
    }
}
