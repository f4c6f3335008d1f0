/*
 * Renders one of three parts of the workout screen, chosen by kind: 0 draws the bottom bar with a
 * schedule button and a main action button, 1 draws the overlays above the screen, and any other
 * value draws the full WorkoutScreen. The overlays are an options sheet, a dialog fed by
 * dialogState and a schedule sheet. Each part reads its values from the view model while
 * composing. Clicks and sheet dismissals are routed back to view model methods.
 */
package app.workout5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonVariant
import app.sheet.AppBottomSheet
import app.text.ResourceText
import app.ui.AppButton
import com.facebook.imagepipeline.nativecode.b_2

class WorkoutScreenContent(
    private val viewModel: WorkoutViewModel,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // Bottom bar with the schedule and main action buttons
            0 -> {
                Row(
                    modifier = Modifier
                        .background(Color.White, RectangleShape)
                        .navigationBarsPadding()
                        .padding(horizontal = dimensionResource(2131165292), vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // remember keeps one ResourceText across recompositions instead of building a
                    // new one each time.
                    AppButton(
                        text = remember { ResourceText(2131952610, null) },
                        size = ButtonSize.MEDIUM,
                        variant = ButtonVariant.SECONDARY,
                        onClick = viewModel::onScheduleClick,
                    )
                    // weight(1f) lets this button take the row width left after the schedule
                    // button and the 16 dp gap. It stays disabled while mainButtonEnabled is
                    // false.
                    AppButton(
                        text = remember { ResourceText(2131952611, null) },
                        size = ButtonSize.MEDIUM,
                        variant = ButtonVariant.PRIMARY,
                        modifier = Modifier.weight(1f),
                        enabled = viewModel.mainButtonEnabled.value,
                        onClick = viewModel::onMainButtonClick,
                    )
                }
            }
            // Sheets and dialog shown above the screen
            1 -> {
                // Dismissing only clears the options flag. The sheet body is WorkoutSheetContent
                // with kind 2.
                AppBottomSheet(
                    visible = viewModel.optionsSheetVisible.value,
                    onDismiss = { viewModel.optionsSheetVisible.value = false },
                ) {
                    WorkoutSheetContent(viewModel, 2)()
                }

                b_2.c(viewModel.dialogState.value)

                // Read once so that the null check and the visibility check below use the same
                // value.
                val schedule = viewModel.scheduleState.value
                // Shown only when a schedule state exists and its sheet reports visible. A null
                // state hides the sheet.
                AppBottomSheet(
                    visible = schedule != null && schedule.sheet.isVisible(),
                    onDismiss = viewModel::onScheduleSheetDismiss,
                ) {
                    WorkoutSheetContent(viewModel, 3)()
                }
            }
            else -> {
                // Any kind other than 0 or 1, for example 2, draws the whole screen.
                WorkoutScreen(viewModel)
            }
        }
    }
}
