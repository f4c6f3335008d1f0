/*
 * Writes loaded data into the view model: programs become programsState through toProgramItems,
 * and the category map becomes sectionsState through toCategorySections.
 */
package app.programs

import com.melsaria.chrisheria.jmrefactor.data.model.baseheriaproapi.response.HeriaProApiDataListResponse
import com.melsaria.chrisheria.jmrefactor.data.model.filters.CategoryFilterModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/** Publishes the loaded programs and category results to the view model's state. */
public class StateUpdateCoroutine(
    @JvmField public val programsResult: Ref.ObjectRef<Any?>,
    @JvmField public val filterResults: Map<CategoryFilterModel, Any?>,
    @JvmField public val viewModel: ContentRepository
) : suspend (CoroutineScope) -> Any? {
    public override suspend fun invoke(scope: CoroutineScope): Any? {
        // Null when the dashboard call did not succeed, and then programsState keeps its earlier
        // value.
        val programs = programsResult.element as HeriaProApiDataListResponse?
        val viewModel = this.viewModel
        if (programs != null) {
            val list = viewModel.toProgramItems(programs)
            viewModel.programsState.value = list
        }
        // an empty map counts as no category results
        val filters = if (filterResults.isEmpty()) null else filterResults
        // An empty map likewise leaves sectionsState unchanged.
        if (filters != null) {
            val list = viewModel.toCategorySections(filters)
            viewModel.sectionsState.value = list
            return Unit
        }
        // Null, where a publish returns Unit.
        return null
    }
}
