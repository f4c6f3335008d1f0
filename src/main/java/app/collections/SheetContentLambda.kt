/*
 * Holds three composable bodies for the library's create flow, picked by kind, each taking a
 * receiver plus the composer and the changed flags. Kind 0 receives a SheetVisibilityState and
 * remembers a suspend action that hides it. It passes that action, with the view model, to
 * ComposeHelpers.observeSheetEvents. Kind 1 is a row-scoped top-bar icon that calls onCreateClick,
 * and the remaining kind lays out a column of create options in a fixed order with one divider.
 * Each option row routes its tap to its own view-model method.
 */
package app.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.calendar.CalendarActionAdapter
import dividers.Dividers
import app.ui.ComposeHelpers
import layout.ColumnPolicies
import nodes.NodeUpdates
import resources.Dimensions
import runtime.ComposeRuntime
import sheet.SheetVisibilityState
import sheetoptions.SheetOptions
import text.StringResources
import theme.AppColors
import topbar.TopBarIcons
import kotlin.jvm.internal.Lambda

/**
 * Arity 3 because the receiver comes first; it is cast per kind, so passing the wrong type throws
 * ClassCastException.
 */
class SheetContentLambda(
    val viewModel: MyLibraryViewModel,
    val kind: Int,
) : Lambda<Unit>(3), Function3<Any?, Composer, Int, Unit> {

    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val sheetState = receiver as SheetVisibilityState
                // A local copy of the flags, so the receiver's bits can be filled in when the
                // caller left them unset.
                var bits = changed
                // If the receiver's bits are 0, they become 4 when composer.changed reports a new
                // sheetState and 2 otherwise; for example, changed = 0 with a new state gives bits
                // = 4.
                if ((bits and 14) == 0) {
                    bits = bits or if (composer.changed(sheetState)) 4 else 2
                }
                // Skipping requires the bits under mask 91 to equal 18 and a skipping composer;
                // for example, bits 18 skip, while bits 4 mask to 0 and compose the body.
                if ((bits and 91) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1868000157)
                    // (bits and 14) == 4 is the changed case set above, and it forces a new hide
                    // action even when one is already remembered.
                    val stateChanged = (bits and 14) == 4
                    var hideAction = composer.rememberedValue()
                    if (stateChanged || hideAction == Composer.Empty) {
                        // The suspend lambda captures this sheetState; remembering it keeps the
                        // same instance across recompositions until the state changes.
                        hideAction = SheetStateLambda(sheetState, null)
                        composer.updateRememberedValue(hideAction)
                    }
                    // Only the Function1 type is relied on before the action goes, with the view
                    // model, to observeSheetEvents.
                    val action = hideAction as Function1<*, *>
                    composer.endReplaceGroup()
                    ComposeHelpers.observeSheetEvents(viewModel, action, composer, 72)
                }
            }

            1 -> {
                // The cast throws if the receiver is not a RowScope.
                receiver as RowScope
                // The row body is skipped when the masked flags equal 16 and the composer is
                // skipping.
                if ((changed and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Two fixed resource ids describe the icon button; taps call the view model's
                    // onCreateClick.
                    TopBarIcons.iconButton(
                        2131231373,
                        2131951832,
                        CalendarActionAdapter(0, viewModel, MyLibraryViewModel::class.java, "onCreateClick", "onCreateClick()V", 0, 28),
                        composer,
                        54,
                    )
                }
            }

            else -> {
                receiver as ColumnScope
                if ((changed and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The column stacks the options from the top, aligned to the start edge.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Opens the column node; every option row and the divider become its children
                    // until the endNode at the end.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
                    ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetResolvedCompositionLocals, locals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the stored
                    // one.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetModifier, materializedModifier)

                    // The first two rows pass a second string resource, while the last two pass
                    // null in that position; this row calls onCreateWorkoutClick.
                    SheetOptions.optionRow(
                        2131231441,
                        StringResources.string(2131952323, composer),
                        StringResources.string(2131952321, composer),
                        null,
                        CalendarActionAdapter(0, viewModel, MyLibraryViewModel::class.java, "onCreateWorkoutClick", "onCreateWorkoutClick()V", 0, 29),
                        composer,
                        6,
                    )
                    // The create-program row uses an ActionReference to onCreateProgramClick as
                    // its handler.
                    SheetOptions.optionRow(
                        2131231396,
                        StringResources.string(2131952320, composer),
                        StringResources.string(2131952319, composer),
                        null,
                        ActionReference(0, viewModel, MyLibraryViewModel::class.java, "onCreateProgramClick", "onCreateProgramClick()V", 0, 0),
                        composer,
                        6,
                    )
                    val dividerColor = AppColors.divider
                    // A divider separates the first two rows from the collection rows, padded
                    // horizontally by the shared dimension resource and vertically by 8 dp.
                    Dividers.divider(
                        modifier.padding(horizontal = Dimensions.dimension(2131165292, composer), vertical = 8.dp),
                        dividerColor,
                        0.0f,
                        0.0f,
                        composer,
                        48,
                        12,
                    )
                    // Both collection rows share one icon resource and differ only in text,
                    // handler and the adapter's last argument.
                    SheetOptions.optionRow(
                        2131231461,
                        StringResources.string(2131952322, composer),
                        null,
                        null,
                        ActionReference(0, viewModel, MyLibraryViewModel::class.java, "onCreateWorkoutCollectionClick", "onCreateWorkoutCollectionClick()V", 0, 1),
                        composer,
                        390,
                    )
                    SheetOptions.optionRow(
                        2131231461,
                        StringResources.string(2131952324, composer),
                        null,
                        null,
                        ActionReference(0, viewModel, MyLibraryViewModel::class.java, "onCreateExerciseCollectionClick", "onCreateExerciseCollectionClick()V", 0, 2),
                        composer,
                        390,
                    )
                    // Closes the column node; it must pair with the startReusableNode above.
                    composer.endNode()
                }
            }
        }
    }
}
