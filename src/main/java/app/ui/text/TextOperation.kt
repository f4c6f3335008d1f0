/*
 * Base for operations applied to a selection buffer together with edit, layout and density state.
 * toString gives the subclass's simple name, or an empty string for anonymous subclasses.
 */
package app.ui.text

import app.selection.SelectionBuffer

abstract class TextOperation(
    @JvmField val arg0: Int = 0,
    @JvmField val arg1: Int = 0,
) {
    abstract fun apply(
        selection: SelectionBuffer,
        layout: EditState,
        layoutExt: LayoutState,
        density: DensityHolder,
    )

    final override fun toString(): String {
        return javaClass.kotlin.simpleName ?: ""
    }
}
