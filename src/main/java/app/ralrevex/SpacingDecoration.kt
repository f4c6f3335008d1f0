/*
 * Sets item offsets for the two lists in the pick sheet (kinds 0 and 1) and for a
 * WorkoutSessionActivity list (any other kind). target is cast according to kind, so it must be a
 * RecyclerView for kinds 0 and 1 and a WorkoutSessionActivity otherwise.
 */
package app.ralrevex

import android.graphics.Rect
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import app.ui.decoration.SpacingItemDecoration
import com.melsaria.chrisheria.parts.workout.workoutSession.WorkoutSessionActivity
import q7.l0_2

class SpacingDecoration(val target: KeyEvent.Callback, val kind: Int) : SpacingItemDecoration() {

    override fun applyOffsets(outRect: Rect, position: Int, count: Int) {
        when (kind) {
            0, 1 -> {
                val recyclerView = target as RecyclerView
                outRect.apply {
                    left = l0_2.w(recyclerView.context, 24)
                    right = l0_2.w(recyclerView.context, 24)
                    if (position == 0) top = l0_2.w(recyclerView.context, 24)
                    // Example with count 3: item 0 gets 24 on top and 16 below, item 1 gets 16
                    // below, and item 2 gets 24 below. Every value is passed through l0_2.w with
                    // the list's context.
                    if (position == count - 1) bottom = l0_2.w(recyclerView.context, 24)
                    else bottom = l0_2.w(recyclerView.context, 16)
                }
            }
            else -> {
                val activity = target as WorkoutSessionActivity
                outRect.apply {
                    // Only the last item gets a bottom offset here; all other offsets keep the
                    // values passed in.
                    if (position == count - 1) bottom = l0_2.w(activity, 60)
                }
            }
        }
    }
}
