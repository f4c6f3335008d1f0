/*
 * Stores a view's base padding and, on every insets dispatch, resets the padding to that base plus
 * the current insets.
 */
package app.ui.base

import E1.OnApplyWindowInsetsListener
import E1.WindowInsetsCompat
import android.view.View

/**
 * Adds the system bar and display cutout insets to the view's original padding.
 */
class InsetsPaddingListener(val left: Int, val top: Int, val right: Int, val bottom: Int) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // For example, a base top of 8 with a 24 px status bar gives a top padding of 32; a later
        // pass recomputes from 8, not from 32.
        val systemInsets = insets.mImpl.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        view.setPadding(
            left + systemInsets.left,
            top + systemInsets.top,
            right + systemInsets.right,
            bottom + systemInsets.bottom
        )
        // Returned unconsumed so child views still receive the insets.
        return insets
    }
}
