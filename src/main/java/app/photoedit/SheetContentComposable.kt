/*
 * Feeds the import view model's time into a selection dialog, and adds a tap modifier that opens
 * the time picker.
 */
package app.photoedit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.slider.SheetState

@Composable
fun SheetContentComposable(sheetState: SheetState, viewModel: WorkoutImportViewModel) {
    val basicStyleState = viewModel.resultState.value
    val totalHours = viewModel.timeSeconds.intValue / 3600
    // Hours are capped at 3 while minutes come from the uncapped total, so 15,000 seconds shows as
    // 3 hours and 10 minutes.
    val hoursValue = totalHours.coerceAtMost(3)
    val minutesValue = viewModel.timeSeconds.intValue % 3600 / 60
    // Remembered per sheetState, so the dismiss action is rebuilt only when the sheet state
    // changes.
    val onDismiss = remember(sheetState) { SheetStateLoop(sheetState) }
    SelectionDialog(basicStyleState, hoursValue, minutesValue, onDismiss, TimerUpdateHandler(viewModel))
}

// Opens the time picker on tap, without an indication
fun Modifier.timePickerClickable(viewModel: WorkoutImportViewModel): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = ViewModelCallback(viewModel, 3) as () -> Unit
    )
}
