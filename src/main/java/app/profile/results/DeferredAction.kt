/*
 * Holds one target object and a kind code, and on each call runs the single action that the kind
 * selects, casting target to whatever type that branch needs. Kinds 0 to 10 each have their own
 * branch. Any other kind treats target as another DeferredAction, runs it, and then returns true.
 * A target of the wrong type for its kind fails with a ClassCastException.
 */
package app.profile.results

import app.base.BaseViewModel
import app.injection.idParameters
import app.picker.PagerRef
import com.melsaria.chrisheria.jmrefactor.screens.workoutdetails.WorkoutDetailsActivity
import kotlin.jvm.internal.Lambda
import y.m0_2
import y.n_2
import y.o_2
import y.x0_2

class DeferredAction(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as BaseViewModel).setError(null)
                return Unit
            }

            1 -> {
                val availableRange = (target as PagerRef).state().availableRange
                return availableRange.map { it.toString() }
            }

            2 -> {
                val state = target as WorkoutState
                state.toggled.value = !state.toggled.value
                return Unit
            }

            3 -> {
                // A missing workout_id extra yields -1, and that value is passed on unchanged.
                return idParameters((target as WorkoutDetailsActivity).getIntent().getIntExtra("workout_id", -1))
            }

            4 -> {
                return x.e_2.m((target as fb.C_2).h())
            }

            5 -> {
                return k.f_2(target as x4.a_2, 2)
            }

            6 -> {
                (target as y.k_2).L.invoke()
                return true
            }

            7 -> {
                return com.google.android.gms.internal.play_billing.b_2.v((target as y.L_2).M)
            }

            8 -> {
                val action = target as x0_2
                val scheduler = F0.f_2.i(action, m0_2.a) as o_2?
                action.R = scheduler
                // S is built from the four fields of the result when one exists. Otherwise it is
                // set to null along with R, so the two always agree.
                action.S = if (scheduler != null) {
                    n_2(scheduler.a, scheduler.b, scheduler.c, scheduler.d)
                } else {
                    null
                }
                return Unit
            }

            9 -> {
                return (target as y0.d_2).d
            }

            10 -> {
                return (target as y0.g_2).v0()
            }

            else -> {
                (target as DeferredAction).invoke()
                return true
            }
        }
    }
}
