/*
 * Packs up to four captured values and a kind tag into one two-argument callable. invoke switches
 * on kind, casts the stored values back to the types that kind's caller supplied, and forwards
 * them. Kinds 0, 1 and 3 to 6 each pass the composer from p1 to a single composable with a fixed
 * flags value. Kind 2 does no composing: it parses one zip extra field into three timestamp refs.
 * Any other kind draws a child that fades by comparing a transition's states with the third value.
 */
package app.compose2

import D0.J_2
import U.b_2
import U.k_2
import U.o_2
import app.collections.ActionReference
import app.content.ContentModel
import app.workout.session.ActionDispatcher
import app.entries.Entry
import app.feed.FeedItem
import app.labels.Label
import app.layout.LayoutComposables
import app.layout.LayoutSpec
import app.model.OptionSet
import app.options.OptionComposables
import app.panel.PanelState
import app.screens.ScreenComposables
import app.styling.ItemStyle
import c0.c_2
import g0.n_2
import g0.q_2
import java.io.IOException
import java.util.SortedMap
import kotlin.jvm.internal.Ref
import n0.E_2
import app.dispatch3.M_2
import okio.BufferedSource
import w.m_2
import x.d0_2
import x.h0_2
import x.j0_2
import x.k0_2
import x.l0_2
import x.m0_2

/**
 * The kind comes from the constructor used. The panel constructor fixes it at 5 and the sorted-map
 * constructor fixes it at 0, while the two general constructors take it from the caller.
 */
class DispatchLambda : Function2<Any?, Any?, Unit> {
    /**
     * Selects the branch in invoke. Any value outside 0 to 6 runs the final animated-content
     * branch.
     */
    val kind: Int
    /**
     * The four values are held untyped. Each branch casts them to the types its caller supplied,
     * so a mismatch only shows up as a ClassCastException when invoke runs.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(modifier: n_2, panelState: PanelState, onChange: Function1<*, *>, content: c_2, flags: Int) {
        kind = 5
        first = modifier
        second = panelState
        third = onChange
        fourth = content
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Function<*>, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Both dispatchers and the reference are stored in the order the kind 0 branch forwards them.
     */
    constructor(items: SortedMap<*, *>, modifier: q_2, dispatcher: ActionDispatcher, otherDispatcher: ActionDispatcher, reference: ActionReference, flags: Int) {
        kind = 0
        first = items
        second = dispatcher
        third = otherDispatcher
        fourth = reference
    }

    /**
     * For every branch except kind 2, p1 is the composer. In kind 2, p1 is a zip extra-field
     * header id and p2 is its data size. Among the composing branches, only the final one reads
     * p2, as change bits.
     */
    override operator fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as o_2
                val flags = b_2.y(9)
                com.facebook.imagepipeline.nativecode.b_2.k(first as SortedMap<*, *>, second as ActionDispatcher, third as ActionDispatcher, fourth as ActionReference, composer, flags)
            }
            1 -> {
                val composer = p1 as o_2
                val flags = b_2.y(1)
                LayoutComposables.layoutContent(first as ContentModel, second as q_2, third as LayoutSpec, fourth as Function2<Any?, Any?, Any?>, composer, flags)
            }
            2 -> {
                val headerId = (p1 as Number).toInt()
                val dataSize = (p2 as Number).toLong()
                // Extended timestamp extra field (0x5455)
                if (headerId == 21589) {
                    // Starts at 1 for the flags byte. A set modified bit makes it 5, and a set
                    // accessed bit adds 4. Example: flags 0b011 give 9, and if the created bit is
                    // also set the check below requires 13 bytes.
                    var requiredSize = 1L
                    // This check runs before the flags byte is read, so at least that byte must be
                    // present.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val source = first as BufferedSource
                    val flags = source.readByte()
                    val hasModified = (flags.toInt() and 1) == 1
                    val hasAccessed = (flags.toInt() and 2) == 2
                    val hasCreated = (flags.toInt() and 4) == 4
                    if (hasModified) {
                        requiredSize = 5L
                    }
                    if (hasAccessed) {
                        requiredSize += 4L
                    }
                    // Every present timestamp is size-checked before any is read, so a short field
                    // throws without writing to any of the three refs.
                    if (dataSize < (if (hasCreated) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Each time is read as a little-endian 32-bit count of seconds and stored as
                    // milliseconds. They are read in modified, accessed, created order, matching
                    // the flag bits.
                    if (hasModified) {
                        (second as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
                    }
                    if (hasAccessed) {
                        (third as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
                    }
                    if (hasCreated) {
                        (fourth as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
                    }
                }
            }
            3 -> {
                val composer = p1 as o_2
                val flags = b_2.y(1)
                ScreenComposables.entryScreen(first as Entry, second as q_2, third as ActionReference, fourth as G0.q_2, composer, flags)
            }
            4 -> {
                val composer = p1 as o_2
                val flags = b_2.y(73)
                OptionComposables.optionsSection(first as OptionSet, second as Function1<Any?, Any?>, third as Label, fourth as Label, composer, flags)
            }
            5 -> {
                val composer = p1 as o_2
                val flags = b_2.y(3137)
                ScreenComposables.panelScreen(first as n_2, second as PanelState, third as Function1<Any?, Any?>, fourth as c_2, composer, flags)
            }
            6 -> {
                val composer = p1 as o_2
                val flags = b_2.y(57)
                com.facebook.imagepipeline.nativecode.b_2.j(first as FeedItem, second as q_2, third as ItemStyle, fourth as G0.q_2, composer, flags)
            }
            else -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                // composer.L receives the low bits of changed. When it returns false, the body is
                // skipped and only composer.O() runs.
                if (composer.L(changed and 1, (changed and 3) != 2)) {
                    val animationSpec = m_2(second as k0_2, 0)
                    val floatConverter: l0_2 = m0_2.a
                    val transition = first as h0_2
                    val currentState = transition.c()
                    composer.T(-438678252)
                    // Alpha is 1 when third is the transition's current state and 0 otherwise; the
                    // target alpha follows the same rule. Example: current A, target B and third B
                    // animate alpha from 0 to 1, fading this child in.
                    val initialAlpha = if (currentState == third) 1.0f else 0.0f
                    composer.q(false)
                    val targetState = transition.d.value
                    composer.T(-438678252)
                    val targetAlpha = if (targetState == third) 1.0f else 0.0f
                    composer.q(false)
                    val alpha: d0_2 = j0_2.c(transition, initialAlpha, targetAlpha, animationSpec.invoke(transition.f(), composer, 0) as x.A_2, composer, 0)
                    val modifierCompanion = n_2.a
                    val alphaChanged = composer.g(alpha)
                    var layerBlock = composer.I()
                    // Remembered graphics layer block, recreated when the animated alpha changes
                    if (alphaChanged || layerBlock == k_2.a) {
                        layerBlock = M_2(alpha, 16)
                        composer.e0(layerBlock)
                    }
                    val layerModifier: q_2 = androidx.compose.ui.graphics.a_2.a(modifierCompanion, layerBlock as Function1<Any?, Any?>)
                    val measurePolicy: J_2 = E.o_2.d(g0.c_2.a, false)
                    val keyHash = composer.P
                    val localMap: U.j0_2 = composer.m()
                    val modifier: q_2 = g0.a_2.c(composer, layerModifier)
                    val nodeFactory: F0.i_2 = F0.j.b
                    composer.X()
                    // While the composer is inserting, a new node is created from the factory;
                    // otherwise the existing node is reused and its properties are updated below.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    b_2.v(composer, F0.j.g, measurePolicy)
                    b_2.v(composer, F0.j.f, localMap)
                    val setKeyHash: F0.h_2 = F0.j.j
                    // The key hash is written only for a new node or when the stored value
                    // differs.
                    if (composer.O || composer.I() != keyHash) {
                        E_2.D(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The content lambda is called with third after the node's measure policy,
                    // locals and modifier are set.
                    b_2.v(composer, F0.j.d, modifier)
                    (fourth as c_2).invoke(third, composer, 0)
                    composer.q(true)
                } else {
                    composer.O()
                }
            }
        }
    }
}
