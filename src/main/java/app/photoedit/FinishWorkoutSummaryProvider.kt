/*
 * Builds injection parameters for FinishWorkoutActivity when invoked, chosen by kind: kind 0
 * passes the activity twice, and other kinds pass values read from the launching intent.
 */
package app.photoedit

import app.inject.parametersOf
import com.melsaria.chrisheria.jmrefactor.screens.finishworkout.FinishWorkoutActivity

class FinishWorkoutSummaryProvider(@JvmField val activity: FinishWorkoutActivity, @JvmField val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        val FinishWorkoutActivity = activity
        // In the else branch a missing session id arrives as -1, and a missing time or progress as
        // 0.
        return when (kind) {
            0 -> parametersOf(FinishWorkoutActivity, FinishWorkoutActivity)
            else -> parametersOf(
                FinishWorkoutActivity.intent.getIntExtra("workout_session_id", -1),
                FinishWorkoutActivity.intent.getIntExtra("time_seconds", 0),
                FinishWorkoutActivity.intent.getIntExtra("progress_percent", 0),
                // -1 means no workout id was passed
                FinishWorkoutActivity.intent.getIntExtra("workout_id", -1).takeIf { it != -1 }
            )
        }
    }
}
