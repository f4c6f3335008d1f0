/*
 * Maps a successful page into items and, when the list already shows items, keeps only those whose
 * identifier is not yet shown, leaving the result in itemsRef.
 */
package paginatedlist

import com.melsaria.chrisheria.jmrefactor.data.model.model.Identifiable
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiResult
import kotlin.jvm.internal.Ref

// Maps the loaded page and drops the items whose identifiers are already shown
suspend fun removeIdsFromListIfApplying(
    itemsRef: Ref.ObjectRef<Any?>,
    state: PaginatedListViewModel,
    success: HeriaProApiResult.Success<*>
): Unit? {
    // itemsRef holds the mapped items even when no filtering applies. The return value only tells
    // whether filtering ran (Unit) or not (null).
    itemsRef.element = state.mapItems(success.data)
    val listData = state.listState.value
    if (listData != null) {
        val idsToRemove = listData.items.value
            ?.map { it.identifier }
            ?.takeIf { it.isNotEmpty() }

        if (idsToRemove != null) {

            // With shown ids [1, 2] and mapped ids [2, 3], only the item with id 3 remains. Each
            // check scans the whole shown id list.
            itemsRef.element = (itemsRef.element as Iterable<Identifiable>).filter { value ->
                !idsToRemove.contains(value.identifier)
            }

            return Unit
        }
    }
    return null
}
