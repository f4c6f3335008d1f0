package app.selection

class SelectionDrawAction(
  val colorValue: Long,
  val brushProvider: () -> Any?,
  val isSmall: Boolean,
) : Function1<k0.c_2, Any?> {
  /**
   * A cached width of 40 passes 20 to Q as the radius input.
   */
  override fun invoke(scope: k0.c_2): Any? {
    // Half of the width packed in the upper 32 bits of the cached size.
    val radius = w4.a_2.Q(scope, Float.fromBits((scope.a.d() shr 32).toInt()) / 2.0f)
    val color = n0.k_2(5, colorValue)
    return scope.a(G.u_2(brushProvider, isSmall, radius, color))
  }
}
