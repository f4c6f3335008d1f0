/*
 * Callable that sets the dim amount of an optional window to zero.
 */
package app.bottomsheet

import android.view.Window

class WindowDimmer(private val window: Window?, private val kind: Int) : () -> Unit {
    override fun invoke() { when(kind) { 0 -> window?.setDimAmount(0f); else -> window?.setDimAmount(0f) } }
}
