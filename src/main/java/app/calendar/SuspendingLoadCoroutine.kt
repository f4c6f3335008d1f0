/*
 * Suspends while the given slider state runs its update.
 */
package app.calendar

import app.slider.SliderState

class SuspendingLoadCoroutine(
    val repository: SliderState
) {

    suspend fun run() {
        repository.update()
    }
}
