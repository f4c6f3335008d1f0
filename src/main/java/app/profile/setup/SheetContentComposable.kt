/*
 * Two composables render the predefined or numeric options bottom sheet only while the view model
 * holds a model for it. Each passes the sheet a callback that shows the given sheet state.
 */
package app.profile.setup

import androidx.compose.runtime.Composable
import app.numeric.NumericOptionsBottomSheet
import app.slider.SheetState
import app.ui.predefinedoptions.PredefinedOptionsBottomSheet

@Composable
fun SheetContentComposable(
    sheetState: SheetState,
    viewModel: ChartViewModel
) {
    val sheetModel = viewModel.predefinedSheetModel.value
    // With no model, nothing is emitted, so the sheet has no content.
    if (sheetModel != null) {
        PredefinedOptionsBottomSheet(sheetModel) { sheetState.show() }
    }
}

@Composable
fun NumericSheetContentComposable(
    sheetState: SheetState,
    viewModel: ChartViewModel
) {
    val sheetModel = viewModel.numericSheetModel.value
    if (sheetModel != null) {
        NumericOptionsBottomSheet(sheetModel) { sheetState.show() }
    }
}
