/*
 * Equality key of a theme and a resource id, printed as Key(...).
 */
package app.imagecache

import android.content.res.Resources

data class ThemeKey(
    val theme: Resources.Theme,
    val resId: Int
) {
    override fun toString(): String = "Key(theme=$theme, id=$resId)"
}
