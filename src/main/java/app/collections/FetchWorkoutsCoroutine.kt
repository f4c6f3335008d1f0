/*
 * Suspend function that fetches the first page of workout-type collections, at most four, through
 * the view model's API wrapper, and returns the raw result untyped.
 */
package app.collections

import com.melsaria.chrisheria.jmrefactor.data.model.model.CollectionTypeApiKey

class FetchWorkoutsCoroutine(
    private val receiver: CollectionsViewModel
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val apiWrapper = receiver.apiWrapper
        return apiWrapper.getCollectionsList(
            page = 1,
            type = CollectionTypeApiKey.WORKOUT.apiValue,
            limit = 4
        )
    }
}
