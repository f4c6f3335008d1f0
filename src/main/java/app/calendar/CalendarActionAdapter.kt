/*
 * Runs one of many small UI callbacks against a receiver whose type depends on the kind number
 * fixed at construction. Each branch casts the receiver to its own type, so pairing a kind with
 * the wrong receiver throws ClassCastException. Most branches update view-model state, emit a
 * navigation event, or switch loading and refreshing flags. Kinds 0 and 1 act on the workout
 * calendar, and the others on exercise, program, equipment, import, home, collections, dashboard
 * and history models. Because the instance is a no-argument function, it can be passed wherever a
 * plain callback is expected.
 */
package app.calendar

import android.view.View
import androidx.lifecycle.viewModelScope
import app.collections.CollectionsViewModel
import app.contentcapture.CaptureSessionWrapper
import app.contentcapture.ContentCaptureImportance
import app.contentcapture.ContentCaptureSessions
import app.contract.DashboardState
import app.drawing.DelegatingContract
import app.dashboard.DashboardViewModel
import app.equipment.EquipmentViewModel
import app.exercise.viewmodel.ExerciseViewModel
import app.workout.session.WorkoutHistoryViewModel
import app.home.HomeViewModel
import app.mapping.MediaPickerOptions
import app.navigation.Action
import app.navigation.Continue
import app.navigation.Creator
import app.navigation.Dismiss
import app.navigation.Editor
import app.navigation.Empty
import app.navigation.ExploreActivities
import app.navigation.Programs
import app.navigation.Retry
import app.textfield.TextFieldModel
import app.program.ProgramViewModel
import app.programs.ProgramsViewModel
import ui.text.StringResourceSpec
import app.workoutimport.ImportRequest
import app.photoedit.WorkoutImportViewModel
import com.melsaria.chrisheria.jmrefactor.data.model.model.CollectionTypeApiKey
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.YearMonth

/**
 * kind picks the branch in invoke and never changes for the instance. receiver is untyped and is
 * only cast when the callback runs.
 */
class CalendarActionAdapter(
    private val kind: Int,
    private val receiver: Any,
) : () -> Any? {

    /**
     * Every kind returns Unit except two, which return early: kind 4 returns a capture-session
     * wrapper or null, and kind 6 returns the field's text value.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val vm = receiver as WorkoutCalendarViewModel
                // Resets the calendar to the current month and today's date, and calls
                // loadSessions only after both values are set.
                vm.selectedMonthState.value = YearMonth.now(); vm.selectedDate.value = LocalDate.now(); vm.loadSessions()
            }
            1 -> (receiver as WorkoutCalendarViewModel).events.tryEmit(ExploreActivities)
            2 -> {
                val vm = receiver as ExerciseViewModel
                // Releases the current field before dropping the reference. When the field is
                // null, the release is skipped and only the assignment runs.
                vm.exerciseField.value?.release()
                vm.exerciseField.value = null
            }
            3 -> {
                val vm = receiver as ProgramViewModel
                // The reload runs in a coroutine on the scope of the owner's view model, and only
                // while isRefreshing is true.
                if (vm.isRefreshing.value) vm.owner.viewModel().viewModelScope.launch { vm.reload() }
            }
            4 -> {
                val view = receiver as View
                // Importance is enabled only on API 30 (R) and later, and a session is looked up
                // only on API 29 (Q) and later. Below 29 the result is always null, and it is also
                // null when no session is found.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    ContentCaptureImportance.enable(view)
                }
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    val session = ContentCaptureSessions.get(view)
                    if (session != null) return CaptureSessionWrapper(session, view)
                }
                return null
            }
            5 -> {
                val editText = receiver as TextFieldModel
                if (editText.isFocused || editText.hasFocus()) {
                    editText.clearFocus()
                } else if (editText.hasFocus()) {
                    editText.findFocus()?.clearFocus()
                    editText.clearFocus()
                }
            }
            6 -> return (receiver as TextFieldModel).getTextValue()
            7 -> {
                val vm = receiver as EquipmentViewModel
                // Step to the next entry, capped at the last one.
                vm.equipmentModels?.let { models -> vm.repeatValue.value = vm.repeatValue.value?.let { r -> (r + 1).coerceAtMost(models.lastIndex) } }
            }
            8 -> {
                val vm = receiver as WorkoutImportViewModel
                // The options depend on whether a file URI is already chosen, and they are set
                // before the picker is made visible.
                vm.options.value = MediaPickerOptions.buildOptions(vm.fileUri.value != null)
                vm.optionsVisible.value = true
            }
            9 -> {
                val vm = receiver as WorkoutImportViewModel
                // A request carrying the current URI, which may be null, is emitted only while no
                // import is busy.
                if (!vm.isBusy.value) vm.dispatcher.tryEmit(ImportRequest(vm.fileUri.value))
            }
            10 -> {
                val vm = receiver as HomeViewModel
                // A valid state moves straight on with Continue. Otherwise the email is checked
                // and submitted, unless a load is already running.
                if (vm.isValid) {
                    vm.navigator.tryEmit(Continue)
                } else {
                    if (!vm.loading.value) {
                        // Leading and trailing whitespace is removed, so the check and the submit
                        // both see the same trimmed text.
                        val email = vm.textField.getTextValue().value.text.trim().toString()
                        // When this check returns true, an error text is set and nothing is sent.
                        // Otherwise any earlier error is cleared and submitEmail runs in the view
                        // model's scope.
                        if (com.bumptech.glide.c_2.H(email)) {
                            vm.textField.setErrorText(StringResourceSpec(2131951908, null))
                        } else {
                            vm.textField.setErrorText(null)
                            vm.viewModelScope.launch { vm.submitEmail(email) }
                        }
                    }
                }
            }
            11 -> {
                val vm = receiver as CollectionsViewModel
                // Cancels any running detail job and clears the reference, so later reads of
                // detailJob see null.
                vm.detailJob.value?.cancel()
                vm.detailJob.value = null
            }
            12 -> {
                val vm = receiver as DelegatingContract
                // The event follows the programs state: LOADING sends Editor(true, null) and
                // CONTENT sends Creator(false, null).
                vm.delegate.requireActivity().events.tryEmit(
                    when (vm.programsState.value) {
                        DashboardState.LOADING -> Editor(true, null)
                        DashboardState.CONTENT -> Creator(false, null)
                    }
                )
            }
            // Kinds 13 to 20 either clear loading on their model or emit one event to the event
            // stream of the delegate's activity.
            13 -> (receiver as ProgramsViewModel).setLoading(false)
            14 -> (receiver as ProgramsViewModel).delegate.requireActivity().events.tryEmit(Programs)
            15 -> (receiver as DashboardViewModel).setLoading(false)
            16 -> (receiver as DashboardViewModel).delegate.requireActivity().events.tryEmit(Dismiss)
            17 -> (receiver as DashboardViewModel).delegate.requireActivity().events.tryEmit(Action(null))
            18 -> (receiver as WorkoutHistoryViewModel).setLoading(false)
            19 -> (receiver as WorkoutHistoryViewModel).delegate.requireActivity().events.tryEmit(ExploreActivities)
            20 -> (receiver as CollectionsViewModel).setLoading(false)
            // Kinds 21 to 28 and the else branch drive the collections screen. Branches that end a
            // refresh call setRefreshing(false) before emitting a state or opening a detail.
            21 -> (receiver as CollectionsViewModel).emitState(Editor(false, null))
            22 -> {
                val vm = receiver as CollectionsViewModel
                vm.setRefreshing(false)
                vm.emitState(Programs)
            }
            23 -> (receiver as CollectionsViewModel).emitState(Retry)
            24 -> {
                val vm = receiver as CollectionsViewModel
                vm.setRefreshing(false)
                vm.openDetail(CollectionTypeApiKey.WORKOUT)
            }
            25 -> (receiver as CollectionsViewModel).emitState(Empty)
            26 -> {
                val vm = receiver as CollectionsViewModel
                vm.setRefreshing(false)
                vm.openDetail(CollectionTypeApiKey.EXERCISE)
            }
            27 -> {
                val vm = receiver as CollectionsViewModel
                // Loading is switched on only when settings report no premium. For premium, state
                // is left as is.
                if (!vm.settings.isPremium()) vm.setLoading(true)
            }
            28 -> (receiver as CollectionsViewModel).setRefreshing(true)
            else -> {
                // Any kind not listed above, including 29 and up or a negative value, lands here
                // and expects a CollectionsViewModel.
                val vm = receiver as CollectionsViewModel
                vm.setRefreshing(false)
                vm.emitState(Action(null))
            }
        }
        return Unit
    }

}
