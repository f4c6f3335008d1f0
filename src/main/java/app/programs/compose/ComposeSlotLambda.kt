/*
 * Packs five composable bodies into one object whose invoke takes three arguments. The kind field
 * picks the body, and that body casts the four Any? fields to the types it needs, so pairing a
 * kind with fields of other types throws ClassCastException. Kind 0 receives a modifier and
 * returns a derived one. The other kinds take a composer and an Int of flags, emit nodes through
 * the composer and return Ia.B_2.a. The bodies share two steps: they memoize values by reading
 * composer.I() and storing replacements through composer.e0, and they open nodes with composer.X()
 * and close them with composer.q(true).
 */
package app.programs.compose

import android.content.Context

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import java.util.Locale

/**
 * Only kinds 1 and 3 have a typed secondary constructor. Kind 0, kind 2 and any other value must
 * use the primary constructor, where the caller has to supply fields of exactly the types the
 * matching invoke branch casts to.
 */
@Suppress("UNCHECKED_CAST")
class ComposeSlotLambda(
    val owner: Any?,
    val callback: Any?,
    val content: Any?,
    val extra: Any?,
    // Selects which of the composable bodies below this instance runs.
    val kind: Int
) : kotlin.jvm.internal.n_2(3), Va.f_2 {

    companion object {
        /**
         * Only kind 0 has a named constant. The branches compare against the literals 1, 2 and 3,
         * and every other value, negatives included, falls to the else branch.
         */
        private const val KIND_SELECTION_SCOPE = 0
    }

    /**
     * Fixes kind to 1. That branch casts owner to m9.b_2, callback and content to Va.c_2 and extra
     * to Va.a_2, which are the same types this constructor accepts.
     */
    constructor(
        owner: m9.b_2,
        callback: Va.c_2,
        content: Va.c_2,
        extra: Va.a_2
    ) : this(owner, callback, content, extra, 1)

    /**
     * Fixes kind to 3. That branch reads owner and callback as nullable s0.b_2 and content as a
     * nullable String, so a null content can only arrive through the primary constructor.
     */
    constructor(
        owner: s0.b_2,
        callback: s0.b_2,
        content: String,
        extra: Va.e_2
    ) : this(owner, callback, content, extra, 3)

    /**
     * Only kinds 0 and 3 use p1, and every kind except 0 uses p3. Kind 0 returns a modifier value,
     * while all other kinds return Ia.B_2.a.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            KIND_SELECTION_SCOPE -> {
                val modifier = p1 as g0.q_2
                val composer = p2 as U.o_2
                // Both branches below end with two composer.q(false) calls, one matching this
                // composer.T and one matching their own composer.T.
                composer.T(-84507373)
                val animationsEnabled = (composer.k(G0.u0_2.w) as Boolean)
                // The stored O.l_2 is rebuilt only when composer.h(animationsEnabled) returns true
                // or composer.I() yields the U.k_2.a sentinel. Otherwise the instance from the
                // previous pass is reused.
                val enabledState = composer.h(animationsEnabled)
                val memoized = composer.I()
                val value = if (enabledState || memoized === U.k_2.a) {
                    val newValue = O.l_2(animationsEnabled)
                    composer.e0(newValue)
                    newValue
                } else {
                    memoized
                }
                val enabledValue = (value as O.l_2)
                val runtime = owner as app.dispatch3.O_2
                // This is true for every runtime.e except 16L. With e equal to 16L, shouldRender
                // is false whatever the other checks return.
                val isDescendant = runtime.e != 16L
                // If the value is not a Boolean, this cast throws ClassCastException.
                val isEnabled = (composer.k(G0.u0_2.t) as G0.K0_2).a.value as Boolean
                val selection = callback as SelectionController
                val text = content as V0.z_2
                // && stops at the first false operand. For example, when isEnabled is false,
                // neither selection.isActive() nor Q0.K_2.b(text.b) runs, and the else path
                // returns g0.n_2.a.
                val shouldRender = isEnabled && selection.isActive() && Q0.K_2.b(text.b) && isDescendant
                if (shouldRender) {
                    composer.T(808460990)
                    // Wraps the same text.b that Q0.K_2.b just accepted.
                    val input = Q0.K_2(text.b)
                    val within = composer.i(enabledValue)
                    val nextValue = composer.I()
                    // SelectionEffect is rebuilt when composer.i(enabledValue) returns true or the
                    // slot holds the sentinel, so it follows the memoized enabledValue from above.
                    val selector = if (within || nextValue === U.k_2.a) {
                        val newSelector = SelectionEffect(enabledValue, null)
                        composer.e0(newSelector)
                        newSelector
                    } else {
                        nextValue
                    }
                    U.b_2.h(text.a, input, selector as Va.e_2, composer)
                    val indication = extra as V0.s_2
                    // Kotlin's or on Booleans evaluates both sides, so all five
                    // composer.i/composer.g checks run on every pass. Switching to || would skip
                    // the later checks once an earlier one returned true.
                    val effects = composer.i(enabledValue) or
                            composer.i(indication) or
                            composer.g(text) or
                            composer.i(selection) or
                            composer.g(runtime)
                    val drawModifier = composer.I()
                    val selectionModifier = if (effects || drawModifier === U.k_2.a) {
                        // Any one of the five checks returning true yields a fresh A.r0_2 built
                        // from the same five inputs.
                        val alphaModifier = A.r0_2(enabledValue, indication, text, selection, runtime, 1)
                        composer.e0(alphaModifier)
                        alphaModifier
                    } else {
                        drawModifier
                    }
                    // Combines the caller's modifier p1 with the memoized selection modifier, and
                    // this becomes the branch result.
                    val composedModifier = androidx.compose.ui.draw.a_2.c(modifier, selectionModifier as Va.c_2)
                    composer.q(false)
                    composer.q(false)
                    composedModifier
                } else {
                    // The no-render path uses its own group key but needs the same two closing
                    // calls as the other path.
                    composer.T(810474750)
                    composer.q(false)
                    composer.q(false)
                    // Returned instead of a derived modifier whenever any operand of shouldRender
                    // is false.
                    g0.n_2.a
                }
            }
            // Kind 1 builds two nested nodes from the m9.b_2 in owner: a title, two text blocks
            // and a button in the inner node, then an optional element after it.
            1 -> {
                val composer = p2 as U.o_2
                val changed = (p3 as Number).toInt()
                // Skips all emission when the masked flags equal 16 and composer.y() is true. For
                // example, changed = 16 gives 16 and 0x51 = 16, so composer.O() runs. Changed = 17
                // gives 17, so a full pass runs.
                if ((changed and 0x51) == 16 && composer.y()) {
                    composer.O()
                } else {
                    // Every node here follows the same order. First capture composer.P and
                    // composer.m() and materialize the modifier. Then call composer.X(), followed
                    // by composer.l(createNode) when composer.O is true, or composer.h0()
                    // otherwise. Only then are the policy, locals, hash and modifier written
                    // through U.b_2.v.
                    val measurePolicy = E.o_2.d(g0.c_2.a, false)
                    val currentCompositeKeyHash = composer.P
                    val currentCompositionLocalScope = composer.m()
                    val materialized = g0.a_2.c(composer, g0.n_2.a)
                    val createNode = F0.j.b
                    composer.X()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = F0.j.g
                    U.b_2.v(composer, setMeasurePolicy, measurePolicy)
                    val setCompositionLocalScope = F0.j.f
                    U.b_2.v(composer, setCompositionLocalScope, currentCompositionLocalScope)
                    val setCompositeKeyHash = F0.j.j
                    // The hash setter runs only when composer.O is true or composer.I() differs
                    // from the captured hash; in every other case the call is skipped.
                    if (composer.O || composer.I() != currentCompositeKeyHash) {
                        app.dispatch3.E_2.D(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = F0.j.d
                    U.b_2.v(composer, setModifier, materialized)
                    val columnModifier = Ja.B_2.S(g0.n_2.a, Ja.B_2.R(composer), true)
                    // Kind 3 uses this same d_2.a value under the name fillMaxSize, and the else
                    // branch uses it as rowModifier. The local name does not change the value.
                    val fillMaxWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    // Pads columnModifier plus fillMaxWidth using the value Y6.b_2.h0 returns for
                    // 2131165292, with 0f and 2 as the remaining arguments.
                    val padded = androidx.compose.foundation.layout.a_2.k(
                        columnModifier.i(fillMaxWidth),
                        Y6.b_2.h0(2131165292, composer),
                        0f,
                        2
                    )
                    // Although named rowPolicy, this is built by E.u_2.a with the same arrangement
                    // and alignment arguments as columnPolicy in the else branch.
                    val rowPolicy = E.u_2.a(E.i_2.c, g0.c_2.D, composer, 0)
                    val rowCompositeKeyHash = composer.P
                    val rowCompositionLocalScope = composer.m()
                    val rowMaterialized = g0.a_2.c(composer, padded)
                    composer.X()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.h0()
                    }
                    U.b_2.v(composer, setMeasurePolicy, rowPolicy)
                    U.b_2.v(composer, setCompositionLocalScope, rowCompositionLocalScope)
                    if (composer.O || composer.I() != rowCompositeKeyHash) {
                        app.dispatch3.E_2.D(rowCompositeKeyHash, composer, rowCompositeKeyHash, setCompositeKeyHash)
                    }
                    U.b_2.v(composer, setModifier, rowMaterialized)
                    val sheet = owner as m9.b_2
                    // The title is resolved on every full pass by applying sheet.a.a to the
                    // Context read from the composer.
                    val title = sheet.a.a(composer.k(AndroidCompositionLocals_androidKt.b) as Context)
                    // Both the title and the footer modifiers use this spacing, while the body
                    // block between them uses 16f.
                    val bottomSpacing = 24f
                    val titleModifier = androidx.compose.foundation.layout.a_2.m(fillMaxWidth, 0f, 0f, 0f, bottomSpacing, 7)
                    val titleStyle = unnamed.a_2.d
                    R.Y_2.b(
                        title,
                        titleModifier,
                        v8.b_2.d,
                        0L,
                        0L,
                        b1.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composer,
                        432,
                        1572864,
                        65016
                    )
                    val bodyModifier = androidx.compose.foundation.layout.a_2.m(fillMaxWidth, 0f, 0f, 0f, 16f, 7)
                    // sheet.b is paired with callback, and sheet.c on the next call is paired with
                    // content. Both are cast to Va.c_2, matching the first typed constructor.
                    Gb.l_2.g(sheet.b, bodyModifier, callback as Va.c_2, null, null, null, composer, 48, 56)
                    val footerModifier = androidx.compose.foundation.layout.a_2.m(fillMaxWidth, 0f, 0f, 0f, bottomSpacing, 7)
                    Gb.l_2.g(sheet.c, footerModifier, content as Va.c_2, null, null, null, composer, 48, 56)
                    val buttonAppearance = s8.h_2.PRIMARY
                    val buttonSize = s8.g_2.MEDIUM
                    // sheet.f.value must be a Boolean, or the cast throws. Together with extra,
                    // the Va.a_2, it is handed to Z5.e_2.E.
                    val buttonEnabled = sheet.f.value as Boolean
                    Z5.e_2.E(
                        sheet.d,
                        buttonSize,
                        buttonAppearance,
                        fillMaxWidth,
                        null,
                        null,
                        buttonEnabled,
                        extra as Va.a_2,
                        composer,
                        3504,
                        48
                    )
                    // Closes the inner node opened by the second composer.X(). The final
                    // composer.q(true) closes the outer node.
                    composer.q(true)
                    composer.U(-24005077)
                    // The element after the inner node is emitted only when sheet.e.value is true.
                    // The composer.U and composer.q(false) around it run in both cases.
                    if (sheet.e.value as Boolean) {
                        val dividerPadding = Y6.b_2.h0(2131165292, composer)
                        val dividerModifier = androidx.compose.foundation.layout.a_2.k(g0.n_2.a, dividerPadding, 0f, 2)
                        com.facebook.imagepipeline.nativecode.b_2.b(0, 0, composer, dividerModifier)
                    }
                    composer.q(false)
                    composer.q(true)
                }
                Ia.B_2.a
            }
            // Kind 2 emits one row spaced by 8f, holding an optional 24f icon followed by
            // upper-cased text.
            2 -> {
                val composer = p2 as U.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.y()) {
                    composer.O()
                } else {
                    val horizontalArrangement = E.i_2.g(8f)
                    val verticalAlignment = g0.c_2.B
                    val rowPolicy = E.m0_2.a(horizontalArrangement, verticalAlignment, composer, 54)
                    val currentCompositeKeyHash = composer.P
                    val currentCompositionLocalMap = composer.m()
                    val materialized = g0.a_2.c(composer, g0.n_2.a)
                    val createNode = F0.j.b
                    composer.X()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.h0()
                    }
                    U.b_2.v(composer, F0.j.g, rowPolicy)
                    U.b_2.v(composer, F0.j.f, currentCompositionLocalMap)
                    val setCompositeKeyHash = F0.j.j
                    if (composer.O || composer.I() != currentCompositeKeyHash) {
                        app.dispatch3.E_2.D(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    U.b_2.v(composer, F0.j.d, materialized)
                    // This group runs whether or not owner holds an Int; with a null owner the
                    // group stays empty.
                    composer.U(152465863)
                    val icon = owner as Int?
                    if (icon != null) {
                        val painter = Xa.a_2.J(icon, composer, 0)
                        val iconModifier = androidx.compose.foundation.layout.d_2.f(g0.n_2.a, 24f)
                        // A null extra leaves colorFilter null. Otherwise n0.k_2 is built from
                        // tint.a with the fixed first argument 5.
                        val tint = extra as n0.q_2?
                        val colorFilter = if (tint != null) {
                            n0.k_2(5, tint.a)
                        } else {
                            null
                        }
                        com.bumptech.glide.c_2.d(
                            painter,
                            null,
                            iconModifier,
                            null,
                            null,
                            0f,
                            colorFilter,
                            composer,
                            440,
                            56
                        )
                    }
                    composer.q(false)
                    val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                    // Locale.ROOT makes the upper-casing independent of the device locale. For
                    // example, a lowercase i always becomes I.
                    val text = (callback as da.f_2).a(context).uppercase(Locale.ROOT)
                    // content has the same type as buttonSize in kind 1, and only its c property
                    // is passed on as the text style.
                    val label_text_style = content as s8.g_2
                    R.Y_2.b(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, label_text_style.c, composer, 0, 0, 65534)
                    // Closes the row opened by composer.X() above.
                    composer.q(true)
                }
                Ia.B_2.a
            }
            // Kind 3 turns the content string into a sized source using the available width and
            // hands it to w4.a_2.p along with painters from owner and callback.
            3 -> {
                val boxWithConstraintsScope = p1 as androidx.compose.foundation.layout.c_2
                val composer = p2 as U.o_2
                val changed = (p3 as Number).toInt()
                // Fills in the low flags when the caller left them clear. For example, changed =
                // 16 gives 16 and 0xe = 0, so dirty becomes 18 when composer.g(scope) is false, or
                // 20 when it is true. Then 18 and 0x5b = 18 allows the skip, while 20 and 0x5b =
                // 16 forces a full pass.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if (composer.g(boxWithConstraintsScope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && composer.y()) {
                    composer.O()
                } else {
                    composer.U(1318772652)
                    val density = composer.k(G0.u0_2.h) as c1.c_2
                    composer.U(1681402615)
                    val source = content as String?
                    val sourceChanged = composer.g(source)
                    // Recomputed only when composer.g(source) returns true or the slot holds the
                    // sentinel. Since only source is checked, a different maxWidth with the same
                    // source keeps the stored string.
                    val memoized = composer.I()
                    val resolved = if (sourceChanged || memoized === U.k_2.a) {
                        // A null source stores null without calling extra.
                        val sized = if (source == null) {
                            null
                        } else {
                            // density.A converts scope.c() to maxWidth, and extra then maps
                            // (source, maxWidth) to a String. A result of any other type fails the
                            // cast.
                            val maxWidth = density.A(boxWithConstraintsScope.c())
                            (extra as Va.e_2).invoke(source, maxWidth) as String
                        }
                        composer.e0(sized)
                        sized
                    } else {
                        memoized
                    }
                    val resolvedSource = resolved as String?
                    composer.q(false)
                    composer.q(false)
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.a
                    composer.U(2027616330)
                    val alignment = g0.c_2.e
                    val imageLoader = Gb.d_2.F(R2.t_2.a, composer)
                    composer.U(-245964807)
                    val filterQuality = R2.v_2.b
                    val placeholder = owner as s0.b_2?
                    val error = callback as s0.b_2?
                    val painterSet = if (placeholder == null && error == null && error == null) {
                        R2.b_2.c
                    } else {
                        A.i_2(placeholder, error, error, 13)
                    }
                    w4.a_2.p(
                        resolvedSource,
                        imageLoader,
                        fillMaxSize,
                        painterSet,
                        null,
                        alignment,
                        D0.i_2.a,
                        composer,
                        3640,
                        0
                    )
                    // These two calls match the composer.U calls with keys 2027616330 and
                    // -245964807.
                    composer.q(false)
                    composer.q(false)
                }
                Ia.B_2.a
            }
            else -> {
                // The else branch covers every kind other than 0 to 3 and reads everything from
                // the S8.l_2 in owner.
                val composer = p2 as U.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.y()) {
                    composer.O()
                } else {
                    // When S8.l_2.A holds null, nothing is emitted and the branch returns
                    // Ia.B_2.a.
                    val uiState = (owner as S8.l_2).A.value as app.profile.results.B_2?
                    if (uiState != null) {
                        // Opens the first of four nested nodes. The four composer.q(true) calls at
                        // the end close them in reverse order.
                        val topStart = g0.c_2.a
                        val measurePolicy = E.o_2.d(topStart, false)
                        val currentCompositeKeyHash = composer.P
                        val currentCompositionLocalScope = composer.m()
                        val materialized = g0.a_2.c(composer, g0.n_2.a)
                        val createNode = F0.j.b
                        composer.X()
                        if (composer.O) {
                            composer.l(createNode)
                        } else {
                            composer.h0()
                        }
                        val setMeasurePolicy = F0.j.g
                        U.b_2.v(composer, setMeasurePolicy, measurePolicy)
                        val setCompositionLocalScope = F0.j.f
                        U.b_2.v(composer, setCompositionLocalScope, currentCompositionLocalScope)
                        val setCompositeKeyHash = F0.j.j
                        if (composer.O || composer.I() != currentCompositeKeyHash) {
                            app.dispatch3.E_2.D(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                        }
                        val setModifier = F0.j.d
                        U.b_2.v(composer, setModifier, materialized)
                        val verticalArrangement = E.i_2.c
                        val horizontalAlignment = g0.c_2.D
                        val columnPolicy = E.u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                        val columnCompositeKeyHash = composer.P
                        val columnCompositionLocalScope = composer.m()
                        val columnMaterialized = g0.a_2.c(composer, g0.n_2.a)
                        composer.X()
                        if (composer.O) {
                            composer.l(createNode)
                        } else {
                            composer.h0()
                        }
                        U.b_2.v(composer, setMeasurePolicy, columnPolicy)
                        U.b_2.v(composer, setCompositionLocalScope, columnCompositionLocalScope)
                        if (composer.O || composer.I() != columnCompositeKeyHash) {
                            app.dispatch3.E_2.D(columnCompositeKeyHash, composer, columnCompositeKeyHash, setCompositeKeyHash)
                        }
                        U.b_2.v(composer, setModifier, columnMaterialized)
                        // Wraps the optional uiState.b element and is closed by the
                        // composer.q(false) right after it.
                        composer.U(1480883832)
                        val state = owner as S8.l_2
                        val searchField = uiState.b
                        if (searchField != null) {
                            val rowPadding = Y6.b_2.h0(2131165292, composer)
                            // The third argument is an l9.c_2 built from state and the name and
                            // signature strings of onSearchQueryChanged.
                            com.bumptech.glide.c_2.h(
                                searchField,
                                androidx.compose.foundation.layout.a_2.l(
                                    androidx.compose.foundation.layout.d_2.a,
                                    rowPadding,
                                    16f,
                                    Y6.b_2.h0(2131165292, composer),
                                    8f
                                ),
                                l9.c_2(
                                    1,
                                    state,
                                    S8.l_2::class.java,
                                    "onSearchQueryChanged",
                                    "onSearchQueryChanged(Landroidx/compose/ui/text/input/TextFieldValue;)V",
                                    0,
                                    19
                                ),
                                composer,
                                0
                            )
                        }
                        composer.q(false)
                        val innerColumnPolicy = E.u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                        val innerCompositeKeyHash = composer.P
                        val innerCompositionLocalScope = composer.m()
                        val innerMaterialized = g0.a_2.c(composer, g0.n_2.a)
                        composer.X()
                        if (composer.O) {
                            composer.l(createNode)
                        } else {
                            composer.h0()
                        }
                        U.b_2.v(composer, setMeasurePolicy, innerColumnPolicy)
                        U.b_2.v(composer, setCompositionLocalScope, innerCompositionLocalScope)
                        if (composer.O || composer.I() != innerCompositeKeyHash) {
                            app.dispatch3.E_2.D(innerCompositeKeyHash, composer, innerCompositeKeyHash, setCompositeKeyHash)
                        }
                        U.b_2.v(composer, setModifier, innerMaterialized)
                        // This value is later passed to callback as its first argument and to
                        // h2.a_2.E for the content node's modifier.
                        val columnModifier = E.x_2.a
                        val filters = uiState.a
                        // Each of the three cases gets its own group key, and only an A_2 whose d
                        // list is non-empty emits anything.
                        if (filters is app.profile.results.A_2) {
                            composer.U(1842896045)
                            // d.value must be a non-null List. An empty list leaves the group
                            // empty.
                            val isVisible = !(filters.d.value as List<*>).isEmpty()
                            if (isVisible) {
                                val rowModifier: FillElement = androidx.compose.foundation.layout.d_2.a
                                val spacing = 8f
                                val padded = androidx.compose.foundation.layout.a_2.l(
                                    rowModifier,
                                    Y6.b_2.h0(2131165292, composer),
                                    spacing,
                                    Y6.b_2.h0(2131165292, composer),
                                    spacing
                                )
                                val horizontalArrangement = E.i_2.i(spacing, g0.c_2.B)
                                // Children come from c0.d_2.b with A.O_2(21, uiState, state), laid
                                // out with 8f spacing on both axes.
                                E.c_2.c(
                                    padded,
                                    E.i_2.g(spacing),
                                    horizontalArrangement,
                                    null,
                                    0,
                                    0,
                                    c0.d_2.b(2046533151, composer, A.O_2(21, uiState, state)),
                                    composer,
                                    1573296,
                                    56
                                )
                            }
                            composer.q(false)
                        } else if (filters == null) {
                            // A null filters value still opens and closes a group, under a
                            // different key from the A_2 and other cases.
                            composer.U(1842897607)
                            composer.q(false)
                        } else {
                            composer.U(1842897635)
                            composer.q(false)
                        }
                        // A null uiState.c.value is replaced by Ja.u_2.a, so the content body
                        // always receives a list.
                        var platformContentProvider = uiState.c.value as List<*>?
                        if (platformContentProvider == null) {
                            platformContentProvider = Ja.u_2.a
                        }
                        val platformContentModifier = h2.a_2.E(columnModifier, androidx.compose.foundation.layout.d_2.a)
                        val platformContentPolicy = E.o_2.d(topStart, false)
                        val platformContentCompositeKeyHash = composer.P
                        val platformContentCompositionLocalScope = composer.m()
                        val platformContentMaterialized = g0.a_2.c(composer, platformContentModifier)
                        composer.X()
                        if (composer.O) {
                            composer.l(createNode)
                        } else {
                            composer.h0()
                        }
                        U.b_2.v(composer, setMeasurePolicy, platformContentPolicy)
                        U.b_2.v(composer, setCompositionLocalScope, platformContentCompositionLocalScope)
                        if (composer.O || composer.I() != platformContentCompositeKeyHash) {
                            app.dispatch3.E_2.D(
                                platformContentCompositeKeyHash,
                                composer,
                                platformContentCompositeKeyHash,
                                setCompositeKeyHash
                            )
                        }
                        U.b_2.v(composer, setModifier, platformContentMaterialized)
                        val boxScope = androidx.compose.foundation.layout.b_2.a
                        // Receives state.x.k(), r9.b_2 objects built from state and the names of
                        // onHardReloadRequest and onEmptyStateActionClick, state.O(), and a body
                        // built from state, the list and extra cast to c0.c_2.
                        Ja.B_2.g(
                            state.x.k(),
                            androidx.compose.foundation.layout.d_2.c,
                            r9.b_2(0, state, S8.l_2::class.java, "onHardReloadRequest", "onHardReloadRequest()V", 0, 11),
                            r9.b_2(
                                0,
                                state,
                                S8.l_2::class.java,
                                "onEmptyStateActionClick",
                                "onEmptyStateActionClick()V",
                                0,
                                12
                            ),
                            state.O(),
                            c0.d_2.b(-1026854616, composer, A.O0_2(state, platformContentProvider, extra as c0.c_2, 18)),
                            composer,
                            196656,
                            0
                        )
                        (content as c0.c_2).invoke(boxScope, composer, 6)
                        // content runs with boxScope inside the content node, which this call
                        // closes. callback then runs inside the inner column with columnModifier.
                        composer.q(true)
                        (callback as c0.c_2).invoke(columnModifier, composer, 6)
                        // Together with the next call, closes the inner column and then the
                        // column.
                        composer.q(true)
                        composer.q(true)
                        composer.U(-601428544)
                        // Emitted inside the outer node only when state.x.g() is true, while the
                        // surrounding U/q(false) pair always runs.
                        if (state.x.g()) {
                            com.facebook.imagepipeline.nativecode.b_2.b(0, 1, composer, null)
                        }
                        composer.q(false)
                        // Closes the outer node opened by the first composer.X() of this branch.
                        composer.q(true)
                    }
                }
                Ia.B_2.a
            }
        }
    }
}
