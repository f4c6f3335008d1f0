/*
 * Suspend lambda that expands its captured sheet state when invoked.
 */
package app.workout.session

import app.ui.SheetState

class ExpandSheetCoroutine(
    val sheetState: SheetState,
) : suspend () -> Unit {
    override suspend fun invoke() {
        sheetState.expand()
    }
}
