/*
 * Runs one of several button and dialog actions, picked by an integer case id, against a single
 * receiver, so one function object can serve as a handler on collection, session, workout, filter
 * and onboarding, and bookmark screens. invoke reads caseId, casts receiver to the view model or
 * fragment type that case expects, and calls into it. Some cases act at once by setting state or
 * posting events. Others pass the work to repository calls with callback objects or to coroutines
 * started in viewModelScope. A case id and its receiver have to be paired correctly when the
 * object is built.
 */
package app.collections

import androidx.lifecycle.viewModelScope
import app.auth.RegisterCallback
import app.bottomsheet.BookmarkCallback
import app.bottomsheet.MoveBookmarkCoroutine
import app.bottomsheet.WorkoutExerciseSet
import app.bottomsheet.WorkoutExerciseViewModel
import app.callbacks.SessionDeleteCallback
import app.collection.sync.CollectionConfirmCoroutine
import app.collection.sync.CollectionViewModel
import app.common.SheetViewModel
import app.databinding.SheetActionBinding
import app.filter.ui.FilterViewModel
import app.textfield.TextFieldModel
import app.compose.ActionCallback
import app.navigation.ExploreEvent
import app.navigation.ProgramListEvent
import app.navigation.SheetLocked
import app.navigation.SheetWorkout
import app.navigation.WorkoutScreenEvent
import app.plan.WorkoutConfirmCoroutine
import app.workout4.WorkoutModel
import app.program.ProgramViewModel
import app.session.SessionDetailViewModel
import app.sheet.ActionSheetFragment
import app.animation.InfoBarContent
import app.storage.ObjectStore
import ui.text.StringResourceSpec
import app.workout4.Workout2
import app.workout.WorkoutSessionViewModel
import com.melsaria.chrisheria.data.models.Goals
import com.melsaria.chrisheria.data.models.Level
import com.melsaria.chrisheria.data.models.OnboardingModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.FitnessLevelFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.GenderFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.GoalFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.HeightUnitFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.WeightUnitFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.model.CollectionTypeApiKey
import kotlinx.coroutines.launch
import ui.exercise.ExerciseCollection

/**
 * Each branch casts receiver to its own type, so pairing an id with a receiver of another type
 * throws ClassCastException only when invoked; ids outside 0..28, including negative ones, reach
 * the else branch and behave like 28.
 */
class ActionReference(private val _caseId: Int, private val receiver: Any?) : () -> Unit {
    val caseId: Int get() = _caseId

    override fun invoke() {
        when (caseId) {
            // Cases 0 to 2 stop the refresh indicator before navigating, either to the program
            // list or to a collection detail of the given type.
            0 -> {
                val self = receiver as CollectionsViewModel
                self.setRefreshing(false)
                self.sendEvent(ProgramListEvent)
            }
            1 -> {
                val self = receiver as CollectionsViewModel
                self.setRefreshing(false)
                self.openDetail(CollectionTypeApiKey.WORKOUT)
            }
            2 -> {
                val self = receiver as CollectionsViewModel
                self.setRefreshing(false)
                self.openDetail(CollectionTypeApiKey.EXERCISE)
            }
            3 -> (receiver as CollectionsViewModel).loadCollections(true)
            // Cases 4 and 6 post navigation events through the fragment's main view model rather
            // than through this view model.
            4 -> (receiver as WorkoutSessionViewModel).fragment.mainViewModel().events.post(WorkoutScreenEvent)
            5 -> (receiver as WorkoutSessionViewModel).dismiss()
            6 -> (receiver as WorkoutSessionViewModel).fragment.mainViewModel().events.post(ExploreEvent)
            7 -> (receiver as WorkoutSessionViewModel).timer.cancel()
            8 -> (receiver as SessionDetailViewModel).showDialog = false
            9 -> (receiver as SessionDetailViewModel).showDialog = false
            10 -> {
                val self = receiver as SessionDetailViewModel
                val session = self.workoutSession.value
                // Nothing happens when no session is loaded.
                if (session != null) {
                    // A completed session goes back to scheduled instead of being deleted
                    if (self.isCompleted) {
                        self.workoutSessionRepository().revertWorkoutSessionToScheduled(session, ActionCallback(self, 12))
                    } else {
                        self.workoutSessionRepository().deleteWorkoutSession(session.id, SessionDeleteCallback(23, self, session))
                    }
                }
            }
            11 -> (receiver as CollectionViewModel).nameState.value = null
            12 -> {
                val self = receiver as CollectionViewModel
                // The current menu value is cleared in place before the state itself is set to
                // null.
                self.menuState.value?.clear()
                self.menuState.value = null
            }
            13 -> {
                val self = receiver as CollectionViewModel
                self.loadingState.value = false
            }
            14 -> {
                val self = receiver as CollectionViewModel
                self.loadingState.value = false
                // Loading is switched off first, then the confirm work runs in viewModelScope, so
                // it is cancelled if the view model is cleared.
                self.viewModelScope.launch(block = CollectionConfirmCoroutine(self))
            }
            15 -> (receiver as ExerciseCollection).selectedItem.value = null
            16 -> {
                val fragment = receiver as ActionSheetFragment
                // binding is cast as nullable, so when the fragment has no binding, enabling or
                // disabling the button is silently skipped; case 17 follows the same rule.
                val binding = fragment.binding as SheetActionBinding?
                binding?.actionButton?.isEnabled = false
            }
            17 -> {
                val fragment = receiver as ActionSheetFragment
                val binding = fragment.binding as SheetActionBinding?
                binding?.actionButton?.isEnabled = true
            }
            18 -> {
                val self = receiver as WorkoutModel
                // Flattens every group's items into one list of Workout2 entries, or null when
                // workouts holds no value; for example, checked, unchecked, unchecked picks the
                // second, all checked picks the last, and an empty list opens nothing.
                val workouts = self.workouts.value?.map { it.items() }?.flatten()?.filterIsInstance<Workout2>()
                // First unchecked workout, else the last one
                val workout = workouts?.firstOrNull { !it.checked }
                    ?: workouts?.lastOrNull()
                if (workout != null) {
                    // A locked workout raises the locked sheet instead of opening the workout by
                    // its id.
                    if (workout.locked) {
                        self.events.post(SheetLocked)
                    } else {
                        self.events.post(SheetWorkout(workout.workoutId))
                    }
                }
            }
            19 -> (receiver as WorkoutModel).showDialog.value = false
            20 -> {
                val self = receiver as WorkoutModel
                self.showDialog.value = false
                // The dialog is hidden before the confirm coroutine starts in viewModelScope.
                self.viewModelScope.launch(block = WorkoutConfirmCoroutine(self))
            }
            21 -> (receiver as SheetViewModel).dismiss()
            22 -> (receiver as SheetViewModel).dismiss()
            23 -> {
                val self = receiver as FilterViewModel
                self.closeEvents.post(Unit)
            }
            24 -> {
                val vm = receiver as FilterViewModel
                val page = vm.pages[vm.currentPageIndex()]
                // The tap is ignored while isLoading is true or while the current page reports
                // itself invalid; isLoading is set further down, and that is what blocks repeated
                // taps during registration.
                if (vm.isLoading.value || !page.isValid()) return
                val exceptionSpec = page.validationError()
                // A null validation error clears any earlier error on the page input.
                page.input.error.value = exceptionSpec?.let { TextFieldModel(it) }
                // Only the last page triggers registration; earlier pages just advance.
                if (vm.currentPageIndex() == vm.pages.lastIndex) {
                    // The email is trimmed before the check, and when the check returns true the
                    // email error is shown and nothing further happens.
                    if (com.bumptech.glide.c_2.H(vm.emailField.value.text.trim())) {
                        vm.emailField.setError(StringResourceSpec(2131952426, null))
                        return
                    }
                    // The password is not trimmed, so spaces count toward the six-character
                    // minimum.
                    if (vm.passwordField.value.text.length < 6) {
                        vm.passwordField.setError(StringResourceSpec(2131952430, null))
                        return
                    }
                    // This is set before the save and the register call, so the guard at the top
                    // ignores further taps until something resets it.
                    vm.isLoading.value = true
                    // Each flag is true only for the metric unit; any other unit gives false.
                    val metricHeight = vm.heightInput.unit() == HeightUnitFilterModel.CENTIMETERS
                    val metricWeight = vm.weightInput.unit() == WeightUnitFilterModel.KILOGRAMS
                    val gender = (vm.genderFilter.selected.firstOrNull() as? GenderFilterModel)?.apiValue
                    val level = Level.fromString(
                        (vm.levelFilter.selected.firstOrNull() as? FitnessLevelFilterModel)?.apiValue
                    )
                    // Indices of the selected goals within Goals.LIST
                    val goals = vm.goalFilter.selected.mapNotNull { filter ->
                        (filter as? GoalFilterModel)?.let { model ->
                            Goals.LIST.indexOf(model.apiValue).takeIf { index -> index >= 0 }
                        }
                    }.toSet()
                    val first = FilterViewModel.toNumber(vm.firstNumberInput)
                    val second = FilterViewModel.toNumber(vm.secondNumberInput)
                    val third = FilterViewModel.toNumber(vm.thirdNumberInput)
                    val fourth = FilterViewModel.toNumber(vm.fourthNumberInput)
                    // Text that is not a plain integer, such as an empty field or a decimal, gives
                    // null rather than throwing.
                    val height = vm.heightInput.text().toIntOrNull()
                    val weight = vm.weightInput.text().toIntOrNull()
                    // The answers are stored under the key obmodel before registration starts, so
                    // they are kept even if registration fails; the numbers are passed by position
                    // as third, fourth, first, second, so this order decides which field each one
                    // fills.
                    ObjectStore.save(
                        OnboardingModel(
                            gender, level, goals, third, fourth, first, second,
                            metricHeight, metricWeight, height = height, weight = weight
                        ),
                        "obmodel"
                    )
                    val email = vm.emailField.value.text.trim()
                    val password = vm.passwordField.value.text
                    val nickname = vm.nicknameField.value.text.trim()
                    val referralCode = vm.referralField.value.text.trim()
                    // Email, nickname and referral code are trimmed but the password is not; the
                    // result comes back through RegisterCallback.
                    vm.accountRepository.register(
                        email,
                        password,
                        RegisterCallback(vm, nickname, referralCode, 10)
                    )
                } else {
                    // The index is advanced before onEnter so that currentPageIndex already names
                    // the new page; for example, from index 1 it moves to 2 and enters pages[2].
                    vm.currentPage.value = vm.currentPageIndex() + 1
                    vm.pages[vm.currentPageIndex()].onEnter()
                    vm.stepCounter.value = vm.stepCounter.value + 1
                }
            }
            25 -> {
                val vm = receiver as FilterViewModel
                // A blank referral code leaves the page and the prompt unchanged.
                if (vm.referralField.value.text.isBlank()) return
                val newVal = 0
                // Goes to page 0, enters pages[1] only when the index reads 1 or more after
                // goToPage, and then hides the referral prompt.
                vm.goToPage(newVal)
                if (vm.currentPageIndex() >= 1) vm.pages[1].onEnter()
                vm.showReferralPrompt.value = false
            }
            26 -> {
                val vm = receiver as WorkoutExerciseViewModel
                val callback = BookmarkCallback(vm, 3)
                // The result is cast to ProgramViewModel, so any other type throws; it is bound to
                // this view model and to itself before being published to programSheet.
                val program = Y6.b_2.m0().a.b.a(callback, null, ProgramViewModel::class) as ProgramViewModel
                program.bind(vm, program)
                vm.programSheet.value = program
            }
            27 -> {
                val vm = receiver as WorkoutExerciseViewModel
                // Without a selected collection the tap is ignored.
                val footer = vm.selectedCollectionId.value ?: return
                val result = vm.bookmarkState
                when (result) {
                    is WorkoutExerciseSet.Error -> {
                        val wrapper = BookmarkCallback(vm, 2)
                        val flowCall = vm::showBookmarkSaveError
                        val pickOp = vm.itemType
                        val isWorkoutId = vm.bookmarkRepository
                        val wId = vm.itemId
                        isWorkoutId.addToCollection(wId, pickOp, true, footer, wrapper, flowCall)
                    }
                    is WorkoutExerciseSet.Ok -> {
                        val curBookmark = result.collectionId
                        val here = vm.collectionType
                        // If the item is already bookmarked in the selected collection, only an
                        // info bar is shown, with its message chosen by collection type; a
                        // different collection starts a coroutine that moves the bookmark from the
                        // current collection to the selected one.
                        if (curBookmark == footer) {
                            val noteId = when (here) {
                                CollectionTypeApiKey.WORKOUT -> 2131952621
                                CollectionTypeApiKey.EXERCISE -> 2131951922
                            }
                            vm.showInfoBar(InfoBarContent(toggleId = noteId))
                        } else {
                            vm.viewModelScope.launch(block = MoveBookmarkCoroutine(vm, curBookmark, footer))
                        }
                    }
                    else -> {}
                }
            }
            28 -> (receiver as WorkoutExerciseViewModel).setSheetVisible(false)
            else -> (receiver as WorkoutExerciseViewModel).setSheetVisible(false)
        }
    }
}
