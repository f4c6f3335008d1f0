/*
 * Suspend lambda that loads one month's workout sessions, with the month zero-padded, so 3 becomes
 * "03".
 */
package app.workout.session

import java.time.YearMonth

class YearMonthLoadCoroutine(val vm: WorkoutHistoryViewModel, val ym: YearMonth) : suspend () -> Any? {
    override suspend fun invoke(): Any? = vm.preferences.getUserWorkoutSessions(null, ym.year.toString(), ym.monthValue.toString().padStart(2, '0'))
}
