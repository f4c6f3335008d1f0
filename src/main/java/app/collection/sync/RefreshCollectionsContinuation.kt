/*
 * Delegates to the repository's refresh call and holds no other state.
 */
package app.collection.sync

import app.slider.SliderRepository

internal class RefreshCollectionsContinuation(
    private val repository: SliderRepository,
) {
    suspend operator fun invoke() {
        repository.refresh()
    }
}
