/*
 * Routes a z_2 value into one text field of a b_2 target, with kind choosing the field: 0 for a
 * TextInput's model, 1 to 3 for an Account's fields. Kind must match the target's type, or the
 * cast throws ClassCastException.
 */
package app.filter.ui

import V0.z_2
import android.support.v4.media.session.b_2
import kotlin.jvm.internal.Lambda

class EventForwarder(
    val target: b_2,
    val kind: Int,
) : Lambda<Any?>(1), Function1<z_2, Any?> {

    override fun invoke(value: z_2): Any? {
        when (kind) {
            0 -> (target as TextInput).model.setTextValue(value)
            1 -> (target as Account).usernameField.setTextValue(value)
            2 -> (target as Account).emailField.setTextValue(value)
            else -> (target as Account).passwordField.setTextValue(value)
        }
        return Unit
    }
}
