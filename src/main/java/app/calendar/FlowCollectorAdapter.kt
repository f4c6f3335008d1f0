/*
 * Routes each emitted value to one handler chosen by kind, casting target and value to what that
 * branch expects. The handlers cover several cases: reloading calendar sessions on app events,
 * keeping a snapshot list of interactions in step, storing holder values, resetting a sheet on
 * failed operations and clamping a slider level. The final branch stores the value in a shared ref
 * and then throws, so collection stops at the first value it receives.
 */
package app.calendar

import android.os.Build
import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.bottomsheet.SheetViewModel
import app.event.AppEvent
import app.event.CollectionOperationCompleted
import app.event.WorkoutCompleted
import app.event.WorkoutSessionOperationCompleted
import app.holder.StateHolderBox
import app.holder.StateHolderValue
import app.operations.ErrorOperation
import app.slider.SliderState
import app.util.SliderMath
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorAdapter(val target: Any?, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as AppEvent
                // Only these two event types trigger a reload; every other event is ignored.
                if (event is WorkoutSessionOperationCompleted || event is WorkoutCompleted) {
                    val vm = target as WorkoutCalendarViewModel
                    vm.loadSessions()
                }
            }
            1 -> {
                (target as G0.M0_2).a.u((value as Number).toFloat())
            }
            2 -> {
                value as Unit
                val handler = target as O.o_2
                // This runs only on API 34 and above; the Unit value carries no data.
                if (Build.VERSION.SDK_INT >= 34) {
                    A6.c_2.x(handler.k(), handler.b as View)
                }
            }
            3 -> {
                val interaction = value as C.h_2
                val list = target as SnapshotStateList<C.h_2>
                // Three types add the incoming value, and four remove the value held in their a
                // field; any other type leaves the list unchanged.
                when (interaction) {
                    is C.f_2 -> list.add(interaction)
                    is C.g_2 -> list.remove(interaction.a)
                    is C.d_2 -> list.add(interaction)
                    is C.e_2 -> list.remove(interaction.a)
                    is C.k_2 -> list.add(interaction)
                    is C.l_2 -> list.remove(interaction.a)
                    is C.j -> list.remove(interaction.a)
                    else -> {}
                }
            }
            4 -> {
                (target as StateHolderBox).current.set(value as StateHolderValue)
            }
            5 -> {
                val event = value as AppEvent
                // Only error results of collection operations react: if the sheet has state it is
                // dismissed, otherwise it is reset.
                if (event is CollectionOperationCompleted && event.operation is ErrorOperation) {
                    val vm = target as SheetViewModel
                    if (vm.state.value != null) {
                        vm.dismiss(true)
                    } else {
                        vm.reset()
                    }
                }
            }
            6 -> {
                // The Boolean is only cast, so true and false both lead to the same call.
                value as Boolean
                (target as x.d_2).e(0f)
            }
            7 -> {
                // Keeps the level within 0 to 1; 1.4 becomes 1, and -0.2 becomes 0.
                val clamped = SliderMath.clamp((value as Number).toFloat(), 0f, 1f)
                (target as SliderState).level.value = clamped
            }
            else -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // The value is already stored in the ref when the throw ends collection.
                throw jb.a_2(this)
            }
        }
    }
}
