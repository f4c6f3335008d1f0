/*
 * Serves as a callback that takes a t_2 and starts the infobar exit once each time its state flag
 * is true. It records a position from the value, clears the flag, cancels any previous exit job
 * and launches InfoBarExitCoroutine in scope, keeping the new job in job. Later calls do nothing
 * until state is set true again.
 */
package app.animation

import D0.t_2
import G0.f_2
import androidx.compose.runtime.MutableState
import app.controller.InfoBarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InfoBarStateObserver(
    private val scope: CoroutineScope,
    private val state: MutableState<Boolean>,
    private val position: MutableState<Int>,
    private val job: MutableState<Job?>,
    private val visibilityState: MutableState<Boolean>,
    private val target: f_2,
    private val controller: InfoBarController,
    private val targetPositionState: MutableState<Int>
) : (t_2) -> Unit {

    override fun invoke(newPosition: t_2) {
        if (state.value) {
            // Lower 32 bits of the packed size value
            val targetPos = newPosition.I().toInt()
            if (position.value != targetPos) {
                position.value = targetPos
            }

            // The flag is cleared before the launch, so a repeat call while the exit runs cannot
            // restart it.
            state.value = false

            job.value?.cancel(null)

            job.value = scope.launch {
                InfoBarExitCoroutine(
                    isInfoBarVisible = visibilityState,
                    target = target,
                    controller = controller,
                    targetPositionState = targetPositionState
                )
            }
        }
    }
}
