/*
 * Keeps the arguments of one of two composable calls and repeats that call when invoked, passing
 * the composer and flags or 1 after it goes through U.b_2.y.
 */
package app.selection

/**
 * Restart callback shared by two composables; [mode] picks which one is called again.
 */
class TextFieldContentAction private constructor(
  val mode: Int,
  val first: Any?,
  val second: Any?,
  val enabled: Boolean,
  val flags: Int,
) : Function2<U.o_2, Int, Unit> {
  /**
   * Mode 0 stores the target and the action as first and second, which invoke casts back before
   * calling D.
   */
  constructor(target: g0.q_2, action: () -> Unit, enabled: Boolean, flags: Int) :
    this(0, target, action, enabled, flags)

  /**
   * Mode 1 stores kind and handleState, which invoke passes to S.
   */
  constructor(enabled: Boolean, kind: b1.j, handleState: SelectionHandleState, flags: Int) :
    this(1, kind, handleState, enabled, flags)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: U.o_2, changed: Int) {
    when (mode) {
      0 -> {
        val c = U.b_2.y(flags or 1)
        w4.a_2.D(first as g0.q_2, second as () -> Unit, enabled, composer, c)
      }
      else -> {
        val c = U.b_2.y(flags or 1)
        Y6.b_2.S(enabled, first as b1.j, second as SelectionHandleState, composer, c)
      }
    }
  }
}
