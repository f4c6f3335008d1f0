/*
 * Applies a unit and typed text to the user profile. Index 1 handles height, and every other index
 * handles weight. The first argument must be a UnitModel and the second a String, or the casts
 * throw. If the unit is not the matching height or weight filter type, or the text is not an
 * integer, nothing is sent and the numeric sheet stays open.
 */
package app.profile.setup

import app.numeric.UnitModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.HeightUnitFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.WeightUnitFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.model.request.UpdateUserRequestApiModel

class UnitFilterUpdater(
    private val viewModel: ChartViewModel,
    private val index: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (index) {
            1 -> {
                val state = first as UnitModel
                val query = second as String
                if (state is HeightUnitFilterModel) {
                    // toIntOrNull accepts only whole numbers: "180" gives 180, sent together with
                    // the height unit, while "180.5" or blank text gives null.
                    val intVal = query.toIntOrNull()
                    if (intVal != null) {
                        viewModel.updateUser(
                            UpdateUserRequestApiModel(
                                height = intVal,
                                heightUnitFilter = state
                            )
                        )
                        viewModel.setNumericSheetVisible(false)
                    }
                }
            }
            else -> {
                val state = first as UnitModel
                val query = second as String
                // A height unit arriving on this branch fails the check and is ignored.
                if (state is WeightUnitFilterModel) {
                    val intVal = query.toIntOrNull()
                    if (intVal != null) {
                        viewModel.updateUser(
                            UpdateUserRequestApiModel(
                                weight = intVal,
                                weightUnitFilter = state
                            )
                        )
                        viewModel.setNumericSheetVisible(false)
                    }
                }
            }
        }
    }
}
