/*
 * Zero-argument callbacks on a workout history view model. Kind 0 clears isLoading, kind 1 sends
 * the anchor date on the parent event bus, and other kinds return !loaded.
 */
package app.workout.session

import app.events.AnchorDateEvent

class SheetToggleLambda(
    val vm: WorkoutHistoryViewModel,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            vm.isLoading = false
            Unit
        }
        1 -> {
            vm.parent.getEventBus().events.send(AnchorDateEvent(vm.getAnchorDate()))
            Unit
        }
        else -> !vm.loaded
    }
}
