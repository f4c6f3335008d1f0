/*
 * Card data in which image URL, date and labels may be null, and the date defaults to null.
 */
package app.workout4

import ui.text.RawStringResourceSpec

data class DailyWorkoutCardModel(
  val id: Int,
  val rawImageUrl: String?,
  val dateFormatted: String? = null,
  val title: RawStringResourceSpec,
  val labels: ArrayList<String>?,
)
