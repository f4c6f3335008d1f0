/*
 * Receives the repository result for one requested page and forwards it to the view model: kind 0
 * reads it as collections and any other kind as workouts. An empty first page also moves the state
 * to ERROR, while an empty later page only forwards the empty list. Failures go to the view
 * model's messages rather than to the state.
 */
package app.ralrevex

import com.melsaria.chrisheria.data.models.CollectionModel
import com.melsaria.chrisheria.data.models.Workout
import com.melsaria.chrisheria.data.repositories.ApiCallback

class CollectionsApiCallback(val viewModel: PickWorkoutViewModel, val page: Int,
                             val kind: Int) : ApiCallback {

    override fun <T : Any?> success(result: T?) {
        when (kind) {
            0 -> {
                result as List<CollectionModel>
                viewModel.collections.k(result)
                // Example: page 1 returning an empty list sets ERROR, but page 3 returning an
                // empty list does not, because earlier pages have already filled the list.
                if (page == 1 && result.isEmpty()) viewModel.state.k(
                    PickState.ERROR)
            }
            else -> {
                result as List<Workout>
                viewModel.workouts.k(result)
                if (page == 1 && result.isEmpty()) viewModel.state.k(
                    PickState.ERROR)
            }
        }
    }

    override fun error(message: String) {
        viewModel.messages.postError(message)
    }
}
