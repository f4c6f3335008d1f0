/*
 * Turns a selected list of filter models into a single-field user update. The index picks the
 * profile field: 0 fitness level, 1 gender, 2 main goals, 3 pull-ups, 4 push-ups, 5 squats, and
 * any other value dips. Each branch calls viewModel.updateUser with a request that carries only
 * that field, then hides the predefined sheet. When the input gives no usable value, the branch
 * returns early, so nothing is sent and the sheet stays open.
 */
package app.profile.setup

import com.melsaria.chrisheria.jmrefactor.data.model.filters.CountGroupFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.FitnessLevelFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.GenderFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.MainGoalsFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.model.request.UpdateUserRequestApiModel

class FilterUpdater(private val viewModel: ChartViewModel, private val index: Int) :
    (List<*>) -> Unit {
    override fun invoke(input: List<*>) {
        when (index) {
            0 -> {
                // Only the first element is used. An empty list makes firstOrNull null, and the
                // elvis returns before any update. An element of another type throws
                // ClassCastException.
                val filterModel = input.firstOrNull() as FitnessLevelFilterModel? ?: return
                viewModel.updateUser(
                    UpdateUserRequestApiModel(fitnessLevelFilter = filterModel)
                )
                viewModel.setPredefinedSheetVisible(false)
            }
            1 -> {
                val genderFilterModel = input.firstOrNull() as GenderFilterModel? ?: return
                viewModel.updateUser(
                    UpdateUserRequestApiModel(genderFilter = genderFilterModel)
                )
                viewModel.setPredefinedSheetVisible(false)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val filterGoals = input.takeIf { it.isNotEmpty() } as List<MainGoalsFilterModel>? ?: return
                viewModel.updateUser(
                    UpdateUserRequestApiModel(mainGoalsFilters = filterGoals)
                )
                viewModel.setPredefinedSheetVisible(false)
            }
            3 -> {
                val countFilter = input.firstOrNull() as CountGroupFilterModel? ?: return
                // apiValue must parse as an Int: "12" becomes 12 and is sent as maxPullupsFilter.
                // A null apiValue or non-numeric text returns without updating or closing the
                // sheet.
                val pullups = countFilter.apiValue?.let { it.toIntOrNull() } ?: return
                viewModel.updateUser(
                    UpdateUserRequestApiModel(maxPullupsFilter = pullups)
                )
                viewModel.setPredefinedSheetVisible(false)
            }
            4 -> {
                val countFilter = input.firstOrNull() as CountGroupFilterModel? ?: return
                val pushups = countFilter.apiValue?.let { it.toIntOrNull() } ?: return
                viewModel.updateUser(
                    UpdateUserRequestApiModel(maxPushUpsFilter = pushups)
                )
                viewModel.setPredefinedSheetVisible(false)
            }
            5 -> {
                val countFilter = input.firstOrNull() as CountGroupFilterModel? ?: return
                val squats = countFilter.apiValue?.let { it.toIntOrNull() } ?: return
                viewModel.updateUser(
                    UpdateUserRequestApiModel(maxSquatsFilter = squats)
                )
                viewModel.setPredefinedSheetVisible(false)
            }
            else -> {
                // Every index outside 0 to 5, negative ones included, lands here and updates dips
                // the same way as the other counts.
                val countFilter = input.firstOrNull() as CountGroupFilterModel? ?: return
                val dips = countFilter.apiValue?.let { it.toIntOrNull() } ?: return
                viewModel.updateUser(
                    UpdateUserRequestApiModel(maxDipsFilter = dips)
                )
                viewModel.setPredefinedSheetVisible(false)
            }
        }
    }
}
