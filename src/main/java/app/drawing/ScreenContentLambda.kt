/*
 * Defers a results-screen composable as a (Composer, Int) -> Unit over a ResultsState and an
 * action callback. Kind 1 is what the two-argument constructor picks. It lays out a padded row
 * that holds a flow row and an optional result item. Any other kind renders ResultsScreen.
 */
package app.drawing

import Ja.l_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.dimensionResource
import app.compose.SwitchComposableLambda
import app.profile.results.ResultsState
import app.resultitem.renderResultItem
import app.results.ResultsScreen
import app.textfield.ResultEntry

class ScreenContentLambda(
    val kind: Int,
    val screenState: ResultsState,
    val onAction: (Any) -> Unit
) : (Composer, Int) -> Unit {

    constructor(screenState: ResultsState, onAction: (Any) -> Unit) : this(1, screenState, onAction)

    constructor(screenState: ResultsState, onAction: (Any) -> Unit, changed: Int, kind: Int) : this(kind, screenState, onAction)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            1 -> {
                Row(modifier = Modifier.padding(horizontal = dimensionResource(2131165292)), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Allows at most two items per row, 16dp apart both ways.
                    // SwitchComposableLambda receives the same state and callback.
                    FlowRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top), maxItemsInEachRow = 2, content = SwitchComposableLambda(screenState, onAction))
                    // The value l_2.H0 returns for screenState.results is cast to a nullable
                    // ResultEntry. A null value skips the item.
                    val item = l_2.H0(screenState.results) as ResultEntry?
                    if (item != null) {
                        // Placed after the flow row in the same Row, 16dp to its right, with
                        // onAction passed through.
                        renderResultItem(item, Modifier.fillMaxWidth(), onAction, composer, 48, 0)
                    }
                }
            }
            else -> ResultsScreen(screenState, onAction, composer, updateChangedFlags(9))
        }
    }
}
