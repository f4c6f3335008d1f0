/*
 * Describes one calendar day keyed by date, with selection source, activity flags and
 * neighbour-day links.
 */
package app.textfield

import java.time.LocalDate
import ui.text.RawStringResourceSpec

data class CalendarDayModel(
	val id: LocalDate,
	val text: RawStringResourceSpec,
	val type: SelectionSource,
	val hasActivityScheduled: Boolean,
	val hasActivityCompleted: Boolean,
	val linkToPreviousDay: Boolean,
	val linkToNextDay: Boolean,
)
