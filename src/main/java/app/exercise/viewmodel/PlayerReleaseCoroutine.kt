/*
 * Wraps the release of the given SliderPlayer as a suspending function with no arguments, so
 * coroutine code can run it.
 */
package app.exercise.viewmodel

import app.slider.SliderPlayer

internal class PlayerReleaseCoroutine(
    private val player: SliderPlayer,
) : suspend () -> Unit {

    override suspend fun invoke() {
        player.release()
    }
}
