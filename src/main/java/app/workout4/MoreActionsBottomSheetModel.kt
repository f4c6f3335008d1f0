/*
 * Wraps a list of option models as one value and keeps their list order.
 */
package app.workout4

data class MoreActionsBottomSheetModel(
  val options: List<MoreActionsBottomSheetOptionModel>,
)
