/*
 * Holds a user's workout statistics read from JSON through Gson: four integer counters, each bound
 * to the key named in its SerializedName annotation, with plain getters and setters and no derived
 * values.
 */
package com.melsaria.chrisheria.model;

import com.google.gson.annotations.SerializedName;

public class UserStatistics {

    /**
     * An int field, so the JSON must hold a whole number here; a key missing from the JSON leaves
     * the counter at 0.
     */
    @SerializedName("averageWorkoutCompletionRate")
    private int averageWorkoutCompletionRate;
    @SerializedName("completedWorkoutsCount")
    private int completedWorkoutsCount;
    @SerializedName("performedExercisesCount")
    private int performedExercisesCount;
    @SerializedName("startedWorkoutsCount")
    private int startedWorkoutsCount;

    public int getAverageWorkoutCompletionRate() {
        return averageWorkoutCompletionRate;
    }

    public void setAverageWorkoutCompletionRate(int averageWorkoutCompletionRate) {
        this.averageWorkoutCompletionRate = averageWorkoutCompletionRate;
    }

    public int getCompletedWorkoutsCount() {
        return completedWorkoutsCount;
    }

    public void setCompletedWorkoutsCount(int completedWorkoutsCount) {
        this.completedWorkoutsCount = completedWorkoutsCount;
    }

    public int getStartedWorkoutsCount() {
        return startedWorkoutsCount;
    }

    public void setStartedWorkoutsCount(int startedWorkoutsCount) {
        this.startedWorkoutsCount = startedWorkoutsCount;
    }

    public int getPerformedExercisesCount() {
        return performedExercisesCount;
    }

    public void setPerformedExercisesCount(int performedExercisesCount) {
        this.performedExercisesCount = performedExercisesCount;
    }

}
