/*
 * Nests the registration payload under "user" next to a required "token" string in one JSON
 * object.
 */
package com.melsaria.chrisheria.jmrefactor.data.model.model.request

import com.google.gson.annotations.SerializedName

data class RegisterUserRequestApiModelWrapper(
    @SerializedName("user") val user: RegisterUserRequestApiModel,
    @SerializedName("token") val token: String,
)
