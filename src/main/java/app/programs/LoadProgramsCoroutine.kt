/*
 * Fetches the dashboard, then one page for each CategoryFilterModel value in declaration order,
 * then switches to fb.M_2.a so StateUpdateCoroutine can publish what was gathered. An Error from
 * the dashboard ends the load at once with LoadFailure and publishes nothing, while failed
 * categories are only left out of the map.
 */
package app.programs

import app.state.LoadFailure
import app.state.LoadSuccess

import com.melsaria.chrisheria.jmrefactor.data.model.filters.CategoryFilterModel
import com.melsaria.chrisheria.jmrefactor.data.model.response.DashboardApiResponse
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiResult

import java.util.LinkedHashMap

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Loads the dashboard programs and every category, then publishes them. */
public class LoadProgramsCoroutine(
    @JvmField public val viewModel: ContentRepository
) : suspend (CoroutineScope) -> Any? {
    public override suspend fun invoke(scope: CoroutineScope): Any? {
        val loaded = LoadSuccess
        val programs = Ref.ObjectRef<Any?>()
        // LinkedHashMap keeps insertion order, so toCategorySections receives the categories in
        // enum order.
        val filterResults: MutableMap<CategoryFilterModel, Any?> = LinkedHashMap()
        val viewModel = this.viewModel
        val dashboardResult = viewModel.apiWrapper.performCall { DateFetchCoroutine(viewModel)() }
        // A result that is neither Success nor Error leaves programs.element null and loading
        // continues, so programsState is left unchanged later.
        if (dashboardResult is HeriaProApiResult.Success) {
            programs.element = (dashboardResult.data as DashboardApiResponse).programs
        } else if (dashboardResult is HeriaProApiResult.Error) {
            return LoadFailure(dashboardResult)
        }
        // Categories are fetched one after another, never in parallel, each through performCall.
        for (model in CategoryFilterModel.values()) {
            val result = viewModel.apiWrapper.performCall { CategoryPageCoroutine(viewModel, model)() }
            // categories that fail to load are skipped
            if (result is HeriaProApiResult.Success) {
                filterResults[model] = result.data
            }
        }
        // The programs reference and the map are handed over only after every fetch has finished.
        withContext(fb.M_2.a, StateUpdateCoroutine(programs, filterResults, viewModel))
        // LoadSuccess is returned even when every category failed, and whatever
        // StateUpdateCoroutine returned is ignored.
        return loaded
    }
}
