/*
 * Dispatches a two-argument call to one of twenty-four bodies: ids 0 to 22 each have their own
 * branch, and any other id falls to the last one. Each body casts its first argument to U.o_2 and
 * its second to Number. It then derives a changed value and, in most branches, forwards self and
 * fn, cast to the types that branch expects, together with that value. The three secondary
 * constructors fix the id at 1, 20 or 21, so only those cases can be built without naming an id. A
 * wrong pairing of id and stored objects surfaces as a ClassCastException only at call time.
 */
package app.compose2

import E.s_2
import E.x_2
import I.u_2
import M.d0_2
import Q.U_2
import U.n0_2
import app.collections.ActionReference
import paginatedlist.BasePaginatedListScreen
import app.textfield.ExerciseModel
import app.ui.ComposeHelpers
import app.workout4.CollectionModel
import app.workout4.MetadataModel
import app.workout4.ProgramModel
import com.melsaria.chrisheria.jmrefactor.screens.paginatedlist.collection.CollectionPaginatedListActivity
import com.melsaria.chrisheria.jmrefactor.screens.paginatedlist.collectionitems.exercise.ExerciseCollectionItemsPaginatedListActivity
import com.melsaria.chrisheria.jmrefactor.screens.paginatedlist.collectionitems.workout.WorkoutCollectionItemsPaginatedListActivity
import com.melsaria.chrisheria.jmrefactor.screens.paginatedlist.exercise.ExercisePaginatedListActivity
import com.melsaria.chrisheria.jmrefactor.screens.paginatedlist.program.ProgramPaginatedListActivity
import com.melsaria.chrisheria.jmrefactor.screens.paginatedlist.workout.WorkoutPaginatedListActivity
import g0.q_2
import kotlin.jvm.internal.Lambda
import x.h0_2

// Several two-argument composable lambdas share this class; [id] selects which body runs.
class ComposeLambda(
    @JvmField val self: Any?,
    @JvmField val fn: Any?,
    @JvmField val mask: Int,
    @JvmField val id: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Stores itemProvider as self and fixes id at 1, whose branch calls itemProvider.e(mask,
     * composer, fn).
     */
    constructor(mask: Int, itemProvider: u_2, fn: Any?) : this(itemProvider, fn, mask, 1)

    /**
     * Fixes id at 20. In that branch mask is passed to Y6.b_2.Q as a plain argument instead of
     * being merged into the changed value.
     */
    constructor(mask: Int, self: J.e_2, modifier: q_2, unusedFlags: Int) : this(self, modifier, mask, 20)

    /**
     * Fixes id at 21, keeping onClick as self and modifier as fn.
     */
    constructor(onClick: Function0<*>, modifier: q_2, mask: Int) : this(onClick, modifier, mask, 21)

    /**
     * Every path returns Unit. The casts on a and b run first in each branch, so a wrong argument
     * type fails before anything is forwarded, even in branches where b is never read.
     */
    override fun invoke(a: Any?, b: Any?): Any? {
        when (id) {
            0 -> {
                a as U.o_2
                b as Number
                // Most branches compute the changed value the same way: mask with its lowest bit
                // set, passed through U.b_2.y. For example, mask 4 becomes 5 before the call.
                val changed = U.b_2.y(mask or 1)
                Ja.B_2.p(
                    self as SelectionCrossing,
                    fn as Function1<*, *>,
                    a,
                    changed
                )
            }

            1 -> {
                a as U.o_2
                b as Number
                // Only this branch and the fallback take the changed value from b instead of from
                // mask.
                val changed = b.toInt()
                // Bit 0 of changed, and whether its low two bits differ from 2, form the two
                // arguments. For example, b = 2 gives 0 and false, b = 3 gives 1 and true, and b =
                // 0 gives 0 and true.
                if (app.ui.L(changed and 1, (changed and 3) != 2)) {
                    (self as u_2).e(mask, a, fn)
                } else {
                    // When the check fails, nothing is forwarded and app.ui.O() runs instead.
                    app.ui.O()
                }
            }

            2 -> {
                a as U.o_2
                b as Number
                val changed = U.b_2.y(mask or 1)
                M.h_2.a(self as Q0.g_2, fn as List<*>, a, changed)
            }

            3 -> {
                a as U.o_2
                b as Number
                val changed = U.b_2.y(mask or 1)
                d0_2.e(self as U_2, fn as c0.c_2, a, changed)
            }

            4 -> {
                a as U.o_2
                b as Number
                val changed = U.b_2.y(mask or 1)
                (self as BasePaginatedListScreen).LazyListContent(fn as x_2, a, changed)
            }

            5 -> {
                a as U.o_2
                b as Number
                val changed = U.b_2.y(mask or 1)
                (self as CollectionPaginatedListActivity).BoxContent(
                    fn as s_2,
                    a,
                    changed
                )
            }

            6 -> {
                a as U.o_2
                b as Number
                val changed = U.b_2.y(mask or 1)
                (self as CollectionPaginatedListActivity).renderItem(
                    fn as CollectionModel,
                    a,
                    changed
                )
            }

            7 -> {
                a as U.o_2
                b as Number
                // copyOf makes a shallow copy, so the array stored in self is never itself handed
                // over.
                val values = (self as Array<n0_2>).copyOf()
                val changed = U.b_2.y(mask or 1)
                U.b_2.b(
                    values,
                    fn as c0.c_2,
                    a,
                    changed
                )
            }

            8 -> {
                a as U.o_2
                b as Number
                val changed = U.b_2.y(mask or 1)
                U.b_2.a(self as n0_2, fn as c0.c_2, a, changed)
            }

            9 -> {
                a as U.o_2
                b as Number
                val changed = U.b_2.y(mask or 1)
                (self as ExerciseCollectionItemsPaginatedListActivity).BoxContent(
                    fn as s_2,
                    a,
                    changed
                )
            }

            10 -> {
                a as U.o_2
                b as Number
                val changed = U.b_2.y(mask or 1)
                (self as ExerciseCollectionItemsPaginatedListActivity).renderItem(
                    fn as ExerciseModel,
                    a,
                    changed
                )
            }

            11 -> {
                a as U.o_2
                b as Number
                val changed = U.b_2.y(mask or 1)
                (self as WorkoutCollectionItemsPaginatedListActivity).BoxContent(
                    fn as s_2,
                    a,
                    changed
                )
            }

            12 -> {
                a as U.o_2
                b as Number
                val changed = U.b_2.y(mask or 1)
                (self as WorkoutCollectionItemsPaginatedListActivity).renderItem(
                    fn as MetadataModel,
                    a,
                    changed
                )
            }

            13 -> {
                a as U.o_2
                b as Number
                val changed = U.b_2.y(mask or 1)
                (self as ExercisePaginatedListActivity).BoxContent(
                    fn as s_2,
                    a,
                    changed
                )
            }

            14 -> {
                a as U.o_2
                b as Number
                val changed = U.b_2.y(mask or 1)
                (self as ExercisePaginatedListActivity).renderItem(
                    fn as ExerciseModel,
                    a,
                    changed
                )
            }

            15 -> {
                a as U.o_2
                b as Number
                val changed = U.b_2.y(mask or 1)
                (self as ProgramPaginatedListActivity).renderItem(
                    fn as ProgramModel,
                    a,
                    changed
                )
            }

            16 -> {
                a as U.o_2
                b as Number
                val changed = U.b_2.y(mask or 1)
                (self as WorkoutPaginatedListActivity).renderItem(
                    fn as MetadataModel,
                    a,
                    changed
                )
            }

            17 -> {
                a as U.o_2
                b as Number
                // Unlike the other branches, the low bit is set after U.b_2.y rather than before
                // it. Here self is the receiver and is called with changed first.
                val changed = U.b_2.y(mask) or 1
                (self as c0.c_2).b(changed, a, fn)
            }

            18 -> {
                a as U.o_2
                b as Number
                val changed = U.b_2.y(mask or 1)
                ComposeHelpers.PlaybackItem(
                    self as android.support.v4.media.session.b_2,
                    fn as ActionReference,
                    a,
                    changed
                )
            }

            19 -> {
                a as U.o_2
                b as Number
                val changed = U.b_2.y(mask or 1)
                // self must be a non-null String here; a null self makes the cast throw.
                ComposeHelpers.SectionHeader(self as String, fn as c0.c_2, a, changed)
            }

            20 -> {
                a as U.o_2
                b as Number
                // The changed value here comes from the constant 1 alone; mask travels separately
                // as Q's first argument.
                val changed = U.b_2.y(1)
                Y6.b_2.Q(mask, self as J.e_2, fn as q_2, a, changed)
            }

            21 -> {
                a as U.o_2
                b as Number
                val changed = U.b_2.y(mask or 1)
                val modifier = fn as q_2
                com.bumptech.glide.d_2.a(self as Function0<*>, modifier, a, changed)
            }

            22 -> {
                a as U.o_2
                b as Number
                val changed = U.b_2.y(mask or 1)
                // fn may be null here; the nullable cast passes null on instead of throwing.
                val bool = fn as Boolean?
                (self as h0_2).a(bool, a, changed)
            }

            else -> {
                a as U.o_2
                b as Number
                // The re-packed flags come from mask, not from this value. Mask bits 16 to 18 land
                // on bits 4 to 6, and mask bit 6 lands on bit 3, so mask 0x10040 gives 16 or 8 =
                // 24.
                val changed = b.toInt()
                // The skip path needs bits 0 and 3 of changed clear, bit 1 set, and a.y() true.
                // For example, changed 2 or 6 goes on to check a.y(), while changed 3 or 10 always
                // reaches the else side.
                if ((changed and 0xb) == 2 && a.y()) {
                    app.ui.O()
                } else {
                    // Re-pack the caller's changed flags for the inner content lambda
                    val flags = ((mask shr 12) and 0x70) or ((mask shr 3) and 8)
                    (self as c0.c_2).invoke(fn as za.l_2, a, flags)
                }
            }
        }
        // Results of the forwarded calls are discarded.
        return Unit
    }
}
