/*
 * Holds the registration profile that Gson turns into JSON under each annotated key. Enum fields
 * are written as their own @SerializedName strings, so WeightUnitFilterModel.POUNDS goes out as
 * "pounds".
 */
package com.melsaria.chrisheria.jmrefactor.data.model.model.request

import com.google.gson.annotations.SerializedName
import com.melsaria.chrisheria.jmrefactor.data.model.filters.FitnessLevelFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.GenderFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.GoalFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.HeightUnitFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.WeightUnitFilterModel

/**
 * Every field is nullable, and only deviceId is var, so it can be set after the object is built.
 * Height and weight are plain Ints sent beside their unit fields, with no conversion here.
 */
data class RegisterUserRequestApiModel(
    @SerializedName("username") val username: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("deviceId") var deviceId: String?,
    @SerializedName("gender") val gender: GenderFilterModel?,
    @SerializedName("level") val level: FitnessLevelFilterModel?,
    @SerializedName("maxDips") val maxDips: Int?,
    @SerializedName("maxPullups") val maxPullups: Int?,
    @SerializedName("maxPushups") val maxPushups: Int?,
    @SerializedName("maxSquats") val maxSquats: Int?,
    @SerializedName("height") val height: Int?,
    @SerializedName("heightUnit") val heightUnit: HeightUnitFilterModel?,
    @SerializedName("weight") val weight: Int?,
    @SerializedName("weightUnit") val weightUnit: WeightUnitFilterModel?,
    @SerializedName("mainGoals") val mainGoals: List<GoalFilterModel>?,
)
