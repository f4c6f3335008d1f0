/*
 * Wraps one TextFieldModel as a b_2 variant; EventForwarder's kind 0 writes into it.
 */
package app.filter.ui

import android.support.v4.media.session.b_2
import app.textfield.TextFieldModel

data class TextInput(
    val model: TextFieldModel,
) : b_2()
