/*
 * Sealed marker type, so every implementation has to be in this module and package.
 */
package app.workout4

sealed interface WorkoutEntry
