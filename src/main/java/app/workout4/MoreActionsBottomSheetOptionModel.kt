/*
 * Pairs action metadata with the text for one option. Text and border colors default to theme
 * tones 4 and 12.
 */
package app.workout4

import androidx.compose.ui.graphics.Color
import ui.text.StringResourceSpec
import app.theme.ThemeColors

data class MoreActionsBottomSheetOptionModel(
  val metadata: ActionMetadata,
  val text: StringResourceSpec,
  val textColor: Color = ThemeColors.colorTone4,
  val borderColor: Color = ThemeColors.colorTone12,
)
