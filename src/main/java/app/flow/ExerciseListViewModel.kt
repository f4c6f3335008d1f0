/*
 * A paginated exercise list view model. fetchPage turns the selected difficulty, muscle and
 * equipment filters, plus any non-blank search text, into one repository request per page.
 * mapItems and mapExercises convert each response into ExerciseModel rows and cache the raw
 * ExerciseApiModel by id. onStart builds the filter sheet once through loadFilters and may then
 * refetch page 1. Bookmark events keep both the cache and the displayed rows in sync.
 */
package app.flow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.contract.ExploreDelegate
import app.exercise.viewmodel.ExerciseViewModel
import app.mapping.EquipmentFilterMap
import app.mapping.FilterBuilder
import app.mapping.ProgramStore
import app.media2.MediaRepository
import app.network.MainApiService
import app.profile.results.FilterSheetModel
import app.event.AppEvent
import app.event.BookmarkStateChanged
import app.textfield.ExerciseModel
import app.textfield.SheetDimens
import app.workout4.FilterSection
import app.workout4.SelectionHandleInfo
import com.melsaria.chrisheria.jmrefactor.data.model.baseheriaproapi.HeriaProApiEntityType
import com.melsaria.chrisheria.jmrefactor.data.model.baseheriaproapi.response.HeriaProApiDataListResponse
import com.melsaria.chrisheria.jmrefactor.data.model.filters.DifficultyFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.EquipmentFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.MuscleFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.model.ExerciseApiModel
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiResult
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiWrapper
import paginatedlist.PaginatedListViewModel
import ui.text.ResourceSpec
import ui.text.StringResourceSpec

class ExerciseListViewModel(
    val repository:MainApiService,
    val programStore: ProgramStore,
    val filterBuilder: FilterBuilder,
    val equipmentFilterMap: EquipmentFilterMap,
    val mediaRepository: MediaRepository,
    exploreDelegate: ExploreDelegate,
    val apiWrapper: HeriaProApiWrapper

):PaginatedListViewModel(exploreDelegate, apiWrapper) {

    /**
     * Raw API models keyed by exercise id. Each mapped page adds entries to it, and bookmark
     * events rewrite existing entries.
     */
    val exerciseCache = mutableMapOf<Int, ExerciseApiModel>()

    val pageState: SelectionHandleInfo<FilterSheetModel> =
        SelectionHandleInfo(StringResourceSpec(2131952493, null))

    /**
     * Released in onCleared, after the base class is cleared, if one was set.
     */
    val exerciseViewModel: MutableState<ExerciseViewModel?> = mutableStateOf(null)

    val titleSpec = StringResourceSpec(2131951920, null)

    val subtitleSpec = StringResourceSpec(2131951921, null)

    val errorState: MutableState<Any?> = mutableStateOf(null)

    /**
     * Extracts the response's exercise list, caches it, then maps each item in order through
     * programStore. An empty list gives an empty result and leaves the cache unchanged.
     */
    suspend fun mapExercises(data: HeriaProApiDataListResponse): List<ExerciseModel> {

        val apiExercises =
            data.extractList(ExerciseApiModel::class.java)

        // associateBy keeps the last model for a repeated id, but the returned list still holds
        // one row per element.
        exerciseCache.putAll(apiExercises.associateBy { it.id })

        return apiExercises.map {
            programStore.mapExercise(it)
        }
    }

    override suspend fun onEvent(event: AppEvent) {

        when (event) {

            is BookmarkStateChanged -> {

                // Bookmark changes for any other entity type are ignored.
                if (event.entityType == HeriaProApiEntityType.EXERCISES) {

                    // Only an exercise already in the cache is updated. An unknown id adds no
                    // entry.
                    exerciseCache[event.entityId]?.let { model ->
                        exerciseCache[event.entityId] =
                            model.copy(isBookmarked = event.newState)
                    }

                    // Every loaded row with the matching id gets the new state through its
                    // MutableState. If items() is null, nothing happens.
                    items()?.filter {
                        it.exerciseId == event.entityId
                    }?.forEach { item ->
                        item.bookmarkState.value = event.newState
                    }
                }
            }
        }
    }

    /**
     * Always requests page 1, wrapped by apiWrapper.performCall. A success is mapped and cached,
     * and an error yields null rather than throwing.
     */
    suspend fun loadExercises() : List<ExerciseModel>? {
        val results = apiWrapper.performCall {
            fetchPage(1)
        }
        return when(results){
            is HeriaProApiResult.Success -> mapExercises(results.data)
            is HeriaProApiResult.Error -> null
        }

    }

    override fun title(): StringResourceSpec {
        return titleSpec
    }

    override fun pageState(): SelectionHandleInfo<FilterSheetModel> {
        return pageState
    }

    override fun subtitle(): ResourceSpec {
        return subtitleSpec
    }


    override fun onCleared() {
        super.onCleared()
        exerciseViewModel.value?.release()
    }

    override fun reloadPages() {
        reload(this, this)
    }

    override suspend fun fetchPage(page:Int): HeriaProApiDataListResponse? {

        // Filters are matched by their exact class
        val difficulty = currentFilters()?.filters?.firstOrNull { it::class == DifficultyFilterModel::class } as DifficultyFilterModel?
        val muscle = currentFilters()?.filters?.firstOrNull { it::class == MuscleFilterModel::class } as MuscleFilterModel?
        val equipment = currentFilters()?.filters?.firstOrNull { it::class == EquipmentFilterModel::class } as EquipmentFilterModel?

        val level = difficulty?.apiValue
        val muscleValue = muscle?.apiValue
        val equipmentValue = equipment?.apiValue
        // A blank search is sent as null, so "  " adds no search term, while "push" is sent
        // unchanged.
        val searchTerm = searchText().takeIf { it.isNotBlank() }

        return  repository.getExercisesList(page,level,muscleValue,equipmentValue,searchTerm)
    }


    /**
     * Any data that is not a HeriaProApiDataListResponse throws ClassCastException.
     */
    override suspend fun mapItems(data: Any): List<ExerciseModel> {
        return mapExercises(data as HeriaProApiDataListResponse)
    }

    override fun onStart(){

        // Read before loadFilters runs. A null item list counts as no data.
        val hasData = items()?.isNotEmpty() == true

        loadFilters()

        // When disabled, the filter sheet is still built, but no refresh state change or load
        // follows.
        if (exploreDelegate.isDisabled()) {
            return
        }

        if (hasFilters()) {
            if (!exploreDelegate.isLoading()) {
                setRefreshing(false)
            }
        }

        // Page 1 is refetched only when rows are already shown and no load is running, so an empty
        // list is not loaded from here.
        if (hasData) {
            if (!exploreDelegate.isLoading()) {
                launchOnLoad {
                    loadExercises()
                }
            }
        }
    }

    /**
     * Builds the sheet only when currentFilters() is null, so later onStart calls keep the
     * existing sheet.
     */
    override fun loadFilters() {

        val filters = currentFilters()
        if (filters == null) {

            // One large option per difficulty constant. The muscle section offers only
            // API-supported muscles, in the small size.
            val difficultyFilters = DifficultyFilterModel.values().map {
                filterBuilder.filterOption(it, SheetDimens.LARGE)
            }

            val strengthSection = FilterSection(
                title = StringResourceSpec(2131951995, null),
                filters = difficultyFilters
            )

            val muscleSection = filterBuilder.muscleSection(
                MuscleFilterModel.valuesSupportedInApiRequests(),
                SheetDimens.SMALL
            )

            val equipmentSection = filterBuilder.equipmentSection(
                EquipmentFilterModel.values(),
                SheetDimens.LARGE
            )

            // Pages appear in this order: difficulty, muscle, equipment.
            pages.value = FilterSheetModel(
                title = StringResourceSpec(2131951992, null),
                pages = listOf(strengthSection, muscleSection, equipmentSection)
            )
        }
    }

}
