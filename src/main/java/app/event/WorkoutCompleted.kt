package app.event

/**
 * Workout completed event.
 *
 * @property workoutId Workout ID
 * @property workoutSessionId Workout session ID
 */
data class WorkoutCompleted(
    val workoutId: Int?, val workoutSessionId: Int?
) : AppEvent
