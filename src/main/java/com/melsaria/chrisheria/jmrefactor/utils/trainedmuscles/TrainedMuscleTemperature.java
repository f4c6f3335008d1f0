/*
 * Ranks muscle temperatures by an integer priority, HOT 2, WARM 1, COLD 0, so a higher value means
 * hotter.
 */
package com.melsaria.chrisheria.jmrefactor.utils.trainedmuscles;

public enum TrainedMuscleTemperature {
    HOT(2),
    WARM(1),
    COLD(0);

    private final int priority;

    TrainedMuscleTemperature(int priority) {
        this.priority = priority;
    }

    public final int getPriority() {
        return this.priority;
    }
}
