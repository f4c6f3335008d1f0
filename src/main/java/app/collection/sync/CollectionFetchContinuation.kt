/*
 * Deletes the owner's collection through the API, turning any thrown exception into a null
 * response. When the response reports success, it publishes a CollectionOperationCompleted
 * carrying the id and type key, then emits RefreshFinished. A null response or a failed check
 * shows a generic error info bar instead.
 */
package app.collection.sync

import app.animation.InfoBarContent
import app.collection.operation.CollectionSyncRequest
import app.event.CollectionOperationCompleted
import app.events.RefreshFinished
import kotlinx.coroutines.CoroutineScope

internal class CollectionFetchContinuation(private val owner: CollectionViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val response = runCatching {
            owner.api.deleteCollectionById(owner.collectionId)
        }.getOrNull()
        if (response?.a?.c() == true) {
            owner.host().eventBus.publish(
                CollectionOperationCompleted(
                    CollectionSyncRequest(owner.collectionId, owner.getCollectionTypeKey())
                )
            )
            owner.uiEvents.emit(RefreshFinished)
        } else {
            owner.showInfoBar(InfoBarContent(message = R.string.error_something_went_wrong))
        }
    }
}
