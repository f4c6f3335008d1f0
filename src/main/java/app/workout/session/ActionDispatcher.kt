/*
 * Routes one-argument UI callbacks to view models, an activity and state holders. Each instance
 * stores a receiver and a kind, and invoke casts the receiver and argument to the types that kind
 * expects, then runs the matching action. The FunctionReferenceImpl base holds the name and
 * signature, but only kind picks the branch, so kind and receiver must agree. Most branches update
 * observable state or send an event on the receiver's event channel. Kind 15 builds a further
 * dispatcher of kind 17, so a removal sheet can clear its pending removal.
 */
package app.workout.session

import app.accountsettings.AccountSettingsViewModel
import app.bottomsheet.WorkoutExerciseSheet
import app.collection.sync.CollectionViewModel
import app.collection.sync.ExerciseCollectionConstants
import app.collection.sync.ViewModelFactory
import app.collections.CollectionsViewModel
import app.events.EventEmitter
import app.events.None
import app.events.OpenItemEvent
import app.events.OpenWorkoutEvent
import app.events.SessionItemSelected
import app.exercise.viewmodel.ExerciseHistoryViewModel
import app.exercise.viewmodel.ExerciseViewModel
import app.filter.ui.FilterViewModel
import app.flow.ExerciseListViewModel
import schedule.ScheduleViewModel
import app.schedule.ScheduleWorkout
import app.ui.ContentAndLambda
import app.ui.DragState
import ui.exercise.ExerciseCollection
import app.ui.ExerciseCollectionCallback
import app.ui.ExerciseModelMapper
import app.ui.ExerciseRemoval
import app.ui.ExerciseRemovalCallback
import app.ui.ExerciseRemovalRequest
import app.ui.FilterListViewModel
import app.ui.IdParameters
import ui.exercise.RemovalErrorHandler
import app.ui.SelectionHandleInfo
import app.ui.SessionExerciseHandle
import app.workout.SessionItemKey
import app.workout.WorkoutDetailViewModel
import app.workout2.WorkoutListViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melsaria.chrisheria.data.models.SessionExercise
import com.melsaria.chrisheria.jmrefactor.compose.molecules.ExerciseModelItem
import com.melsaria.chrisheria.jmrefactor.compose.molecules.HandleSide
import com.melsaria.chrisheria.jmrefactor.compose.molecules.MoreActionsActionMetadata
import com.melsaria.chrisheria.jmrefactor.compose.molecules.MoreActionsState
import com.melsaria.chrisheria.jmrefactor.compose.molecules.SheetViewModel
import com.melsaria.chrisheria.jmrefactor.data.model.baseheriaproapi.HeriaProApiEntityType
import com.melsaria.chrisheria.jmrefactor.data.model.model.ExerciseApiModel
import com.melsaria.chrisheria.parts.workout.workoutSession.WorkoutSessionActivity
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function references bound to [receiver]; [kind] selects which member runs. */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * The casts are not checked against kind: an argument or receiver of another type throws
     * ClassCastException. Every branch returns Unit except kind 11, which returns the Float
     * distance it consumed.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Kind 0 passes the option to the loadContentOnSelectedDate handler first and only then
        // clears the loading flag.
        0 -> {
            val option = arg as MoreActionsActionMetadata
            (receiver as WorkoutHistoryViewModel).let {
                it.loadContentOnSelectedDate.onActionClick(option)
                it.isLoading = false
            }
            Unit
        }
        // Kinds 1 and 8 pass the checked state unchanged to the receiver's onCheckedChange.
        1 -> {
            (receiver as WorkoutHistoryViewModel).onCheckedChange(arg as Boolean)
            Unit
        }
        // Kinds 2 and 21 both open an item by index. Kind 2 sends on the ExerciseViewModel itself,
        // while kind 21 sends through the EventEmitter's parent event bus.
        2 -> {
            (receiver as ExerciseViewModel).sendEvent(OpenItemEvent((arg as Number).toInt()))
            Unit
        }
        // Kinds 3 and 4 run the same code: ExerciseModelMapper turns the item into an event, which
        // is sent on the receiver.
        3 -> {
            (receiver as ExerciseViewModel).sendEvent(ExerciseModelMapper.toEvent(arg as ExerciseModelItem))
            Unit
        }
        4 -> {
            (receiver as ExerciseViewModel).sendEvent(ExerciseModelMapper.toEvent(arg as ExerciseModelItem))
            Unit
        }
        5 -> {
            // The index is wrapped in a SessionItemKey and sent on the parent's event bus; the
            // history view model itself keeps no selection.
            val index = (arg as Number).toInt()
            val events = (receiver as ExerciseHistoryViewModel).parent.getEventBus().events
            events.send(SessionItemSelected(SessionItemKey(index)))
            Unit
        }
        6 -> {
            val moreActions = arg as MoreActionsState
            val ehVm = receiver as ExerciseHistoryViewModel
            // The state is stored before the flag is raised, so whenever showMoreActions reads
            // true the matching moreActions value is already in place.
            ehVm.moreActions.value = moreActions
            ehVm.showMoreActions.value = true
            Unit
        }
        7 -> {
            val option = arg as MoreActionsActionMetadata
            (receiver as ExerciseHistoryViewModel).let {
                // The option is handled before the menu is hidden; hiding leaves the old
                // moreActions value in place.
                it.actionHandler.onActionClick(option)
                it.showMoreActions.value = false
            }
            Unit
        }
        8 -> {
            (receiver as ExerciseHistoryViewModel).onCheckedChange(arg as Boolean)
            Unit
        }
        9 -> {
            val selectionHandleInfo = arg as SelectionHandleInfo
            val sheetViewModel = receiver as SheetViewModel
            // Tapping the handle that is already selected clears the selection to null, and any
            // other handle replaces it. For example, A then A leaves nothing selected, while A
            // then B leaves B.
            sheetViewModel.selection.value = if (selectionHandleInfo == sheetViewModel.currentSelection()) null else selectionHandleInfo
            Unit
        }
        10 -> {
            val exercise = arg as SessionExercise
            val activity = receiver as WorkoutSessionActivity
            // Finds the session item whose exercise id matches. When none matches, indexOfFirst
            // gives -1 and the session view model is left untouched.
            activity.getSessionViewModel().let { vm ->
                val index = vm.items.indexOfFirst { it.exercise.id == exercise.id }
                if (index != -1) {
                    vm.currentIndex = index
                    // Moving to another exercise resets the selected set to index 0 before the
                    // refresh.
                    vm.selectSet(0)
                    vm.refresh()
                }
            }
            // The bottom sheet collapses whether or not the exercise was found.
            val behavior = activity.bottomSheetBehavior
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            Unit
        }
        11 -> {
            val delta = (arg as Number).toFloat()
            val dragState = receiver as DragState
            var consumed = 0f
            // While refreshing, nothing is pulled or moved and 0 is reported as consumed, so the
            // caller keeps the whole delta.
            if (!dragState.isRefreshing()) {
                val mmdtRef = dragState.distancePulled
                var n = mmdtRef.floatValue + delta
                // The pulled distance never drops below zero, and consumed is the change actually
                // applied. Example: distance 10 with delta -30 gives n = 0 and consumed -10, not
                // -30.
                if (n < 0f) {
                    n = 0f
                }
                val mmdtLength = n - mmdtRef.floatValue
                mmdtRef.floatValue = n
                val threshold = dragState.threshold
                // Past the threshold the indicator moves with a tension that eases off the overshoot
                val s = if (dragState.adjustedDistance() <= threshold.floatValue) {
                    dragState.adjustedDistance()
                } else {
                    // r is how far the adjusted distance lies past the threshold, as a fraction of
                    // the threshold, clamped to 0..2. Example: threshold 100 and adjusted distance
                    // 200 give r = 1.
                    val mmdtResult = Math.abs(dragState.adjustedDistance() / threshold.floatValue) - 1f
                    var mmdtClamp = 0f
                    if (!(mmdtResult < 0f)) {
                        mmdtClamp = mmdtResult
                    }
                    if (mmdtClamp > 2f) {
                        mmdtClamp = 2f
                    }
                    // r - r²/4 rises from 0 to 1 as r goes from 0 to 2. With r = 1 the step is
                    // 0.75 and the position is 175; at the cap the position stops at twice the
                    // threshold.
                    val mmdtStep = mmdtClamp - Math.pow(mmdtClamp.toDouble(), 2.0).toFloat() / 4
                    threshold.floatValue * mmdtStep + threshold.floatValue
                }
                dragState.position.floatValue = s
                consumed = mmdtLength
            }
            consumed
        }
        // Kind 12 maps the item to an event as kinds 3 and 4 do, but sends it on the
        // CollectionsViewModel's events.
        12 -> {
            val item = arg as ExerciseModelItem
            (receiver as CollectionsViewModel).events.send(ExerciseModelMapper.toEvent(item))
            Unit
        }
        13 -> {
            // The menu state is cleared first, so the menu closes for every option, even one that
            // matches neither branch.
            val option = arg as MoreActionsActionMetadata
            (receiver as CollectionViewModel).let { vm ->
                vm.moreActions.value = null
                if (option == ExerciseCollectionConstants.scheduleOption) {
                    val v = vm
                    // Resolves a ScheduleWorkout from the Koin root scope, passing a
                    // ViewModelFactory of this view model and 19 as parameters. The result is
                    // attached and then published through scheduleSheet.
                    val e = ContentAndLambda.koin().scopeRegistry.rootScope.get<ScheduleWorkout>(
                        ScheduleWorkout::class,
                        null,
                        ViewModelFactory(v, 19),
                    )
                    e.attach(vm, e)
                    vm.scheduleSheet.value = e
                } else if (option == ExerciseCollectionConstants.confirmOption) {
                    // The confirm option only raises showConfirmation; nothing is removed in this
                    // branch.
                    vm.showConfirmation.value = true
                }
            }
            Unit
        }
        14 -> {
            val o = arg as ExerciseRemovalRequest
            (receiver as ExerciseCollection).let {
                // The request is cleared before the removal starts, so it is used only once, even
                // if the removal later fails.
                it.removalRequest.value = null
                val applyUpdateAction = it.removeExerciseUseCase.value
                val discordRpcImpl = ExerciseCollectionCallback(26, it, o)
                val applyUpdateDone = RemovalErrorHandler(it, o)
                // Removes the requested entity by its type and id under this collection's
                // userWorkoutId. The third argument is always false here, and the success callback
                // and RemovalErrorHandler both receive the same request.
                applyUpdateAction.remove(
                    o.entityType,
                    o.entityId,
                    false,
                    it.userWorkoutId,
                    discordRpcImpl,
                    applyUpdateDone,
                )
            }
            Unit
        }
        15 -> {
            val o = arg as String
            (receiver as ExerciseCollection).let {
                // An id that is not numeric, or that is missing from exercisesById, is ignored and
                // no event is sent.
                val k = o.toIntOrNull()
                if (k != null) {
                    val exerciseModel: ExerciseApiModel? = it.exercisesById[k]
                    if (exerciseModel != null) {
                        // Only an explicit false blocks the sheet and sends None; a null hasAccess
                        // goes on like true.
                        if (exerciseModel.hasAccess == false) {
                            it.events.send(None)
                        } else {
                            val mmdtId = it.userWorkoutId
                            // A kind-17 dispatcher on the same collection, so the sheet's
                            // clearPendingRemoval callback removes the id from pendingRemovals.
                            val lazyInit = ActionDispatcher(1, it, ExerciseCollection::class.java, "clearPendingRemoval", "clearPendingRemoval(I)V", 0, 17)
                            val secure = ExerciseRemovalCallback(it, 12)
                            val interactionSource = it.interactionSource
                            val logging = it.logging
                            val exerciseRemoval = ExerciseRemoval(it, interactionSource, exerciseModel, logging, mmdtId, lazyInit, secure)
                            it.exerciseSheet.value = exerciseRemoval
                        }
                    }
                }
            }
            Unit
        }
        16 -> {
            val k = arg as Number
            val ms = k.toInt()
            (receiver as ExerciseCollection).let {
                // Nothing happens when the exercise list is null, the id is absent or the exercise
                // is not removable.
                val exercises = it.getExercises()
                if (exercises != null) {
                    val match = exercises.find { model -> model.id == ms }
                    if (match != null) {
                        val valueBoolean = match.isRemovable.value
                        if (valueBoolean as Boolean) {
                            val heria = HeriaProApiEntityType.EXERCISES
                            // The request is always typed EXERCISES, and it is the same request
                            // type that kind 14 takes.
                            val exerciseSelection = ExerciseRemovalRequest(ms, heria)
                            it.removalRequest.value = exerciseSelection
                        }
                    }
                }
            }
            Unit
        }
        17 -> {
            (receiver as ExerciseCollection).pendingRemovals.remove((arg as Number).toInt())
            Unit
        }
        // Kinds 18 and 22 send an OpenWorkoutEvent with the given id, on a WorkoutDetailViewModel
        // and a WorkoutListViewModel respectively.
        18 -> {
            val id = (arg as Number).toInt()
            (receiver as WorkoutDetailViewModel).let {
                val k = OpenWorkoutEvent(id)
                it.events.send(k)
            }
            Unit
        }
        19 -> {
            val k = arg as String
            (receiver as ExerciseListViewModel).let {
                // Same parsing and access rules as kind 15, but the sheet gets null for the
                // workout id and for both callbacks, so no pending removal is tracked from here.
                val k2 = k.toIntOrNull()
                if (k2 != null) {
                    val exerciseModel: ExerciseApiModel? = it.exercisesById[k2]
                    if (exerciseModel != null) {
                        if (exerciseModel.hasAccess == false) {
                            it.events.send(None)
                        } else {
                            val interactionSource = it.interactionSource
                            val logging = it.logging
                            val exerciseRemoval = ExerciseRemoval(it, interactionSource, exerciseModel, logging, null, null, null)
                            it.exerciseSheet.value = exerciseRemoval
                        }
                    }
                }
            }
            Unit
        }
        20 -> {
            val ms = (arg as Number).toInt()
            (receiver as ExerciseListViewModel).let {
                // The id, paired with 1 in IdParameters, is passed as the injection parameters
                // when the WorkoutExerciseSheet is resolved from the Koin root scope. The result
                // replaces workoutSheet.
                val f = IdParameters(ms, 1)
                val sheetViewModel = ContentAndLambda.koin().scopeRegistry.rootScope.get<WorkoutExerciseSheet>(
                    WorkoutExerciseSheet::class,
                    null,
                    f,
                )
                it.workoutSheet.value = sheetViewModel
            }
            Unit
        }
        21 -> {
            val index = (arg as Number).toInt()
            (receiver as EventEmitter).parent.getEventBus().events.send(OpenItemEvent(index))
            Unit
        }
        22 -> {
            val id = (arg as Number).toInt()
            (receiver as WorkoutListViewModel).let {
                val k = OpenWorkoutEvent(id)
                it.events.send(k)
            }
            Unit
        }
        // Kinds 23, 26 and 27 pass the chosen HandleSide to onOptionSelected on a FilterViewModel,
        // a FilterListViewModel and an AccountSettingsViewModel.
        23 -> {
            (receiver as FilterViewModel).onOptionSelected(arg as HandleSide)
            Unit
        }
        24 -> {
            val hour = (arg as Number).toInt()
            (receiver as ScheduleViewModel).let {
                // The new hour is stored first, then isInFuture is recomputed from date, hour and
                // minute against the current time. Example: a time of 09:00 on the current date
                // gives false when checked at 10:00 and true at 08:00. Date, hour and minute must
                // be set, and the hour must be 0–23, or the conversion throws.
                it.hour.value = hour
                val dateTime = LocalDateTime.of(it.date.value as LocalDate, LocalTime.of((it.hour.value as Number).toInt(), (it.minute.value as Number).toInt()))
                val today = dateTime.isAfter(LocalDateTime.now())
                it.isInFuture.value = today
            }
            Unit
        }
        25 -> {
            val minute = (arg as Number).toInt()
            (receiver as ScheduleViewModel).let {
                // Mirror of kind 24 for the minute, which must be 0–59. isAfter is strict, so a
                // time equal to now counts as not in the future.
                it.minute.value = minute
                val dateTime = LocalDateTime.of(it.date.value as LocalDate, LocalTime.of((it.hour.value as Number).toInt(), (it.minute.value as Number).toInt()))
                val today = dateTime.isAfter(LocalDateTime.now())
                it.isInFuture.value = today
            }
            Unit
        }
        26 -> {
            (receiver as FilterListViewModel).onOptionSelected(arg as HandleSide)
            Unit
        }
        27 -> {
            (receiver as AccountSettingsViewModel).onOptionSelected(arg as HandleSide)
            Unit
        }
        28 -> {
            // Kind 28 updates primaryInput. Any kind not matched above, including 29, falls to the
            // else branch and updates secondaryInput.
            val value = arg as SessionExerciseHandle
            (receiver as AccountSettingsViewModel).primaryInput.update(value)
            Unit
        }
        else -> {
            val value = arg as SessionExerciseHandle
            (receiver as AccountSettingsViewModel).secondaryInput.update(value)
            Unit
        }
    }
}
