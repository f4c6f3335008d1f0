package ui.exercise

import androidx.compose.runtime.mutableStateOf
import app.collection.sync.CollectionViewModel
import app.contract.ExploreDelegate
import app.event.AppEvent
import app.event.BookmarkStateChanged
import app.mapping.EquipmentFilterMap
import app.mapping.ExerciseItemMapper
import app.media2.MediaRepository
import app.network.MainApiService
import app.profile.results.ContentState
import app.profile.results.EmptyState
import app.textfield.ExerciseModel
import com.melsaria.chrisheria.R
import com.melsaria.chrisheria.jmrefactor.data.model.baseheriaproapi.HeriaProApiEntityType
import com.melsaria.chrisheria.jmrefactor.data.model.baseheriaproapi.response.HeriaProApiDataListResponse
import com.melsaria.chrisheria.jmrefactor.data.model.model.CollectionTypeApiKey
import com.melsaria.chrisheria.jmrefactor.data.model.model.ExerciseApiModel
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ui.text.StringResourceSpec

/**
 * Collection ViewModel for exercises.
 */
public class ExerciseCollection(
    public val exerciseItemMapper: ExerciseItemMapper,
    collectionId: Int,
    collectionName: String,
    api: MainApiService,
    exploreDelegate: ExploreDelegate,
    heriaProApi: HeriaProApiWrapper,
    public val mediaRepository: MediaRepository,
    public val equipmentFilterMap: EquipmentFilterMap
) : CollectionViewModel(
    collectionId = collectionId,
    collectionName = collectionName,
    api = api,
    exploreDelegate = exploreDelegate,
    heriaProApi = heriaProApi
) {
    public val mode: StateFlow<Boolean> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MutableStateFlow(false) }

    /**
     * Raw API models by exercise id
     */
    public val exercisesById = mutableMapOf<Int, ExerciseApiModel>()

    /**
     * Stores removed items for potential undo
     */
    public val pendingRemovals = mutableMapOf<Int, PendingRemoval>()

    public val primaryState = mutableStateOf<Any?>(null)

    public val secondaryState = mutableStateOf<Any?>(null)

    override val reorderable: Boolean = true

    override val collectionTypeKey: CollectionTypeApiKey
        get() = CollectionTypeApiKey.EXERCISE

    override suspend fun fetchPage(page: Int): Any {
        return heriaProApi.getCollectionExercises(collectionId, page)
    }

    override suspend fun convertResponse(response: Any): List<ExerciseModel> {
        // The cast assumes fetchPage returns this response type; any other type throws
        // ClassCastException.
        return extractExercises(response as HeriaProApiDataListResponse)
    }

    override val emptyState: StringResourceSpec = StringResourceSpec(R.string.empty_exercises_state, null)

    /**
     * Extract exercises from API response and prepare list for display
     */
    public suspend fun extractExercises(response: HeriaProApiDataListResponse): List<ExerciseModel> {
        // associateBy keeps the last model when a page repeats an id, and += keeps entries from
        // earlier pages.
        val exercises = response
            .extractList(ExerciseApiModel::class.java)
            .map { it.copy(bookmarked = true) }  // All items in a collection are bookmarked

        // Keep the raw models by id
        exercisesById += exercises.associateBy { it.id }

        // Item models are built after exercisesById is filled, so every id on this page already
        // has its raw model.
        return exercises.map { exerciseItemMapper.toItemModel(it) }
    }

    /**
     * Restore a previously removed item
     */
    public fun restore(exerciseId: Int): Boolean {
        // Taking the entry out first means each removal can be restored only once; with nothing
        // pending, false is returned.
        val pending = pendingRemovals.remove(exerciseId) ?: return false

        // Restore API model data
        exercisesById[exerciseId] = pending.apiModel

        // With no item list, the raw model is back in exercisesById but the pending entry is gone
        // and false is returned.
        val currentItems = items ?: return false

        // Re-insert at original position
        if (!currentItems.any { it.exerciseId == exerciseId }) {
            // The saved index is clamped to the current size: removed at 5 with 3 items left, it
            // is inserted at 3, the end.
            val insertIndex = minOf(pending.itemIndex, currentItems.size)
            currentItems.add(insertIndex, pending.itemModel)
        }
        // Content is shown even if the last removal had switched to the empty state.
        setState(ContentState)

        return true
    }

    override suspend fun onEvent(event: AppEvent) {
        super.onEvent(event)
        if (event is BookmarkStateChanged && event.entityType == HeriaProApiEntityType.EXERCISES) {
            // exerciseId holds the event's collection id; entityId is the exercise itself.
            val exerciseId = event.collectionId
            val entityId = event.entityId

            if (!event.newState) {
                // Unbookmarked - remove from UI (purely local, no API call)
                if (exerciseId != collectionId) return
                val currentItems = items
                // An exercise that is not shown gives -1, getOrNull then yields null, so no
                // pending removal is stored.
                val itemIndex = currentItems?.indexOfFirst { it.exerciseId == entityId } ?: -1
                val itemModel = currentItems?.getOrNull(itemIndex)
                val apiModel = exercisesById[entityId]

                // Store for potential restore
                if (exerciseId == collectionId && itemModel != null && apiModel != null) {
                    // Recorded only for this collection with both models found; the removal below
                    // runs even when a model is missing.
                    pendingRemovals[entityId] = PendingRemoval(
                        apiModel = apiModel,
                        itemModel = itemModel,
                        itemIndex = itemIndex
                    )
                }

                // Remove from local data
                exercisesById.remove(entityId)

                // Remove from UI
                currentItems?.removeAll { it.exerciseId == event.entityId }

                // A null list leaves the state unchanged; only an empty list switches to the empty
                // state.
                val remainingItems = items
                if (remainingItems != null && remainingItems.isEmpty()) {
                    setState(EmptyState(emptyState, null))
                }
            } else {
                // Rebookmarked - could be undo, or external change
                if (exerciseId == collectionId) {
                    // Try to restore locally first (for undo scenario)
                    if (!restore(entityId)) {
                        // Not restored - check if already displayed
                        val currentItems = items
                        // A null item list counts as not displayed and leads to a reload.
                        if (currentItems?.any { it.exerciseId == entityId } == true) {
                            // Already displayed, just update state
                            exercisesById[entityId]?.let {
                                exercisesById[entityId] = it.copy(bookmarked = true)
                            }
                            // Every row with this id is marked, not just the first.
                            currentItems
                                .filter { it.exerciseId == entityId }
                                .forEach { it.bookmarkState.value = true }
                        } else {
                            // External change - reload
                            reload()
                        }
                    }
                }
            }
        }
    }
}
