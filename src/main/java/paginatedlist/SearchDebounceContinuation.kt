/*
 * Turns refreshing off, waits 500 ms for a non-empty query, then reloads. Cancellation during the
 * delay skips the reload.
 */
package paginatedlist

import kotlinx.coroutines.delay

suspend fun onSearchQueryChanged(viewModel: PaginatedListViewModel) {
    viewModel.setRefreshing(false)


    val query = (viewModel.searchQuery())
    // Debounce non-empty queries before reloading
    val delayMs = if (query.length == 0) 0L else 500L

    delay(delayMs)

    viewModel.paginator.reload()
}
