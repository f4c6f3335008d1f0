/*
 * Calls RolloutStateUpdater.updateRolloutState with the stored RolloutAssignmentList when run.
 * Every value of $permitValue leads to that same call.
 */
package app.dispatch2;

import app.rollouts.RolloutAssignmentList;

import app.crashlytics.RolloutStateUpdater;

public final class DispatchRunnable implements Runnable {

    public final int $permitValue;
    public final RolloutStateUpdater $target;
    public final RolloutAssignmentList $arg;

    public DispatchRunnable(RolloutStateUpdater rolloutStateUpdater, RolloutAssignmentList rolloutAssignmentList, int permitValue) {
        $permitValue = permitValue;
        this.$target = rolloutStateUpdater;
        this.$arg = rolloutAssignmentList;
    }

    @Override
    public final void run() {
        switch ($permitValue) {
            case 0:
                $target.updateRolloutState(this.$arg);
                return;
            default:
                $target.updateRolloutState(this.$arg);
                return;
        }
    }
}
