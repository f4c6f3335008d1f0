/*
 * Formats the current date with DateFormats.apiDate and returns whatever repository.fetchDashboard
 * gives for that string.
 */
package app.programs

import app.dates.DateFormats

import java.time.LocalDate

/** Fetches the dashboard for today's date. */
public class DateFetchCoroutine(
    @JvmField public val viewModel: ContentRepository
) : suspend () -> Any? {
    public override suspend fun invoke(): Any? {
        // LocalDate.now() reads the device's default time zone, so "today" follows the device
        // clock.
        val date = DateFormats.apiDate.format(LocalDate.now())
        val repository = viewModel.repository
        return repository.fetchDashboard(date)
    }
}
