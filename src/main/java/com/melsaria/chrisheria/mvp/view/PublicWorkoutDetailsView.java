/*
 * Callbacks for a public workout's detail screen, in three success and failure pairs. These cover
 * exercises of a public workout, exercises of a workout within a program, and downloading the
 * workout, whose success carries no data.
 */
package com.melsaria.chrisheria.mvp.view;

import com.melsaria.chrisheria.model.Exercise;

import java.util.List;

public interface PublicWorkoutDetailsView extends BaseView {
    void onGetPublicWorkoutExercises(List<Exercise> exercises);

    void onFailGetPublicWorkoutExercises(Throwable throwable);

    void onRetrievedExercisesFromWorkoutInProgram(List<Exercise> exercises);

    void onFailedRetrievingExercisesFromWorkoutInProgram(Throwable throwable);

    void onWorkoutDownloadedSuccesfully();

    void onFailedDownloadingWorkout(Throwable throwable);
}
