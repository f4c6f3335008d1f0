/*
 * Submits the chosen schedule for the view model's operation, then reports the outcome through an
 * event and an info bar and closes the screen. The loading flag is raised for the call and cleared
 * before the result is handled, and dismiss runs after both success and error.
 */
package schedule

import app.animation.InfoBarContent
import app.event.WorkoutSessionOperationCompleted
import app.workout.WorkoutSessionOperation
import com.melsaria.chrisheria.R
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiResult
import java.time.LocalDateTime
import java.time.LocalTime

internal suspend fun ScheduleViewModel.submitSchedule() {
    loading.value = true
    // Combines the three separate picker states into one timestamp. With hour 9 and minute 5, the
    // API string ends in 09:05:00 while the success message shows 09:05.
    val datetime = LocalDateTime.of(
        selectedDate.value,
        LocalTime.of(selectedHour.value, selectedMinute.value),
    )
    val formattedDateTime = datetime.format(ScheduleViewModel.apiDateTimeFormatter)
    val result = apiWrapper.performCall {
        // The operation type picks the endpoint, and a missing source exercise id is sent as 0.
        when (operationType) {
            is SelectionCrossing -> preferences.scheduleSourceExercise(
                sourceExerciseId = operationType.sourceExerciseId ?: 0L,
                targetDate = formattedDateTime,
            )
            is TemplateSelection -> preferences.scheduleWorkout(
                workoutId = operationType.id,
                startDateTime = formattedDateTime,
            )
        }
    }

    loading.value = false
    when (result) {
        is HeriaProApiResult.Success -> {
            coordinator.rootViewModel.eventBus.events.emit(
                WorkoutSessionOperationCompleted(
                    workoutSessionOperation = when (operationType) {
                        is SelectionCrossing -> WorkoutSessionOperation.CrossingScheduled
                        is TemplateSelection -> WorkoutSessionOperation.TemplateScheduled
                    },
                ),
            )
            coordinator.rootViewModel.showInfoBar(
                InfoBarContent(
                    titleResId = R.string.schedule_success,
                    titleArgs = arrayOf(datetime.format(ScheduleViewModel.displayDateTimeFormatter)),
                ),
            )
        }
        is HeriaProApiResult.Error -> {
            coordinator.rootViewModel.showInfoBar(
                InfoBarContent(
                    titleResId = if (result is HeriaProApiResult.Error.NoInternetConnectivityError) {
                        R.string.error_connectivity
                    } else {
                        R.string.error_general
                    },
                ),
            )
        }
    }
    resultHandler.dismiss()
}
