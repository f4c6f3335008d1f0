package app.compose

import iteration.YieldScope

// Yields every non-null value the parent produces, stopping at the first null.
internal suspend fun LoopContinuation(
    scope : YieldScope,
    parent: SwitchLambda3
) {
    // A parent that never returns null keeps this loop yielding without end.
    while (true) {
        val next = parent.invoke() ?: break
        scope.yieldItem(next)
    }
}
