/*
 * Wraps a ViewStateHolder as a b_2 variant with data-class equality.
 */
package app.filter.ui

import android.support.v4.media.session.b_2
import app.widget.ViewStateHolder

data class Options(
    val model: ViewStateHolder,
) : b_2()
