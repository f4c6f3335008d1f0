/*
 * Supplies the API call that fetches sessions for page i, passing null as the first argument.
 */
package app.workout

class SessionRequestLambda(private val viewModel: WorkoutSessionViewModel, private val i: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.apiService.getWorkoutSessions(null, i)
    }
}
