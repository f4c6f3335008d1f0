/*
 * Defines the two weight units a user can pick, each with its API string, display label, range and
 * default value, and picks the starting unit from the device's country.
 */
package com.melsaria.chrisheria.jmrefactor.data.model.filters

import com.google.gson.annotations.SerializedName
import com.melsaria.chrisheria.R
import hk.StringResource
import hk.UiStringResource
import ml.AvailableRange
import tg.UnitCountries
import ti.RangedFilter
import java.util.Locale

enum class WeightUnitFilterModel(
    override val apiValue: String,
    override val uiStringResource: UiStringResource,
    override val availableRange: AvailableRange,
    override val defaultValue: Int
) : BaseFilterModel, RangedFilter {

    /**
     * Gson writes "kilograms" but also accepts "Kilograms" or "kg" when reading.
     */
    @SerializedName(value = "kilograms", alternate = ["Kilograms", "kg"])
    KILOGRAMS(
        apiValue = "kilograms",
        uiStringResource = StringResource(R.string.measurement_unit_weight_kilograms, null),
        availableRange = AvailableRange(40, 150, 1),
        defaultValue = 70
    ),
    /**
     * The pound figures are the kilogram ones converted: 70 kg is about 154 lb, 40 kg about 88 lb.
     */
    @SerializedName(value = "pounds", alternate = ["Pounds", "lbs"])
    POUNDS(
        apiValue = "pounds",
        uiStringResource = StringResource(R.string.measurement_unit_weight_pounds, null),
        availableRange = AvailableRange(88, 330, 1),
        defaultValue = 154
    );

    companion object {
        fun getDefaultBySystemSettings(): WeightUnitFilterModel {
            // The default locale is read on every call; only a country code found in
            // UnitCountries.countries gives POUNDS.
            val currentDeviceLocale = Locale.getDefault()
            return if (UnitCountries.countries.contains(currentDeviceLocale.country)) POUNDS else KILOGRAMS
        }
    }
}
