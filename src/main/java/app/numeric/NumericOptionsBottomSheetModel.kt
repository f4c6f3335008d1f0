/*
 * Carries a sheet's title, unit choices, starting unit and value, a save callback, and state
 * seeded from initialUnit and initialValue.
 */
package app.numeric

import app.lambdas.d_2
import ui.text.g_2

data class NumericOptionsBottomSheetModel(
    val title: g_2,
    val unitModels: List<UnitModel>,
    val initialUnit: UnitModel,
    val initialValue: String,
    val onSaveRequest: (UnitModel, String) -> Unit,
) {

    val derivedUnit = U.b_2.o(d_2(this, 17))
    val unitState = U.b_2.r(initialUnit)
    val valueState = U.b_2.r(initialValue)
}
