/*
 * Combines an abstract base type and a companion of static helpers. The base type gives inert
 * defaults (false, null or nothing) for some hooks and leaves the rest abstract for subclasses.
 * The helpers convert ordinals to stored integers and throw on unknown input. Others resolve text
 * styles, probe streams with a list of image parsers using mark and reset, and read or write small
 * serialized records. The Compose functions each open a group, emit nodes, close the group and
 * register a lambda with the same arguments on the returned scope. The only shared state is five
 * reflective handles that P fills and later callers read.
 */
package com.bumptech.glide

import A.O0_2
import A.O_2
import E.I_2
import E3.G_2
import Q0.C_2
import Q0.D_2
import Q0.L_2
import Q0.u_2
import Q0.v_2
import R.Y_2
import U0.t_2
import V0.z_2
import app.ui.a_2
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.ExtractedText
import android.webkit.MimeTypeMap
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import b1.l_2
import b1.r_2
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import components.BannerModel
import components.MenuModel
import components.PopupModel
import dialogs.DialogModel
import g0.n_2
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.Collections
import java.util.Locale
import labels.LabelModel
import app.dispatch3.E_2
import app.dispatch3.K_2
import q7.l0_2
import screen.ScreenViewModel
import selection.SelectionViewModel
import sheets.SheetModel
import theme.AppColors
import uistate.SelectionUiState
import unnamed.TextStyles
import y.W_2
import y.X_2

/**
 * Subclasses must implement every abstract member; the open members here return false or null, or
 * do nothing, until overridden.
 */
abstract class c_2 {

    /**
     * Answers false unless a subclass overrides it, like M, N and m below.
     */
    open fun G(): Boolean {
        return false
    }

    open fun K() {}

    open fun M(event: KeyEvent): Boolean {
        return false
    }

    open fun N(): Boolean {
        return false
    }

    /**
     * Returns null unless overridden, as x does, so callers of these two must handle a null
     * result.
     */
    open fun Y(factory: W6.f_2): n.a_2? {
        return null
    }

    open fun m(): Boolean {
        return false
    }

    open fun x(context: X1.v_2, input: Any?): U7.c_2? {
        return null
    }

    /**
     * Each abstract member below has no behaviour defined in this type; what it does depends
     * entirely on the subclass.
     */
    abstract fun A()

    abstract fun J()

    abstract fun L(keyCode: Int, event: KeyEvent): Boolean

    abstract fun O(intent: Intent?, resultCode: Int): Any?

    abstract fun T(enabled: Boolean)

    abstract fun U(enabled: Boolean)

    abstract fun V()

    abstract fun W(enabled: Boolean)

    abstract fun X(title: CharSequence?)

    abstract fun n(): Boolean

    abstract fun p(context: X1.v_2, input: Any?): Intent

    abstract fun q(enabled: Boolean)

    abstract fun s(): Int

    abstract fun y(): Context

    companion object {

        /**
         * Constructor of the scale-and-rotate builder class. It is null until P runs and is then
         * reused by every later call.
         */
        @JvmField
        var a_3: Constructor<*>? = null

        /**
         * Rotation setter of that same builder; it stays null until P fills it together with a_3
         * and c.
         */
        @JvmField
        var b: Method? = null

        /**
         * The builder's build method; P fills it in the same pass as a_3 and b.
         */
        @JvmField
        var c: Method? = null

        /**
         * Constructor of the frame-processor factory builder. P fills it and e in a second pass
         * that is independent of the first three fields.
         */
        @JvmField
        var d: Constructor<*>? = null

        @JvmField
        var e: Method? = null

        /**
         * Maps a single-bit flag to its bit index, so 1 gives 0, 32 gives 5 and 256 gives 8. Zero,
         * negative values and values with several bits set, such as 3, throw
         * IllegalArgumentException.
         */
        @JvmStatic
        fun B(type: Int): Int {
            when (type) {
                128 -> return 7
                16 -> return 4
                256 -> return 8
                32 -> return 5
                4 -> return 2
                8 -> return 3
                64 -> return 6
                1 -> return 0
                2 -> return 1
                else -> throw IllegalArgumentException(E_2.w(type, "type needs to be >= FIRST and <= LAST, type="))
            }
        }

        /** Converts a backoff policy ordinal to its stored value. */
        @JvmStatic
        fun C(policy: Int): Int {
            // Stored values are the ordinal plus one, so 0 gives 1 and 1 gives 2. Any other input,
            // including negatives, throws.
            return when (policy) {
                0 -> 1
                1 -> 2
                else -> throw IllegalArgumentException(P.i_2.p(policy, "Could not convert ", " to BackoffPolicy"))
            }
        }

        /** Converts a network type ordinal to its stored value; the last type needs API 30. */
        @JvmStatic
        fun D(networkType: Int): Int {
            // Ordinals 0 to 4 become 1 to 5. Ordinal 5 becomes 6 only when SDK_INT is at least 30;
            // on older levels it throws like any other unknown value.
            return when (networkType) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> if (Build.VERSION.SDK_INT >= 30 && networkType == 5) {
                    6
                } else {
                    throw IllegalArgumentException(P.i_2.p(networkType, "Could not convert ", " to NetworkType"))
                }
            }
        }

        /** Converts an out-of-quota policy ordinal to its stored value. */
        @JvmStatic
        fun E(policy: Int): Int {
            // Same offset-by-one rule as C: 0 gives 1, 1 gives 2, and everything else throws.
            return when (policy) {
                0 -> 1
                1 -> 2
                else -> throw IllegalArgumentException(P.i_2.p(policy, "Could not convert ", " to OutOfQuotaPolicy"))
            }
        }

        /** Converts a state ordinal to its stored value. */
        @JvmStatic
        fun F(state: Int): Int {
            // Ordinals 0 to 5 map to 1 to 6, for example 3 gives 4. Values outside that range
            // throw.
            return when (state) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                else -> throw IllegalArgumentException(P.i_2.p(state, "Could not convert ", " to State"))
            }
        }

        /**
         * Returns true when the sequence is not an email address. matches() requires the whole
         * sequence to fit the platform pattern, so surrounding spaces also make the result true.
         */
        @JvmStatic
        fun H(sequence: CharSequence): Boolean {
            return !android.util.Patterns.EMAIL_ADDRESS.matcher(sequence).matches()
        }

        /**
         * Builds a cb.h_2 and stores in its d field the result of w4.a_2.P. That call receives the
         * new object twice plus the block, so the object refers to itself before it is returned.
         */
        @JvmStatic
        fun I(block: Va.e_2): cb.h_2 {
            val iterator = cb.h_2()
            iterator.d = w4.a_2.P(iterator, iterator, block)
            return iterator
        }

        /** Looks up the reflective builders for the video effects once. */
        @JvmStatic
        fun P() {
            // Each group of lookups runs only when one of its fields is still null. Class.forName
            // and getMethod throw when the class or method is absent, and nothing here catches
            // that, so the exception reaches the caller.
            if (a_3 == null || b == null || c == null) {
                val builderClass = Class.forName("com.google.android.exoplayer2.effect.ScaleAndRotateTransformation\$Builder")
                a_3 = builderClass.getConstructor()
                // The setter takes a primitive float, so the lookup uses Float.TYPE; the boxed
                // Float class would not match.
                b = builderClass.getMethod("setRotationDegrees", java.lang.Float.TYPE)
                c = builderClass.getMethod("build")
            }
            // The second group is checked on its own, so a later call fills only whichever group
            // is still missing.
            if (d != null && e != null) {
                return
            }
            val factoryBuilderClass
                    = Class.forName("com.google.android.exoplayer2.effect.DefaultVideoFrameProcessor\$Factory\$Builder")
            d = factoryBuilderClass.getConstructor()
            e = factoryBuilderClass.getMethod("build")
        }

        @JvmStatic
        @Throws(IOException::class)
        fun Q(rd: Reader): String {
            // Copies the reader into a StringWriter in 8192-character chunks until read returns a
            // negative count. The reader is not closed here, and IOException propagates.
            val sb = StringWriter()
            val cbuf = CharArray(8192)
            var read = rd.read(cbuf)
            while (read >= 0) {
                sb.write(cbuf, 0, read)
                read = rd.read(cbuf)
            }
            return sb.toString()
        }

        /** Fills every unset attribute of the style with its default for the given direction. */
        @JvmStatic
        fun R(style: L_2, direction: c1.m_2): L_2 {
            // The span style uses four kinds of unset marker. Packed longs with no bits under
            // 0xff00000000 are unset, objects are unset when null, and the font style and
            // synthesis get 0 and 65535. A background equal to 16L is also unset. Each unset value
            // is swapped for the default named on its line.
            val spanStyle = style.a
            val foreground = spanStyle.a.a(D_2.a)
            val spanFontSize = spanStyle.b
            // A packed size with zero in the masked bits counts as unspecified. For example 0L
            // becomes Q0.E_2.a, while any value carrying those bits is kept as given.
            val fontSize = if ((spanFontSize and 0xff00000000L) == 0L) Q0.E_2.a else spanFontSize
            val fontWeight = spanStyle.c ?: t_2.f
            val fontStyle = U0.p_2(spanStyle.d?.a ?: 0)
            val fontSynthesis = U0.q_2(spanStyle.e?.a ?: 65535)
            val fontFamily = spanStyle.f ?: U0.i_2.a
            val fontFeatureSettings = spanStyle.g ?: ""
            val spanLetterSpacing = spanStyle.h
            val letterSpacing = if ((spanLetterSpacing and 0xff00000000L) == 0L) Q0.E_2.b else spanLetterSpacing
            val baselineShift = b1.a_2(spanStyle.i?.a ?: 0.0f)
            val geometricTransform = spanStyle.j ?: b1.q_2.c
            // The locale list is filled lazily from X0.d_2.a.c() only when the span has none.
            var localeList = spanStyle.k
            if (localeList == null) {
                localeList = X0.d_2.a.c()
            }
            val spanBackground = spanStyle.l
            val background = if (spanBackground == 16L) Q0.E_2.c else spanBackground
            val textDecoration = spanStyle.m ?: l_2.b
            val shadow = spanStyle.n ?: K_2.d
            val drawStyle = spanStyle.o ?: p0.f_2.b
            val resolvedSpanStyle = C_2(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, localeList, background,
                textDecoration, shadow, drawStyle)

            // In the paragraph style, Int.MIN_VALUE marks an unset integer, and the line height
            // uses the same packed-long mask as the font size.
            val paragraphStyle = style.b
            var textAlign = paragraphStyle.a
            if (textAlign == Int.MIN_VALUE) {
                textAlign = 5
            }
            var textDirection = paragraphStyle.b
            // Text direction 3 resolves against the layout direction to 4 or 5, and an unset
            // direction resolves to 1 or 2. For example, a direction with ordinal 1 and
            // textDirection 3 gives 5. Any ordinal other than 0 or 1 throws G_2 in both branches.
            if (textDirection == 3) {
                textDirection = when (direction.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> throw G_2(0)
                }
            } else if (textDirection == Int.MIN_VALUE) {
                textDirection = when (direction.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw G_2(0)
                }
            }
            val spanLineHeight = paragraphStyle.c
            val lineHeight = if ((spanLineHeight and 0xff00000000L) == 0L) v_2.a else spanLineHeight
            val textIndent = paragraphStyle.d ?: r_2.c
            // A line break of 0 and hyphens of Int.MIN_VALUE are treated as unset and replaced.
            val lineBreak = if (paragraphStyle.g == 0) b1.e_2.b else paragraphStyle.g
            val hyphens = if (paragraphStyle.h == Int.MIN_VALUE) 1 else paragraphStyle.h
            val textMotion = paragraphStyle.i ?: b1.t_2.c
            // Fields e and f of the paragraph style pass through untouched, and style.c is copied
            // as is into the result.
            val resolvedParagraphStyle = u_2(textAlign, textDirection, lineHeight, textIndent, paragraphStyle.e,
                paragraphStyle.f, lineBreak, hyphens, textMotion)
            return L_2(resolvedSpanStyle, resolvedParagraphStyle, style.c)
        }

        @JvmStatic
        fun S(v: View, owner: q2.d_2?) {
            // Stores the owner as a keyed view tag; passing null replaces any earlier owner with
            // null.
            v.setTag(2131363059, owner)
        }

        /**
         * Passes i1.e_2.c(type) through unchanged when it lies in 0 to 5. Any other result throws,
         * and the message is built from h2.a_2.D(type).
         */
        @JvmStatic
        fun Z(type: Int): Int =
            when (i1.e_2.c(type)) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                else -> throw IllegalArgumentException("Could not convert ${h2.a_2.D(type)} to int")
            }

        /** Screen with a toolbar, a popup, two dialogs and a bottom sheet. */
        @JvmStatic
        fun a(viewModel: ScreenViewModel, composer: U.o_2, changed: Int) {
            // Opens a group with a fixed key and reads the Context from a composition local. It
            // then emits one container node holding the toolbar, the popup, two dialogs and the
            // sheet, and finally registers screen.f_2 with the same arguments on the returned
            // scope.
            composer.V(1726728197)
            val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            val firstDialogVisible = viewModel.firstDialogVisible
            val isFirstDialogVisible = firstDialogVisible.value as Boolean
            val secondDialogVisible = viewModel.secondDialogVisible
            // The second visibility value is read only when the first dialog is hidden, because ||
            // stops at the first true.
            val anyDialogVisible = isFirstDialogVisible || secondDialogVisible.value as Boolean
            val modifierCompanion = n_2.a
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            // While either dialog shows, the container gets the plain modifier; otherwise the
            // modifier is wrapped by E.c_2.j.
            val contentModifier: g0.q_2 = if (anyDialogVisible) modifierCompanion else E.c_2.j(modifierCompanion)
            val boxModifier = com.google.android.gms.internal.play_billing.b_2.a(fillMaxSize, contentModifier)
            val measurePolicy = E.o_2.d(g0.c_2.a, false)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = g0.a_2.c(composer, boxModifier)
            val constructor = F0.j.b
            // Node setup order: X() starts the node, then it is built from F0.j.b when composer.O
            // is set or h0 runs otherwise. The measure policy, locals, key hash and modifier are
            // set after that, and q(true) at the end closes the node.
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            U.b_2.v(composer, F0.j.g, measurePolicy)
            U.b_2.v(composer, F0.j.f, localMap)
            val setCompositeKeyHash = F0.j.j
            // The key hash is written only when composer.O is set or the stored value I() differs
            // from P.
            if (composer.O || composer.I() != compositeKeyHash) {
                E_2.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            U.b_2.v(composer, F0.j.d, materialized)
            val onToolbarButtonClick = viewModel::onToolbarButtonClick
            val toolbarContent = c0.d_2.b(1314806651, composer, O_2(12, viewModel, context))
            Gb.d_2.g(viewModel.toolbar, null, false, false, null, onToolbarButtonClick, toolbarContent, composer,
                100663304, 190)

            val popup = viewModel.popup.value as PopupModel?
            composer.U(-469312293)
            if (popup != null) {
                // The popup's visibility comes from popupVisible. screen.g_2 receives a distinct
                // number per part: 1 here, 2 and 3 for the dialogs and 4 for the sheet.
                Gb.l_2.b(viewModel.popupVisible.value as Boolean, null, 0.0f, screen.g_2(viewModel, 1),
                    c0.d_2.b(449682260, composer, O_2(13, popup, viewModel)), composer, 24576, 6)
            }
            composer.q(false)

            val firstDialog = viewModel.firstDialog.value as DialogModel?
            composer.U(-469311575)
            if (firstDialog != null) {
                // Unlike the popup and the sheet, both dialogs pass the E.c_2.j-wrapped modifier
                // and 4 as the final argument instead of null and 6.
                Gb.l_2.b(firstDialogVisible.value as Boolean, E.c_2.j(modifierCompanion), 0.0f, screen.g_2(viewModel, 2),
                    c0.d_2.b(-620273138, composer, screen.j(firstDialog, viewModel, 0)), composer, 24576, 4)
            }
            composer.q(false)

            val secondDialog = viewModel.secondDialog.value as DialogModel?
            composer.U(-469310695)
            if (secondDialog != null) {
                Gb.l_2.b(secondDialogVisible.value as Boolean, E.c_2.j(modifierCompanion), 0.0f, screen.g_2(viewModel, 3),
                    c0.d_2.b(-1054236819, composer, screen.j(secondDialog, viewModel, 1)), composer, 24576, 4)
            }
            composer.q(false)

            // The sheet has no null check. Its call always runs, visibility comes from
            // sheetVisible, and a null model is handed on to the content lambda.
            composer.U(1869883502)
            val sheet = viewModel.sheet.value as SheetModel?
            Gb.l_2.b(viewModel.sheetVisible.value as Boolean, null, 0.0f, screen.g_2(viewModel, 4),
                c0.d_2.b(1631018073, composer, O_2(14, sheet, viewModel)), composer, 24576, 6)
            composer.q(false)
            composer.q(true)
            // s() returns the scope or null; only a non-null scope receives the lambda that
            // captures viewModel and changed.
            val scope = composer.s()
            if (scope != null) {
                scope.d = screen.f_2(viewModel, changed)
            }
        }

        /**
         * Reports the whole text as the extracted region: startOffset 0, partialEndOffset at the
         * text length, and partialStartOffset -1. The selection ends come from K_2.e and K_2.d
         * applied to value.b.
         */
        @JvmStatic
        fun a0(value: z_2): ExtractedText {
            return ExtractedText().also {
                it.text = value.a.b
                it.startOffset = 0
                it.partialEndOffset = value.a.b.length
                it.partialStartOffset = -1
                it.selectionStart = Q0.K_2.e(value.b)
                it.selectionEnd = Q0.K_2.d(value.b)
                // Text without any newline is flagged single-line; one '\n' anywhere clears the
                // flag to 0.
                it.flags = if (value.a.b.none { char -> char == '\n' }) {
                    ExtractedText.FLAG_SINGLE_LINE
                } else {
                    0
                }
            }
        }

        /**
         * With a null banner nothing is drawn, and the scope gets components.a_2 with flag 0.
         * Otherwise a background-filled surface hosts the banner content, and the scope gets flag
         * 1.
         */
        @JvmStatic
        fun b(banner: BannerModel?, modifier: g0.q_2, callback: D8.c_2, composer: U.o_2, changed: Int) {
            composer.V(1209273962)
            if (banner == null) {
                val scope = composer.s()
                if (scope != null) {
                    scope.d = components.a_2(banner, modifier, callback, changed, 0)
                    return
                }
            } else {
                // The background uses n0.q_2.d and n0.m_2.a before the layout fill is appended
                // with i(...). The content lambda captures the banner and the callback.
                d_2.i(androidx.compose.foundation.a_2.b(modifier, n0.q_2.d, n0.m_2.a).i(androidx.compose.foundation.layout.d_2.a),
                    null, 0L, 0L, 0.0f, c0.d_2.b(-1593252690, composer, p9.a_2(9, banner, callback)), composer, 1572864, 62)
                val scope = composer.s()
                if (scope != null) {
                    scope.d = components.a_2(banner, modifier, callback, changed, 1)
                }
            }
        }

        /** Formats seconds as mm:ss, or hh:mm:ss when there are hours. */
        @JvmStatic
        fun b0(duration: Int): String {
            // Each part is zero-padded to two digits with Locale.US. For example, 3725 gives 01,
            // 02 and 05, so the result is "01:02:05"; 125 gives "02:05" because the hour part is
            // "00". Hours of 100 or more print all their digits.
            val hr = "%02d".format(Locale.US, duration / 3600)
            val min = "%02d".format(Locale.US, duration / 60 % 60)
            val sec = "%02d".format(Locale.US, duration % 60)
            return if (hr == "00")
                "%s:%s".format(min, sec)
            else
                "%s:%s:%s".format(hr, min, sec)
        }

        /** Label card; the title is shown only on the first item of a group. */
        @JvmStatic
        fun c(model: LabelModel, modifier: g0.q_2, index: Int, count: Int, composer: U.o_2, changed: Int) {
            // Each argument's flags come from composer.g or composer.e, combined with changed and
            // masked by 0x16db. When the result equals 1170 and composer.y() is true, only
            // composer.O() runs. Otherwise the card draws a column with the title (when shown) and
            // the subtitle.
            composer.V(130559846)
            var currentModifier = modifier
            if (((changed or (if (composer.g(model)) 4 else 2) or 0x30 or (if (composer.e(index)) 256 else 128)
                        or (if (composer.e(count)) 2048 else 1024)) and 0x16db) == 1170 && composer.y()) {
                composer.O()
            } else {
                val modifierCompanion = n_2.a
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                // The title shows when count is at most 1 or index is 0. For example, index 2 of 3
                // hides it, while index 0 of 3 shows it.
                val showTitle = !(count > 1 && index != 0)
                // Copies the body style with weight t_2.z and leaves the other fields as they are
                // in TextStyles.body.
                val titleStyle = L_2.a(TextStyles.body, 0L, 0L, t_2.z, null, 0L, 0L, null, null, 16777211)
                // Corners come from k(index, count), the fill is AppColors.background, the padding
                // is 8 and items are 4 apart.
                val columnModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.a_2.b(Y6.b_2.X(androidx.compose.foundation.layout.d_2.a, k(index, count)),
                        AppColors.background, n0.m_2.a), 8f)
                val measurePolicy = E.u_2.a(E.i_2.g(4f), g0.c_2.D, composer, 6)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = g0.a_2.c(composer, columnModifier)
                val constructor = F0.j.b
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                U.b_2.v(composer, F0.j.g, measurePolicy)
                U.b_2.v(composer, F0.j.f, localMap)
                val setCompositeKeyHash = F0.j.j
                if (composer.O || composer.I() != compositeKeyHash) {
                    E_2.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                U.b_2.v(composer, F0.j.d, materialized)
                composer.U(1861392932)
                if (showTitle) {
                    val title = model.title.asString(context)
                    val titleColor = AppColors.text
                    currentModifier = modifierCompanion
                    Y_2.b(title, null, titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 0, 65530)
                } else {
                    currentModifier = modifierCompanion
                }
                composer.q(false)
                val subtitle = model.subtitle.asString(context)
                val subtitleStyle = TextStyles.caption
                Y_2.b(subtitle, null, AppColors.text, 0L, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 384,
                    1572864, 65530)
                composer.q(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ca.d_2(model, currentModifier, index, count, changed)
            }
        }

        /** Draws a painter, with an optional content description for accessibility. */
        @JvmStatic
        fun d(painter: s0.b_2, contentDescription: String?, modifier: g0.q_2, alignment: g0.d_2, contentScale: D0.j,
              alpha: Float, colorFilter: n0.k_2?, composer: U.o_2, changed: Int, defaults: Int) {
            // Each parameter has its own bit field in dirty. When changed leaves that field clear,
            // the composer compares the argument and sets the higher or lower value. A set bit in
            // defaults marks a parameter to replace: 4 modifier, 8 alignment, 0x10 scale, 0x20
            // alpha, 0x40 filter. For example, defaults 0x20 forces alpha to 1.0f whatever was
            // passed.
            composer.V(1142754848)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.i(painter)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(contentDescription)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 256 else 128)
            }
            val alignmentDefault = defaults and 8
            var currentAlignment = alignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(alignment)) 2048 else 1024)
            }
            val scaleDefault = defaults and 0x10
            if (scaleDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(contentScale)) 16384 else 8192)
            }
            val alphaDefault = defaults and 0x20
            var currentAlpha = alpha
            if (alphaDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.d(alpha)) 131072 else 65536)
            }
            val filterDefault = defaults and 0x40
            if (filterDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.g(colorFilter)) 1048576 else 524288)
            }
            val currentScale: D0.j
            val currentFilter: n0.k_2?
            if (composer.L(dirty and 1, (dirty and 0x92493) != 599186)) {
                var semantics: g0.q_2 = n_2.a
                // Defaults are applied only inside the running branch: the companion modifier,
                // alignment g0.c_2.e, scale D0.i_2.b, alpha 1.0f and no filter.
                if (modifierDefault != 0) {
                    currentModifier = semantics
                }
                if (alignmentDefault != 0) {
                    currentAlignment = g0.c_2.e
                }
                currentScale = if (scaleDefault != 0) D0.i_2.b else contentScale
                if (alphaDefault != 0) {
                    currentAlpha = 1.0f
                }
                currentFilter = if (filterDefault != 0) null else colorFilter
                // The semantics value is rebuilt only when the description flags equal 32 or the
                // cached slot holds U.k_2.a, and then it is stored with e0. Both branches open and
                // close a group with different keys, so the slot structure stays balanced.
                if (contentDescription != null) {
                    composer.T(1040425059)
                    val descriptionChanged = (dirty and 0x70) == 32
                    var cached = composer.I()
                    if (descriptionChanged || cached === U.k_2.a) {
                        cached = N0.m_2(contentDescription, 3)
                        composer.e0(cached)
                    }
                    semantics = N0.k_2.a(semantics, false, cached as Va.c_2)
                    composer.q(false)
                } else {
                    composer.T(1040583841)
                    composer.q(false)
                }
                // The painter modifier is built on the caller's modifier plus semantics and gets
                // the resolved alignment, scale, alpha and filter.
                val paintModifier = androidx.compose.ui.draw.a_2.d(Y6.b_2.Y(currentModifier.i(semantics)), painter,
                    currentAlignment, currentScale, currentAlpha, currentFilter, 2)
                val measurePolicy = W_2.a
                val compositeKeyHash = composer.P
                val materialized = g0.a_2.c(composer, paintModifier)
                val localMap = composer.m()
                val constructor = F0.j.b
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                U.b_2.v(composer, F0.j.g, measurePolicy)
                U.b_2.v(composer, F0.j.f, localMap)
                U.b_2.v(composer, F0.j.d, materialized)
                val setCompositeKeyHash = F0.j.j
                if (composer.O || composer.I() != compositeKeyHash) {
                    E_2.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                composer.q(true)
            } else {
                composer.O()
                currentScale = contentScale
                currentFilter = colorFilter
            }
            val scope = composer.s()
            if (scope != null) {
                // The lambda receives the resolved modifier, alignment and alpha, but the original
                // changed and defaults, so the default bits are applied again on the next run.
                scope.d = X_2(painter, contentDescription, currentModifier, currentAlignment, currentScale, currentAlpha,
                    currentFilter, changed, defaults)
            }
        }

        @JvmStatic
        fun e(viewModel: SelectionViewModel, bottomPadding: Float, fillWidth: Boolean, composer: U.o_2, changed: Int,
              defaults: Int) {
            // Bit 2 of defaults sets the padding to 24, and bit 4 forces full width. The flags
            // passed by the caller are otherwise not read.
            val boxScope = androidx.compose.foundation.layout.b_2.a
            composer.V(1528328555)
            val padding = if ((defaults and 2) != 0) 24f else bottomPadding
            var fullWidth = fillWidth
            if ((defaults and 4) != 0) {
                fullWidth = true
            }
            val state = viewModel.uiState.value as SelectionUiState
            val modifierCompanion: g0.q_2 = n_2.a
            // The box is aligned with g0.c_2.y and widened by E.c_2.n only when fullWidth. The
            // same dimension resource pads two sides, one side gets 0 and the last gets padding.
            val modifier = androidx.compose.foundation.layout.a_2.m(
                E.c_2.j(boxScope.a(modifierCompanion, g0.c_2.y).i(if (fullWidth) E.c_2.n(modifierCompanion) else modifierCompanion)),
                Y6.b_2.h0(2131165292, composer), 0.0f, Y6.b_2.h0(2131165292, composer), padding, 2)
            val shape = L.e_2.a(4f)
            val selectedColor = AppColors.text
            val unselectedColor = n0.q_2.d
            val textStyle = TextStyles.body
            // The shape has radius 4, and the selected and unselected colours are AppColors.text
            // and n0.q_2.d. The callback u8.p_2(viewModel, 0) is handed to l0_2.j together with
            // the current ui state.
            l0_2.j(modifier, state, shape, n0.q_2(selectedColor), n0.q_2(unselectedColor), textStyle, u8.p_2(viewModel, 0),
                composer, 1597504)
            val scope = composer.s()
            if (scope != null) {
                scope.d = u8.q_2(viewModel, padding, fullWidth, changed, defaults)
            }
        }

        @JvmStatic
        fun f(content: c0.c_2, composer: U.o_2, changed: Int) {
            composer.V(-1322912246)
            // The content's own flag is merged into changed, and only bits 0xe of the result are
            // passed on to it.
            val dirty = (if (composer.i(content)) 4 else 2) or changed
            if (composer.L(dirty and 1, (dirty and 3) != 2)) {
                content.invoke(composer, dirty and 0xe)
            } else {
                composer.O()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = I_2(content, changed, 3)
            }
        }

        @JvmStatic
        fun g(modifier: n_2, composer: U.o_2, changed: Int) {
            composer.V(-1661962657)
            val currentModifier: n_2
            // When ((changed or 6) and 0xb) equals 2 and composer.y() is true, drawing is skipped
            // and the given modifier is kept for the scope lambda.
            if (((changed or 6) and 0xb) == 2 && composer.y()) {
                composer.O()
                currentModifier = modifier
            } else {
                currentModifier = n_2.a
                // Uppercases with Locale.ROOT, so the label text does not vary with the device
                // language's casing rules.
                val text = a_2.N(2131952399, composer).uppercase(Locale.ROOT)
                Y_2.b(text, currentModifier, AppColors.text, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.label,
                    composer, 432, 1572864, 65528)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = b9.c_2(currentModifier, changed, 17)
            }
        }

        @JvmStatic
        fun h(model: MenuModel, modifier: g0.q_2, onClick: Va.c_2, composer: U.o_2, changed: Int) {
            composer.V(-2144654395)
            // Flags for model, modifier and onClick go into separate bit slots. If the masked
            // value equals 146 and composer.y() is true, nothing is redrawn.
            val dirty = (if (composer.g(model)) 4 else 2) or changed or (if (composer.g(modifier)) 32 else 16) or
                    (if (composer.i(onClick)) 256 else 128)
            if ((dirty and 0x2db) == 146 && composer.y()) {
                composer.O()
            } else {
                val icon = components.g_2.a
                val content = c0.d_2.b(-1283995536, composer, O_2(model, onClick))
                // Only the modifier and onClick flag slots are forwarded, combined with the
                // constant 0x36000.
                Gb.l_2.g(model.state, modifier, onClick, null, icon, content, composer,
                    (dirty and 0x70) or 0x36000 or (dirty and 0x380), 8)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = O0_2(model, modifier, onClick, changed)
            }
        }

        @JvmStatic
        fun i(events: ArrayList<*>): ArrayList<Bundle> {
            // Each element must be a P6.k_2, or the cast throws ClassCastException. Order is kept,
            // and an empty list gives an empty result.
            val bundles = ArrayList<Bundle>()
            val size = events.size
            var index = 0
            while (index < size) {
                val event = events[index] as P6.k_2
                index++
                val bundle = Bundle()
                bundle.putInt("event_type", event.a)
                bundle.putLong("event_timestamp", event.b)
                bundles.add(bundle)
            }
            return bundles
        }

        @JvmStatic
        fun j(serializedUriList: ByteArray?): C2.e_2 {
            // Expected layout: an int count, then per entry a UTF string parsed as a Uri followed
            // by a boolean. A null array returns an empty holder.
            val uriListHolder = C2.e_2()
            if (serializedUriList != null) {
                val byteArrayInputStream = ByteArrayInputStream(serializedUriList)
                var objectInputStream: ObjectInputStream? = null
                try {
                    objectInputStream = ObjectInputStream(byteArrayInputStream)
                    val uriListSize = objectInputStream.readInt()
                    // Runs count times; a count of zero or less reads no entries.
                    for (i in uriListSize downTo 1) {
                        val uri = Uri.parse(objectInputStream.readUTF())
                        val isSelected = objectInputStream.readBoolean()
                        uriListHolder.a.add(C2.d_2(isSelected, uri))
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // Each stream is closed in its own try, so a failure closing one still lets
                    // the other close.
                    try {
                        objectInputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        byteArrayInputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            return uriListHolder
        }

        /** Corner shape of an item, rounded only at the outer ends of its group. */
        @JvmStatic
        fun k(index: Int, count: Int): L.d_2 {
            // With three items, index 0 rounds its first two corner arguments and index 2 its last
            // two. Index 1, and any index outside 0 until count, gets radius 0.
            val radius = 8f
            // A single item, or a count of zero, rounds every corner.
            if (count <= 1) {
                return L.e_2.a(radius)
            }
            if (index == 0) {
                val none = 0f
                return L.e_2.b(radius, radius, none, none)
            }
            if (index == count - 1) {
                val none = 0f
                return L.e_2.b(none, none, radius, radius)
            }
            return L.e_2.a(0f)
        }

        @JvmStatic
        fun l(interaction: z.m_2) {
            interaction.a.value = z.j.a
        }

        @JvmStatic
        fun o(toIndex: Int, size: Int) {
            // toIndex equal to size is allowed, as for an exclusive end index.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun r(view: View): q2.d_2? =
            cb.i_2.e0(cb.i_2.h0(cb.i_2.f0(q2.e_2.b, view), q2.e_2.c)) as q2.d_2?

        @JvmStatic
        fun t(): Set<Any?> {
            // The method is static, so invoke gets a null receiver. A missing class or method, or
            // any other Throwable, yields an empty set.
            try {
                val method = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
                val result = method.invoke(null) ?: return Collections.emptySet()

                @Suppress("UNCHECKED_CAST")
                return (result as Set<Any?>).takeIf { it.all { element -> element is IntArray } } ?: Collections.emptySet()
            } catch (ignored: Throwable) {
                return Collections.emptySet()
            }
        }

        /** Returns 1 for images, 2 for videos and 0 otherwise. */
        @JvmStatic
        fun u(context: Context, uri: Uri): Int {
            // uri.scheme!! throws NullPointerException for a Uri without a scheme. Content Uris
            // ask the application's ContentResolver; every other scheme maps the lowercased URL
            // extension through MimeTypeMap.
            val mimeType: String? = when (uri.scheme!!) {
                ContentResolver.SCHEME_CONTENT ->
                    context
                        .applicationContext
                        .contentResolver
                        .getType(uri)
                else -> {
                    val fileExtension =
                        MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                    MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
                }
            }

            // Only the part before the first slash counts, so "image/png" gives 1 and "video/mp4"
            // gives 2. A null or unknown type gives 0.
            return when (mimeType?.split("/")?.get(0)) {
                "image" -> 1
                "video" -> 2
                else -> 0
            }
        }

        @JvmStatic
        fun v(configuration: N0.j, key: N0.u_2): Any? = configuration.a.g(key)

        @JvmStatic
        fun w(
            byteArrayPool: H.m_2,
            `is`: InputStream?,
            parsers: ArrayList<*>
        ): Int {
            // A null stream returns -1, the same value as when no parser recognises the data.
            if (`is` == null) {
                return -1
            }
            var toRestore: InputStream = `is`
            // Streams without mark support are wrapped in E3.w_2, which uses the byte array pool,
            // so each parser can rewind.
            if (!toRestore.markSupported()) {
                toRestore = E3.w_2(`is`, byteArrayPool)
            }
            // Mark the stream so every parser can rewind it.
            toRestore.mark(5 * 1024 * 1024)
            for (i in 0 until parsers.size) {
                val parser = parsers[i] as v3.c_2
                try {
                    val orientation = parser.b(toRestore, byteArrayPool)
                    if (orientation != -1) {
                        return orientation
                    }
                } finally {
                    // The finally block also runs when a result is returned, so the stream is
                    // always left at the mark for the caller.
                    toRestore.reset()
                }
            }
            return -1
        }

        @JvmStatic
        fun z(
            byteArrayPool: H.m_2,
            `is`: InputStream?,
            parsers: ArrayList<*>
        ): ImageType {
            // Same probing scheme as w, but it asks each parser for the image type, and UNKNOWN
            // plays the role of -1.
            if (`is` == null) {
                return ImageType.UNKNOWN
            }
            var toRestore: InputStream = `is`
            if (!toRestore.markSupported()) {
                toRestore = E3.w_2(`is`, byteArrayPool)
            }
            // Mark the stream so every parser can rewind it.
            toRestore.mark(5 * 1024 * 1024)
            for (i in 0 until parsers.size) {
                val parser = parsers[i] as v3.c_2
                try {
                    val imageType = parser.c(toRestore)
                    if (imageType != ImageType.UNKNOWN) {
                        return imageType
                    }
                } finally {
                    // Resetting after every parser, including the one that answered, means the
                    // next parser and the caller both start from the mark.
                    toRestore.reset()
                }
            }
            return ImageType.UNKNOWN
        }
    }
}
