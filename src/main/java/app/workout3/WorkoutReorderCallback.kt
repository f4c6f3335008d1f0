/*
 * Drives drag-and-drop for a WorkoutBrainAdapter. f decides which rows can move, and e, run when a
 * drag ends, restores the row view and, for adapter kind 1, saves the new order. Saving finds the
 * run of adjacent workout items around the start position and the nearest week item above it, then
 * hands those workouts and the week's id to the edit program view model. e acts only when dragFrom
 * and dragTo hold different valid positions, and it always resets both to -1.
 */
package app.workout3

import E1.K_2
import android.view.View
import androidx.recyclerview.R
import androidx.recyclerview.widget.RecyclerView
import app.brainitems.BrainItemWeek
import app.brainitems.BrainItemWorkout
import app.callbacks.AdapterCallback
import app.itemsbuilder.BrainItemsBuilder
import app.workout.brain.WorkoutBrainAdapter
import com.melsaria.chrisheria.data.models.ProgramPart
import com.melsaria.chrisheria.data.repositories.emptyUnitCallback
import com.melsaria.chrisheria.parts.programs.edit.EditProgramActivity
import m2.D_2
import m2.e0_2
import m2.q_2

class WorkoutReorderCallback(
    adapter: WorkoutBrainAdapter,
) : q_2() {

    @JvmField val reorderer: D_2 = adapter as D_2

    @JvmField var dragFrom = RecyclerView.NO_POSITION
    @JvmField var dragTo = RecyclerView.NO_POSITION

    init {
        a = -1
    }

    override fun f(recyclerView: RecyclerView, viewHolder: e0_2): Int {
        val position = viewHolder.c()
        val adapter = reorderer as WorkoutBrainAdapter
        // Kind 1 lets every row move; otherwise only rows whose view type is 4 or 5 can move.
        val movable = when (adapter.kind) {
            1 -> true
            else -> {
                val type: Int = adapter.c(position)
                type == 5 || type == 4
            }
        }
        // Movement flags: drag up/down, swipe start/end
        return if (movable) 208947 else 0
    }

    override fun e(recyclerView: RecyclerView, viewHolder: e0_2) {
        val view: View = viewHolder.a
        // Puts back the elevation saved under the touch helper's tag and clears the offsets left
        // by the drag.
        val tag: Any? = view.getTag(R.id.item_touch_helper_previous_elevation)
        if (tag is Float) {
            K_2.s(view, tag)
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null)
        view.setTranslationX(0f)
        view.setTranslationY(0f)

        if ((dragFrom != -1 && dragTo != -1) && dragFrom != dragTo) {
            val adapter = reorderer as WorkoutBrainAdapter
            when (adapter.kind) {
                1 -> {

                    adapter.beginReorder()

                    val startDay = dragFrom

                    val items = (adapter.itemsBuilder as BrainItemsBuilder).items as ArrayList<*>
                    // Walk back to the first workout of the block containing the start position
                    var actualStartDay = startDay
                    // With items [Week, W, W, W] and startDay 3, the loop passes indices 2 and 1
                    // and stops at the week at 0, giving 1.
                    for (i in startDay - 1 downTo 0) {
                        if (items[i] !is BrainItemWorkout) {
                            actualStartDay = i + 1
                            break
                        }
                    }
                    val size = items.size
                    var actualEndDay = size
                    // The end is exclusive: with [Week, W, W, Week] and startDay 1, index 3 is the
                    // week, so the block runs from 1 until 3.
                    for (i in startDay + 1 until size) {
                        if (items[i] !is BrainItemWorkout) {
                            actualEndDay = i
                            break
                        }
                    }

                    val changingWorkouts = arrayListOf<BrainItemWorkout>()
                    for (day in actualStartDay until actualEndDay) {
                        val item = items[day]
                        if (item is BrainItemWorkout) {
                            changingWorkouts.add(item)
                        }
                    }

                    var programWeek: ProgramPart? = null
                    // If there is no week above the start position, nothing is saved.
                    for (day in startDay - 1 downTo 0) {
                        val item = items[day]
                        if (item is BrainItemWeek) {
                            programWeek = item.part
                            break
                        }
                    }

                    programWeek?.run {
                        val causes = adapter.causes as AdapterCallback
                        val model = (causes.owner as EditProgramActivity).viewModel
                        // The view model is told of the reorder before sortWorkouts runs with the
                        // week's id.
                        model.onWorkoutsReordered()
                        model.editingManager.sortWorkouts(id, changingWorkouts, emptyUnitCallback)
                    }
                }
                else -> { }
            }
        }
        dragTo = -1
        dragFrom = dragTo
    }
}
