/*
 * Builds pieces of the workout calendar screen in Compose, chosen by kind. Kinds 0 and 1 turn a
 * Modifier into a ripple-free click target for the month arrows, 2 draws the header with the month
 * title and grid, 3 an explore item in a lazy list, 4 the selected-date title, and any other kind
 * the more-actions sheet. The header reuses kinds 0 and 1 to wire its arrows to MonthStepAction,
 * which steps the selected month and reloads sessions. p1 is cast per kind, so callers must pass
 * the type that kind expects.
 */
package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.calendar.components.MonthCalendar
import app.format.formatDisplayDate
import app.sheet.MoreActionsBottomSheet
import app.sheet.SheetStateHolder
import app.theme.ThemeColors
import app.ui.text.Text
import unnamed.AppTypography
import java.time.format.TextStyle
import java.util.Locale

class CalendarSectionContent(
    private val viewModel: WorkoutCalendarViewModel,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(p1: Any): Any = when (kind) {
        // Click handling without ripple for the previous / next month arrows.
        0, 1 -> {
            // The interaction source is remembered, so one instance survives recomposition. The
            // kind is passed on, so 0 steps back a month and 1 steps forward.
            val interactionSource = remember { MutableInteractionSource() }
            (p1 as Modifier).clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = MonthStepAction(viewModel, kind),
            )
        }
        2 -> {
            Column(modifier = Modifier.background(ThemeColors.headerBackground)) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(32.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        com.bumptech.glide.c_2.d(
                            painter = painterResource(2131231418),
                            contentDescription = null,
                            modifier = Modifier
                                .composed { CalendarSectionContent(viewModel, 0)(this) as Modifier }
                                .size(20.dp),
                            colorFilter = ColorFilter.tint(ThemeColors.iconTint),
                        )
                        Text(
                            viewModel.getSelectedMonth().month.getDisplayName(TextStyle.FULL, Locale.ENGLISH).uppercase(Locale.getDefault()),
                            color = Color.White,
                            style = AppTypography.monthTitle,
                        )
                        com.bumptech.glide.c_2.d(
                            painter = painterResource(2131231420),
                            contentDescription = null,
                            modifier = Modifier
                                .composed { CalendarSectionContent(viewModel, 1)(this) as Modifier }
                                .size(20.dp),
                            colorFilter = ColorFilter.tint(ThemeColors.iconTint),
                        )
                    }
                    val calendar = viewModel.calendarState.value
                    // The grid is left out until calendarState holds a value, and day clicks go to
                    // onDayClick.
                    if (calendar != null) {
                        MonthCalendar(calendar, Modifier.padding(bottom = 8.dp), viewModel::onDayClick)
                    }
                }
            }
        }
        3 -> {
            val scope = p1 as LazyItemScope
            com.bumptech.glide.d_2.a(
                viewModel::onExploreActivitiesClick,
                androidx.compose.foundation.lazy.a_2.a(scope).background(Color.White),
            )
        }
        4 -> {
            Text(
                formatDisplayDate(viewModel.selectedDate.value),
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, bottom = 20.dp),
                color = ThemeColors.colorTone9,
                style = AppTypography.dateTitle,
            )
        }
        else -> {
            val sheetState = p1 as SheetStateHolder
            // When there is no sheet value, nothing is drawn and Unit is returned.
            val sheet = viewModel.moreActionsSheet.value
            if (sheet != null) {
                // The suspend lambda, which hides the sheet state, is kept across recompositions
                // and rebuilt only when sheetState changes.
                val onShown = remember(sheetState) { suspend { sheetState.hide() } }
                MoreActionsBottomSheet(sheet, onShown, viewModel::onMoreActionsBottomSheetOptionClick)
            } else {
                Unit
            }
        }
    }
}
