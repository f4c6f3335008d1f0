package com.melsaria.chrisheria.jmrefactor.data.model.model;

import com.google.gson.annotations.SerializedName;

/**
 * Each constant carries its API string in its SerializedName annotation.
 */
public enum ProgramTypeApiKey {
    @SerializedName("day")
    DAY,
    @SerializedName("week")
    WEEK;
}
