/*
 * Handles two-argument callbacks for FilterViewModel, with kind choosing the branch. Kinds 0, 3
 * and any higher value pass the view model, a U.o_2 argument and U.b_2.y(9) to a.a_2.m, Ja.B_2.k
 * or Ja.B_2.l. Kinds 1 and 2 store a height or weight unit and value, then complete step 4 or 5.
 */
package app.filter.ui

import app.numeric.NumericUnit
import com.melsaria.chrisheria.jmrefactor.data.model.filters.HeightUnitFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.WeightUnitFilterModel
import kotlin.jvm.internal.Lambda

class UnitValueUpdate(
    val viewModel: FilterViewModel,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    constructor(viewModel: FilterViewModel, marker: Int, kind: Int) : this(viewModel, kind)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as U.o_2
                // The second argument is only type-checked: a non-Number throws, but its value is
                // never read.
                second as Number
                val changedFlags = U.b_2.y(9)
                a.a_2.m(viewModel, composer, changedFlags)
            }

            1 -> {
                // If the unit isn't a HeightUnitFilterModel, the branch does nothing and leaves
                // the filter and step untouched. The first argument must still be a NumericUnit
                // and the second a String, or the casts throw.
                val unit = first as NumericUnit
                val unitValue = second as String
                (unit as? HeightUnitFilterModel)?.let { selectedUnit ->
                    viewModel.heightFilter.selectUnit(selectedUnit)
                    // The unit is selected before the value is stored. Then step 4 is completed,
                    // and the picker's loading flag is cleared rather than its visibility.
                    viewModel.heightFilter.updateValue(unitValue)
                    viewModel.completeStep(4)
                    viewModel.setCountPickerLoading(false)
                }
            }

            2 -> {
                val unit = first as NumericUnit
                val unitValue = second as String
                (unit as? WeightUnitFilterModel)?.let { selectedUnit ->
                    viewModel.weightFilter.selectUnit(selectedUnit)
                    viewModel.weightFilter.updateValue(unitValue)
                    viewModel.completeStep(5)
                    viewModel.setCountPickerLoading(false)
                }
            }

            3 -> {
                val composer = first as U.o_2
                second as Number
                val changedFlags = U.b_2.y(9)
                Ja.B_2.k(viewModel, composer, changedFlags)
            }

            else -> {
                val composer = first as U.o_2
                second as Number
                val changedFlags = U.b_2.y(9)
                Ja.B_2.l(viewModel, composer, changedFlags)
            }
        }
        return Unit
    }
}
