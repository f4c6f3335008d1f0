/*
 * Holds the state of the workout scheduling screen: the selected date, hour and minute, a loading
 * flag and the day cards built from the next eight dates. Lifecycle behaviour is delegated to the
 * coordinator, and submitSchedule reads the internal fields to build and send the request.
 */
package schedule

import androidx.compose.runtime.mutableStateOf
import app.event.AppEvent
import app.navigation.ResultHandler
import app.network.MainApiService
import app.stream.StreamScreen
import app.ui.section.SectionLifecycle
import app.ui.section.SectionLifecycleHolder
import com.melsaria.chrisheria.R
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiWrapper
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import ui.text.StringResourceSpec

class ScheduleViewModel(
    internal val operationType: WorkoutTemplate,
    internal val coordinator: SectionLifecycleHolder,
    internal val resultHandler: ResultHandler,
    internal val preferences: MainApiService,
    internal val apiWrapper: HeriaProApiWrapper,
) : StreamScreen,
    SectionLifecycle by coordinator {

    companion object {
        /**
         * The API format carries seconds, which are always zero because the time is built from
         * hour and minute only, while the display format stops at minutes.
         */
        internal val apiDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        internal val displayDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
    }

    private val titleResId = StringResourceSpec(R.string.calendar_schedule_workout_title, null)
    internal val loading = mutableStateOf(false)
    private val submitted = mutableStateOf(false)
    /**
     * Defaults to tomorrow, so the card at index 1 of days starts out selected.
     */
    internal val selectedDate = mutableStateOf(LocalDate.now().plusDays(1))
    private val options = mutableStateOf(emptyList<ScheduleDayCardModel>())
    internal val selectedHour = mutableStateOf(LocalTime.now().hour)
    internal val selectedMinute = mutableStateOf(LocalTime.now().minute)

    // Today and the following seven days
    private val days = LocalDate.now().let { today ->
        ArrayList<LocalDate>(
            (0..7).map { index ->
                today.plusDays(index.toLong())
            },
        )
    }

    /**
     * This block must follow the days and selectedDate initializers, since Kotlin runs them in
     * declaration order and buildDayCards reads both.
     */
    init {
        options.value = buildDayCards()
    }

    override suspend fun processEvent(event: AppEvent) {
    }

    override fun topBarActions(): List<Nothing> = emptyList()

    private fun buildDayCards(): ArrayList<ScheduleDayCardModel> {
        // Pattern E with an English locale gives short weekday names such as Mon, whatever the
        // device language is.
        val weekdayFormatter = DateTimeFormatter.ofPattern("E", Locale.ENGLISH)
        return ArrayList(
            days.map { date ->
                ScheduleDayCardModel(
                    date = date,
                    dayTitle = date.format(weekdayFormatter),
                    dayNumber = date.dayOfMonth.toString(),
                    isSelected = date == selectedDate.value,
                )
            },
        )
    }
}
