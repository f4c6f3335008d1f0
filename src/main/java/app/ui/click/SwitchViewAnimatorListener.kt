/*
 * Animator update listener for SwitchView. Kind 0 sets the track colour, and any other kind sets
 * the thumb position, redrawing on each frame.
 */
package app.ui.click

import android.animation.ValueAnimator
import com.melsaria.chrisheria.ui.components.SwitchView

class SwitchViewAnimatorListener(private val view : SwitchView, private val kind : Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation : ValueAnimator) = when(kind) {
        0 -> {
            // The cast needs an Int-valued animator here and a Float-valued one below, or it
            // throws.
            view.trackPaint.color = animation.animatedValue as Int
            view.invalidate()
        }
        else -> {
            view.thumbPosition = animation.animatedValue as Float
            view.invalidate()
        }
    }
}
