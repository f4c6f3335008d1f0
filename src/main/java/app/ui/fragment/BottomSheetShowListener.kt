/*
 * Applies a fragment's chosen sheet state and optional peek height to the dialog's
 * `BottomSheetBehavior` once the dialog is shown.
 */
package app.ui.fragment

import android.content.DialogInterface
import android.widget.FrameLayout

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

import sheet.SheetDialog

 class BottomSheetShowListener(
     val dialog: SheetDialog,
     val fragment: BaseBottomSheetDialogFragment,
 ) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // `!!` throws if the dialog has no design bottom-sheet view.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.I(
            fragment.getBehaviorState(),
        )
        // A null peek height leaves the behavior's current value unchanged.
        fragment.getPeekHeight().let {
            if (it != null) {
                behavior.H(it)
            }
        }
    }
}
