/*
 * Holds the display data for one selectable day card in the schedule picker.
 */
package schedule

import java.time.LocalDate

data class ScheduleDayCardModel(
    val date: LocalDate,
    val dayTitle: String,
    val dayNumber: String,
    val isSelected: Boolean,
)
