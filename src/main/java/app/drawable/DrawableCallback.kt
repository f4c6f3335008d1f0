/*
 * Routes Drawable callback calls by kind. Kind 0 forwards scheduling to another Drawable.Callback,
 * and kind 1 forwards everything to a w2.d_2's own invalidate and schedule methods. Any other kind
 * updates an x4.a_2 painter's state and schedules through a shared Handler.
 */
package app.drawable

import Ia.h_2
import android.graphics.drawable.Drawable
import android.os.Handler

class DrawableCallback(
    @JvmField
    var target: Any? = null,
    @JvmField
    val kind: Int = 0,
) : Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable) {
        when (kind) {
            0 -> {}
            1 -> (target as w2.d_2).invalidateSelf()

            else -> {
                val painter = target as x4.a_2
                // Every invalidation raises painter.x by one, reading it as any Number and storing
                // it back as an Int.
                painter.x.value = (painter.x.value as Number).toInt() + 1
                val painterDrawable = painter.f
                // Both dimensions NaN when the drawable reports no intrinsic size
                val size = if (painterDrawable.intrinsicWidth >= 0 && painterDrawable.intrinsicHeight >= 0)
                    Gb.d_2.f(painterDrawable.intrinsicWidth, painterDrawable.intrinsicHeight)
                else 9205357640488583168L
                painter.y.value = m0.e_2(size)
            }
        }
    }

    override fun scheduleDrawable(drawable: Drawable, what: Runnable, `when`: Long) {
        when (kind) {
            0 -> (target as Drawable.Callback?)?.scheduleDrawable(drawable, what, `when`)
            1 -> (target as w2.d_2).scheduleSelf(what, `when`)

            else -> ((x4.c_2.a as h_2).value as Handler).postAtTime(what, `when`)
        }
    }

    override fun unscheduleDrawable(drawable: Drawable, what: Runnable) {
        when (kind) {
            0 -> (target as Drawable.Callback?)?.unscheduleDrawable(drawable, what)
            1 -> (target as w2.d_2).unscheduleSelf(what)

            else -> ((x4.c_2.a as h_2).value as Handler).removeCallbacks(what)
        }
    }

    private fun onDrawable(drawable: Drawable) {}
}
