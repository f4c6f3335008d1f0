/*
 * Composables that draw a bottom sheet of collections at 70% of the screen height. showSheet sizes
 * the sheet, estimates how many grid rows fit and halves the SheetDimens spacings when two or
 * fewer do, then hands the chosen SheetDimens to every child. Inside the sheet, a spinner, an
 * illustrated message or the two-column grid fills the space above a footer spacer and the action
 * area. The grid pages through LoadMoreEffect and SheetActionLambda, and the new-collection row
 * and commit button send their clicks to SheetViewModel.
 */
package app.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.button.ButtonSize
import app.button.ButtonType
import app.components.AppButton
import app.pagination.LoadMoreEffect
import app.sheet.BottomSheetTemplate
import app.theme.ThemeColors
import app.typography.TextStyles
import kotlin.math.floor

/**
 * BottomSheetComponents - composables of the bottom sheet that lists collections
 */
object BottomSheetComponents {

    /**
     * showSheet - Handles loading state, empty message and collections grid
     */
    @Composable
    fun showSheet(
        viewModel: SheetViewModel,
        onCloseClick: (Boolean) -> Unit
    ) {
        // The same resource padding is used for every horizontal inset in the sheet and is also
        // subtracted from the width in the item height estimate.
        val padding = dimensionResource(id = R.dimen.padding_large)
        val configuration = LocalConfiguration.current
        // Sheet height is fixed at 70% of the screen height, e.g. an 800dp screen gives 560dp.
        val heightDp = (configuration.screenHeightDp * 0.7f).dp
        val screenWidth = configuration.screenWidthDp.dp
        val doublePadding = padding * 2
        val widthDp = screenWidth - doublePadding
        val density = LocalDensity.current
        val buttonSize = ButtonSize.MEDIUM
        val textHeight = with(density) { buttonSize.textStyle.lineHeight.toDp() }
        // Estimated button height for the MEDIUM size: twice its vertical padding plus the text
        // line height, but never below the Material minimum height; the commit button in
        // sheetLayout uses the same size, so change both together.
        val buttonHeight = maxOf(ButtonDefaults.MinHeight, buttonSize.verticalPadding * 2 + textHeight)
        // Recomputed only when one of these keys changes, e.g. on a new screen size, and yields
        // either the defaults or a copy with halved spacings.
        val sheetDimens = remember(heightDp, widthDp, padding, buttonHeight) {
            val defaults = SheetDimens.Default
            // Height left for the grid once paddings, footer and action area are taken
            val gridHeight = (heightDp - defaults.topPadding - defaults.bottomPadding - contentPadding - defaults.footerSpacing() -
                (defaults.footerSpacing() + sheetPadding + defaults.sectionSpacing + buttonHeight)).coerceAtLeast(0.dp)
            // Estimated cell height is half the width left after the paddings and one item gap,
            // divided by 1.5092592; e.g. 300dp left with 10dp spacing gives 145 / 1.509 ≈ 96dp.
            val itemHeight = (widthDp - doublePadding - defaults.itemSpacing) / 2 / 1.5092592f
            var rows = 1
            // With no room for the grid or a zero item height, the count stays at one row instead
            // of dividing by a meaningless size.
            if (gridHeight > 0.dp && itemHeight > 0.dp) {
                // n rows take n item heights and n-1 gaps, so one gap is added to both sides
                // before flooring; e.g. 300dp grid, 96dp items, 10dp gap: floor(310 / 106) = 2.
                val fitted = floor((gridHeight + defaults.itemSpacing) / (itemHeight + defaults.itemSpacing)).toInt()
                if (fitted >= 1) {
                    rows = fitted
                }
            }
            // Halve the spacings when no more than two rows fit
            if (rows <= 2) {
                // Every stored spacing is halved. This also covers the one-row fallback, so
                // cramped screens give more room to the rows.
                SheetDimens(
                    defaults.topPadding / 2,
                    defaults.bottomPadding / 2,
                    defaults.sectionSpacing / 2,
                    defaults.itemSpacing / 2,
                    defaults.messageSpacing / 2,
                    defaults.extraSpacing / 2
                )
            } else {
                // Three or more rows keep the default spacings.
                defaults
            }
        }

        // The sheet frame gets the view model's sheet state, the fixed height, the chosen top and
        // bottom paddings, the footer spacing and the close callback; the trailing lambda is its
        // content.
        BottomSheetTemplate(
            viewModel.sheetState,
            Modifier.height(heightDp),
            sheetDimens.topPadding,
            sheetDimens.bottomPadding,
            sheetDimens.footerSpacing(),
            onCloseClick
        ) {
            Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // An empty list shows either the spinner or the message; once any collection
                // exists, the grid is shown even while further pages load.
                if (viewModel.collections.value.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        // isLoading separates the first load from a finished load that came back
                        // empty; the message below calls this object's own Text overload, not the
                        // Material one.
                        if (viewModel.isLoading.value) {
                            // Loading state
                            CircularProgressIndicator(color = ThemeColors.Accent)
                        } else {
                            // Message when nothing was loaded
                            Text(
                                text = LocalContext.current.getString(R.string.error_something_went_wrong),
                                padding = padding,
                                sheetDimens = sheetDimens
                            )
                        }
                    }
                } else {
                    // Collections list layout
                    collectionListLayout(viewModel, padding, sheetDimens, Modifier.weight(1f))
                }
                // Footer gap above the action area; its height is part of the gridHeight estimate
                // in showSheet, so keep the two in step.
                Spacer(modifier = Modifier.height(sheetDimens.footerSpacing()))
                // Bottom sheet action
                sheetLayout(viewModel, padding, sheetDimens)
            }
        }
    }

    /**
     * sheetLayout - New collection row and commit button
     */
    @Composable
    fun sheetLayout(
        viewModel: SheetViewModel,
        padding: Dp,
        sheetDimens: SheetDimens
    ) {
        // sectionSpacing separates the new-collection row from the commit button and matches the
        // sectionSpacing term in the gridHeight estimate.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(sheetDimens.sectionSpacing)
        ) {
            // Row height is sheetPadding, the same value counted in gridHeight; clickable comes
            // before padding, so the horizontal insets are tappable too.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(sheetPadding)
                    .clickable(onClick = viewModel::onNewCollectionClick)
                    .padding(horizontal = padding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 16dp icon tinted with the accent colour, with no content description.
                Image(
                    painter = painterResource(id = 2131231373),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(ThemeColors.Accent)
                )
                // Label resolved from a string resource through the current context, placed 8dp
                // after the icon.
                Text(
                    text = LocalContext.current.getString(2131952484),
                    modifier = Modifier.padding(start = 8.dp),
                    color = ThemeColors.Accent,
                    style = TextStyles.bodyMedium
                )
            }
            // The commit button reads its label and enabled flag from the view model; its MEDIUM
            // size must match buttonSize in showSheet, or the grid height estimate is off.
            AppButton(
                viewModel.commitButtonText,
                ButtonSize.MEDIUM,
                ButtonType.PRIMARY,
                Modifier.fillMaxWidth().padding(horizontal = padding),
                enabled = viewModel.isCommitEnabled.value,
                onClick = viewModel::onCommitClick
            )
        }
    }

    /**
     * Text - Centered illustration with a message below it
     */
    @Composable
    fun Text(text: String, padding: Dp, sheetDimens: SheetDimens) {
        // Centred column with messageSpacing between the illustration and the text.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = padding),
            verticalArrangement = Arrangement.spacedBy(sheetDimens.messageSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = 2131231446),
                contentDescription = null
            )
            // These arguments don't match this object's Text(String, Dp, SheetDimens), so the call
            // resolves to the Material3 Text rather than recursing.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = ThemeColors.TextSecondary,
                textAlign = TextAlign.Center,
                style = TextStyles.bodyRegular
            )
        }
    }

    /**
     * collectionListLayout - Collections grid composable
     */
    @Composable
    fun collectionListLayout(
        viewModel: SheetViewModel,
        padding: Dp,
        sheetDimens: SheetDimens,
        modifier: Modifier = Modifier
    ) {
        // BoxWithConstraints exposes maxWidth and maxHeight of the weighted space, which decide
        // below whether the grid scrolls.
        BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
            val spacing = sheetDimens.itemSpacing
            // Two columns, so rows round up: 5 collections give 3 rows; with 10dp spacing and 96dp
            // items, the content height is 2×10 + 3×96 = 308dp.
            val rows = (viewModel.collections.value.size + 1) / 2
            // Height of all rows, items keep a 1.5092592 width to height ratio
            val contentHeight = (rows - 1).coerceAtLeast(0) * spacing +
                (maxWidth - padding * 2 - spacing) / 2 / 1.5092592f * rows
            // The same state object goes to both LoadMoreEffect and the grid.
            val gridState = rememberLazyGridState()
            // LoadMoreEffect gets the grid state, the current count and a lambda that runs
            // SheetActionLambda kind 0, which starts the next page only when no load is running
            // and the last page isn't reached.
            LoadMoreEffect(gridState, viewModel.collections.value.size, 0, { SheetActionLambda(viewModel, 0)() })
            // Two fixed columns; user scrolling is on only when the estimated content is taller
            // than the box, so a list that fits does not scroll.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize().padding(horizontal = padding),
                state = gridState,
                verticalArrangement = Arrangement.spacedBy(spacing),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                userScrollEnabled = contentHeight > maxHeight
            ) {
                // Cells come from collectionGridItems with the same SheetDimens.
                collectionGridItems(viewModel, sheetDimens)
            }
        }
    }

    // Static properties
    val sheetPadding = 32.dp
    /**
     * sheetPadding is also the new-collection row height; both constants enter the gridHeight
     * estimate in showSheet.
     */
    val contentPadding = 20.dp
}
