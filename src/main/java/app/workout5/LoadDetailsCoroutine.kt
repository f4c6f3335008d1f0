/*
 * Fetches workout details from the view model's API service for the view model's workoutId, used
 * as it is.
 */
package app.workout5

import app.network.MainApiService

class LoadDetailsCoroutine(
    private val viewModel: WorkoutViewModel,
) : suspend () -> MainApiService.WorkoutDetailsResponse {
    override suspend fun invoke(): MainApiService.WorkoutDetailsResponse {
        val api = viewModel.apiService
        val workoutId = viewModel.workoutId
        return api.getWorkoutDetails(workoutId)
    }
}
