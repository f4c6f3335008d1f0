/*
 * Holds a b_2 state holder, three callbacks, and a MultiTypeHolder built from the context and that
 * same holder. onSelectChanged and onClear must be Lambda instances, or construction throws
 * ClassCastException.
 */
package app.filter.ui

import android.support.v4.media.session.b_2
import app.ui.multitype.MultiTypeHolder
import com.cloudinary.android.h_2
import kotlin.jvm.internal.Lambda

class FilterActionBundle(
    context: h_2,
    stateHolder: b_2,
    onSelectChanged: Function0<*>,
    onClear: Function0<*>,
    onSubmit: Function0<*>,
) {
    val stateHolder: b_2 = stateHolder
    val onSelectChanged: Lambda<*> = onSelectChanged as Lambda<*>
    val onClear: Lambda<*> = onClear as Lambda<*>
    val onSubmit: Function0<*> = onSubmit
    val resolver = MultiTypeHolder(context, stateHolder)
}
