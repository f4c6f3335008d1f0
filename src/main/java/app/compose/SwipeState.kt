/*
 * Wraps a delta callback as a ScrollLogic: applyDelta passes each delta to onValueChange and
 * returns its result, drag starts a DragCoroutine through CoroutineHelpers.runInScope, and
 * dragged, focused and hovered are observable flags that start false, with isDragged reading
 * dragged.
 */
package app.compose

import coroutines.CoroutineHelpers
import gesture.DragPriority
import gesture.MutatorLock
import runtime.StateFactory

class SwipeState(@JvmField val onValueChange: (Float) -> Float) : ScrollLogic {

    override val isSupported: Boolean
        get() = true

    @JvmField val observer : SheetViewModel = SheetViewModel(this)
    @JvmField val pointer = MutatorLock()
    @JvmField val dragged = StateFactory.createState(false)

    @JvmField val focused = StateFactory.createState(false)

    @JvmField val hovered = StateFactory.createState(false)

    override fun isDragged(): Boolean = dragged.value as Boolean

    override suspend fun drag(
        priority: DragPriority,
        block: Function2<*, *, *>) {
        CoroutineHelpers.runInScope(DragCoroutine(this, priority, block, null))
    }

    override val isReady: Boolean
        get() = true


    override fun applyDelta(delta: Float): Float {
        return onValueChange(delta)
    }
}
