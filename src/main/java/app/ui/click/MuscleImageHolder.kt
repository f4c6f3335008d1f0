/*
 * Keeps a muscle drawable together with an optional bitmap and bounds rectangle.
 */
package app.ui.click

import android.graphics.Bitmap
import android.graphics.RectF

class MuscleImageHolder(val drawable : MuscleDrawable) {

    var bitmap : Bitmap? = null
    val bounds = RectF()

}
