/*
 * Applies the list chosen in a selection step to the matching FilterViewModel filter. Kind 0
 * handles fitness level, 1 handles gender, and any other value handles goals. Each accepted
 * selection stores the options, marks its step complete (1, 3 or 2), then hides the count picker.
 */
package app.filter.ui

import com.melsaria.chrisheria.jmrefactor.data.model.filters.FitnessLevelFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.GenderFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.GoalFilterModel
import kotlin.jvm.internal.Lambda

class FilterSelectionHandler(
    val viewModel: FilterViewModel,
    val kind: Int,
) : Lambda<Any?>(1), Function1<List<*>, Any?> {

    override fun invoke(selectedFilters: List<*>): Any? {
        when (kind) {
            0 -> {
                (Ja.l_2.B0(selectedFilters) as? FitnessLevelFilterModel)?.let {
                    viewModel.fitnessLevelFilter.setOptions(it)
                    viewModel.completeStep(1)
                    viewModel.setCountPickerVisible(false)
                }
            }

            1 -> {
                (Ja.l_2.B0(selectedFilters) as? GenderFilterModel)?.let {
                    viewModel.genderFilter.setOptions(it)
                    viewModel.completeStep(3)
                    viewModel.setCountPickerVisible(false)
                }
            }

            else -> {
                // An empty goals list is ignored, so step 2 is never completed without at least
                // one goal.
                if (selectedFilters.isNotEmpty()) {
                    viewModel.goalsFilter.setOptions(
                        *(selectedFilters as List<GoalFilterModel>).toTypedArray(),
                    )
                    viewModel.completeStep(2)
                    viewModel.setCountPickerVisible(false)
                }
            }
        }
        return Unit
    }
}
