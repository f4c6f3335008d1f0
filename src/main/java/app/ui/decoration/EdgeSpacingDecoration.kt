/*
 * Edge 0 adds spacing below the last item only. Any other edge adds it below every item and also
 * above the first.
 */
package app.ui.decoration

import android.graphics.Rect

class EdgeSpacingDecoration(
    private val spacing: Int,
    private val edge: Int,
) : SpacingItemDecoration() {
    override fun applyOffsets(rect: Rect, position: Int, itemCount: Int) {
        val spacing = spacing
        when (edge) {
            0 -> if (position == itemCount - 1) rect.bottom = spacing
            else -> {
                if (position == 0) rect.top = spacing
                rect.bottom = spacing
            }
        }
    }
}
