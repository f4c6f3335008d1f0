package app.selection

/**
 * Waits for one pointer event and hands it to [target] or [fallbackHandler].
 */
class StateCollector(
  val target: i4.a_2,
  val sink: Db.i_2,
  val fallbackHandler: M.v0_2,
) : suspend (z0.F_2) -> Unit {
  override suspend fun invoke(scope: z0.F_2) {
    val pointerEvent2 = Gb.l_2.m(scope)
    // Events with any of the 0x21 flag bits go to the target unless a change reports b().
    if (Gb.l_2.I(pointerEvent2) && (pointerEvent2.c and 0x21) != 0) {
      val changes = pointerEvent2.a as List<*>
      if (changes.none { e -> (e as z0.q_2).b() }) {
        Gb.l_2.n(scope, target, sink, pointerEvent2)
        return
      }
    }
    // An event failing I() goes to fallbackHandler. One passing I() but not taken by target is
    // dropped.
    if (!Gb.l_2.I(pointerEvent2)) {
      Gb.l_2.o(scope, fallbackHandler, pointerEvent2)
    }
  }
}
