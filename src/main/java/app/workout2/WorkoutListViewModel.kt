/*
 * Loads paged workouts for a list screen and turns the current filter selections and search text
 * into request parameters. fetchWorkouts reads the shared filter state on each page request and
 * passes the chosen values to the repository. mapResponse then turns the returned models into
 * Workout items through the mapper. loadFilters fills the filter state only while it is still
 * empty, so later calls keep the user's selections. Until it runs, every filter reads as null and
 * requests go out unfiltered.
 */
package app.workout2

import app.contract.ExploreDelegate
import app.mapping.Composer
import app.mapping.WorkoutDataSource
import app.network.MainApiService
import app.profile.results.FilterState
import app.textfield.ButtonSize
import app.textfield.ColumnScope
import app.workout4.FilterSection
import app.workout4.SelectionHandleInfo
import com.melsaria.chrisheria.R
import com.melsaria.chrisheria.jmrefactor.data.model.baseheriaproapi.response.HeriaProApiDataListResponse
import com.melsaria.chrisheria.jmrefactor.data.model.filters.CategoryFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.ContentAccessTypeFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.EquipmentFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.MuscleFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.TrainingSpotFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.filters.WorkoutStyleFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.model.WorkoutApiModel
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiWrapper
import paginatedlist.PaginatedListViewModel
import ui.text.ResourceSpec
import ui.text.StringResourceSpec

/**
 * isPro is forwarded unchanged on every page request.
 */
class WorkoutListViewModel(
    private val isPro: Boolean,
    // Optional selection applied to the filter state once it is created
    private val initialSelection: ColumnScope?,
    private val repository: MainApiService,
    private val mapper: WorkoutDataSource,
    private val filterMapper: Composer,
    exploreDelegate: ExploreDelegate,
    heriaProApiWrapper: HeriaProApiWrapper,
) : PaginatedListViewModel<Workout>(exploreDelegate, heriaProApiWrapper) {

    /**
     * Loading, empty and error texts required by the base class, each built from a string
     * resource.
     */
    override val loadingState: SelectionHandleInfo = SelectionHandleInfo(StringResourceSpec(R.string.loading_workouts, null))
    override val emptyTitle: StringResourceSpec = StringResourceSpec(R.string.no_workouts_found, null)
    override val errorTitle: ResourceSpec = StringResourceSpec(R.string.error_loading_workouts, null)

    /**
     * The page number goes straight to the repository. Each filter value is looked up again in the
     * current state, so a null state or an unselected filter type leaves that parameter null.
     */
    override suspend fun fetchWorkouts(page: Int): HeriaProApiResource<HeriaProApiDataListResponse<WorkoutApiModel>> {
        // Each filter is the first selected item whose class is exactly the filter's class
        val access = currentFilterState()?.items
            ?.firstOrNull { it::class == ContentAccessTypeFilterModel::class } as ContentAccessTypeFilterModel?
        val muscleFilterApiValue = (currentFilterState()?.items
            ?.firstOrNull { it::class == MuscleFilterModel::class } as MuscleFilterModel?)
            ?.apiValue
        // Only this value and the access value are turned from blank into null below; the other
        // filter values pass through as they are.
        val trainingSpotFilterApiValue = (currentFilterState()?.items
            ?.firstOrNull { it::class == TrainingSpotFilterModel::class } as TrainingSpotFilterModel?)
            ?.apiValue
        val equipmentApiValue = (currentFilterState()?.items
            ?.firstOrNull { it::class == EquipmentFilterModel::class } as EquipmentFilterModel?)
            ?.apiValue
        val heriaCategoryApiValue = (currentFilterState()?.items
            ?.firstOrNull { it::class == CategoryFilterModel::class } as CategoryFilterModel?)
            ?.apiValue
        val workoutStyle = (currentFilterState()?.items
            ?.firstOrNull { it::class == WorkoutStyleFilterModel::class } as WorkoutStyleFilterModel?)
            ?.apiValue
        // free sends the access value through toBoolean after blanking. "" gives null, meaning no
        // filter; "true" or "TRUE" gives true; any other text gives false. A search query of only
        // spaces also becomes null.
        return repository.getUserWorkoutSessions(
            page = page,
            isPro = isPro,
            hybridSessionType = workoutStyle,
            free = access?.apiValue?.ifBlank { null }?.toBoolean(),
            categoryApiValue = heriaCategoryApiValue,
            muscleGroupApiValue = muscleFilterApiValue,
            trainingSpotApiValue = trainingSpotFilterApiValue?.ifBlank { null },
            equipmentApiValue = equipmentApiValue,
            query = searchQuery().ifBlank { null },
        )
    }

    /**
     * Pulls the WorkoutApiModel items out of the response by class and converts each one with the
     * mapper, keeping their order.
     */
    override suspend fun mapResponse(response: HeriaProApiDataListResponse<WorkoutApiModel>): List<Workout> {
        return response.extractList(WorkoutApiModel::class.java).map { mapper.toWorkout(it) }
    }

    /**
     * Delegates entirely to reload, passing this view model.
     */
    override fun refresh() {
        reload(this)
    }

    /**
     * Builds six filter groups in a fixed order: access, muscle, training spot, equipment,
     * category and workout style. Muscle buttons are small and use only
     * valuesSupportedInApiRequests; all other buttons are large.
     */
    override fun loadFilters() {
        if (currentFilterState() == null) {
            // initialSelection is applied to the new state before it is stored, and only here, so
            // it takes effect once, when the state is first created.
            filterStateHolder.value = FilterState(
                title = StringResourceSpec(R.string.filter_screen_title, null),
                filterGroups = listOf(
                    FilterSection(
                        title = StringResourceSpec(R.string.sessions_title, null),
                        buttons = ContentAccessTypeFilterModel.values().map { filterMapper.toFilterItem(it, ButtonSize.LARGE) }
                    ),
                    filterMapper.toMuscleGroup(MuscleFilterModel.valuesSupportedInApiRequests(), ButtonSize.SMALL),
                    filterMapper.toTrainingSpotGroup(TrainingSpotFilterModel.values(), ButtonSize.LARGE),
                    filterMapper.toEquipmentGroup(EquipmentFilterModel.values(), ButtonSize.LARGE),
                    filterMapper.toCategoryGroup(CategoryFilterModel.values(), ButtonSize.LARGE),
                    FilterSection(
                        title = StringResourceSpec(R.string.workout_styles_title, null),
                        buttons = WorkoutStyleFilterModel.values().map { filterMapper.toFilterItem(it, ButtonSize.LARGE) }
                    ),
                )
            ).apply { initialSelection?.let { select(it) } }
        }
    }
}
