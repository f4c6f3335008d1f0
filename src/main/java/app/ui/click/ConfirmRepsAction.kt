/*
 * Button callback for the add-reps dialog. Kind 0 only marks onboarding done, while any other kind
 * also stores the switch state. Both then run dismissAction and close the fragment.
 */
package app.ui.click

import app.shared.SessionStore

class ConfirmRepsAction(
    private val fragment : AddRepsOnboardingFragment, private val kind : Int) : () -> Unit {

    override fun invoke() = when(kind) {
        0 -> {
            SessionStore.save(true, "add_reps_onboarding_completed")
            fragment.dismissAction.invoke()
            fragment.dismiss()
        }
        else -> {
            SessionStore.save(fragment.automaticSwitch.isChecked, "add_reps_automatically")
            SessionStore.save(true, "add_reps_onboarding_completed")
            fragment.dismissAction.invoke()
            fragment.dismiss()
        }
    }

}
