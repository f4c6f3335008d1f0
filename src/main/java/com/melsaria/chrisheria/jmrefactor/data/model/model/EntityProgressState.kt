/*
 * Maps a nullable numeric progress value onto three states.
 */
package com.melsaria.chrisheria.jmrefactor.data.model.model

enum class EntityProgressState {
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETED;

    companion object {
        /**
         * Only exactly 100 completes; 99, negatives or 150 all count as IN_PROGRESS.
         */
        fun getStateByInt(progress: Int?): EntityProgressState =
            if (progress == null || progress == 0) NOT_STARTED else if (progress == 100) COMPLETED else IN_PROGRESS
    }
}
