/*
 * Links each workout type to a display string resource and the name Gson reads and writes for it.
 */
package com.melsaria.chrisheria.jmrefactor.data.model.model

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melsaria.chrisheria.R

enum class WorkoutTypeApiKey(
    @StringRes val stringRes: Int,
    val apiValue: String? = null
) {
    @SerializedName(value = "workout")
    WORKOUT(R.string.workout, "workout"),
    @SerializedName(value = "rest")
    REST(R.string.rest, "rest");
}
