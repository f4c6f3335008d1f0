/*
 * Runs one load of the selected month. It calls the API and keeps the previous sessions if the
 * call fails, then lays out a grid of whole ISO weeks covering the month. Finally it publishes a
 * new calendar model and refreshes the day list.
 */
package app.calendar

import app.molecules.CalendarModel
import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.WorkoutSessionCompoundModels
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiResult
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields

/**
 * Loads sessions for the currently selected month using the API
 */
class LoadSessionsCoroutine(val owner: WorkoutCalendarViewModel) {

    suspend fun run() {
        val fetch = FetchMonthDataCoroutine(owner)
        val result = owner.apiWrapper.performCall { fetch.run() }
        // Loading ends here whether or not the call succeeded.
        owner.isLoading.value = false

        // On any non-success result, allSessions keeps its earlier value, so the grid is rebuilt
        // from that older data.
        if (result is HeriaProApiResult.Success) {
            owner.allSessions = result.data as WorkoutSessionCompoundModels
        }

        val today = LocalDate.now()
        val month = owner.getSelectedMonth()
        val sessions = owner.allSessions

        val sessionsByDate = owner.sessionMapper.groupByDate(sessions)
        val firstDayOfWeek = WeekFields.ISO.firstDayOfWeek
        val lastDayOfWeek = firstDayOfWeek.plus(6)

        var dateIterator = month.atDay(1)
        // Steps back to the ISO first weekday; if the 1st is a Wednesday, this moves back two
        // days.
        while (dateIterator.dayOfWeek != firstDayOfWeek) {
            dateIterator = dateIterator.minusDays(1)
        }

        val endDate = month.atEndOfMonth()
        var endIterator = endDate
        // Pads forward to the matching last weekday, so the range always covers whole weeks; a
        // 30-day month starting on a Wednesday ends on a Thursday and gains three days, giving 2 +
        // 30 + 3 = 35 cells.
        while (endIterator.dayOfWeek != lastDayOfWeek) {
            endIterator = endIterator.plusDays(1)
        }

        // Generate all dates
        val allDates = mutableListOf<LocalDate>()
        while (!dateIterator.isAfter(endIterator)) {
            allDates.add(dateIterator)
            dateIterator = dateIterator.plusDays(1)
        }

        val days = allDates.map { date ->
            if (YearMonth.from(date) == month) {
                owner.sessionMapper.toCalendarDay(date, sessionsByDate, today)
            } else {
                null
            }
        }

        val calInstance = CalendarModel(
            weekHeaders = owner.sessionMapper.weekDayHeaders(),
            days = days
        )
        // Carries the current selection into the new model so that it survives a reload.
        calInstance.selectedDate.value = owner.selectedDate.value

        owner.calendarModel.value = calInstance

        // Today is passed only as the date used for row highlighting; the rows themselves are
        // chosen by selectedDate.
        owner.updateSessionsForDate(today)
    }
}
