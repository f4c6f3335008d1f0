/*
 * Wraps a suspend block so run calls it once, in the caller's context.
 */
package paginatedlist

class RunSuspendedContinuation(private val block: suspend () -> Any?) {
    suspend fun run(): Any? {
        return block()
    }
}
