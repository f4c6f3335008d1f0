/*
 * Renders one bottom navigation entry as a clickable column with an icon above a single-line
 * label, and reports taps to a BottomNavigationClickHandler together with the entry's model. The
 * selected flag picks one of two theme colors. That color tints the label and also the icon,
 * unless the model asks to keep the icon's own colors. The label is resolved against the current
 * Android context each time the item composes.
 */
package app.textfield

import AppTextStyles
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import explore.ExploreTab
import navigation.BottomNavigationClickHandler
import app.theme.ThemeColors

private val previewTab = ExploreTab.EXPLORE

@Composable
fun BottomNavigationBarItem(
    tab: BottomNavigationBarItemModel,
    selected: Boolean,
    modifier: Modifier,
    onClick: BottomNavigationClickHandler,
) {
    // The click lambda passes the whole model, so a single handler can tell which tab was tapped;
    // the remembered interaction source keeps ripple state across recompositions.
    Column(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = { onClick.onItemClick(tab) },
        ),
    ) {
        // Keyed on selected, so the color is picked again only when selection flips: true gives
        // colorTone5, false gives colorTone10.
        val color = remember(selected) { if (selected) ThemeColors.colorTone5 else ThemeColors.colorTone10 }
        Image(
            painter = painterResource(id = tab.iconResId),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 8.dp, bottom = 4.dp)
                .align(Alignment.CenterHorizontally),
            colorFilter = if (tab.unchangedIconTint) {
                // A null filter draws the drawable in its own colors.
                null
            } else {
                ColorFilter.tint(color)
            },
        )
        // The label is capped at one centered line and cut with an ellipsis when it is too long.
        Text(
            text = tab.text.resolve(LocalContext.current),
            color = color,
            modifier = Modifier
                .padding(bottom = 8.dp)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTextStyles.textStyle2.copy(
                fontWeight = FontWeight.Medium,
                fontSize = 12.sp,
                lineHeight = 16.sp,
            ),
        )
    }
}
