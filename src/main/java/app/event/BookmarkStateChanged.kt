package app.event

import com.melsaria.chrisheria.jmrefactor.data.model.baseheriaproapi.HeriaProApiEntityType

/**
 * Event emitted when an entity's bookmark state changes.
 *
 * @property entityType The type of entity
 * @property id The entity ID
 * @property newState The new bookmark state (true = bookmarked)
 * @property collectionId The collection ID, if any
 */
data class BookmarkStateChanged(
    val entityType: HeriaProApiEntityType,
    val id: Int,
    val newState: Boolean,
    val collectionId: Int?
) : AppEvent
