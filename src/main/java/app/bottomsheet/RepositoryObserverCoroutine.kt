/*
 * Suspending function object that runs the slider repository's observe call.
 */
package app.bottomsheet

import app.slider.SliderRepository

internal class RepositoryObserverCoroutine(private val repository: SliderRepository) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.observe()
    }
}
