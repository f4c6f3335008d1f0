/*
 * Wraps one WorkoutOperation in an AppEvent data class, which compares instances by that
 * operation.
 */
package app.event

import app.operation.WorkoutOperation

data class WorkoutOperationCompleted(val operation: WorkoutOperation) : AppEvent
