/*
 * Groups the username, email and password text fields as one b_2 variant.
 */
package app.filter.ui

import android.support.v4.media.session.b_2
import app.textfield.TextFieldModel

data class Account(
    val usernameField: TextFieldModel,
    val emailField: TextFieldModel,
    val passwordField: TextFieldModel,
) : b_2()
