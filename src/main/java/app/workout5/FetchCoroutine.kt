/*
 * Fetches workout details from the view model's API service for the id held in selectedWorkoutId,
 * converted to Int.
 */
package app.workout5

import app.network.MainApiService

class FetchCoroutine(
    private val viewModel: WorkoutViewModel,
) : suspend () -> MainApiService.WorkoutDetailsResponse {
    override suspend fun invoke(): MainApiService.WorkoutDetailsResponse {
        val api = viewModel.apiService
        val workoutId = viewModel.selectedWorkoutId.value.toInt()
        return api.getWorkoutDetails(workoutId)
    }
}
