/*
 * Holds a selection as start and end anchors plus whether the handles are crossed.
 */
package app.selection

data class Selection(
  val start: SelectionAnchor,
  val end: SelectionAnchor,
  val handlesCrossed: Boolean,
)
