/*
 * Pairs a muscle selection with a mutable selected flag, false by default.
 */
package app.ui.click

data class MuscleGroupModel(val muscleGroup : MuscleSelection,
                            var selected : Boolean = false)
