/*
 * Wraps a PagerRef as a b_2 variant with data-class equality.
 */
package app.filter.ui

import android.support.v4.media.session.b_2
import app.pager.PagerRef

data class Numeric(
    val model: PagerRef,
) : b_2()
