/*
 * Holds what one bottom navigation entry needs: tab, label, icon and tint choice.
 */
package app.textfield

import explore.ExploreTab
import ui.text.StringResourceSpec

data class BottomNavigationBarItemModel(
    val id: ExploreTab,
    val text: StringResourceSpec,
    val iconResId: Int,
    val unchangedIconTint: Boolean,
)
