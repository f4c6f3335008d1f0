/*
 * Success and failure callbacks for loading exercises for muscle groups, delivered as a List of
 * Exercise.
 */
package com.melsaria.chrisheria.mvp.view;

import com.melsaria.chrisheria.model.Exercise;

import java.util.List;

public interface MuscleGroupsView extends BaseView {

    void onExercisesForMuscleGroupsRetrievedSuccessfully(List<Exercise> exercises);

    void onFailedRetrievingExercisesForMuscleGroups(Throwable e);
}
