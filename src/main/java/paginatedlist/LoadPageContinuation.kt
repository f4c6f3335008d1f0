/*
 * Fetches the given page number from the view model and returns its raw result untyped.
 */
package paginatedlist

suspend fun loadPageData(state: PaginatedListViewModel, page: Int): Any? {
    return state.fetchPage(page)
}
