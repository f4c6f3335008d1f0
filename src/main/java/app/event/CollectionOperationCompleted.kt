/*
 * Wraps one CollectionOperation in an AppEvent data class, which compares instances by that
 * operation.
 */
package app.event

import app.collection.CollectionOperation

data class CollectionOperationCompleted(val operation: CollectionOperation) : AppEvent
