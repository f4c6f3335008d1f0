/*
 * Loads one page of workout sessions through the API wrapper, saves them into the data source and
 * turns the outcome into a screen state, updating the paginator on the way.
 */
package app.workout

import app.state.ContentState
import app.state.ErrorState
import app.state.ScreenState
import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.WorkoutSessionCompoundModel
import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.WorkoutSessionCompoundModels
import com.melsaria.chrisheria.jmrefactor.data.server.HeriaProApiResult
import kotlinx.coroutines.CoroutineScope

class SessionLoadLambda(private val viewModel: WorkoutSessionViewModel, private val i: Int) : suspend CoroutineScope.() -> ScreenState {
    override suspend fun invoke(scope: CoroutineScope): ScreenState {
        var state: ScreenState = ContentState
        val apiResult = viewModel.apiWrapper.performCall(block = SessionRequestLambda(viewModel, i))
        // A result that is neither Success nor Error leaves the state as ContentState.
        if (apiResult !is HeriaProApiResult.Success<*>) {
            if (apiResult is HeriaProApiResult.Error) {
                state = ErrorState(apiResult)
            }
            // Both return paths clear this flag, not just the success path.
            viewModel.paginator.isLoadingNext.set(false)
            return state
        }

        val models: List<WorkoutSessionCompoundModel> =
            (apiResult.data as WorkoutSessionCompoundModels).models
        viewModel.dataSource.saveSessions(models)

        // Emptiness is judged on the whole cache after saving, so an empty later page still keeps
        // ContentState when earlier pages exist.
        val list = viewModel.cachedItems()
        if (list == null || list.isEmpty()) {
            state = ErrorState(viewModel.emptyMessage, viewModel.errorMessage)
        }

        val size1 =
            (apiResult.data as WorkoutSessionCompoundModels).models.size

        val paginator = viewModel.paginator

        // An empty page means there is nothing more to load
        if (size1 == 0) {
            paginator.hasNextPage.set(false)
        } else {
            // A non-empty page moves the counter up by one, for example from 3 to 4, ready for the
            // next request.
            paginator.page++
        }
        viewModel.paginator.isLoadingNext.set(false)
        return state
    }
}
