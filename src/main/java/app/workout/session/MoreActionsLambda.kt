/*
 * Builds pieces of the workout history more-actions UI from one view model. Kind 0 draws the
 * anchor date as a title label. Kind 1 shows the more-actions sheet while the view model holds a
 * MoreActionsState, and any other kind returns a clickable modifier. Each branch takes its
 * Composer and changed flags from the second and third arguments. Option clicks in the sheet run
 * through an ActionDispatcher of kind 0. Clicks on the modifier run a SheetToggleLambda of kind 1,
 * which sends the anchor date on the parent event bus.
 */
package app.workout.session

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.workout4.ActionMetadata
import app.ui.ContentAndLambda
import app.ui.DateFormats
import app.ui.InteractionSources
import app.ui.MoreActionsSheet
import app.ui.SheetState
import app.ui.Text
import app.theme.ThemeColors
import com.melsaria.chrisheria.jmrefactor.compose.molecules.MoreActionsState

/** Three-argument composable lambdas bound to a [WorkoutHistoryViewModel]; [kind] selects which one runs. */
class MoreActionsLambda(
    val vm: WorkoutHistoryViewModel,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (kind) {
        0 -> {
            val composer = second as Composer
            val changed = (third as Number).toInt()
            // The label is skipped only when the flags report no change and the composer allows
            // skipping. Otherwise the date is read again from getAnchorDate.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Text.label(
                    DateFormats.format(vm.getAnchorDate()),
                    Modifier.padding(start = ContentAndLambda.dimen(2131165292, composer), top = 24.dp, bottom = 20.dp),
                    ThemeColors.text,
                    0L,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    ActionMetadata.titleStyle,
                    composer,
                    384,
                    1572864,
                    65528,
                )
            }
            Unit
        }
        1 -> {
            val sheetState = first as SheetState
            val composer = second as Composer
            var changed = (third as Number).toInt()
            // If the caller gave no flag for sheetState, the composer is asked whether it changed
            // since the last composition, and the answer is added to the flags.
            if ((changed and 0xe) == 0) {
                changed = changed or (if (composer.changed(sheetState)) 4 else 2)
            }
            if ((changed and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // No sheet is emitted while moreActions is null.
                val value = vm.moreActions.value as MoreActionsState?
                if (value != null) {
                    composer.startReplaceableGroup(-1923649965)
                    // invalid is true only when sheetState changed, so the remembered expand
                    // coroutine is rebuilt for a new sheet state and reused otherwise.
                    val invalid = (changed and 0xe) == 4
                    var onExpand = composer.rememberedValue()
                    if (invalid || onExpand === Composer.Empty) {
                        onExpand = ExpandSheetCoroutine(sheetState)
                        composer.updateRememberedValue(onExpand)
                    }
                    val expand = onExpand as suspend () -> Unit
                    composer.endReplaceableGroup()
                    MoreActionsSheet.show(
                        value,
                        expand,
                        ActionDispatcher(
                            1,
                            vm,
                            WorkoutHistoryViewModel::class.java,
                            "onMoreActionsBottomSheetOptionClick",
                            "onMoreActionsBottomSheetOptionClick(Lcom/melsaria/chrisheria/jmrefactor/compose/molecules/MoreActionsActionMetadata;)V",
                            0,
                            0,
                        ),
                        composer,
                        72,
                    )
                }
            }
            Unit
        }
        else -> {
            val modifier = first as Modifier
            val composer = second as Composer
            composer.startReplaceableGroup(-1029804729)
            composer.startReplaceableGroup(-799109071)
            val remembered = composer.rememberedValue()
            // A stored source is reused; only when the slot is empty is one obtained from
            // InteractionSources.remember.
            val interactionSource = (if (remembered === Composer.Empty) InteractionSources.remember(composer) else remembered) as MutableInteractionSource
            composer.endReplaceableGroup()
            // Passing null as the indication means clicks show no visual indication, while the
            // interaction source still records them.
            val result = modifier.clickable(interactionSource, null, onClick = SheetToggleLambda(vm, 1) as () -> Unit)
            composer.endReplaceableGroup()
            result
        }
    }
}
