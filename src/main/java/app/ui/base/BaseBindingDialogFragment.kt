/*
 * Base dialog fragment that inflates a ViewBinding supplied by a subclass as its view and drops it
 * when the view is destroyed. The dialog gets a transparent window with no title. In each
 * onResume, its width is set to match the parent and its height to wrap content, or it fills the
 * screen for FullScreenDialogMarker subclasses.
 */
package app.ui.base

import N0.CallbackDelegate
import R9.FullScreenDialogMarker
import X1.DialogFragmentBase
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import y2.ViewBinding

/**
 * Base ViewBinding implementation of a dialog fragment
 */
abstract class BaseBindingDialogFragment<BINDING : ViewBinding> : DialogFragmentBase() {

    private var binding: BINDING? = null
    val callbackHook = CallbackDelegate(this, 24)
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        (inflateBinding(layoutInflater)).also { binding = it }
        return binding?.root
    }

    abstract fun inflateBinding(inflater: LayoutInflater): BINDING
    /**
     * By default exactly one of these holds; if an override makes both true, wrap content wins
     * because it is checked first in onResume.
     */
    open fun isFullScreen() = this is FullScreenDialogMarker
    open fun isWrapContent() = this !is FullScreenDialogMarker
    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (isWrapContent()) mDialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        else if (isFullScreen()) mDialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Called while the dialog is being created, before its content is set, as requestFeature
        // requires.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
}
