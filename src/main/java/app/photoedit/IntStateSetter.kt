/*
 * Writes an incoming value into a MutableIntState, with kind choosing the source: kinds 2 and 3
 * take an IntSize width, kind 4 a layout's measured height, and all other kinds a plain number.
 */
package app.photoedit

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class IntStateSetter(@JvmField val state: MutableIntState, @JvmField val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0, 1 -> state.intValue = (value as Number).toInt()
            2, 3 -> state.intValue = (value as IntSize).width
            4 -> {
                val height = (value as LayoutCoordinates).size.height
                // only writes when the measured height changed
                if (state.intValue != height) {
                    state.intValue = height
                }
            }
            else -> state.intValue = (value as Number).toInt()
        }
    }
}
