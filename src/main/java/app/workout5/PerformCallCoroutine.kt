/*
 * Runs the selected-workout fetch through the API wrapper and maps its result to a LoadResult:
 * success applies the details and yields LoadSuccess, an error yields LoadError wrapping it, and
 * any other result also yields LoadSuccess.
 */
package app.workout5

import app.state.LoadError
import app.state.LoadResult
import app.state.LoadSuccess
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PerformCallCoroutine(
    private val viewModel: WorkoutViewModel,
) : suspend CoroutineScope.() -> LoadResult {
    override suspend fun invoke(scope: CoroutineScope): LoadResult {
        val state: LoadResult = LoadSuccess
        val result = viewModel.apiWrapper.performCall(
            call = FetchCoroutine(viewModel),
        )
        when (result) {
            is HeriaProApiResult.Success -> {
                // withContext suspends until the details are applied, so LoadSuccess is returned
                // only afterwards.
                withContext(Dispatchers.Default, ApplyWorkoutCoroutine(viewModel, result))
            }
            is HeriaProApiResult.Error -> {
                return LoadError(result)
            }
            else -> Unit
        }
        return state
    }
}
