/*
 * Adapts a stored target to EventListener, with kind picking the handling. Kind 5 treats the
 * target as a WorkoutDetailsActivity and ignores the event itself; every other kind calls the
 * target as a one-argument function with the event.
 */
package app.photoedit

import app.widget.EventListener
import com.melsaria.chrisheria.jmrefactor.screens.workoutdetails.WorkoutDetailsActivity
import app.ui.click.AddRepsOnboardingFragment

class EventForwarder(@JvmField val target: Any, @JvmField val kind: Int) : EventListener {

    override fun onEvent(event: Any) {
        when (kind) {
            0 -> (target as (Any) -> Unit).invoke(event)
            1, 2, 3, 4 -> (target as (Any) -> Unit).invoke(event)
            5 -> {
                val activity = target as WorkoutDetailsActivity
                // Shows nothing once the activity's state is saved, or while a fragment with this
                // tag is already attached.
                if (!activity.supportFragmentManager.isStateSaved && activity.supportFragmentManager.findFragmentByTag("add_reps_onboarding") == null) {
                    val fragment = AddRepsOnboardingFragment()
                    fragment.onCompleted = activity.viewModel::onAddRepsOnboardingCompleted
                    fragment.show(activity.supportFragmentManager, "add_reps_onboarding")
                }
            }
            6 -> (target as (Any) -> Unit).invoke(event)
            else -> (target as (Any) -> Unit).invoke(event)
        }
    }
}
