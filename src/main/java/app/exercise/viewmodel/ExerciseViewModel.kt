/*
 * Holds the state for one exercise item: Compose derived states computed by ExerciseStateReader,
 * an ExoPlayer loaded with the exercise, and collection jobs. The jobs follow parent state updates
 * and the player source, and they follow the list position only when equipment models are given.
 * All jobs are launched in the parent view model's scope rather than one of their own, so release
 * must be called to cancel them and free the player.
 */
package app.exercise.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import app.callback.CallbackDelegate
import app.exercise.data.ExerciseRepository
import app.mapping.EquipmentFilterMap
import app.media2.MediaRepository
import app.viewmodel.BaseViewModel
import app.workout.session.ActionDispatcher
import com.google.android.exoplayer2.ExoPlayer
import com.melsaria.chrisheria.jmrefactor.data.model.model.ExerciseApiModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExerciseViewModel(
    parentViewModel: BaseViewModel,
    val exoUtils: MediaRepository,
    val model: ExerciseApiModel?,
    val equipmentModels: List<Any?>?,
    repeat: Int?,
    val equipmentModelMapper: EquipmentFilterMap,
    val position: Int?,
    val exerciseSetMapper: ActionDispatcher?,
    val navigator: CallbackDelegate?,
) : KoinComponent {

    /**
     * Koin resolves this on first access.
     */
    val exerciseRepository: ExerciseRepository by inject()

    // Collection jobs owned by this holder; cancelled in release().
    val jobs = ArrayList<Job>()

    init {
        jobs.add(
            parentViewModel.state().flow
                .onEach(ParentUpdateCollector(this))
                .launchIn(parentViewModel.viewModelScope)
        )
    }

    /**
     * Kept as snapshot state so Compose readers notice release; it is also the guard that stops
     * release from running twice.
     */
    val isReleased: MutableState<Boolean> = mutableStateOf(false)
    val title: State<Any?> = derivedStateOf(ExerciseStateReader(this, 15))
    val repeatState: MutableState<Int?> = mutableStateOf(repeat)
    val subtitle: State<Any?> = derivedStateOf(ExerciseStateReader(this, 6))
    /**
     * The exercise getter reads this state, so it must stay declared above isBookmarked and the
     * second init block, which read exercise during construction; declared lower, it would not yet
     * be assigned when they run.
     */
    val exerciseState: State<Any?> = derivedStateOf(ExerciseStateReader(this, 9))
    val repeatTypeLabel: State<Any?> = derivedStateOf(ExerciseStateReader(this, 17))
    val playerState: MutableState<ExoPlayer?> = mutableStateOf(null)
    val showRepeatOptions: MutableState<Boolean> = mutableStateOf(false)
    val equipment: State<Any?> = derivedStateOf(ExerciseStateReader(this, 11))
    val showEquipment: State<Any?> = derivedStateOf(ExerciseStateReader(this, 16))
    val setsLabel: State<Any?> = derivedStateOf(ExerciseStateReader(this, 10))
    val isBookmarked: MutableState<Boolean> = mutableStateOf(exercise.isBookmarked ?: false)
    val bookmarkLabel: State<Any?> = derivedStateOf(ExerciseStateReader(this, 7))
    val enableMedia: State<Any?> = derivedStateOf(ExerciseStateReader(this, 8))
    val showRepeatTypes: State<Any?> = derivedStateOf(ExerciseStateReader(this, 13))
    val videoUrl: State<Any?> = derivedStateOf(ExerciseStateReader(this, 12))
    var playerListener: ExercisePlayerListener? = null

    init {
        // The player is created and loaded during construction, so each holder owns a player from
        // the start until release.
        val player = exoUtils.createPlayer()
        exoUtils.loadExercise(player, exercise)
        val listener = ExercisePlayerListener(player, this)
        player.addListener(listener)
        playerListener = listener
        playerState.value = player
        jobs.add(
            snapshotFlow(ExerciseStateReader(this, 4))
                .onEach(PlayerSourceCollector(this))
                .launchIn(parentViewModel.viewModelScope)
        )
        // Without equipment models, no list-position collector is started.
        if (equipmentModels != null) {
            jobs.add(
                snapshotFlow(ExerciseStateReader(this, 5))
                    .onEach(ListPositionCollector(this))
                    .launchIn(parentViewModel.viewModelScope)
            )
        }
    }

    val dialogState: MutableState<Any?> = mutableStateOf(null)
    val errorState: MutableState<Any?> = mutableStateOf(null)

    val exercise: ExerciseApiModel
        get() = exerciseState.value as ExerciseApiModel

    /**
     * Passes null for equipmentModels and repeat, so holders built this way never collect the list
     * position, and repeatState starts as null.
     */
    constructor(
        parentViewModel: BaseViewModel,
        exoUtils: MediaRepository,
        model: ExerciseApiModel?,
        equipmentModelMapper: EquipmentFilterMap,
        position: Int?,
        exerciseSetMapper: ActionDispatcher?,
        navigator: CallbackDelegate?,
    ) : this(
        parentViewModel,
        exoUtils,
        model,
        null,
        null,
        equipmentModelMapper,
        position,
        exerciseSetMapper,
        navigator
    )

    // Cancels collection, detaches the listener and tears down the player; runs only once.
    fun release() {
        if (isReleased.value) {
            return
        }
        for (job in jobs) {
            job.cancel()
        }
        jobs.clear()
        // The listener is detached while playerState still holds the player, because the player is
        // set to null further down.
        val listener = playerListener
        if (listener != null) {
            playerState.value?.removeListener(listener)
            playerListener = null
        }
        playerState.value?.stop()
        playerState.value?.release()
        playerState.value = null
        // Set last, so if a teardown step throws, the guard stays open and release can be called
        // again.
        isReleased.value = true
    }
}
