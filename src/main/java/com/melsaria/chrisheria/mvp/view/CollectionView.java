/*
 * Callbacks for two workout list loads, the user's own and public ones, each with its own success
 * and failure method.
 */
package com.melsaria.chrisheria.mvp.view;

import com.melsaria.chrisheria.model.Workout;

import java.util.List;

public interface CollectionView extends BaseView {
    void onWorkoutsRetrievedSuccessfully(List<Workout> workouts);

    void onFailedRetrievingWorkouts(Throwable throwable);

    void onPublicWorkoutsRetrievedSuccessfully(List<Workout> workouts);

    void onFailedRetrievingPublicWorkouts(Throwable throwable);
}
