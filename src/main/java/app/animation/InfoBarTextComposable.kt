/*
 * Draws the infobar message as a Text that takes the row's leftover width, with the content's
 * trailing slot beside it in the same RowScope.
 */
package app.animation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.dispatch3.q_2

@Composable
fun RowScope.InfoBarTextComposable(
    verticalPadding: Dp,
    infoBarContent: InfoBarContent,
    colors: q_2,
    fontSize: TextUnit,
    letterSpacing: TextUnit,
    lineHeight: TextUnit,
    textStyle: TextStyle,
) {
    // The text comes from message first, then from messageResId formatted with formatArgs when
    // present, then from messageResId alone, and finally falls back to an empty string. For
    // example, a null message with a resource id and no args gives stringResource(resId). Long
    // text wraps to five lines and then ends in an ellipsis.
    Text(
        text = infoBarContent.message ?: infoBarContent.messageResId?.let { resId ->
            infoBarContent.formatArgs?.let { args -> stringResource(resId, *args) }
                ?: stringResource(resId)
        } ?: "",
        modifier = Modifier
            .weight(1f)
            .align(Alignment.CenterVertically)
            .padding(vertical = verticalPadding),
        color = colors.a,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = 5,
        style = textStyle,
    )
    // Emitted after the text, so it sits at the end of the row.
    infoBarContent.TrailingContent()

}
