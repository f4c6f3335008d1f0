/*
 * Describes the JSON body of a user-profile update, with each property mapped to a fixed key
 * through Gson's SerializedName annotation. Every property is nullable and defaults to null, so a
 * caller sets only the fields it wants to send. Under Gson's default settings, null fields are
 * left out of the output.
 */
package com.melsaria.chrisheria.jmrefactor.data.model.model.request

import com.melsaria.chrisheria.jmrefactor.data.model.filters.FitnessLevelFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.GenderFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.GoalFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.HeightUnitFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.WeightUnitFilterModel

import com.google.gson.annotations.SerializedName

/**
 * The field: use-site target puts each annotation on the backing field that Gson reads, not on the
 * constructor parameter. How gender, units, level and goals appear in JSON depends on how their
 * own types serialize.
 */
data class UpdateUserRequestApiModel(
    @field:SerializedName("deviceId") val deviceId: String? = null,
    @field:SerializedName("aboutMe") val aboutMe: String? = null,
    @field:SerializedName("city") val city: String? = null,
    @field:SerializedName("country") val country: String? = null,
    @field:SerializedName("state") val state: String? = null,
    @field:SerializedName("username") val username: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("imageUrl") val imageUrl: String? = null,
    @field:SerializedName("gender") val gender: GenderFilterModel? = null,
    @field:SerializedName("height") val height: Int? = null,
    @field:SerializedName("heightUnit") val heightUnit: HeightUnitFilterModel? = null,
    @field:SerializedName("weight") val weight: Int? = null,
    @field:SerializedName("weightUnit") val weightUnit: WeightUnitFilterModel? = null,
    @field:SerializedName("level") val level: FitnessLevelFilterModel? = null,
    @field:SerializedName("mainGoals") val mainGoals: List<GoalFilterModel>? = null,
    @field:SerializedName("maxDips") val maxDips: Int? = null,
    @field:SerializedName("maxPullups") val maxPullups: Int? = null,
    @field:SerializedName("maxPushups") val maxPushups: Int? = null,
    @field:SerializedName("maxSquats") val maxSquats: Int? = null,
)
