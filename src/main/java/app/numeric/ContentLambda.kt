/*
 * Packs many composable bodies into one two-argument function object: caseIndex picks the body,
 * and first and second carry the values that body needs. The secondary constructors fix the case
 * number for common call shapes, so the constructor used decides which branch invoke later runs.
 * invoke casts first and second to the types its branch expects and forwards them with the
 * composer. A case number paired with values of other types therefore fails with
 * ClassCastException only when the content is composed.
 */
package app.numeric

import A.O_2
import E.m0_2
import F0.j
import R.Y_2
import U.o_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.bumptech.glide.d_2
import com.melsaria.chrisheria.jmrefactor.data.model.model.EntityProgressState
import ui.text.g_2
import g0.q_2
import java.util.Locale
import kotlin.jvm.internal.Lambda
import app.dispatch3.E_2
import q7.l0_2
import app.textfield.J_2
import app.textfield.m_2
import app.workout4.K_2
import app.workout4.l_2
import app.workout4.u_2
import app.profile.results.M_2
import app.workout5.s_2

/**
 * Composable content selected by [caseIndex], rendered with the captured [first] and [second] values.
 */
class ContentLambda(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Unit>(2), Function2<o_2, Int, Unit> {

    /**
     * Stores style in first and onClick in second to match the casts in case 14, which is the
     * reverse of the parameter order here.
     */
    constructor(onClick: Function1<*, *>, style: t8.q_2) : this(14, style, onClick)

    /**
     * modifier and changed are accepted but dropped, so only model and callback reach case 7.
     */
    constructor(model: g9.g_2, callback: Z8.c_2, modifier: q_2, changed: Int) : this(7, model, callback)

    /**
     * changed is discarded, and caseIndex comes last here but first in the primary constructor.
     */
    constructor(first: Any?, second: Any?, changed: Int, caseIndex: Int) : this(caseIndex, first, second)

    /**
     * Case 11 reads the list from first and the callback from second, and changed is not kept.
     */
    constructor(items: List<*>, onClick: Function1<*, *>, changed: Int) : this(11, items, onClick)

    /**
     * modifier and changed are dropped, so case 13 receives only model and callback.
     */
    constructor(model: l_2, modifier: q_2, callback: O8.e_2, changed: Int) : this(13, model, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: o_2, changed: Int) {
        when (caseIndex) {
            // Cases 0 through 8 share one shape: cast first and second, compute flags with
            // U.b_2.y, and call one function. Only the argument passed to U.b_2.y and the target
            // differ between them.
            0 -> {
                val changedFlags = U.b_2.y(73)
                Y6.b_2.P(first as NumericOptionsBottomSheetModel, second as (Any?) -> Unit, composer, changedFlags)
            }

            1 -> {
                val changedFlags = U.b_2.y(73)
                Ja.B_2.h(first as q9.b_2, second as (Any?) -> Unit, composer, changedFlags)
            }

            2 -> {
                val changedFlags = U.b_2.y(9)
                Xa.a_2.a(first as ArrayList<*>, second as q_2, composer, changedFlags)
            }

            3 -> {
                val changedFlags = U.b_2.y(9)
                android.support.v4.media.session.b_2.a(first as g_2, second as q_2, composer, changedFlags)
            }

            4 -> {
                val changedFlags = U.b_2.y(1)
                d_2.b(first as m_2, second as q_2, composer, changedFlags)
            }

            5 -> {
                val changedFlags = U.b_2.y(1)
                a.a_2.i(first as J_2, second as q_2, composer, changedFlags)
            }

            6 -> {
                val changedFlags = U.b_2.y(1)
                android.support.v4.media.session.b_2.d(first as EntityProgressState, second as q_2, composer, changedFlags)
            }

            7 -> {
                val changedFlags = U.b_2.y(9)
                val callback = second as Z8.c_2
                com.facebook.imagepipeline.nativecode.b_2.h(first as g9.g_2, callback, composer, changedFlags)
            }

            8 -> {
                val changedFlags = U.b_2.y(1)
                X5.a_2.i(first as da.d_2, second as q_2, composer, changedFlags)
            }

            9 -> {
                // Skip when the inputs did not change
                if ((changed and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    // Both the box and the row below start from g0.n_2.a as their modifier.
                    val modifier = g0.n_2.a
                    // Outer box node
                    val boxPolicy = E.o_2.d(g0.c_2.a, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = g0.a_2.c(composer, modifier)
                    val nodeFactory = j.b
                    // Each node follows the same sequence: composer.X, then composer.l with the
                    // node factory when composer.O is true or composer.h0 otherwise, then the
                    // measure policy, locals, hash and modifier are applied. The row below repeats
                    // this sequence in the same order.
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = j.g
                    U.b_2.v(composer, setMeasurePolicy, boxPolicy)
                    val setLocals = j.f
                    U.b_2.v(composer, setLocals, boxLocals)
                    val setHash = j.j
                    // The hash setter runs only when composer.O is set or composer.I() differs
                    // from boxHash, so an unchanged hash is not written again on every pass.
                    if (composer.O || composer.I() != boxHash) {
                        E_2.D(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = j.d
                    U.b_2.v(composer, setModifier, boxModifier)
                    // This is emitted inside the box before the row, so it comes before the
                    // options in child order.
                    Z5.e_2.I(androidx.compose.foundation.layout.d_2.a, v8.b_2.l, 0.0f, 0.0f, composer, 54, 12)

                    // Row node holding one entry per option
                    val rowPolicy = m0_2.a(E.i_2.e, g0.c_2.A, composer, 6)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = g0.a_2.c(composer, modifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    U.b_2.v(composer, setMeasurePolicy, rowPolicy)
                    U.b_2.v(composer, setLocals, rowLocals)
                    if (composer.O || composer.I() != rowHash) {
                        E_2.D(rowHash, composer, rowHash, setHash)
                    }
                    U.b_2.v(composer, setModifier, rowModifier)
                    // This group is closed by the first composer.q(false) after the loop.
                    composer.U(2103648109)

                    val options = first as t8.b_2
                    for (entry in options.a) {
                        val option = entry as s8.d_2
                        // An entry counts as selected when its a equals the current value held in
                        // options.b. Because the test uses equals, more than one entry, or none,
                        // may match.
                        val isSelected = option.a == options.b.value as s8.b_2
                        val fillWidth: q_2 = androidx.compose.foundation.layout.d_2.a
                        // The weight has to be positive
                        if (!(1.0f > 0.0f)) {
                            F.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Every option gets weight 1.0f with fill set, so with three options each
                        // one takes a third of the row's width.
                        s8.c_2.a(
                            option,
                            isSelected,
                            fillWidth.i(LayoutWeightElement(1.0f, true)),
                            second as D8.c_2,
                            composer,
                            0,
                        )
                    }

                    // The three closing calls balance the three openings in reverse order: the U
                    // group, then the row node, then the box node.
                    composer.q(false)
                    composer.q(true)
                    composer.q(true)
                }
            }

            10 -> {
                val changedFlags = U.b_2.y(1)
                com.facebook.imagepipeline.nativecode.b_2.a(first as com.cloudinary.android.h_2, second as q_2, composer, changedFlags)
            }

            11 -> {
                // The argument order differs from the other simple cases: flags come first, then
                // the composer, then the callback from second and the list from first.
                l0_2.a(U.b_2.y(9), composer, second as (Any?) -> Unit, first as List<*>)
            }

            12 -> {
                val changedFlags = U.b_2.y(1)
                val callback = second as D8.d_2
                Gb.d_2.c(first as q_2, callback, composer, changedFlags)
            }

            13 -> {
                val changedFlags = U.b_2.y(9)
                val callback = second as O8.e_2
                Gb.l_2.f(first as l_2, callback, composer, changedFlags)
            }

            14 -> {
                if ((changed and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val style = first as t8.q_2
                    // Resolves the label through style.b with the Context read from the
                    // composition, then uppercases it with Locale.ROOT. This keeps device locale
                    // rules, such as the Turkish dotted i, from changing the text.
                    val label = style.b.a(composer.k(AndroidCompositionLocals_androidKt.b) as Context)
                        .uppercase(Locale.ROOT)
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    val borderWidth = 1f
                    val borderShape = L.e_2.a(3)
                    // borderWidth is passed to Y6.b_2.V together with style.d and the shape from
                    // L.e_2.a(3), and is passed again to L.e_2.a for the outer Y6.b_2.X call.
                    val bordered = Y6.b_2.X(Y6.b_2.V(fillWidth, borderWidth, style.d, borderShape), L.e_2.a(borderWidth))
                    val onClick = second as (Any?) -> Unit
                    val clickableModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.a_2.d(7, Z8.c_2(onClick, style), bordered, null, false),
                        18,
                        10,
                    )
                    val textAlign = b1.k_2(3)
                    val textStyle = unnamed.a_2.g
                    Y_2.b(
                        label, clickableModifier, style.c, 0L, 0L, textAlign, 0L, 0, false, 0, 0, null,
                        textStyle, composer, 0, 1572864, 65016,
                    )
                }
            }

            15 -> {
                val changedFlags = U.b_2.y(9)
                Z5.e_2.L(first as u_2, second as q_2, composer, changedFlags)
            }

            16 -> {
                if ((changed and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val containerModifier = androidx.compose.foundation.a_2.b(
                        Y6.b_2.X(g0.n_2.a, L.e_2.a(4)),
                        n0.q_2.d,
                        n0.m_2.a,
                    )
                    // Column node holding the rows
                    val columnPolicy = E.u_2.a(E.i_2.c, g0.c_2.D, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = g0.a_2.c(composer, containerModifier)
                    val nodeFactory = j.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    U.b_2.v(composer, j.g, columnPolicy)
                    U.b_2.v(composer, j.f, columnLocals)
                    val setHash = j.j
                    if (composer.O || composer.I() != columnHash) {
                        E_2.D(columnHash, composer, columnHash, setHash)
                    }
                    U.b_2.v(composer, j.d, columnModifier)
                    // Opened here and closed by the composer.q(false) after the loop. Each row
                    // also opens its own U(-847731055) group, which is closed at the end of that
                    // iteration even when no separator is emitted.
                    composer.U(-1271049675)

                    val rows = (first as K_2).a
                    // With three rows, indices.last is 2, so separators follow rows 0 and 1 only.
                    // An empty list emits no rows and no separators.
                    rows.forEachIndexed { index, row ->
                        Gb.l_2.l(row as app.textfield.Y_2, null, second as l9.c_2, composer, 0)
                        composer.U(-847731055)
                        // Z5.e_2.I follows every row except the last
                        if (index < rows.indices.last) {
                            Z5.e_2.I(null, v8.b_2.l, 0.0f, 0.0f, composer, 48, 13)
                        }
                        composer.q(false)
                    }

                    // Closes the U(-1271049675) group and then the column node, in that order.
                    composer.q(false)
                    composer.q(true)
                }
            }

            17 -> {
                val changedFlags = U.b_2.y(57)
                x0.c_2.i(first as M_2, second as q_2, composer, changedFlags)
            }

            18 -> {
                val changedFlags = U.b_2.y(73)
                com.facebook.imagepipeline.nativecode.b_2.i(first as s_2, second as (Any?) -> Unit, composer, changedFlags)
            }

            19 -> {
                // This is the same skip test as in cases 9, 14 and 16. With changed = 2, (2 and
                // 0xb) == 2, so composer.y() decides; with changed = 3 the test fails and the
                // content always runs.
                if ((changed and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    (first as c0.c_2).invoke(second as app.slider.L_2, composer, 0)
                }
            }

            20 -> {
                val changedFlags = U.b_2.y(1)
                Z5.e_2.F(first as q_2, second as (Any?) -> Unit, composer, changedFlags)
            }

            21 -> {
                val changedFlags = U.b_2.y(1)
                (first as z.h_2).a(second as z.c_2, composer, changedFlags)
            }

            22 -> {
                val changedFlags = U.b_2.y(385)
                val content = second as c0.c_2
                z.n_2.a(first as z.c_2, content, composer, changedFlags)
            }

            else -> {
                // Reached for any caseIndex outside 0..22. composer.L receives changed and 1 and
                // whether the low two bits differ from 2: changed = 2 gives (0, false), and
                // changed = 3 gives (1, true). When it returns false, the body is skipped through
                // composer.O.
                if (composer.L(changed and 1, (changed and 3) != 2)) {
                    val content = second as A.i_2
                    val scope = first as z.c_2
                    // Unlike case 22, the content passed to z.n_2.a is wrapped by c0.d_2.f under
                    // key 1156688164 around an O_2(25, content, scope) lambda. The flag 384 is
                    // fixed here rather than derived from changed.
                    z.n_2.a(scope, c0.d_2.f(1156688164, composer, O_2(25, content, scope)), composer, 384)
                } else {
                    composer.O()
                }
            }
        }
    }
}
