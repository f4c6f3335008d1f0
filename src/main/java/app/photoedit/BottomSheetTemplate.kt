/*
 * Lays out a time picker sheet body: a full-width box of fixed picker height centres an hour and
 * minute picker bound to two int states, with a button beneath it that reports those states to
 * onDismiss.
 */
package app.photoedit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.text.TextResource
import app.ui.button.ToolbarScreen
import app.ui.design.ButtonSize
import app.ui.design.ButtonStyle
import app.ui.design.Dimens

@Composable
fun ColumnScope.TimePickerSheetBody(padding: Dp, onDismiss: TimerUpdateHandler, hourState: MutableIntState, minuteState: MutableIntState) {
    Box(modifier = Modifier.fillMaxWidth().height(Dimens.pickerHeight), contentAlignment = Alignment.Center) {
        HourMinutePicker(hourState, minuteState)
    }
    // The click lambda reads intValue only when tapped, so it reports whatever the picker last
    // wrote, not the values seen at composition.
    ToolbarScreen(
        TextResource(2131951871, null),
        ButtonSize.MEDIUM,
        ButtonStyle.PRIMARY,
        Modifier.padding(horizontal = padding),
        onClick = { onDismiss(hourState.intValue, minuteState.intValue) }
    )
}
