package app.ui.viewlookup

import android.view.View
import app.R

/**
 * Lambdas which extract information from a [View] instance.
 */
class ViewLookup private constructor(private val kind: Int) : (View) -> Any? {

    companion object {
        /** Lambda which gets a view's parent, or null if the parent is not a [View]. */
        val parentFinder: ViewLookup = ViewLookup(0)

        /** Lambda which gets a view's tag as an [ActivityDispatchLambda], or null. */
        val tagFinder: ViewLookup = ViewLookup(1)
    }

    override fun invoke(arg: View): Any? {
        // Kind 0 reads the parent. Every other kind, not only 1, reads the tag.
        when (this.kind) {
            0 -> {
                val parentV = arg.parent
                // The top of a window's view tree has a parent that is not a View, so this yields
                // null there.
                return parentV as? View
            }
            else -> {
                val tag = arg.getTag(R.id.rememberLambda_tag)
                return tag as? ActivityDispatchLambda
            }
        }
    }

}
