/*
 * Builds a SelectionHandleInfo from the provider's packed position and the two flags, choosing
 * start or end and left or right, and passes it to g on the argument under
 * SelectionHandleKind.infoKey.
 */
package app.selection

class SelectionHandleAction(
  val positionProvider: SelectionSource,
  val isSelectionStart: Boolean,
  val isLtrPosition: Boolean,
) : Function1<N0.j, Unit> {
  override fun invoke(p1: N0.j) {
    val pos = positionProvider.position()
    // Both packed coordinates, sign bits ignored, are compared against the unspecified value.
    val isCustomHandle = (pos and 0x7fffffff7fffffffL) != 9205357640488583168L
    p1.g(SelectionHandleKind.infoKey, SelectionHandleInfo(
      handle = if (isSelectionStart) M.V_2.SelectionStart else M.V_2.SelectionEnd,
      position = pos,
      direction = if (isLtrPosition) SelectionHandleAnchor.Left else SelectionHandleAnchor.Right,
      customHandle = isCustomHandle,
    ))
  }
}
