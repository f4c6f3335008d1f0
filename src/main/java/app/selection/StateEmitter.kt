package app.selection

/**
 * Reports every pointer event of the initial pass to [onChange], as the negation of I().
 */
class StateEmitter(
  val onChange: (Boolean) -> Unit,
) : suspend (z0.F_2) -> Unit {
  override suspend fun invoke(scope: z0.F_2) {
    // Loops until the coroutine is cancelled, reporting once per Initial-pass event.
    while (true) {
      val event = scope.a(z0.j.Initial)
      onChange(!Gb.l_2.I(event))
    }
  }
}
