/*
 * A suspending callback that awaits repository.refresh() each time it runs.
 */
package app.profile.results

import app.slider.SliderRepository

class RefreshCoroutine(
    val repository: SliderRepository
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.refresh()
    }
}
