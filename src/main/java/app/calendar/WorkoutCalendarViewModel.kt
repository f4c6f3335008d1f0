/*
 * Holds the calendar screen's state as Compose state values and fills it from the API.
 * Construction binds the listener, starts a first load, then starts an endless event collection
 * that reloads on session or workout completion events. Each load rebuilds the month grid and then
 * calls updateSessionsForDate. That method filters sessions by the selected date, sorts them and
 * turns them into highlighted or plain rows.
 */
package app.calendar

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.compose2.DispatcherBinding
import app.mapping.ExerciseStore
import app.mapping.SettingsStore
import app.molecules.CalendarModel
import app.molecules.MetadataRowModel
import app.molecules.SelectionHandleKind
import app.molecules.ThemeMode
import app.molecules.TopBarStateModel
import app.network.MainApiService
import app.shared.BaseViewModel
import app.sorting.SortComparator
import ui.text.StringResourceSpec
import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.WorkoutSessionCompoundModel
import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.WorkoutSessionCompoundModels
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiWrapper
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.YearMonth

class WorkoutCalendarViewModel(
    val workoutRepository: MainApiService,
    val apiWrapper: HeriaProApiWrapper,
    val sessionMapper: ExerciseStore,
    val sessionListener: DispatcherBinding,
    val programMapper: SettingsStore,
    initialDate: LocalDate?
) : BaseViewModel() {

    val topBarState = TopBarStateModel(
        leadingIcons = listOf(SelectionHandleKind.BACK),
        title = StringResourceSpec(
            resId = 2131951752,
            args = null
        ),
        theme = ThemeMode.DARK
    )

    // UI state
    val isLoading = mutableStateOf(true)
    /**
     * With no initial date, the calendar opens on the current month; otherwise it opens on the
     * month containing that date.
     */
    val selectedMonthState = mutableStateOf(
        when (initialDate) {
            null -> YearMonth.now()
            else -> YearMonth.from(initialDate)
        }
    )
    val calendarModel = mutableStateOf<CalendarModel?>(null)
    val selectedDate = mutableStateOf(initialDate ?: LocalDate.now())
    val sessionsForDay = mutableStateOf<List<WorkoutSessionCompoundModel>>(emptyList())
    val dayItems = mutableStateOf<List<MetadataRowModel>>(emptyList())
    val selectedSession = mutableStateOf<WorkoutSessionCompoundModel?>(null)
    val isRefreshing = mutableStateOf(false)

    // Data
    var allSessions: WorkoutSessionCompoundModels =
        WorkoutSessionCompoundModels(models = emptyList())

    /**
     * The init block is declared after every property, so all the state that loadSessions touches
     * is already initialised when it runs.
     */
    init {
        sessionListener.bind(this, sessionListener)
        loadSessions()

        // Reload the sessions whenever a workout session event arrives
        viewModelScope.launch {
            SessionLoadFailureCoroutine(this@WorkoutCalendarViewModel).run()
        }
    }

    fun getSelectedMonth(): YearMonth {
        return selectedMonthState.value
    }

    // ---------- Load workout sessions ----------

    fun loadSessions() {
        // The flag is set before the coroutine starts; the load itself clears it once the API call
        // returns.
        isLoading.value = true
        viewModelScope.launch {
            LoadSessionsCoroutine(this@WorkoutCalendarViewModel).run()
        }
    }

    fun updateSessionsForDate(date: LocalDate) {
        // Filters by selectedDate, not by the date argument; date is only used for highlighting
        // below.
        val sessionsForDate = allSessions.models.filter { session ->
            session.workoutSession.getLocalDate() == selectedDate.value
        }

        sessionsForDay.value = sessionsForDate
        // Sessions are sorted before mapping, so row order follows the comparator over sessions
        // rather than over row models.
        dayItems.value = sessionsForDay.value.sortedWith(SortComparator(3)).map { session ->
            programMapper.toRowModel(session).let {
                val highlighted =
                    if (it.isHighlightable) sessionMapper.matchesDate(session, date) else false
                MetadataRowModel.copyWithHighlight(it, highlighted)
            }
        }
    }
}
