/*
 * Stores the arguments of one of three composables in a (Composer, Int) -> Unit object so the call
 * can run later. The label, action and state fields are untyped and are cast to the target's
 * parameter types only inside invoke.
 */
package app.drawing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.buttons.renderActionButton
import app.calendar.CalendarEntry
import app.calendar.MuscleRepository
import app.explore.ExploreComposables
import app.textfield.BottomNavigationBarItem
import app.textfield.BottomNavigationBarItemModel

class ActionLambda(
    val kind: Int,
    val enabled: Boolean,
    val label: Any,
    val action: Any,
    val state: Any
) : (Composer, Int) -> Unit {

    /**
     * Fixes kind 2 and keeps the modifier in state. The changed argument is dropped.
     */
    constructor(changed: Int, action: () -> Unit, modifier: Modifier, label: String, enabled: Boolean) : this(2, enabled, label, action, modifier)

    constructor(label: Any, enabled: Boolean, action: Any, state: Any, changed: Int, kind: Int) : this(kind, enabled, label, action, state)

    override fun invoke(composer: Composer, changed: Int) {
        // Fields that don't match the kind throw ClassCastException. Every kind other than 0 and 1
        // renders the action button.
        when (kind) {
            0 -> ExploreComposables.SectionLabel(label as String, enabled, action as CalendarEntry, state as Modifier.Companion, composer, updateChangedFlags(1))
            1 -> BottomNavigationBarItem(label as BottomNavigationBarItemModel, enabled, action as Modifier, state as MuscleRepository, composer, updateChangedFlags(1))
            else -> renderActionButton(label as String, enabled, action as () -> Unit, state as Modifier, composer, updateChangedFlags(1))
        }
    }
}
