/*
 * Base for sheet dialogs that fixes the style and theme when created and sizes the sheet when
 * shown. `onCreateDialog` installs a show listener that applies the subclass's `getBehaviorState`
 * and `getPeekHeight`. When `usesBottomSheet` is true, `onStart` stretches the window and the
 * sheet view to full height and then posts a task to the fragment view. Subclasses adjust
 * behaviour only through the open hooks, because the lifecycle overrides are final.
 */
package app.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import callbacks.FragmentCallback

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

import fragments.FragmentLog

import screens.ExpandedSheet

import sheet.SheetDialog
import sheet.SheetDialogFragment

import tasks.PostedRunnable

abstract class BaseBottomSheetDialogFragment : SheetDialogFragment() {


    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (FragmentLog.isLoggable(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2132017460")
        }
        // These are set after `super.onCreate` and before any dialog is built, so `onCreateDialog`
        // uses the fixed values.
        dialogStyle = 0
        dialogTheme = 2132017460
    }

    final override fun onStart() {
        super.onStart()
        if (usesBottomSheet()) {
            val dialog = dialogInstance
            // Without a dialog, no sizing is done.
            if (dialog != null) {
                val window = dialog.window
                if (window != null) {
                    window.setLayout(
                        MATCH_PARENT,
                        MATCH_PARENT,
                    )
                }
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                // The window and the sheet view both get full height; changing only one of them
                // would still leave the sheet limited by the other.
                bottomSheet.layoutParams.height = MATCH_PARENT
                // Posting delays the runnable until the view's message queue runs it; if
                // `fragmentView` is null, nothing is posted.
                fragmentView?.post(PostedRunnable(20, this, bottomSheet))
            }
        }
    }

    open fun getBehaviorState() : Int {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle) as SheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this))
        return dialog
    }

    /**
     * The default is true only for subclasses that implement `ExpandedSheet`.
     */
    open fun usesBottomSheet(): Boolean = this is ExpandedSheet

    open fun getPeekHeight() : Int? = null

    val lifecycleHelper = FragmentCallback(this, 26)

}
