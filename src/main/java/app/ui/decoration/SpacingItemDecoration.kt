/*
 * Base decoration that resolves each child's adapter position and the adapter's item count, then
 * lets applyOffsets set the offsets.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    abstract fun applyOffsets(outRect: Rect, position: Int, itemCount: Int)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // The default implementation zeroes outRect, so subclasses only set the sides they need.
        super.getItemOffsets(outRect, view, parent, state)

        val adapterPosition = parent.getChildAdapterPosition(view)

        // Children without an adapter position, or a parent without an adapter, keep zero offsets.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            val itemCount = parent.adapter?.itemCount
            if (itemCount != null) {
                applyOffsets(outRect, adapterPosition, itemCount)
            }
        }
    }
}
