/*
 * Loads one page through the view model's API wrapper, appends only unseen items to the shown list
 * and returns the next list UI state. It returns null once the coroutine is no longer active.
 * Filtering runs on the default dispatcher, and the paginator's flags are updated only after the
 * list has changed.
 */
package paginatedlist

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.melsaria.chrisheria.jmrefactor.data.model.model.Identifiable
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiResult
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import liststate.ListContentState
import liststate.ListMessageState
import liststate.ListUiState

suspend fun CoroutineScope.loadInitialPage(
    state: PaginatedListViewModel,
    kind: Int
): ListUiState? {
    var uiState: ListUiState = ListContentState
    val result = state.apiWrapper.performCall {
        loadPageData(state, kind)
    }
    if (result !is HeriaProApiResult.Success) {
        // An error shows a message only when no list exists yet, so a failing later page keeps the
        // items already shown.
        if (result is HeriaProApiResult.Error) {
            if (!isActive) {
                return null
            }
            if (state.currentItems() == null) {
                uiState = ListMessageState(result)
            }
            (state.paginator.isLoading as AtomicBoolean).set(false)
        }
        return uiState
    }
    if (!isActive) {
        return null
    }
    val items = Ref.ObjectRef<Any?>()

    withContext(Dispatchers.Default) {
        removeIdsFromListIfApplying(items, state, result)
    }

    if (state.currentItems() == null) {
        state.listState.value?.items?.value = SnapshotStateList<Identifiable>()
    }

    state.currentItems()?.addAll(items.element as Collection<Identifiable>)

    val currentItems = state.currentItems()
    if (currentItems != null && currentItems.isEmpty()) {
        uiState = ListMessageState(state.emptyTitle(), state.emptyMessage())
    }

    // size counts the items left after filtering, so a page whose items are all already shown also
    // sets hasMore to false. For example, 20 new items on page 1 move page to 2.
    val size = (items.element as List<*>).size
    val paginator = state.paginator
    if (size == 0) {
        (paginator.hasMore as AtomicBoolean).set(false)
    } else {
        paginator.page++
    }
    (paginator.isLoading as AtomicBoolean).set(false)
    return uiState
}
