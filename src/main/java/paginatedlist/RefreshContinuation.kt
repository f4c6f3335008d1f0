/*
 * Runs a refresh block on the default dispatcher. When the block returns a list, it replaces the
 * held ids with that list and resets the paginator.
 */
package paginatedlist

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshContinuation(
    private val ids: MutableList<Any?>,
    private val state: PaginatedListViewModel,
    private val block: suspend () -> Any?
) {
    suspend fun run(): Unit {

        val runSuspendedContinuation = RunSuspendedContinuation(
            block
        )

        val idsStatus = withContext(Dispatchers.Default) { runSuspendedContinuation.run() }
        // A null result leaves ids and paginator unchanged; a non-null result that is not a List
        // fails this cast.
        val idsList = idsStatus as List<Any?>?

        return if (idsList == null) {
            Unit
        } else {
            ids.clear()
            ids.addAll(idsList)

            val size = idsList.size
            val paginator = state.paginator
            (paginator.isLoading as AtomicBoolean).set(false)
            // Page 1 was just loaded, so 15 ids give page 2 and hasMore true, while 0 ids give
            // page 1 and hasMore false.
            paginator.page = if (size > 0) 2 else 1

            (paginator.hasMore as AtomicBoolean).set(size > 0)
            Unit
        }
    }
}
