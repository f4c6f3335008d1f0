/*
 * Bottom sheet with two option rows, discard first and confirm second. Each row wires an
 * `EditWorkoutButtonAction`, which runs the matching callback the host set on this fragment and
 * then closes the sheet. The peek height is 386 dp converted to pixels for the current context.
 */
package workout.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.res.stringRes
import app.ui.binding.DividerRowBinding
import app.ui.binding.EditWorkoutOptionsSheetBinding
import app.ui.click.onClickLaunch
import app.ui.dimens.dpToPx
import app.ui.fragment.BindingFragment

class EditWorkoutFragment : BindingFragment() {

	/**
	 * A null callback is allowed; the row then only dismisses the sheet.
	 */
	var onDiscardCallback: (() -> Unit)? = null
	var onConfirmCallback: (() -> Unit)? = null

	override fun getPeekHeight(): Int? = dpToPx(requireContext(), 386)

	override fun getBehaviorState(): Int = 4

	override fun createBinding(inflater: LayoutInflater): ViewBinding {
		return EditWorkoutOptionsSheetBinding.inflate(inflater)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Relies on `createBinding` having run before this point, since the binding is
		// force-unwrapped.
		val options = (binding!! as EditWorkoutOptionsSheetBinding).optionsContainer
		addOptionRow(options, 2131952614, 2131231503, EditWorkoutButtonAction(this, 0))
		addOptionRow(options, 2131951746, 2131231395, EditWorkoutButtonAction(this, 1))
	}

	fun addOptionRow(
		layout: LinearLayout,
		titleRes: Int,
		iconRes: Int,
		action: () -> Unit
	) {
		// Inflated with the container for layout parameters but not attached, then added
		// explicitly, so rows appear in call order.
		val row = DividerRowBinding.inflate(layoutInflater, layout, false)
		val root = row.root
		root.onClickLaunch { action() }
		row.tvName.text = stringRes(titleRes)
		val imageView = row.ivDelete
		imageView.setImageResource(iconRes)
		layout.addView(root)
	}
}
