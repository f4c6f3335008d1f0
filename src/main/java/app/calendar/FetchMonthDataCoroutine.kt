/*
 * Fetches all workout sessions for the owner's selected month, sending the year and a two-digit
 * month string, so month 3 is sent as 03.
 */
package app.calendar

class FetchMonthDataCoroutine(
    val owner: WorkoutCalendarViewModel
) {

    suspend fun run(): Any? {
        return owner.workoutRepository.getWorkoutSessions(
            workoutId = null,
            year = owner.getSelectedMonth().year.toString(),
            month = owner.getSelectedMonth().monthValue.toString().padStart(2, '0')
        )
    }
}
