/*
 * Draws a filter as a clickable rounded chip: an optional image sits above a row holding the label
 * and, when enabled, a dismiss icon. Its look depends on whether it is selected and whether the
 * model has a drawable. Unselected chips are outlined, selected text-only chips are filled, and
 * selected image chips keep a transparent background with a heavier outline. Padding and text
 * styles come from the model's sizeConfig, and a tap passes the model back to onClick.
 */
package app.textfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import theme.ThemeShapes
import ui.text.RawStringResourceSpec

private val previewFilterModel = FilterModel(
    id = DefaultFilterId(),
    text = RawStringResourceSpec("Filter"),
    sizeConfig = FilterSizeConfig.SMALL,
    dismissButtonVisible = true,
    drawableResId = null,
    imageMaxWidth = null,
    imageMaxHeight = null,
)

@Composable
fun FilterChip(
    model: FilterModel,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (FilterModel) -> Unit,
) {
    // Unselected chips get a thin outline, selected image chips a thicker one.
    val borderModifier = remember(selected, model) {
        // Keyed on selected and the model; because FilterModel is a data class, an equal model
        // reuses the cached modifier.
        if (!selected) {
            Modifier.border(1.dp, ThemeColors.colorTone12, ThemeShapes.shape8)
        } else if (model.drawableResId != null) {
            Modifier.border(2.dp, ThemeColors.colorTone2, ThemeShapes.shape8)
        } else {
            // Selected text-only chips need no outline, since the colorTone2 fill marks them.
            Modifier
        }
    }
    // Clip comes first, so the rectangular background is trimmed to the rounded shape; clickable
    // comes before padding, so the padded area also responds to taps.
    Column(
        modifier = modifier
            .clip(ThemeShapes.shape8)
            .then(borderModifier)
            .background(
                if (selected && model.drawableResId == null) ThemeColors.colorTone2 else Color.Transparent,
                RectangleShape,
            )
            .clickable { onClick(model) }
            .padding(
                horizontal = model.sizeConfig.horizontalPadding,
                vertical = model.sizeConfig.verticalPadding,
            ),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null width or height cap becomes Dp.Unspecified, which leaves that side unbounded, and
        // Fit keeps the image's aspect ratio inside the caps.
        if (model.drawableResId != null) {
            Image(
                painter = painterResource(id = model.drawableResId),
                contentDescription = null,
                modifier = Modifier.sizeIn(
                    maxWidth = model.imageMaxWidth ?: Dp.Unspecified,
                    maxHeight = model.imageMaxHeight ?: Dp.Unspecified,
                ),
                contentScale = ContentScale.Fit,
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = model.text.resolve(LocalContext.current),
                color = if (selected && model.drawableResId != null) {
                    ThemeColors.colorTone4
                } else if (selected) {
                    Color.White
                } else {
                    ThemeColors.colorTone4
                },
                style = if (selected) model.sizeConfig.selectedTextStyle else model.sizeConfig.unselectedTextStyle,
            )
            // The dismiss icon appears only while the chip is selected, so an unselected chip
            // never shows it even when the model enables it.
            if (model.dismissButtonVisible && selected) {
                Image(
                    painter = painterResource(id = 2131231425),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    colorFilter = ColorFilter.tint(Color.White),
                )
            }
        }
    }
}
