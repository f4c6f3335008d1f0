/*
 * Packs many unrelated two-argument callbacks into one Function2 class. The captured value t holds
 * whatever a callback needs, and the integer i picks which branch of invoke runs; that branch
 * casts t, p1 and p2 to its own types. Most branches call a composable with a composer taken from
 * p1, or forward an argument to a method on t. A few carry real logic: filtering changed state
 * sets, updating workout progress, splitting grid width into two cells and toggling a group of
 * checkable views. A mismatched t or argument fails with ClassCastException.
 */
package app.compose

import android.graphics.RectF
import com.melsaria.chrisheria.data.models.Workout
import com.melsaria.chrisheria.jmrefactor.core.HeriaApp
import com.melsaria.chrisheria.jmrefactor.screens.calendarexpanded.CalendarExpandedActivity
import com.melsaria.chrisheria.jmrefactor.screens.finishworkout.FinishWorkoutActivity
import com.melsaria.chrisheria.jmrefactor.screens.forgotpassword.ForgotPasswordActivity
import com.melsaria.chrisheria.jmrefactor.screens.home.HomeActivity
import com.melsaria.chrisheria.ui.components.checkable.CheckableTextView
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

/**
 * Only i decides the behaviour, and each branch casts t differently, so every instance must pair a
 * t with the i that expects its type.
 */
class SwitchLambda(@JvmField val t: Any?, @JvmField val i: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Discards the first argument and fixes i at 5, the branch that sizes two grid cells from the
     * arrangement given here.
     */
    constructor(unused: H.a_2?, arrangement: E.e_2?) : this(arrangement, 5)

    /**
     * The middle Int is ignored; only t and i are kept.
     */
    constructor(t: Any?, unused: Int, i: Int) : this(t, i)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (i) {
            // Returns the captured HeriaApp itself and ignores both arguments.
            28 -> t as HeriaApp

            27 -> {
                val composer = p1 as U.o_2
                Gb.l_2.d(t as U8.e_2, composer, U.b_2.y(9))
                Unit
            }

            26 -> {
                val changed = p1 as Set<*>
                if (changed is W.h_2) {
                    val scatter = changed.a
                    val elements = scatter.b
                    val metadata = scatter.a
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        // Walks the occupied slots of the scatter set's metadata words
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // A group of eight slots is examined only when this mask test gives
                            // something other than the constant; otherwise the whole word is
                            // skipped.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 slots for each group before lastGroup and 7 for
                                // lastGroup itself: with lastGroup 1, group 0 yields 8 - 0 and
                                // group 1 yields 8 - 1.
                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slots) {
                                    // A slot whose low byte is below 128 is read as holding an
                                    // element; shifting by 8 after each slot exposes the next one.
                                    if ((word and 0xffL) < 128L) {
                                        // The element index is group times 8 plus slot, so group 2
                                        // slot 3 reads elements[19].
                                        val element = elements[(group shl 3) + slot]
                                        // The callback runs at most once: the first element that
                                        // is not an e0.z_2, or is one whose h(4) is true, triggers
                                        // m on the whole set and returns.
                                        if (element !is e0.z_2 || element.h(4)) {
                                            (t as hb.b_2).m(changed)
                                            return Unit
                                        }
                                    }
                                    word = word shr 8
                                }
                                // Only the last group has fewer than 8 slots, so this ends the
                                // scan after it.
                                if (slots != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    return Unit
                }
                // Sets of any other type get the same test through plain iteration.
                if (changed.any { it !is e0.z_2 || it.h(4) }) {
                    (t as hb.b_2).m(changed)
                }
                Unit
            }

            25 -> {
                val changed = p1 as Set<*>
                val recomposer = t as U.w0_2
                // The state check, the additions to pending and the call to y() all happen while
                // recomposer.b is held.
                val continuation = synchronized(recomposer.b) {
                    // Changes are recorded only when the state is at least Idle; otherwise the
                    // block yields null and nothing is resumed.
                    if ((recomposer.t.value as U.q0_2) >= U.q0_2.Idle) {
                        val pending = recomposer.g
                        if (changed is W.h_2) {
                            val scatter = changed.a
                            val elements = scatter.b
                            val metadata = scatter.a
                            val lastGroup = metadata.size - 2
                            if (lastGroup >= 0) {
                                // Walks the occupied slots of the scatter set's metadata words
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                        val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0 until slots) {
                                            if ((word and 0xffL) < 128L) {
                                                val element = elements[(group shl 3) + slot]
                                                // This filter uses h(1) instead of h(4), and every
                                                // matching element is added rather than stopping at
                                                // the first.
                                                if (element !is e0.z_2 || element.h(1)) {
                                                    pending.a(element)
                                                }
                                            }
                                            word = word shr 8
                                        }
                                        if (slots != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element !is e0.z_2 || element.h(1)) {
                                    pending.a(element)
                                }
                            }
                        }
                        // The value of y() becomes the block's result and is resumed below.
                        recomposer.y()
                    } else {
                        null
                    }
                }
                // Resumed only after the lock is released, and skipped when null.
                continuation?.resume(Unit)
                Unit
            }

            24 -> {
                val composer = p1 as U.o_2
                val changed = (p2 as Number).toInt()
                // L receives the low bit of changed and whether its two low bits differ from 2;
                // for changed 2 the second argument is false. A true result throws
                // NullPointerException, otherwise O is called.
                if (composer.L(changed and 1, (changed and 3) != 2)) {
                    throw NullPointerException()
                }
                composer.O()
                Unit
            }

            23 -> {
                val composer = p1 as U.o_2
                (t as S8.c_2).v(U.b_2.y(9), composer)
                Unit
            }

            22 -> {
                val value = (p1 as Number).toFloat()
                (t as S.l_2).e.u(value)
                Unit
            }

            21 -> {
                val list = p1 as List<*>
                val exerciseId = (p2 as Number).toInt()
                val viewModel = t as R9.N_2
                // Entries whose value was edited, paired with their position in the list
                val changed = list
                    .mapIndexed { index, item -> Pair(index, item as R9.i_2) }
                    .filter { (_, entry) -> entry.a() != entry.a && entry.a != null }
                // The same filtered entries without their list positions, used for the completion
                // checks after the loop; an entry counts as changed only when a() differs from
                // field a and a is non-null.
                val changedEntries = changed.map { it.second }
                val events = viewModel.E
                for ((offset, entry) in changed) {
                    // Looked up again for each entry, and indexOfFirst gives -1 when no row has
                    // exerciseId. The event index is offset plus that row, so offset 2 and row 5
                    // give 7.
                    val rowIndex = viewModel.H.indexOfFirst { (it as R9.y_2).a.id == exerciseId }
                    events.k(R9.B_2(offset + rowIndex))
                    // g_2 entries take the warm-up flag from their own exercise, while h_2 entries
                    // find it by searching viewModel.H for a warm-up row whose id is b.
                    if (entry is R9.g_2) {
                        entry.d.actualRepeat = entry.a
                        val exercise = entry.d
                        exercise.isCompleted = true
                        R9.N_2.J(viewModel, exercise.isWarmUp, entry.c, entry.b, null, entry.a, 8)
                    } else if (entry is R9.h_2) {
                        entry.d.actualRepeat = entry.a
                        entry.d.isCompleted = true
                        val warmUp = viewModel.H.any {
                            val row = it as R9.y_2
                            row.a.id == entry.b && row.a.isWarmUp
                        }
                        R9.N_2.J(viewModel, warmUp, entry.b, null, entry.c, entry.a, 4)
                    }
                }
                // Cast to a nullable R9.y_2; a null current, or no changed entries, skips the
                // completion check.
                val current = Ja.l_2.C0(viewModel.I, viewModel.H) as R9.y_2?
                if (current != null && changedEntries.isNotEmpty()) {
                    val set = current.c
                    val exercise = current.a
                    // With a set present, completion needs an h_2 entry matching both the set id
                    // and the exercise id; without one, a g_2 entry must match the round id and
                    // the exercise id.
                    if (set != null) {
                        val finished = changedEntries.filterIsInstance<R9.h_2>().any { entry ->
                            val setId = set.id
                            setId != null && entry.c == setId && entry.b == exercise.id
                        }
                        if (finished) {
                            events.k(R9.A_2(exercise))
                            // At or past the last index L is called; otherwise viewModel.H() is
                            // called.
                            if (viewModel.I >= viewModel.H.lastIndex) {
                                viewModel.L()
                            } else {
                                viewModel.H()
                            }
                        }
                    } else {
                        val finished = changedEntries.filterIsInstance<R9.g_2>().any { entry ->
                            entry.b == exercise.roundId && entry.c == exercise.id
                        }
                        if (finished) {
                            events.k(R9.A_2(exercise))
                            if (viewModel.I >= viewModel.H.lastIndex) {
                                viewModel.L()
                            } else {
                                viewModel.H()
                            }
                        }
                    }
                }
                Unit
            }

            20 -> {
                val first = n0.m_2.w(p1 as RectF)
                val second = n0.m_2.w(p2 as RectF)
                // A value of 27 in t.a selects f on the two converted rects; any other value runs
                // the bounds check.
                when ((t as N4.c_2).a) {
                    27 -> first.f(second)
                    else -> {
                        // Bounds check of the first rect's packed offset against the second rect
                        val packed = first.a()
                        // The high 32 bits hold x and the low 32 bits hold y, each as Float bits.
                        // The test is half-open, so x 5 against a = 0 and c = 5 is outside.
                        val x = Float.fromBits((packed shr 32).toInt())
                        val y = Float.fromBits((packed and 0xffffffffL).toInt())
                        (x >= second.a) and (x < second.c) and (y >= second.b) and (y < second.d)
                    }
                }
            }

            19 -> {
                val workout = p2 as Workout
                (t as b_2).invoke(workout)
                Unit
            }

            18 -> {
                val composer = p1 as U.o_2
                (t as M.P0_2).a(U.b_2.y(1), composer)
                Unit
            }

            17 -> {
                val offset = (p2 as m0.b_2).a
                (t as M.v0_2).e(offset)
                Unit
            }

            16 -> {
                val composer = p1 as U.o_2
                M.d0_2.i(t as Q.U_2, composer, U.b_2.y(1))
                Unit
            }

            15 -> {
                val composer = p1 as U.o_2
                // The N call sits between T with a fixed key and q(false), and its text is
                // returned as the branch value.
                composer.T(-1744780674)
                val text = a.a_2.N((t as M.t0_2).a, composer)
                composer.q(false)
                text
            }

            14 -> {
                val composer = p1 as U.o_2
                Gb.l_2.h(t as K8.d_2, composer, U.b_2.y(9))
                Unit
            }

            13 -> {
                val composer = p1 as U.o_2
                (t as HomeActivity).v(U.b_2.y(9), composer)
                Unit
            }

            12 -> {
                val composer = p1 as U.o_2
                a.a_2.f(t as J8.c_2, composer, U.b_2.y(9))
                Unit
            }

            11 -> {
                val composer = p1 as U.o_2
                (t as ForgotPasswordActivity).v(U.b_2.y(9), composer)
                Unit
            }

            10 -> {
                val position = (p2 as Number).toInt()
                val state = t as J.J_2
                // The position is mapped through state.i before being stored with s.u.
                val index = state.i(position)
                state.s.u(index)
                Unit
            }

            9 -> {
                val composer = p1 as U.o_2
                I8.n_2.c(t as I8.c_2, composer, U.b_2.y(1))
                Unit
            }

            8 -> {
                val composer = p1 as U.o_2
                (t as FinishWorkoutActivity).v(U.b_2.y(9), composer)
                Unit
            }

            7 -> {
                val composer = p1 as U.o_2
                com.facebook.imagepipeline.nativecode.b_2.c(t as H8.k_2, composer, U.b_2.y(9))
                Unit
            }

            6 -> {
                val scope = p1 as H.u_2
                // Calls the captured function with the scope and rewraps the packed field of its
                // result in a new H.b_2.
                val packed = ((t as (Any?) -> Any?).invoke(scope) as H.b_2).a
                H.b_2(packed)
            }

            5 -> {
                val density = p1 as c1.c_2
                val constraints = (p2 as c1.a_2).a
                // An unbounded width, where h reports Int.MAX_VALUE, is passed to D.a_2.a together
                // with the message.
                if (c1.a_2.h(constraints) == Int.MAX_VALUE) {
                    D.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = c1.a_2.h(constraints)
                val arrangement = t as E.e_2
                // Spacing from the arrangement is converted through density.A and subtracted once
                // before splitting.
                val available = width - density.A(arrangement.a())
                val base = available / 2
                val remainder = available % 2
                val sizes = ArrayList<Int>(2)
                for (index in 0 until 2) {
                    // The remainder goes to the first cells: width 101 with 10 of spacing leaves
                    // 91, giving base 45, remainder 1 and sizes [46, 45].
                    sizes.add(base + if (index < remainder) 1 else 0)
                }
                val cellSizes = sizes.toIntArray()
                val positions = IntArray(cellSizes.size)
                // The arrangement fills positions for the cell sizes in left-to-right order.
                arrangement.b(density, width, cellSizes, c1.m_2.Ltr, positions)
                H.s_2(cellSizes, positions)
            }

            4 -> {
                val composer = p1 as U.o_2
                val changed = (p2 as Number).toInt()
                // Same L test as branch 24, but here a true result runs t.a(0, composer) and a
                // false one calls O.
                if (composer.L(changed and 1, (changed and 3) != 2)) {
                    (t as G0.a_2).a(0, composer)
                } else {
                    composer.O()
                }
                Unit
            }

            3 -> {
                val position = (p1 as Number).toInt()
                (t as g0.g_2).a(0, position)
            }

            2 -> {
                val composer = p1 as U.o_2
                Ma.g_2.a(t as D8.o_2, composer, U.b_2.y(9))
                Unit
            }

            1 -> {
                val composer = p1 as U.o_2
                (t as CalendarExpandedActivity).v(U.b_2.y(9), composer)
                Unit
            }

            0 -> {
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val node = t as b1_2
                // Hands node.h0() and a Y0_2 carrying x and y to fb.D_2.w, then returns true.
                fb.D_2.w(node.h0(), null, Y0_2(node, x, y, null), 3)
                true
            }

            else -> {
                val view = p1 as CheckableTextView
                val checked = p2 as Boolean
                val group = t as C2.o_2
                // When checked is true and group.a is set, every other view in group.d is
                // unchecked, leaving only this one checked; group.b is invoked in every case.
                if (checked && group.a) {
                    (group.d as List<*>)
                        .filter { (it as CheckableTextView) != view }
                        .forEach { (it as CheckableTextView).isChecked = false }
                }
                (group.b as Q9.b_2).invoke()
                Unit
            }
        }
    }
}
