/*
 * One bound function reference whose invoke casts both its argument and its receiver according to
 * the mode fixed at construction. That lets a single class serve as the callback for many screens.
 * Text edits update profile, credentials, picker and editor fields; action objects are forwarded
 * to several view models' onAction; points and zoom values drive the store map; setting taps
 * toggle stored preferences; and a Boolean drives the final branch. The receiver given to the
 * FunctionReferenceImpl constructor must match the type its mode casts to, or invoke throws
 * ClassCastException.
 */
package app.accountsettings

import F9.Failure
import G8.StoreMapViewModel
import H8.ExercisePreviewState
import S8.EditorViewModel
import S8.SaveCoroutine
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.melsaria.chrisheria.R
import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.RoundExerciseCompoundModel
import ui.text.ResourceText
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import m9.CredentialsFormState
import ma.Prefs
import n9.CountryPickerState
import app.profile.setup.WorkoutsViewModel
import app.numeric.SearchViewModel
import r9.ExercisesViewModel
import app.textfield.BooleanSettingValue
import app.textfield.ItemId
import app.textfield.SettingItem
import s9.ProgramsViewModel
import app.workout4.Outcome
import app.workout4.UiAction
import app.profile.results.EditorState
import app.profile.results.MapPoint
import app.workout5.WorkoutPlayerViewModel
import y9.MapCameraState

/**
 * Bound method reference; [mode] selects which receiver method it stands for.
 */
class ViewModelCallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val mode: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Every branch falls through to the final return, so the result is always Unit, and a p1 of
     * the wrong type fails at its cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.mode) {

            0 -> {
                val s = p1 as TextFieldValue
                val r = this.receiver as EditProfileViewModel
                // Phone input is stored as typed, with no blank check and no change to the error.
                r.phoneField.update(
                    s,
                )
            }

            1 -> {
                val s = p1 as TextFieldValue
                val r = this.receiver as EditProfileViewModel
                val input = r.firstNameField
                input.update(
                    s,
                )
                // The error follows the new text: whitespace-only text such as "  " sets a
                // ResourceText error, while "Ann" clears it with null.
                input.setError(
                    if (s.text.isBlank()) ResourceText(
                        R.string.spinner_text_error_country,
                        null,
                    ) else null,
                )
            }

            2 -> {
                val s = p1 as TextFieldValue
                val r = this.receiver as EditProfileViewModel
                val input = r.lastNameField
                input.update(
                    s,
                )
                // Same rule as the first name, with its own message: blank text sets the error and
                // anything else clears it.
                input.setError(
                    if (s.text.isBlank()) ResourceText(
                        R.string.spinner_text_error_city,
                        null,
                    ) else null,
                )
            }

            3 -> {
                val outcome = p1 as Outcome
                val r2 = this.receiver as EditProfileViewModel
                // Only a Failure outcome posts a FailureEvent; any other outcome reaches just the
                // hide step below.
                val failure = outcome as? Failure
                if (failure != null) {
                    r2.events.post(
                        FailureEvent(
                            failure,
                        ),
                    )
                }
                // The confirmation is hidden whatever the outcome.
                r2.isConfirmationVisible.value = false
            }

            4 -> {
                val s = p1 as TextFieldValue
                val r = this.receiver as CredentialsFormState
                val input = r.emailField
                // When keepsError is false, a shown error is dropped as soon as the user types;
                // when it is true, the error survives the edit.
                if (!input.keepsError) {
                    input.setError(
                        null,
                    )
                }
                input.update(
                    s,
                )
            }

            5 -> {
                val s = p1 as TextFieldValue
                val r = this.receiver as CredentialsFormState
                val input = r.passwordField
                // Password edits follow the email rule: the error is cleared first unless
                // keepsError is set, then the value is stored.
                if (!input.keepsError) {
                    input.setError(
                        null,
                    )
                }
                input.update(
                    s,
                )
            }

            6 -> {
                val s = p1 as TextFieldValue
                val r = this.receiver as CredentialsFormState
                val input = r.emailField
                if (!input.keepsError) {
                    input.setError(
                        null,
                    )
                }
                input.update(
                    s,
                )
            }

            7 -> {
                val s = p1 as TextFieldValue
                val r = this.receiver as CredentialsFormState
                val input = r.passwordField
                if (!input.keepsError) {
                    input.setError(
                        null,
                    )
                }
                input.update(
                    s,
                )
            }

            8 -> {
                val string = p1 as String
                val r = this.receiver as EditProfileViewModel
                // The picked country name is written into the field before the picker is closed,
                // so the field already holds the choice when the picker's visibility turns false.
                r.countryField.update(
                    TextFieldValue(
                        string,
                    ),
                )
                r.isCountryPickerVisible.value = false
            }

            9 -> {
                val s = p1 as TextFieldValue
                val r = this.receiver as CountryPickerState
                r.search.queryField.update(
                    s,
                )
            }

            10 -> {
                (this.receiver as WorkoutsViewModel).onAction(
                    p1 as UiAction,
                )
            }

            11 -> {
                val string = p1 as String
                val r = this.receiver as SearchViewModel
                r.query.value = string
            }

            12 -> {
                (this.receiver as ExercisesViewModel).onAction(
                    p1 as UiAction,
                )
            }

            13 -> {
                (this.receiver as ProgramsViewModel).onAction(
                    p1 as UiAction,
                )
            }

            14 -> {
                (this.receiver as StoreMapViewModel).onAction(
                    p1 as UiAction,
                )
            }

            15 -> {
                // Any Number is accepted and converted with toFloat, so a zoom of 12 becomes
                // 12.0f.
                val number = p1 as Number
                (this.receiver as StoreMapViewModel).zoomState.setZoom(
                    number.toFloat(),
                )
            }

            16 -> {
                val o = p1 as Outcome
                (this.receiver as StoreMapViewModel).onOutcome(
                    o,
                )
            }

            17 -> {
                val point = p1 as MapPoint
                val r2 = this.receiver as StoreMapViewModel
                // The interaction source is reset before the camera moves to the tapped point.
                r2.storeLocationMapInteractionSource.value = null
                // Because cameraState is read through Lazy, the first tap may create the
                // MapCameraState.
                val value = (r2.cameraState as Lazy<*>).value as MapCameraState
                val lat = point.latitude
                val lng = point.longitude
                MapCameraState.moveTo(
                    value,
                    lat,
                    lng,
                    false,
                )
            }

            18 -> {
                (this.receiver as EditorViewModel).onAction(
                    p1 as UiAction,
                )
            }

            19 -> {
                val s = p1 as TextFieldValue
                val r = this.receiver as EditorViewModel
                // With no selected item, the new name is dropped and no save starts.
                val item = r.selectedItem()
                if (item != null) {
                    item.nameField.update(
                        s,
                    )
                    // The previous job is cancelled before the new one is launched, so each
                    // keystroke replaces saveJob and a save still running for older text is
                    // stopped.
                    val job = r.saveJob
                    if (job != null) {
                        job.cancel(
                            null,
                        )
                    }
                    r.saveJob = r.viewModelScope.launch(
                        block = SaveCoroutine(
                            r,
                            null,
                        ),
                    )
                }
            }

            20 -> {
                val id = p1 as ItemId
                val r = this.receiver as EditorViewModel
                // A null state or a null draft makes this a no-op.
                val state = r.state.value as EditorState?
                if (state != null) {
                    // selectedIds is edited in place through a MutableCollection cast rather than
                    // replaced.
                    val draft = state.draft
                    if (draft != null) {
                        (draft.selectedIds as MutableCollection<ItemId>).remove(
                            id,
                        )
                        // Listeners are notified even when the id was absent, because the result
                        // of remove is not checked.
                        r.selectionChanges.notifyChanged()
                    }
                }
            }

            21 -> {
                val setting = p1 as SettingItem
                val r = this.receiver as WorkoutPlayerViewModel
                // The branch depends on the type's ordinal: 0 opens the option dialog, 2 toggles
                // warm-up and 3 toggles automatic reps, while 1 or any ordinal above 3 does
                // nothing.
                val value = setting.type.ordinal
                if (value != 0) {
                    val settingValue = setting.value
                    if (value != 2) {
                        if (value == 3) {
                            // The state is flipped in place and then read back, so the saved value
                            // is the new one: a state of true before the tap saves false.
                            val notifyAboutProgressChange = (settingValue as BooleanSettingValue).state
                            notifyAboutProgressChange.value = !(notifyAboutProgressChange.value as Boolean)
                            val isEnabled = notifyAboutProgressChange.value as Boolean
                            Prefs.save(
                                isEnabled,
                                "add_reps_automatically",
                            )
                            // The onboarding flag is written as true whichever way the toggle
                            // went.
                            Prefs.save(
                                true,
                                "add_reps_onboarding_completed",
                            )
                        }
                    } else {
                        val suggestWarmupPercentage = (settingValue as BooleanSettingValue).state
                        suggestWarmupPercentage.value = !(suggestWarmupPercentage.value as Boolean)
                        val isEnabled = suggestWarmupPercentage.value as Boolean
                        // Warm-up is both persisted and copied to isWarmupEnabled, so the stored
                        // flag and the view-model flag match after the tap.
                        Prefs.save(
                            isEnabled,
                            "warmup_enabled",
                        )
                        r.isWarmupEnabled.value = isEnabled
                    }
                } else {
                    r.isOptionDialogVisible.value = true
                }
            }

            22 -> {
                val itemId = p1 as String
                val r = this.receiver as WorkoutPlayerViewModel
                val rExCompMap = r.roundExercises
                // An empty round-exercise map leaves the preview unchanged; otherwise the list is
                // a snapshot of the map's values.
                val list = rExCompMap.values.toList().takeIf { it.isNotEmpty() }
                if (list != null) {
                    // indexOfFirst yields -1 when no round exercise has the given id; that value
                    // and the second argument go to Z5.e_2.U to form the index.
                    val index = Z5.e_2.U(
                        rExCompMap.values.indexOfFirst {
                            (it as RoundExerciseCompoundModel).roundExercise.id == itemId
                        },
                        Ja.m_2.i0(
                            rExCompMap.values,
                        ),
                    )
                    val exoUtils = r.exoUtils
                    val equipmentModelMapper = r.equipmentModelMapper
                    r.exercisePreview.value = ExercisePreviewState(
                        r,
                        exoUtils,
                        null,
                        list,
                        index,
                        equipmentModelMapper,
                        null,
                        null,
                        null,
                    )
                }
            }

            else -> {
                val b = p1 as Boolean
                val r = this.receiver as y.k_2
                // true calls only B0. false launches work for the stored entries when H is set,
                // then calls a() and C0 in every case.
                if (b) {
                    r.B0()
                } else {
                    val interactionSource = r.H
                    val pressInteractions = r.R
                    if (interactionSource != null) {
                        // Walk the occupied slots of the scatter map, eight control bytes per metadata word.
                        val values = pressInteractions.c
                        val metadata = pressInteractions.a
                        // Groups 0 through size minus 2 are walked, so size 3 gives groups 0 and
                        // 1, and fewer than two words leaves lastGroup negative and nothing is
                        // walked.
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var word = metadata[group]
                                // A word that fails this mask test is skipped whole; only words
                                // that may hold a full slot are scanned byte by byte.
                                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // slotCount is 8 before lastGroup and 7 at lastGroup. With
                                    // lastGroup 2, group 0 gives (-2).inv() = 1, and ushr 31 gives
                                    // 0, so the count is 8. Group 2 gives 0.inv() = -1, and ushr
                                    // 31 gives 1, so the count is 7.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // A control byte below 128 has its high bit clear, which
                                        // marks the slot as full.
                                        if ((word and 0xffL) < 128L) {
                                            // The entry index is group * 8 + slot, so group 1,
                                            // slot 3 reads values[11].
                                            val press = values[(group shl 3) + slot] as C.k_2
                                            // One coroutine is launched on h0() for each full
                                            // slot, and each is given r and that entry.
                                            r.h0().launch(
                                                block = y.f_2(
                                                    r,
                                                    press,
                                                    null,
                                                ),
                                            )
                                        }
                                        // Shifting right by 8 brings the next slot's control byte
                                        // into the low byte.
                                        word = word shr 8
                                    }
                                    // Only lastGroup yields fewer than eight slots, so a short
                                    // count means the walk is finished.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                    }
                    // a() and C0 run after the walk whether or not H was null.
                    pressInteractions.a()
                    r.C0()
                }
            }
        }
        return Unit
    }
}
