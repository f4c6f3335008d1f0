/*
 * Loads workout sessions month by month for the calendar grid around `anchorDate` and turns them
 * into a calendar and a list of that day's sessions. `loadMonths` fetches the months the grid
 * touches and stores each successful month in `monthCache`. It then calls `rebuildCalendar`, which
 * reads only from that cache. Events, retry, refresh and reload all go through `loadMonths`. Only
 * a failure for the anchor's own month is surfaced as a failed state; failures for neighbouring
 * months leave gaps.
 */
package app.workout.session

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.compose2.DispatcherBinding
import app.contract.ExploreContract
import app.contract.ExploreDelegate
import app.event.AppEvent
import app.event.EventType
import app.event.LoadedEvent
import app.event.WorkoutEvent
import app.mapping.ExerciseStore
import app.mapping.SettingsStore
import app.network.MainApiService
import app.profile.results.FailedState
import app.profile.results.LoadedState
import app.profile.results.PlaybackState
import app.workout4.CalendarState
import app.workout4.MetadataModel
import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.WorkoutSessionCompoundModel
import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.WorkoutSessionCompoundModels
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiResult
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiWrapper
import java.time.LocalDate
import java.time.YearMonth
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class WorkoutHistoryViewModel(
    val delegate: ExploreDelegate,
    val navigator: DispatcherBinding,
    val apiWrapper: HeriaProApiWrapper,
    val preferences: MainApiService,
    val sessionMapper: SettingsStore,
    private val calendarHelper: ExerciseStore,
) : ExploreDelegate by delegate, ExploreContract {

	var selectedSession by mutableStateOf<Any?>(null)
    var isLoading by mutableStateOf(false)
    var loaded by mutableStateOf(false)
    var calendar by mutableStateOf<CalendarState?>(null)
    /**
     * Filled only by `loadMonths` on success and read by `rebuildCalendar`; nothing here removes
     * entries, so a forced reload overwrites months rather than clearing them.
     */
    val monthCache = LinkedHashMap<YearMonth, WorkoutSessionCompoundModels>()
    var anchorDate by mutableStateOf<LocalDate>(LocalDate.now())
    var sessionItems by mutableStateOf<List<MetadataModel>>(emptyList())

    /**
     * Stays false until a load has found the anchor month, so an unfinished first load is not
     * shown as empty.
     */
    override val showsEmptyState: Boolean by derivedStateOf { loaded && sessionItems.isEmpty() }

	override fun retry() {
		refresh(false)
	}
	
	override fun onAppear() {
	}
	
	override suspend fun onEvent(event: AppEvent) {
		when (event) {
			is EventType -> {
				invalidate(true)
			}
			is LoadedEvent, is WorkoutEvent -> {
				loadMonths(showLoading = true, force = true)
			}
		}
	}
	
	override fun refresh(force: Boolean) {
		loadMonths(showLoading = false, force = true)
	}
	
    fun loadMonths(showLoading: Boolean, force: Boolean) {
        // With `force` false, only months not yet cached are kept; if every grid month is cached,
        // the calendar is rebuilt from the cache without any network call.
        val months = monthsAround(anchorDate).filter { force || !monthCache.containsKey(it) }
        
        if (months.isEmpty()) {
            rebuildCalendar()
            return
        }
        
        // Cancels any load still in flight before starting, so an older request cannot write into
        // the cache or state after a newer one begins.
        delegate.currentJob?.cancel(null)
        launchLoading(showLoading) {
            var state: PlaybackState = LoadedState
            // Only a failure for the anchor month is reported
            var anchorError: HeriaProApiResult.Error? = null
            // Months are fetched one after another; a failed month simply stays absent or keeps
            // its older cached value. For example, with a grid spanning February to April and
            // anchor in March, a February error is ignored and the result is still loaded.
            for (month in months) {
                val response = apiWrapper.performCall { preferences.getWorkoutSessions(month) }
                if (response is HeriaProApiResult.Success) {
                    monthCache[month] = response.data
                } else if (response is HeriaProApiResult.Error && month == YearMonth.from(anchorDate)) {
                    anchorError = response
                }
            }
            
            // Checks the cache rather than this run's responses, so a previously cached anchor
            // month still counts as loaded when its refetch fails.
            if (monthCache.containsKey(YearMonth.from(anchorDate))) {
            	loaded = true
                rebuildCalendar()
            } else {
                // If the anchor month is missing but no `Error` was recorded for it, the state
                // stays `LoadedState` and the calendar is not rebuilt.
                anchorError?.let {
                    state = FailedState(it)
                }
            }
            state
        }
    }

    fun rebuildCalendar() {
        val today = LocalDate.now()
        val allSessions = ArrayList<WorkoutSessionCompoundModel>()
        for (month in monthsAround(anchorDate)) {
            // Grid months with no cached data add nothing, so their days appear without sessions.
            allSessions.addAll(monthCache[month]?.models ?: emptyList())
        }
        val compound = WorkoutSessionCompoundModels(allSessions)

        val anchor = anchorDate
        val map = calendarHelper.groupByDate(compound)
        val weeks = calendarHelper.gridDates(anchor).map { calendarHelper.buildDay(it, map, today) }

        calendar = CalendarState(calendarHelper.weekdayLabels(), weeks).apply {
            selectedDate.value = anchorDate
        }

        // Sorts newest first, then keeps only items dated on the anchor day. The current flag
        // survives only when the mapper marked it and the session falls on today.
        val items = compound.models.sortedWith(compareByDescending { it.startedAt })
        sessionItems = items.map { model ->
            val metadata = sessionMapper.toItem(model)
            metadata.withCurrent(metadata.isCurrent && calendarHelper.isOnDate(model, today))
        }.filter { it.date == anchorDate }
    }

    fun monthsAround(anchor: LocalDate): LinkedHashSet<YearMonth> {
        // The `LinkedHashSet` removes duplicates and keeps grid order, so a grid covering dates
        // from three months gives three entries.
        return calendarHelper.gridDates(anchor).mapTo(LinkedHashSet()) { YearMonth.from(it) }
    }
	
	override fun reload() {
		loadMonths(showLoading = true, force = true)
	}
}
