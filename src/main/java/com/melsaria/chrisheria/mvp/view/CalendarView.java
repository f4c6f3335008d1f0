/*
 * Callbacks reporting scheduled-workout results to a calendar screen. Each operation (retrieve,
 * delete, update) has a success method and a failure method that takes the Throwable. Update
 * success returns only a Date.
 */
package com.melsaria.chrisheria.mvp.view;

import com.melsaria.chrisheria.model.ScheduledWorkout;

import java.util.Date;
import java.util.List;

public interface CalendarView extends BaseView {
    void onScheduledWorkoutsRetrievedSuccessfully(List<ScheduledWorkout> scheduledWorkouts);

    void onFailedRetrievingScheduledWorkouts(Throwable throwable);

    void onFailedDeletingScheduledWorkout(Throwable throwable);

    void onDeletedScheduledWorkoutSuccessfully(ScheduledWorkout scheduledWorkout);

    void onFailedUpdatingScheduledWorkout(Throwable throwable);

    void onUpdatedScheduledWorkoutSuccessfully(Date trainingDateId);
}
