/*
 * Calls hide on the captured sheet state when invoked as a suspend function.
 */
package app.photoedit

import app.slider.SheetState

class SheetStateCollector(@JvmField val sheetState: SheetState) : suspend () -> Unit {

    override suspend fun invoke() {
        sheetState.hide()
    }
}
