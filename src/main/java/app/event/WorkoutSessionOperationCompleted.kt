/*
 * Wraps one WorkoutSessionOperation in an AppEvent data class, which compares instances by that
 * operation.
 */
package app.event

import app.operation.WorkoutSessionOperation

data class WorkoutSessionOperationCompleted(val operation: WorkoutSessionOperation) : AppEvent
