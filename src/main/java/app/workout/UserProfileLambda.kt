/*
 * Handles a fetched user by raising the loading flag, mapping the user into the top bar model,
 * clearing the reload flag and moving the screen to content state.
 */
package app.workout

import app.state.ContentState
import com.melsaria.chrisheria.jmrefactor.data.model.model.UserApiModel
import fb.M_2
import kotlinx.coroutines.withContext

class UserProfileLambda(private val viewModel: WorkoutSessionViewModel) : suspend (UserApiModel) -> Unit {
    override suspend fun invoke(user: UserApiModel) {
        viewModel.isLoading.value = true
        withContext(M_2.a) {
            viewModel.currentUser.value = viewModel.userMapper.toTopBarModel(user)
        }
        viewModel.shouldReloadUser = false
        viewModel.setState(ContentState)
    }
}
