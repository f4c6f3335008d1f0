package app.event

import com.melsaria.chrisheria.jmrefactor.data.model.baseheriaproapi.HeriaProApiEntityType
import com.melsaria.chrisheria.jmrefactor.data.model.model.CollectionTypeApiKey

/**
 * Event emitted when a bookmark is moved between collections.
 *
 * @property entityType The type of entity
 * @property entityId The entity ID
 * @property fromCollectionId The source collection ID
 * @property toCollectionId The destination collection ID
 * @property collectionTypeApiKey The API type key
 */
data class BookmarkMoved(
    val entityType: HeriaProApiEntityType,
    val entityId: Int,
    val fromCollectionId: Int,
    val toCollectionId: Int,
    val collectionTypeApiKey: CollectionTypeApiKey
) : AppEvent
