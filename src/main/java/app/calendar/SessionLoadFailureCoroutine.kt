/*
 * Collects the event bus without end, reloading the owner's sessions on matching events.
 */
package app.calendar

class SessionLoadFailureCoroutine(
    val owner: WorkoutCalendarViewModel
) {

    suspend fun run(): Nothing {
        owner.eventBus.events.collect(FlowCollectorAdapter(owner, 0))
    }
}
