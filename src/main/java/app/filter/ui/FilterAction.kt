/*
 * Implements the filter wizard's parameterless callbacks as one Function0 whose actionId picks a
 * branch that reads or changes the shared FilterViewModel. There are three kinds of branch. Some
 * only have side effects and return Unit: the picker flags, validation messages and dialog
 * visibility. Some are Boolean checks that gate progress: loading, field contents and non-empty
 * selections. The rest build UiText labels and summaries. Each result comes from the view model's
 * state at invoke time, so one instance can answer differently across calls.
 */
package app.filter.ui

import app.text.JoinedText
import app.text.ResourceText
import app.text.StaticText
import app.text.UiText
import app.textfield.FieldMessage
import app.ui.predefinedoptions.PredefinedOption
import com.melsaria.chrisheria.jmrefactor.data.model.filters.FitnessLevelFilterModel
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument callbacks of the filter wizard; [actionId] selects which one runs.
 */
class FilterAction(
    val viewModel: FilterViewModel,
    val actionId: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (actionId) {
            0 -> {
                viewModel.setCountPickerVisible(false)
                Unit
            }

            1 -> {
                viewModel.setCountPickerLoading(false)
                Unit
            }

            // While loading this returns false without calling the step's callback, because &&
            // short-circuits. Otherwise the current step's onSelectChanged decides, and its result
            // must be a Boolean or the cast throws.
            2 -> {
                !viewModel.isLoading.value &&
                    (viewModel.steps[viewModel.getCurrentStep()].onSelectChanged as Function0<*>)
                        .invoke() as Boolean
            }

            // Picks one of two string resources, depending on whether the current step equals what
            // Ja.m_2.j0 gives for the step list.
            3 -> {
                val stringId = if (viewModel.getCurrentStep() ==
                    Ja.m_2.j0(viewModel.steps)
                ) {
                    2131952422
                } else {
                    2131952421
                }
                ResourceText(stringId, null)
            }

            4 -> FilterViewModel.buildSummaryText(viewModel, viewModel.heightFilter)
            5 -> FilterViewModel.buildSummaryText(viewModel, viewModel.weightFilter)
            6 -> {
                // True only when db.f_2.l0 is false for the username, email and password texts.
                // Evaluation stops at the first field that fails.
                !db.f_2.l0(viewModel.usernameField.getTextValue().a.b) &&
                    !db.f_2.l0(viewModel.emailField.getTextValue().a.b) &&
                    !db.f_2.l0(viewModel.passwordField.getTextValue().a.b)
            }
            7 -> !db.f_2.l0(viewModel.textInputField.getTextValue().a.b)
            8 -> {
                // The field text is passed through db.f_2.F0 and becomes the single format
                // argument of the resource text.
                val ageText = db.f_2.F0(viewModel.textInputField.getTextValue().a.b).toString()
                ResourceText(
                    2131952444,
                    Ja.k_2.z0(arrayOf<Any>(StaticText(ageText))),
                )
            }

            9 -> viewModel.fitnessLevelFilter.selected.isNotEmpty()
            10 -> {
                (Ja.l_2.B0(viewModel.fitnessLevelFilter.selected) as? FitnessLevelFilterModel)
                    ?.getUiStringResource()
            }

            11 -> {
                // Clearing first leaves this as the only validation message, so repeated calls
                // never stack duplicates.
                viewModel.validationState.messages.clear()
                viewModel.validationState.messages.add(
                    FieldMessage(
                        FilterViewModel.APP_NAME,
                        ResourceText(
                            2131952438,
                            Ja.k_2.z0(
                                arrayOf<Any>(
                                    StaticText(
                                        db.f_2.F0(viewModel.textInputField.getTextValue().a.b).toString(),
                                    ),
                                ),
                            ),
                        ),
                    ),
                )
                Unit
            }

            12 -> viewModel.goalsFilter.selected.isNotEmpty()
            13 -> {
                // Interleaves ", " between labels, so goals A, B, C become A, ", ", B, ", ", C.
                // One goal gives just its label, and none gives an empty JoinedText. Any element
                // that isn't a PredefinedOption makes the cast throw.
                val parts = viewModel.goalsFilter.selected
                    .map { filter -> (filter as PredefinedOption).getUiStringResource() }
                    .foldIndexed(mutableListOf<UiText>()) { index, acc, value ->
                        if (index > 0) {
                            acc.add(StaticText(", "))
                        }
                        acc.add(value)
                        acc
                    }
                JoinedText(parts)
            }

            14 -> viewModel.genderFilter.selected.isNotEmpty()
            // Unlike branch 10, this cast is not safe: a non-null value of another type throws
            // instead of yielding null.
            15 -> {
                (Ja.l_2.B0(viewModel.genderFilter.selected) as PredefinedOption?)
                    ?.getUiStringResource()
            }

            16 -> Ja.l_2.L0(viewModel.steps, viewModel.getCurrentStep() + 1)
            else -> {
                // Any actionId above 16, or a negative one, lands here and hides the dialog.
                viewModel.dialogVisible.value = false
                Unit
            }
        }
    }
}
