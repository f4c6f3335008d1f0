/*
 * Supplies the per-item content for several lazy lists, grids and pagers, plus one bounds
 * callback, through a single four-argument function whose kind, fixed at construction, picks the
 * branch. For kinds 0, 1, 3 and 4 the arguments are scope, index, composer and a change bitmask.
 * Each of those branches folds the scope and index change state into a dirty mask, then either
 * composes the item or skips to the group end. Every branch reads its data by casting items and
 * owner to the types it expects, so a mismatched kind, items or owner fails with a cast exception
 * on the first call.
 */
package app.calendar

import android.view.autofill.AutofillManager
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.bottomsheet.SheetViewModel
import app.cards.ItemCard
import app.cards.MetadataRow
import app.collections.CollectionsViewModel
import app.collections.ProgramCardsState
import app.molecules.ItemCardModel
import app.molecules.MetadataRowModel
import app.molecules.ProgramCardModel
import app.profile.results.ResultsState
import app.programs.ProgramCard
import app.programs.dimension
import app.schedule.ScheduleDay
import schedule.ScheduleViewModel
import app.sessions.WorkoutSessionsViewModel

// Item content for lazy lists, grids and pagers; kind picks which content is rendered
class ComposeLambdaAdapter(
    val kind: Int,
    val items: Any?,
    val owner: Any?
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * The arguments are untyped so that one class can serve every call shape; numeric arguments
     * are read through Number.toInt, so any boxed numeric type is accepted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // When bits 2 and 4 of changed are both zero, the caller gave no change state for
                // the scope, so the composer is asked: 4 if the scope changed, 2 if not. For
                // example, changed 0 with an unchanged scope gives dirty 2.
                var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    // The same is done for the index in bits 16 and 32; with changed 0 and both
                    // scope and index unchanged, dirty becomes 2 or 16 = 18.
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // The first argument is false only when dirty masked with 0x93 equals 146, that
                // is, bits 2, 16 and 128 are set and bit 1 is clear; with dirty 18 the masked
                // value is 18, so the row is composed.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // The index is used directly against items, so items must hold at least index
                    // + 1 rows or this throws.
                    val row = (items as List<MetadataRowModel>)[index]
                    val spacing = 16.dp
                    // Clicks and more-actions taps go to the calendar view model through bound
                    // references; the boolean passed is true only when the row has more actions.
                    MetadataRow(
                        row,
                        Modifier.padding(horizontal = spacing),
                        (owner as WorkoutCalendarViewModel)::onWorkoutSessionClick,
                        row.moreActions != null,
                        owner::onMoreActionsClick,
                        composer,
                        56,
                        0
                    )

                    // This compares against owner.dayItems rather than items, so the extra call
                    // runs after every row of that list but the last; with three rows it runs for
                    // indexes 0 and 1.
                    if (index < owner.dayItems.value.lastIndex) {
                        E.c_2.d(composer, Modifier.padding(bottom = spacing))
                    }
                } else {
                    // Nothing changed, so the previous output for this item is kept.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val row = (items as List<MetadataRowModel>)[index]
                    val modifier = Modifier.padding(horizontal = dimension(2131165292, composer))

                    // Box with the row as its only child
                    val measurePolicy = E.o_2.d(Alignment.TopStart, false)
                    // The key hash and composition locals are captured before the node starts,
                    // because the setters below write them into the node.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = g0.a_2.c(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    // Starts a node that is created while inserting or reused on recomposition;
                    // every setter and the child row must run between this call and endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    U.b_2.v(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    U.b_2.v(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on first insert, or when it differs from the
                    // remembered value, instead of on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        app.dispatch3.E_2.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    U.b_2.v(composer, ComposeUiNode.SetModifier, materialized)

                    // The row is composed inside the node, so it becomes that node's child; its
                    // click handlers go to the sessions view model.
                    MetadataRow(
                        row,
                        null,
                        (owner as WorkoutSessionsViewModel)::onWorkoutSessionClick,
                        row.moreActions != null,
                        owner::onMoreActionsClick,
                        composer,
                        8,
                        2
                    )
                    composer.endNode()

                    // Unlike kind 0, this call runs after every row, including the last one.
                    E.c_2.d(composer, Modifier.padding(bottom = 16.dp))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // There is no dirty check here: the card is composed on every call, and the change
                // mask is converted but never used.
                p1 as PagerScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // The programs list is indexed directly, and each element is cast to
                // ProgramCardModel.
                val program = (items as ProgramCardsState).programs[index] as ProgramCardModel

                ProgramCard(
                    program,
                    null,
                    (owner as CollectionsViewModel)::onProgramClick,
                    owner::provideCloudinaryImageUrl,
                    composer,
                    8,
                    2
                )
            }
            3 -> {
                val scope = p1 as LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val item = (items as List<ItemCardModel>)[index]
                    val fillModifier = androidx.compose.foundation.layout.d_2.a
                    val id = item.id
                    val viewModel = owner as SheetViewModel
                    val selectedId = viewModel.selected.value

                    // A card is selected only when some id is selected and it equals this item's
                    // id; with nothing selected, every card shows as unselected.
                    ItemCard(
                        item,
                        fillModifier,
                        selectedId != null && id == selectedId,
                        viewModel::onSelect,
                        composer,
                        48,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val day = (items as List<ScheduleDay>)[index]
                    val viewModel = owner as ScheduleViewModel

                    // The click lambda captures this item's day, so a tap reports that specific
                    // day.
                    com.facebook.imagepipeline.nativecode.b_2.h(
                        day,
                        { viewModel.onDayClick(day) },
                        composer,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                // This branch is not composable: its four ints are read as left, top, right and
                // bottom bounds.
                val left = (p1 as Number).toInt()
                val top = (p2 as Number).toInt()
                val right = (p3 as Number).toInt()
                val bottom = (p4 as Number).toInt()

                val autofill = items as h0.b_2
                // The bounds are written into the object held in f with set, and that same object
                // is then passed on in the next call.
                autofill.f.set(left, top, right, bottom)
                val nodeId = (owner as F0.I_2).b
                h0.f_2.s(autofill.a.b as AutofillManager, autofill.c, nodeId, autofill.f)
            }
            else -> {
                // Pager content that delegates to a content lambda stored in items, while owner
                // supplies the results list that index reads from.
                p1 as PagerScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val item = (owner as ResultsState).items[index]
                val rowContent = items as ((Any?, Int, Composer, Int) -> Unit)

                // Invoke the content lambda
                rowContent(item, index, composer, changed and 0x70)
            }
        }
    }
}
