/*
 * Sends each key event from the window's decor view to KeyEvents first, and exposes the
 * framework's own dispatch through dispatchToSuper for the forwarder role.
 */
package app.base.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.L_2
import androidx.lifecycle.N_2
import androidx.lifecycle.u_2
import androidx.lifecycle.w_2
import app.dynamite.KeyEvents
import app.view.KeyEventForwarder

/**
 * Base activity that owns a lifecycle registry and routes key events through [KeyEvents].
 */
abstract class BaseActivity : Activity(), u_2, KeyEventForwarder {

    val appContext: Context
        get() = applicationContext

    val lifecycleRegistry = w_2(this)

    /**
     * Reaches the framework dispatch directly and skips the override below, so callers handed this
     * forwarder do not loop back into KeyEvents.
     */
    final override fun dispatchToSuper(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        return when {
            // A true from preDispatch consumes the event; otherwise KeyEvents.dispatch decides,
            // receiving this activity as both the activity and the forwarder.
            KeyEvents.preDispatch(decorView, event) -> true
            else -> KeyEvents.dispatch(this, decorView, this, event)
        }
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        return when {
            KeyEvents.preDispatch(decorView, event) -> true
            // Shortcut events skip KeyEvents.dispatch and go to the framework once pre-dispatch
            // declines them.
            super.dispatchKeyShortcutEvent(event) -> true
            else -> false
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        N_2.b
        L_2.b(this)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        lifecycleRegistry.D()
        super.onSaveInstanceState(outState)
    }
}
