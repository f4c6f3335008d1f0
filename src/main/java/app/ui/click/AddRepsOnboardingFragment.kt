/*
 * Shows the add-reps onboarding dialog, whose switch for adding reps automatically starts from the
 * value in SessionStore. Both buttons run ConfirmRepsAction, which saves the answer, runs
 * dismissAction and then closes the dialog.
 */
package app.ui.click

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.shared.SessionStore

class AddRepsOnboardingFragment : BaseOnboardingFragment() {

    private val completeAction = ConfirmRepsAction(this, 0)
    private val completeWithAutoAction = ConfirmRepsAction(this, 1)
    /**
     * ConfirmRepsAction runs this before the dialog closes, and callers set it after creating the
     * fragment.
     */
    var dismissAction : () -> Unit = NoOpAction.noOpAction0

    override val primaryAction get() = completeAction
    override val secondaryAction get() = completeWithAutoAction

    override fun layoutId() = R.layout.auto_add_reps_layout

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored instance closes at once, because dismissAction would be back at its no-op
        // default and automaticSwitch would never be set.
        if(savedInstanceState != null) {
            dismiss()
            return
        }
        binding.primaryButton.text = getString(R.string.later)
        binding.secondaryButton.text = getString(R.string.enable)

        binding.titleView.text = getString(R.string.add_reps_title)
        val autoSwitch = contentView?.findViewById<SwitchCompat>(R.id.auto_add_switch)!!
        // When the key is absent, the switch starts on.
        autoSwitch.isChecked = SessionStore.store.get<Boolean>("add_reps_automatically") ?: true
        automaticSwitch = autoSwitch
    }

    lateinit var automaticSwitch : SwitchCompat
}
