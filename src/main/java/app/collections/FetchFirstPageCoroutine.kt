/*
 * Suspend function that requests the first page of programs through the view model's API wrapper
 * and returns the raw result untyped.
 */
package app.collections

class FetchFirstPageCoroutine(
    private val receiver: CollectionsViewModel
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val apiWrapper = receiver.apiWrapper
        // First page, three entries
        return apiWrapper.getPrograms(1, 3, false)
    }
}
