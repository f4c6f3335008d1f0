package com.melsaria.chrisheria.jmrefactor.data.model.model

enum class EntityProgressState {
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETED;

    companion object {
        /**
         * Null or 0 gives NOT_STARTED, exactly 100 gives COMPLETED, and any other value, even
         * negative or above 100, gives IN_PROGRESS.
         */
        fun getStateByInt(integer: Int?): EntityProgressState =
            if (integer == null || integer == 0) NOT_STARTED else if (integer == 100) COMPLETED else IN_PROGRESS
    }
}
