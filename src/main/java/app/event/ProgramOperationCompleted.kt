/*
 * Wraps one ProgramOperation in an AppEvent data class, which compares instances by that
 * operation.
 */
package app.event

import app.operation.ProgramOperation

data class ProgramOperationCompleted(val operation: ProgramOperation) : AppEvent
