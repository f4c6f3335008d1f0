/*
 * Success and failure callbacks for creating a scheduled workout.
 */
package com.melsaria.chrisheria.mvp.view;

public interface WorkoutDetailsView extends BaseView {
    void onScheduledWorkoutCreatedSuccessfully();

    void onFailedCreatingScheduledWorkout(Throwable throwable);
}
