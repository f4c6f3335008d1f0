/*
 * Callbacks for a workout session: retrieving the scheduled workout's exercises, starting and
 * ending it, and saving each performed exercise.
 */
package com.melsaria.chrisheria.mvp.view;

import com.melsaria.chrisheria.model.Exercise;

import java.util.List;

public interface WorkoutSessionView extends BaseView {
    void onSuccessfullySavedPerformedExercise();

    /**
     * Unlike the other failures here, no Throwable is passed, so the view never sees the cause.
     */
    void onFailedSavedPerformedExercise();

    void onStartScheduledWorkoutSuccessfully();

    void onFailedStartScheduledWorkout(Throwable throwable);

    void onEndScheduledWorkoutSuccessfully();

    void onFailedEndingScheduledWorkout(Throwable throwable);

    void onScheduledWorkoutExercisesRetrieved(List<Exercise> exercises);

    void onFailedRetrievingScheduledWorkout(Throwable throwable);
}
