/*
 * A parameterless suspend function that refreshes the slider repository.
 */
package app.workout5

import app.slider.SliderRepository

class ReloadCoroutine(
    private val repository: SliderRepository,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        repository.refresh()
    }
}
