/*
 * Runs one of five computations chosen by mode, each reading target together with the bound index.
 * Mode 0 passes index to d on the layout result, mode 1 opens the editor for filter row index, and
 * mode 2 builds a formatted TextResource. Mode 3 divides a measured value by index, and any other
 * mode scales a size. Each branch casts target to the type it expects, so a mismatched target
 * fails only when invoke runs.
 */
package app.selection

import app.filters.FilterSelectionCallback
import app.filters.FiltersViewModel
import app.filters.UnitSelectionCallback
import app.filters.options.OptionsSheetState
import app.filters.units.UnitSheetState
import app.text.TextResource
import app.widget.ViewStateHolder
import com.melsaria.chrisheria.jmrefactor.data.model.filters.CountGroupFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.FitnessLevelFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.GenderFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.GoalFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.HeightUnitFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.WeightUnitFilterModel

/**
 * Provider bound to an index; [mode] selects what [invoke] computes from [target].
 */
class IndexedProvider(
  val target: Any?,
  val index: Int,
  val mode: Int,
) : Function0<Any?> {
  /**
   * Fixes mode 4, so invoke takes the size branch with scale as target.
   */
  constructor(index: Int, scale: U.Q0_2) : this(scale, index, 4)

  override fun invoke(): Any? {
    val target = this.target
    val index = this.index
    when (mode) {
      0 -> return ((target as PaginatedListViewModel).layoutResult as Q0.I_2).b.d(index)
      1 -> {
        // Opens the editor for the tapped filter row.
        val viewModel = target as FiltersViewModel
        // Indexes below zero, or at or above optionCount, change nothing, and the call still
        // returns Unit.
        if (index >= 0) {
          if (index < viewModel.optionCount()) {
            val unitSheet = viewModel.unitSheet
            when (index) {
              0 -> viewModel.firstRowSelected.setValue(true)
              1 -> {
                // Rows 1 to 3 clear the options sheet, build a new one and show it, while rows 4
                // and 5 leave the options sheet untouched and use the unit sheet instead.
                viewModel.setOptionsSheet(null)
                val title = TextResource(2131952030, null)
                val options = Ja.k_2.z0(FitnessLevelFilterModel.values())
                // The callback ids do not follow the row numbers: fitness level uses 0, goals 2
                // and gender 1.
                val onSelect = FilterSelectionCallback(viewModel, 0)
                val sheet = OptionsSheetState(title, null, options, false, onSelect)
                // Only the value that B0 returns from the items is preselected, and only when it
                // is a FitnessLevelFilterModel.
                val current = Ja.l_2.B0(viewModel.fitnessLevelFilter.items as e0.r_2)
                val level = current as? FitnessLevelFilterModel
                if (level != null) {
                  sheet.selected.add(level)
                }
                viewModel.setOptionsSheet(sheet)
                viewModel.setOptionsSheetVisible(true)
              }
              2 -> {
                viewModel.setOptionsSheet(null)
                val title = TextResource(2131952037, null)
                val subtitle = TextResource(2131952032, null)
                val options = Ja.k_2.z0(GoalFilterModel.values())
                val onSelect = FilterSelectionCallback(viewModel, 2)
                // Only goals get a subtitle and pass true, and every GoalFilterModel in the
                // current items is preselected while items of other types are skipped.
                val sheet = OptionsSheetState(title, subtitle, options, true, onSelect)
                val goals = viewModel.goalFilter.items as e0.r_2
                val selectedGoals = ArrayList<Any?>()
                val iterator = goals.listIterator()
                while (iterator.hasNext()) {
                  val item = iterator.next()
                  if (item is GoalFilterModel) {
                    selectedGoals.add(item)
                  }
                }
                sheet.selected.addAll(selectedGoals)
                viewModel.setOptionsSheet(sheet)
                viewModel.setOptionsSheetVisible(true)
              }
              3 -> {
                viewModel.setOptionsSheet(null)
                val title = TextResource(2131952031, null)
                val options = Ja.k_2.z0(GenderFilterModel.values())
                val onSelect = FilterSelectionCallback(viewModel, 1)
                val sheet = OptionsSheetState(title, null, options, false, onSelect)
                val current = Ja.l_2.B0(viewModel.genderFilter.items as e0.r_2)
                val gender = current as? GenderFilterModel
                if (gender != null) {
                  sheet.selected.add(gender)
                }
                viewModel.setOptionsSheet(sheet)
                viewModel.setOptionsSheetVisible(true)
              }
              4 -> {
                val title = TextResource(2131952038, null)
                val options = Ja.k_2.z0(HeightUnitFilterModel.values())
                val setting = viewModel.heightUnitSetting
                val unit = setting.unit()
                val value = setting.displayValue()
                val onSelect = UnitSelectionCallback(viewModel, 1)
                // The unit sheet starts from the setting's current unit and display value; height
                // passes callback id 1 and weight passes id 2.
                unitSheet.setValue(UnitSheetState(title, options, unit, value, onSelect))
                viewModel.setUnitSheetVisible(true)
              }
              5 -> {
                val title = TextResource(2131952048, null)
                val options = Ja.k_2.z0(WeightUnitFilterModel.values())
                val setting = viewModel.weightUnitSetting
                val unit = setting.unit()
                val value = setting.displayValue()
                val onSelect = UnitSelectionCallback(viewModel, 2)
                unitSheet.setValue(UnitSheetState(title, options, unit, value, onSelect))
                viewModel.setUnitSheetVisible(true)
              }
              // Rows 6 to 9 pass their own row index on to openFilterSheet, along with their title
              // pair and filter.
              6 -> viewModel.openFilterSheet(TextResource(2131952042, null), TextResource(2131952041, null), viewModel.sixthRowFilter, index)
              7 -> viewModel.openFilterSheet(TextResource(2131952044, null), TextResource(2131952043, null), viewModel.seventhRowFilter, index)
              8 -> viewModel.openFilterSheet(TextResource(2131952046, null), TextResource(2131952045, null), viewModel.eighthRowFilter, index)
              9 -> viewModel.openFilterSheet(TextResource(2131952040, null), TextResource(2131952039, null), viewModel.ninthRowFilter, index)
              else -> {}
            }
          }
        }
        return Unit
      }
      2 -> {
        // Yields null unless B0 of the items is a CountGroupFilterModel; otherwise index serves as
        // the resource id and the model's uiStringResource as its only argument.
        val first = Ja.l_2.B0((target as ViewStateHolder).items as e0.r_2)
        val model = first as? CountGroupFilterModel
        return if (model != null) {
          TextResource(index, Ja.k_2.z0(arrayOf<Any?>(model.uiStringResource)))
        } else {
          null
        }
      }
      // The value returned by U is converted to Float and divided by index, and the result of Y is
      // then cast to Float.
      3 -> return Z5.e_2.Y(
        Z5.e_2.U((target as y.w0_2).a.o(), ab.g_2(0, index, 1)).toFloat() / index,
        ab.d_2(0.0f, 1.0f),
      ) as Float
      else -> {
        // Example: a scale value of 2 with index 3 gives 12 + 2 × 3 = 18, and with index 0 the
        // size is 12 whatever the value.
        val size = 12 + ((target as U.Q0_2).getValue() as Number).toFloat() * index
        return c1.f_2(size)
      }
    }
  }
}
