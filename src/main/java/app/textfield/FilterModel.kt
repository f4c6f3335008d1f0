/*
 * Describes a filter chip: identity, label, sizing, dismiss icon, and an optional drawable with
 * nullable display caps.
 */
package app.textfield

import androidx.annotation.DrawableRes
import ui.text.ResourceSpec
import androidx.compose.ui.unit.Dp

data class FilterModel(
    val id: FilterId,
    val text: ResourceSpec,
    val sizeConfig: FilterSizeConfig,
    val dismissButtonVisible: Boolean,
    @DrawableRes val drawableResId: Int?,
    val imageMaxWidth: Dp?,
    val imageMaxHeight: Dp?,
)
