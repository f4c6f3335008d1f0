/*
 * Base dialog for onboarding screens. onViewCreated inflates the subclass's layoutId into the
 * shared container and wires the two buttons to primaryAction and secondaryAction. Those actions
 * are read at click time, so subclass getters apply. onStart stretches the window to full width.
 */
package app.ui.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.ui.base.BaseBindingDialogFragment
import app.ui.binding.OnboardingBinding

abstract class BaseOnboardingFragment : BaseBindingDialogFragment<OnboardingBinding>() {

    override fun inflateBinding(inflater : LayoutInflater) = OnboardingBinding.inflate(inflater)

    open val primaryAction : () -> Unit = NoOpAction.noOpAction6
    open val secondaryAction : () -> Unit = NoOpAction.noOpAction7

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        val contentViewId = layoutId()
        // Subclasses must call super.onViewCreated before using contentView, because it stays null
        // until then.
        contentView = layoutInflater.inflate(contentViewId, null, false)

        binding.contentContainer.addView(contentView)

        // noOpAction5 stands for "just close the dialog".
        (binding.primaryButton.onClick {
            // The comparison is by identity, since NoOpAction has no equals of its own. Any other
            // no-op, such as the defaults here, leaves the dialog open.
            if(primaryAction == NoOpAction.noOpAction5) dismiss() else primaryAction.invoke()
        })
        (binding.secondaryButton.onClick {
            if(secondaryAction == NoOpAction.noOpAction5) dismiss() else secondaryAction.invoke()
        })
    }

    final override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.let { window ->
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    var contentView : View? = null

    abstract fun layoutId() : Int

}
