/*
 * Runs one of three lazy-list item bodies chosen by idx, each called with a scope, an item index,
 * a U.o_2 composer and an int flag word. Index 0 shows a ListItemModel through
 * ComposeUtils.MetadataRow, using shared and extra as its two ItemActions. Index 1 builds a column
 * holding a clickable icon-and-label row, plus a divider between entries. Any other idx renders a
 * text label picked from items by index modulo size, highlighted when it equals the string held in
 * shared. items always supplies the per-index data, while shared and extra change role with idx,
 * so they must match idx or the casts fail at call time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.actions.ItemAction
import app.callbacks.ItemClickListener
import app.iconlist.IconLabelItem
import app.iconlist.IconListViewModel
import app.lambdas.ActionLambda
import app.shared.ComposeUtils
import app.theme.ThemeColors
import app.workout4.ListItemModel
import g0.q_2
import kotlin.jvm.internal.Lambda
import unnamed.AppTextStyles

// Several lazy-list item lambdas share this class; [idx] selects which body runs.
class PaginatedItemsContent(
    @JvmField val items: List<*>,
    @JvmField val shared: Any?,
    @JvmField val extra: Any?,
    @JvmField val idx: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Composition happens through calls on the composer passed as p3; the returned value is always
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (idx) {
            0 -> {
                val scope = p1 as G.d_2
                val i = (p2 as Number).toInt()
                val c = p3 as U.o_2
                val flags = (p4 as Number).toInt()

                // Bits are only added when the caller left that field empty. With flags 0 and both
                // checks true, bits becomes 4 or 32 = 36.
                var bits = flags
                if ((flags and 6) == 0) {
                    bits = bits or if (c.g(scope)) 4 else 2
                }
                if ((flags and 0x30) == 0) {
                    bits = bits or if (c.e(i)) 32 else 16
                }
                // 0x93 is 147 and 146 is 0x92, so the second argument is false only when bits 1, 4
                // and 7 are set and bit 0 is clear. Flags starting at 0 never reach bit 7, so for
                // them it is true.
                if (c.L(bits and 1, (bits and 0x93) != 146)) {
                    // items[i] throws IndexOutOfBoundsException when i is past the list, and
                    // ClassCastException when the element is not a ListItemModel.
                    val item = items[i] as ListItemModel
                    // hasImg only tests rawImageUrl for null.
                    val hasImg = item.rawImageUrl != null
                    val launch = shared as ItemAction
                    val setPanel = extra as ItemAction
                    ComposeUtils.MetadataRow(item, null, launch, hasImg, setPanel, c, 8, 2)
                } else {
                    c.O()
                }
            }

            1 -> {
                val lazyItemScope2 = p1 as G.d_2
                val index = (p2 as Number).toInt()
                val composer = p3 as U.o_2
                val endRestartGroup = (p4 as Number).toInt()
                // Same flag merge as index 0, written as a single expression.
                var endRestartGroup2 = if ((endRestartGroup and 6) == 0) {
                    (if (composer.g(lazyItemScope2)) 4 else 2) or endRestartGroup
                } else {
                    endRestartGroup
                }
                if ((endRestartGroup and 0x30) == 0) {
                    endRestartGroup2 = endRestartGroup2 or if (composer.e(index)) 32 else 16
                }
                if (composer.L(endRestartGroup2 and 1, (endRestartGroup2 and 0x93) != 146)) {
                    val item = items[index] as IconLabelItem
                    val modifier = g0.n_2.a

                    // Column node
                    val columnPolicy = E.u_2.a(E.i_2.c, g0.c_2.D, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = g0.a_2.c(composer, modifier)
                    val nodeFactory = F0.j.b
                    composer.X()
                    // composer.O decides between creating the node with nodeFactory and calling
                    // h0(). The same flag also forces the key-hash write below.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = F0.j.g
                    U.b_2.v(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = F0.j.f
                    U.b_2.v(composer, setLocals, columnLocals)
                    val setKeyHash = F0.j.j
                    // The key hash is written only when composer.O is set or the value read by I()
                    // differs from columnKeyHash.
                    if (composer.O || composer.I() != columnKeyHash) {
                        app.dispatch3.E_2.D(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = F0.j.d
                    U.b_2.v(composer, setModifier, columnModifier)

                    // Clickable row node
                    val fillMaxWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    // The click handler wraps the listener from extra and this row's item in an
                    // ActionLambda, so each row's handler holds its own item.
                    val rowModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.a_2.d(
                            7,
                            ActionLambda(10, extra as ItemClickListener, item),
                            fillMaxWidth,
                            null,
                            false
                        ),
                        16
                    )
                    val rowPolicy = E.m0_2.a(E.i_2.g(8), g0.c_2.B, composer, 54)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val rowContentModifier = g0.a_2.c(composer, rowModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    U.b_2.v(composer, setMeasurePolicy, rowPolicy)
                    U.b_2.v(composer, setLocals, rowLocals)
                    if (composer.O || composer.I() != rowKeyHash) {
                        app.dispatch3.E_2.D(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    U.b_2.v(composer, setModifier, rowContentModifier)

                    // Render the icon drawable into a bitmap of its intrinsic size
                    val icon = item.icon
                    // Intrinsic sizes decide the bitmap size on both paths. Bitmap.createBitmap
                    // throws IllegalArgumentException when either size is not positive, as with
                    // drawables that report -1.
                    val intrinsicWidth = icon.intrinsicWidth
                    val intrinsicHeight = icon.intrinsicHeight
                    val bitmap: Bitmap
                    if (icon !is BitmapDrawable) {
                        val bounds = icon.bounds
                        val left = bounds.left
                        val top = bounds.top
                        val right = bounds.right
                        val bottom = bounds.bottom
                        bitmap = Bitmap.createBitmap(
                            intrinsicWidth,
                            intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                        )
                        // Bounds are set to the bitmap's size only while drawing, then restored,
                        // so the drawable keeps its original bounds afterwards.
                        icon.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        icon.draw(Canvas(bitmap))
                        icon.setBounds(left, top, right, bottom)
                    } else {
                        val drawable = icon
                        // A BitmapDrawable without a bitmap throws here instead of rendering
                        // nothing.
                        if (drawable.bitmap == null) {
                            throw IllegalArgumentException("bitmap is null")
                        }
                        // The drawable's bitmap is reused when its size already matches. For
                        // example, a 48×48 bitmap with intrinsic size 24×24 is replaced by a
                        // filtered, scaled copy.
                        bitmap = if (intrinsicWidth == drawable.bitmap.width && intrinsicHeight == drawable.bitmap.height) {
                            drawable.bitmap
                        } else {
                            Bitmap.createScaledBitmap(drawable.bitmap, intrinsicWidth, intrinsicHeight, true)
                        }
                    }
                    val imageBitmap = n0.e_2(bitmap)
                    val iconModifier = androidx.compose.foundation.layout.d_2.f(modifier, 20)
                    val center = g0.c_2.e
                    val contentScale = D0.i_2.b
                    val imageChanged = composer.g(imageBitmap)
                    var painter = composer.I()
                    // The painter is rebuilt only when the image compares as changed or the slot
                    // still holds the U.k_2.a sentinel; otherwise the stored one is reused.
                    if (imageChanged || painter === U.k_2.a) {
                        painter = Gb.l_2.a(imageBitmap, 1)
                        composer.e0(painter)
                    }
                    com.bumptech.glide.c_2.d(
                        painter as s0.a_2,
                        null,
                        iconModifier,
                        center,
                        contentScale,
                        1.0f,
                        null,
                        composer,
                        432,
                        0
                    )
                    if (!(1.0f > 0.0)) {
                        F.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true gives the label whatever row width the icon leaves.
                    val element = LayoutWeightElement(1.0f, true)
                    val textColor = n0.q_2.b
                    val textStyle = AppTextStyles.body
                    R.Y_2.b(
                        item.label,
                        element,
                        textColor,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composer,
                        384,
                        1572864,
                        65528
                    )
                    composer.q(true)
                    composer.U(-2126242544)
                    // Divider between entries, not after the last one
                    if (index < ((shared as IconListViewModel).items.value as List<*>).lastIndex) {
                        // lastIndex comes from the view model's list, not from items, so the two
                        // must stay the same length. With three entries, dividers follow indices 0
                        // and 1 only.
                        Z5.e_2.I(
                            null,
                            ThemeColors.colorTone15,
                            0.0f,
                            0.0f,
                            composer,
                            48,
                            13
                        )
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.O()
                }
            }

            else -> {
                p1 as G.d_2
                val i = (p2 as Number).toInt()
                val c = p3 as U.o_2
                val flags = (p4 as Number).toInt()

                // Only bits 4 to 6 are tested; when they are empty, 32 or 16 is added depending on
                // c.e(i).
                val bits = if ((flags and 0x70) == 0) flags or (if (c.e(i)) 32 else 16) else flags
                // 0x2d1 is 721, so skipping needs bits 4 and 7 set, bits 0, 6 and 9 clear, and
                // c.y() true. For example, flags 128 with c.e(i) false gives 144 and may skip, but
                // with c.e(i) true it gives 160 and always renders.
                if ((bits and 0x2d1) == 144 && c.y()) {
                    c.O()
                } else {
                    val labels = items
                    // The index wraps around the list: with five labels, i = 7 picks labels[2]. An
                    // empty list makes % throw ArithmeticException.
                    val label = labels[i % labels.size] as String
                    val selected: U.Q0_2 = shared as U.Y_2
                    // A null value never equals a label, so in that case no entry is highlighted.
                    val value = selected.value as String?
                    c.U(1714465169)
                    val valueChanged = c.g(value)
                    var background = c.I()
                    val empty = U.k_2.a
                    val modifier = g0.n_2.a
                    // The background is cached and rebuilt only when value compares as changed or
                    // the slot holds the sentinel. Only the entry equal to value gets the
                    // ThemeColors.highlight background; all others get the bare modifier.
                    if (valueChanged || background === empty) {
                        background = if (selected.value as String? == label) {
                            androidx.compose.foundation.a_2.b(
                                Y6.b_2.X(modifier, L.e_2.a(1)),
                                ThemeColors.highlight,
                                n0.m_2.a
                            )
                        } else {
                            modifier
                        }
                        c.e0(background)
                    }
                    val backgroundModifier = background as q_2
                    c.q(false)
                    // Style and color use the same equality test as the background, each reading
                    // selected.value again.
                    val style = if (selected.value as String? == label) AppTextStyles.bodyBold else AppTextStyles.body
                    val color = if (selected.value as String? == label) n0.q_2.b else n0.m_2.d(4287664290L)
                    c.U(1714465934)
                    var layoutCallback = c.I()
                    // The callback is built only while the slot holds the sentinel, so it keeps
                    // the extra it first saw for as long as that slot lives.
                    if (layoutCallback === empty) {
                        layoutCallback = A.Y_2(extra as U.Y_2, 9)
                        c.e0(layoutCallback)
                    }
                    val callback = layoutCallback as Function1<*, *>
                    c.q(false)
                    // Modifiers chain in this order: the layout callback, then the cached
                    // background, then the a_2.k wrapper, then the same d_2.a element that index 1
                    // uses as fillMaxWidth.
                    R.Y_2.b(
                        label,
                        androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.ui.layout.a_2.c(modifier, callback).i(backgroundModifier),
                            0.0f,
                            4,
                            1
                        ).i(androidx.compose.foundation.layout.d_2.a),
                        color,
                        0L,
                        0L,
                        b1.k_2(3),
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        style,
                        c,
                        0,
                        3120,
                        54776
                    )
                }
            }
        }
        // All three bodies end here with Unit.
        return Unit
    }
}
