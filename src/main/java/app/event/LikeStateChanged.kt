package app.event

import com.melsaria.chrisheria.jmrefactor.data.model.baseheriaproapi.HeriaProApiEntityType

/**
 * Event emitted when an entity's like state changes.
 *
 * @property entityType The type of entity that was liked/unliked
 * @property id The entity ID that was liked/unliked
 * @property newState The new like state (true = liked, false = unliked)
 * @property newCount The new like count (may be null if not provided)
 */
data class LikeStateChanged(
    val entityType: HeriaProApiEntityType,
    val id: Int,
    val newState: Boolean,
    val newCount: Int?
) : AppEvent
