/*
 * A coroutine body that looks up the no-internet-connection string through the given Context and
 * puts it into the view model's message field as a new TextFieldValue.
 */
package app.accountsettings

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import com.melsaria.chrisheria.R
import kotlinx.coroutines.CoroutineScope

class ErrorMessageCoroutine(
    val viewModel: EditProfileViewModel,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val messageField = viewModel.messageField
        val message = context.getString(R.string.error_message_no_internet_connection)
        messageField.update(TextFieldValue(message))
    }
}
