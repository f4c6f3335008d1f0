/*
 * One numbered workout entry with a raw title, an optional plural caption, and flags for checked
 * and locked.
 */
package app.workout4

import ui.text.PluralStringResourceSpec
import ui.text.RawStringResourceSpec

data class Workout(
  val workoutId: Int,
  val number: Int,
  val title: RawStringResourceSpec,
  val caption: PluralStringResourceSpec?,
  val checked: Boolean,
  val locked: Boolean,
) : WorkoutEntry
