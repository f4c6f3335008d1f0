/*
 * Gathers standalone helpers under one abstract class. They are a buffer decode entry that hands
 * the real work to abstract decodeBuffer, text and number formatters, a chunked stream reader, a
 * mesh parser for raw or deflated input, and tint and clickability helpers for Material text-field
 * icons. It also holds helpers for a slot map whose values are a single object or a u.J_2 set, and
 * several composables. The functions call each other only in three places: decode calls
 * decodeBuffer, readAllBytes hands its chunk deque to concatChunks, and MetadataRow embeds
 * ProgressPercent. The composables share one pattern: each argument's change state sits in a bit
 * slot, the body is skipped when every slot reads unchanged, and an object carrying the arguments
 * is stored in the scope's d field. The only shared mutable state is the initialized flag, written
 * under the class lock.
 */
package app.shared

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.analytics.ScreenViewModel
import app.analytics.SheetContent
import app.analytics.SheetDismissAction
import app.analytics.ToolbarContentRecompose
import app.blocks.CapturedLambda
import app.blocks.ViewModelContent
import app.clicks.ClickLambda
import app.filtermodels.FilterOption
import app.filters.FilterGridState
import app.layout.RepeatedRowRecompose
import app.picker.NumericSliderRecompose
import app.pickerdimens.PickerDimens
import app.profile.results.ItemCardRecompose
import app.workout4.ItemRowModel
import app.workout4.MetadataModel
import app.profile.results.MetadataRowRecompose
import app.profile.results.MoreActionsClick
import app.profile.results.ProgressPercentRecompose
import app.references.BoundMethodReference
import app.restart.RecomposeLambda
import app.settings.SettingsViewModel
import app.settings.TitleWithSubtitleRecompose
import app.theme.ThemeColors
import app.theme.ThemeShapes
import app.toolbar.BottomSheets
import app.toolbar.ToolbarScaffold
import app.updates.ViewUpdateLambda
import app.views.ViewFactoryLambda

import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.melsaria.chrisheria.jmrefactor.data.model.filters.BaseFilterModel

import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.zip.Inflater

import kotlin.math.max
import kotlin.math.pow

import unnamed.AppTypography

/** Helpers shared across the app: decoder stubs, color formatting, view-tree utilities, scatter-map helpers and composables. */
@Suppress("LargeClass", "TooManyFunctions")
abstract class ComposeUtils {
    /** Sets the node that follows [strategy] to [node]. */
    abstract fun relinkNodes(strategy: N2.h_2?, node: N2.h_2?)

    /** Sets the thread of [predicate] to [condition]. */
    abstract fun bindWaiter(predicate: N2.h_2?, condition: Thread?)

    /** Compare-and-set of the listeners of [expect]. */
    abstract fun casEntry(expect: N2.i_2?, map: N2.d_2?, update: N2.d_2?): Boolean

    /** Compare-and-set of the value of [expect]. */
    abstract fun casValue(expect: N2.i_2?, map: Any?, update: Any?): Boolean

    /** Compare-and-set of the waiters of [expect]. */
    abstract fun casNode(expect: N2.i_2?, update: N2.h_2?, element: N2.h_2?): Boolean

    /** Internal variant of [decode] that runs after the buffer-position precondition has already been checked. */
    abstract fun decodeBuffer(tag: g5.e_2?, data: ByteBuffer?): g5.c_2?

    /**
     * Decodes [data]. Its buffer must be array-backed and at position 0; buffers flagged with Int.MIN_VALUE give null.
     */
    @Suppress("ReturnCount")
    fun decode(data: g5.e_2): g5.c_2? {
        // The buffer must sit at position 0, expose a backing array and start at array offset 0.
        // That whole condition goes to G5.b_2.f before anything else is read from data.
        val buf = data.d
        G5.b_2.f(buf.position() == 0 && buf.hasArray() && buf.arrayOffset() == 0)
        // When data.d(Int.MIN_VALUE) holds, null is returned even though the buffer passed the
        // check above. Otherwise decodeBuffer gets data together with the same buffer instance
        // that was checked.
        return if (data.d(Int.MIN_VALUE)) {
            null
        } else {
            decodeBuffer(data, buf)
        }
    }

    /** Companion helpers for [ComposeUtils]. */
    companion object {
        /** Tracks whether this object has been initialized. */
        @JvmField
        var initialized = false

        /**
         * Formats a number of seconds as m:ss.
         */
        @JvmStatic
        fun formatDuration(totalSeconds: Float): String {
            // Minutes come from truncating division and seconds from the truncated remainder, so
            // 125.7 gives 2 and 5, printed as 2:05. Minutes are not folded into hours, so 3600
            // gives 60:00. Fractions of a second are dropped, so 59.99 gives 0:59.
            val minutes = (totalSeconds / 60).toInt()
            val seconds = (totalSeconds % 60).toInt()
            return String.format("%d:%02d", minutes, seconds)
        }

        /**
         * Returns true if the spanned text has a span of the specified type.
         */
        @JvmStatic
        fun hasSpanTransition(text: Spanned, spanType: Class<*>): Boolean {
            // nextSpanTransition returns the limit when no span of spanType starts or ends after
            // the start offset and before the limit, so any smaller result proves such a span
            // exists. Starting at -1 lets a span that begins at index 0 count. A span whose only
            // boundary lies at text.length is not seen.
            return text.nextSpanTransition(-1, text.length, spanType) != text.length
        }

        /**
         * True for whitespace and space characters.
         */
        @JvmStatic
        fun isSpaceLike(char: Char): Boolean = Character.isWhitespace(char) || Character.isSpaceChar(char)

        /**
         * Parses the mesh entries of raw or deflated data; returns null on malformed input.
         */
        @Suppress("ReturnCount")
        @JvmStatic
        fun parseCompressedEntries(input: G5.A_2): ArrayList<I5.e_2>? {
            // The reader must start at position 0; any other position returns null before anything
            // is consumed.
            val initialPosition = input.u()
            if (initialPosition != 0) {
                return null
            }
            // The 7 is handed to input.G before the signature is read, and nothing in those first
            // units is checked here.
            val wrapperHeaderSize = 7
            input.G(wrapperHeaderSize)

            // This value decides the layout of the rest: one signature means deflated data, the
            // other means the entries follow directly, and any other value rejects the input.
            val magic = input.g()

            val signature1684433976 = 1684433976
            val signatureRaw = 1918990112

            val decompressed = when (magic) {
                signature1684433976 -> {
                    val out = G5.A_2()
                    // Inflater(true) expects raw deflate data without a zlib header or checksum.
                    // The finally block calls end() to release the inflater's native memory
                    // whether G5.K_2.y succeeds, fails or throws.
                    val inflater = Inflater(true)
                    try {
                        // A false result from G5.K_2.y rejects the whole input; the early return
                        // still runs the finally block.
                        if (!G5.K_2.y(input, out, inflater)) {
                            return null
                        }
                    } finally {
                        inflater.end()
                    }
                    out
                }

                // Raw input is parsed in place, so the loop below advances the caller's own reader
                // rather than a copy.
                signatureRaw -> input

                else -> {
                    return null
                }
            }

            val signatureMesh = 1835365224

            // Only entries whose type equals signatureMesh add to the result, and every other
            // entry is skipped whole. Input that holds no mesh entries therefore yields an empty
            // list, not null.
            val result = ArrayList<I5.e_2>()
            val end = decompressed.c
            var entryStart = decompressed.b
            while (entryStart < end) {
                // The first value of each entry is its total size, counted from entryStart. A size
                // of zero or less, or one whose sum wraps past Int.MAX_VALUE, leaves entryEnd no
                // greater than entryStart. A size that reaches past end is rejected as well, and
                // either case throws away every entry parsed so far.
                val entryTotalSize = decompressed.g()
                val entryEnd = entryStart + entryTotalSize
                if (entryEnd <= entryStart || entryEnd > end) {
                    return null
                }
                // The second value is the entry type. It is read for every entry, which is
                // harmless because the position is reset to entryEnd at the bottom of the loop.
                if (decompressed.g() == signatureMesh) {
                    // count is the size of the shared value table; more than 10,000 rejects the
                    // input, and each value is rebuilt from its raw bits with intBitsToFloat.
                    val count = decompressed.g()
                    if (count > 10_000) {
                        return null
                    }
                    val values = FloatArray(count) {
                        java.lang.Float.intBitsToFloat(decompressed.g())
                    }
                    // Each vertex takes five values from the table, so a vertexCount above 32,000
                    // is rejected before the five-per-vertex array is allocated.
                    val vertexCount = decompressed.g()
                    if (vertexCount > 32_000) {
                        return null
                    }
                    val log2 = Math.log(2.0)
                    // The index width is ceil(log2(2 x count)), where doubling leaves room for the
                    // zigzag sign bit. For example, count 100 gives log2(200), about 7.64, so 8
                    // bits per encoded index.
                    val coordinateIndexBits = Math.ceil(Math.log(count * 2.0) / log2).toInt()
                    val bytes = decompressed.a
                    // bits is created over the full backing array and given decompressed.b times 8
                    // through p, so it continues from the byte position reached by the reads
                    // above.
                    val bits = G5.z_2(bytes, bytes.size)
                    bits.p(decompressed.b * 8)
                    val vertices = FloatArray(vertexCount * 5)
                    // This keeps the last decoded table index for each of the five components, all
                    // starting at 0. Each component is therefore delta-coded against its own
                    // previous value, not against the neighbouring component.
                    val coordinateIndices = IntArray(5)
                    var vertexOffset = 0
                    for (vertex in 0 until vertexCount) {
                        for (component in 0 until 5) {
                            val previous = coordinateIndices[component]
                            val encoded = bits.i(coordinateIndexBits)
                            // Zigzag-encoded delta to the previous index of this component.
                            val coordinateIndex = ((encoded shr 1) xor -(encoded and 1)) + previous
                            // An index outside 0 until count after adding the delta rejects the
                            // whole input. For example, with previous 10, encoded 3 gives (1 xor
                            // -1) + 10 = -2 + 10 = 8, and encoded 4 gives 2 + 10 = 12.
                            if (coordinateIndex >= count || coordinateIndex < 0) {
                                return null
                            }
                            // vertices is filled in vertex order, five floats per vertex. The part
                            // loop below reads offsets 0 to 2 of each vertex into positions and
                            // offsets 3 to 4 into textureCoordinates.
                            vertices[vertexOffset] = values[coordinateIndex]
                            coordinateIndices[component] = coordinateIndex
                            vertexOffset++
                        }
                    }
                    // The parts start at the next byte boundary.
                    bits.p((bits.g() + 7) and 7.inv())
                    // Adding 7 and clearing the low three bits rounds up to a multiple of 8, so 83
                    // becomes 88 and 88 stays 88. Only then is the part count read with width 32.
                    val partCount = bits.i(32)
                    val parts = arrayOfNulls<G5.G_2>(partCount)
                    for (partIndex in 0 until partCount) {
                        // Each part starts with textureId and mode at width 8 and indexCount at
                        // width 32. An indexCount above 128,000 is rejected, and every index
                        // expands to 3 position floats and 2 texture floats.
                        val textureId = bits.i(8)
                        val mode = bits.i(8)
                        val indexCount = bits.i(32)
                        if (indexCount > 128000) {
                            return null
                        }
                        // The vertex index width is ceil(log2(2 x vertexCount)), so 1000 vertices
                        // give log2(2000), about 10.97, which is 11 bits. The width depends only
                        // on vertexCount, so it is the same for every part.
                        val vertexIndexBits = Math.ceil(Math.log(vertexCount * 2.0) / log2).toInt()
                        val positions = FloatArray(indexCount * 3)
                        val textureCoordinates = FloatArray(indexCount * 2)
                        // The running vertex index restarts at 0 for each part, and each zigzag
                        // delta is added to the previous index within that part. For example,
                        // consecutive indices 5, 6, 4 are stored as 10, 2 and 3.
                        var vertexIndex = 0
                        for (index in 0 until indexCount) {
                            val encodedIndex = bits.i(vertexIndexBits)
                            vertexIndex = ((encodedIndex shr 1) xor -(encodedIndex and 1)) + vertexIndex
                            // An index outside 0 until vertexCount rejects the whole input, so the
                            // copy below never reads past the vertices array.
                            if (vertexIndex < 0 || vertexIndex >= vertexCount) {
                                return null
                            }
                            val positionOffset = index * 3
                            val vertexStart = vertexIndex * 5
                            positions[positionOffset] = vertices[vertexStart]
                            positions[positionOffset + 1] = vertices[vertexStart + 1]
                            positions[positionOffset + 2] = vertices[vertexStart + 2]
                            val textureOffset = index * 2
                            textureCoordinates[textureOffset] = vertices[vertexStart + 3]
                            textureCoordinates[textureOffset + 1] = vertices[vertexStart + 4]
                        }
                        // Every slot of parts is filled here before I5.e_2 is built, because any
                        // bad index has already returned null.
                        parts[partIndex] = G5.G_2(textureId, mode, positions, textureCoordinates)
                    }
                    result.add(I5.e_2(parts))
                }
                // Jumping to entryEnd, rather than staying where the reads stopped, skips unread
                // data and unknown entry types alike. Progress made through bits is not carried
                // back into decompressed.
                decompressed.F(entryEnd)
                entryStart = entryEnd
            }
            return result
        }

        /**
         * Play a collection of animators together, adding an empty animator at the beginning of the set that lasts as long as the longest one.
         */
        @JvmStatic
        fun playAnimatorsTogether(animSet: AnimatorSet, anims: ArrayList<Animator>) {
            // Each animator's length counts its start delay, so animators of 100 ms delay plus 300
            // ms and 0 ms plus 250 ms give 400 ms.
            var finalDuration: Long = 0
            for (anim in anims) {
                val localDuration = anim.startDelay + anim.duration
                finalDuration = max(finalDuration, localDuration)
            }
            // A ValueAnimator from 0 to 0 changes no value, but running for finalDuration at index
            // 0 makes the set last at least as long as its longest member. anims itself gains this
            // entry, so calling twice on one list adds two such animators.
            val animator = ValueAnimator.ofInt(0, 0)
            animator.duration = finalDuration
            anims.add(0, animator)
            animSet.playTogether(anims)
        }

        /**
         * Tints the drawable of [icon] for the combined drawable state of [device] and [icon].
         */
        @JvmStatic
        fun tintEndIcon(
            device: TextInputLayout,
            icon: CheckableImageButton,
            colorStateList: ColorStateList?,
        ) {
            var finalIcon = icon.drawable
            // Nothing happens unless the icon has a drawable and colorStateList is present and
            // stateful; otherwise the icon is left as it is.
            if (icon.drawable != null && colorStateList != null && colorStateList.isStateful) {
                val currentState = device.drawableState
                val colorState = icon.drawableState
                // The merged array lists the layout's drawable states followed by the icon's own,
                // so a state of either view can select the color. When no entry matches, the
                // list's default color is used.
                val mergedState = Arrays.copyOf(currentState, currentState.size + colorState.size)
                System.arraycopy(colorState, 0, mergedState, currentState.size, colorState.size)
                val newColor = colorStateList.getColorForState(mergedState, colorStateList.defaultColor)
                // mutate() keeps the single-color tint from reaching other drawables that share
                // the same constant state. The result is set on the icon even when it is the same
                // object.
                finalIcon = w4.a_2.x0(finalIcon).mutate()
                w1.a_2.h(finalIcon, ColorStateList.valueOf(newColor))
                icon.setImageDrawable(finalIcon)
            }
        }

        /**
         * Removes [value] from the entry at [key]; when that leaves the entry empty, deletes the key too.
         */
        @JvmStatic
        fun removeIfMatches(map: u.I_2, key: Any?, value: Any?): Boolean {
            // A missing key returns false at once, and map.g is read only once, so the entry
            // examined below is the one acted on.
            val first = map.g(key) ?: return false
            when (first) {
                is u.J_2 -> {
                    val removed = first.l(value)
                    if (removed && first.g()) {
                        map.j(key)
                    }
                    return removed
                }

                else -> {
                    // A single stored value is compared with equals here, while removeValueFromAll
                    // compares single values by identity.
                    if (first == value) {
                        map.j(key)
                        return true
                    }
                    return false
                }
            }
        }

        /**
         * Removes [value] from every entry in [map].
         */
        @JvmStatic
        fun removeValueFromAll(map: u.I_2, value: Any?) {
            // Groups 0 through metadata.size - 2 are scanned. A metadata array of fewer than 2
            // longs makes lastGroup negative, so nothing is visited.
            val metadata = map.a
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // Skip groups whose slots are all empty or deleted.
                    if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                        // slotCount is 8 for every group before lastGroup and 7 for lastGroup
                        // itself. With lastGroup 3, group 2 gives (-1).inv() = 0, and ushr 31
                        // yields 0, while group 3 gives (0).inv() = -1, and ushr 31 yields 1. A
                        // group with fewer than 8 slots ends the scan once its slots are done.
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // A low byte below 128 has its top bit clear, which is the test for a
                            // slot worth examining here. Its index is the group times 8 plus the
                            // slot number.
                            if ((slots and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val occurrences = map.c[index]
                                val removeEntry: Boolean
                                // A set entry loses value and its slot is removed only once the
                                // set is empty. A single value is removed only when it is the very
                                // same object, not merely an equal one.
                                if (occurrences is u.J_2) {
                                    occurrences.l(value)
                                    removeEntry = occurrences.g()
                                } else {
                                    removeEntry = occurrences === value
                                }
                                if (removeEntry) {
                                    map.k(index)
                                }
                            }
                            // Shifting right by 8 brings the next slot's byte into the low
                            // position for the next test.
                            slots = slots shr 8
                        }
                        if (slotCount != 8) {
                            return
                        }
                    }
                    if (group == lastGroup) {
                        return
                    }
                    group++
                }
            }
        }

        /**
         * Chains the styles registered under [key] into [sink], or resolves them on their own when [sink] is null.
         * Returns the resulting style.
         */
        @JvmStatic
        fun collectMapEntries(
            sink: z5.f_2?,
            key: Array<String>?,
            map: Map<String, z5.f_2>,
        ): z5.f_2? {
            // With no sink, a null or empty key array gives null, and a single key gives the map's
            // value as is, or null when absent. Two or more keys give a fresh z5.f_2 fed every
            // lookup in array order, missing ones as null.
            if (sink == null) {
                if (key == null) {
                    return null
                }
                if (key.size == 1) {
                    return map[key[0]]
                }
                if (key.size > 1) {
                    val out = z5.f_2()
                    for (keyName in key) {
                        out.a(map[keyName])
                    }
                    return out
                }
                return null
            } else if (key != null && key.size == 1) {
                sink.a(map[key[0]])
                return sink
            } else if (key != null && key.size > 1) {
                for (keyName in key) {
                    sink.a(map[keyName])
                }
            }
            return sink
        }

        /**
         * Updates focusability, clickability and accessibility importance of [focusable] from its listeners.
         */
        @JvmStatic
        fun updateClickability(
            focusable: CheckableImageButton,
            onLongClickListener: View.OnLongClickListener?,
        ) {
            // The view is focusable whenever either listener exists. It is clickable and pressable
            // only with a click listener, and long-clickable only with a long-click listener, so a
            // view with only a long-click listener is focusable but not clickable.
            val hasOnClickListeners = focusable.hasOnClickListeners()
            val clickable = hasOnClickListeners || onLongClickListener != null
            focusable.isFocusable = clickable
            focusable.isClickable = hasOnClickListeners
            focusable.isPressable = hasOnClickListeners
            focusable.isLongClickable = onLongClickListener != null
            // The values 2 and 1 are View.IMPORTANT_FOR_ACCESSIBILITY_NO and
            // IMPORTANT_FOR_ACCESSIBILITY_YES, so a button with neither listener is hidden from
            // accessibility services.
            focusable.importantForAccessibility = if (!clickable) 2 else 1
        }

        /**
         * Synthesizes bold and/or italic on [px] when it is a [Typeface] and the requested weight or style
         * differs from the font's own.
         */
        @Suppress("ReturnCount", "ComplexCondition")
        @JvmStatic
        fun applyFontVariation(
            textStyle: Int,
            px: Any?,
            fontVariation: U0.w_2,
            normalFontVariation: U0.t_2,
            weightType: Int,
        ): Any? {
            // Anything that is not a Typeface, null included, is returned unchanged, so other font
            // objects pass straight through.
            val typeface = px as? Typeface ?: return px
            var isVariationBold = false
            // Bold is synthesized only when all of these hold: the style asks for bold,
            // fontVariation.b differs from normalFontVariation, normalFontVariation.a(U0.t_2.d) is
            // not negative, and the a value of fontVariation.b compares below that of U0.t_2.d.
            if ((textStyle and Typeface.BOLD) != 0 && fontVariation.b != normalFontVariation) {
                val boldWeight = U0.t_2.d
                isVariationBold =
                    normalFontVariation.a(boldWeight) >=
                        0 &&
                    fontVariation.b.a.compareTo(boldWeight.a) < 0
            }

            var isVariationItalic = false
            // Italic is requested by the ITALIC bit with a nonzero weightType, but applied only
            // when weightType is 1. For example, BOLD_ITALIC with weightType 2 sets
            // isVariationItalic but not isItalicStyle, so below API 28 the result is BOLD when
            // bold is synthesized and NORMAL otherwise.
            if ((textStyle and Typeface.ITALIC) != 0) {
                isVariationItalic = weightType != 0
            }
            if (isVariationBold || isVariationItalic) {
                val isItalicStyle = isVariationItalic && weightType == 1
                // Below API 28 only the four style constants can be requested, so any synthesized
                // weight becomes plain bold. From API 28, F1.c_2.c receives the numeric weight
                // together with the italic flag.
                if (Build.VERSION.SDK_INT < 28) {
                    val style = if (isItalicStyle) {
                        if (isVariationBold) {
                            Typeface.BOLD_ITALIC
                        } else {
                            Typeface.ITALIC
                        }
                    } else {
                        if (isVariationBold) {
                            Typeface.BOLD
                        } else {
                            Typeface.NORMAL
                        }
                    }
                    return Typeface.create(typeface, style)
                }
                val weight: Int
                // A synthesized bold takes its weight from normalFontVariation.a. Otherwise the
                // weight of fontVariation.b is kept and only italic changes.
                if (isVariationBold) {
                    weight = normalFontVariation.a
                } else {
                    weight = fontVariation.b.a
                }

                return F1.c_2.c(typeface, weight, isItalicStyle)
            }
            // This is reached when neither bold nor italic needs synthesizing, and the typeface
            // comes back untouched.
            return typeface
        }

        /**
         * Returns a title case presentation of the specified character.
         */
        @JvmStatic
        fun toTitleCaseChar(char: Char): String {
            val str = char.toString()
            // Locale.ROOT keeps the result independent of the device locale, so 'i' becomes 'I'
            // rather than a dotted capital under a Turkish locale.
            val upper = str.uppercase(Locale.ROOT)
            // A multi-character uppercase form keeps its first char and lowercases the rest, so
            // 'ß' uppercases to SS and comes back as Ss.
            return if (upper.length > 1) {
                // U+0149 keeps its full uppercase form.
                if (char == '\u0149') {
                    upper
                } else {
                    upper[0] + upper.substring(1).lowercase(Locale.ROOT)
                }
            } else {
                // A single-character result uses Character.toTitleCase, which differs from
                // uppercase only for the few titlecase letters, such as the dz digraphs.
                Character.toTitleCase(char).toString()
            }
        }

        /**
         * Reads all remaining bytes from the input stream.
         */
        @Throws(IOException::class)
        @JvmStatic
        fun readAllBytes(inputStream: S7.d_2): ByteArray {
            // Chunks are kept in the order they were filled, so concatChunks can lay them end to
            // end once the stream ends.
            val buffers = ArrayDeque<ByteArray>(20)
            var totalBytes: Int = 0
            // highestOneBit(0) is 0, so the first chunk is max(128, 0) = 128 bytes, well inside
            // the 8192 bound.
            var bufSize: Int = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            // 2147483639 is Int.MAX_VALUE minus 8 and caps the total. Each chunk is trimmed so
            // that the running total can never pass it.
            while (totalBytes < 2147483639) {
                val chunkSize = minOf(bufSize, 2147483639 - totalBytes)
                val buf = ByteArray(chunkSize)
                buffers.add(buf)
                var read: Int = 0
                // A chunk is filled completely before the next one is allocated. A read may return
                // fewer bytes than asked for, so the inner loop keeps reading into the same chunk.
                while (read < chunkSize) {
                    val n = inputStream.read(buf, read, chunkSize - read)
                    if (n == -1) {
                        // the stream ended before the chunk was filled
                        return concatChunks(buffers, totalBytes)
                    }
                    read += n
                    totalBytes += n
                }
                // grow the chunk size, clamped to the Int range
                val l = bufSize.toLong() * (if (bufSize < 4096) 4 else 2)
                // Chunks grow fourfold while below 4096 and twofold after that: 128, 512, 2048,
                // 8192, 16384 and so on. The Long product keeps the multiplication from
                // overflowing before the clamp.
                if (l > Int.MAX_VALUE) {
                    bufSize = Int.MAX_VALUE
                } else if (l < Int.MIN_VALUE) {
                    bufSize = Int.MIN_VALUE
                } else {
                    bufSize = l.toInt()
                }
            }
            // the largest array size has been read, check if the stream has ended:
            if (inputStream.read() == -1) {
                // The one extra read decides the outcome: end of stream returns exactly the capped
                // total, and any byte means the data cannot fit in one array. That byte is
                // consumed before the error is thrown.
                return concatChunks(buffers, 2147483639)
            }
            throw OutOfMemoryError("input is too large to fit in a byte array")
        }

        /** Formats [color] as an rgba() string. */
        @JvmStatic
        fun toRgbaString(color: Int): String {
            // Alpha becomes a fraction of 255 printed with three decimals, so alpha 128 gives
            // 0.502 and an opaque red 0xFFFF0000 gives rgba(255,0,0,1.000). Locale.US keeps the
            // decimal separator a dot in every locale.
            val alphaFraction = Color.alpha(color) / 255.0
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", red, green, blue, alphaFraction)
        }

        /**
         * Convert a text to be all lowercase a-z. Non A-Z characters are unaffected.
         */
        @JvmStatic
        fun toLowerCaseAscii(string: String): String {
            val length = string.length
            // Scanning stops at the first uppercase ASCII letter. When there is none, the same
            // String instance is returned without allocating.
            for (i in 0 until length) {
                if (string[i] in 'A'..'Z') {
                    val chars = string.toCharArray()
                    // Copying starts at that letter because every char before it is already known
                    // to hold no A-Z.
                    for (j in i..<length) {
                        val cPrime = chars[j]
                        if (cPrime in 'A'..'Z') {
                            // Flipping bit 0x20 maps A-Z onto a-z, so 'A' (65) becomes 'a' (97).
                            // Only ASCII letters are touched, so accented capitals stay as they
                            // are.
                            val b = (cPrime.code xor 0x20).toChar()
                            chars[j] = b
                        }
                    }
                    return String(chars)
                }
            }
            return string
        }

        /**
         * Formats [value] rounded half up to one decimal digit.
         */
        @JvmStatic
        fun formatFloatString(value: Float): String {
            return when {
                value.isNaN() -> "NaN"
                value.isInfinite() ->
                    if (value < 0) {
                        "-Infinity"
                    } else {
                        "Infinity"
                    }

                else -> {
                    val precision = 0
                    // With precision 0 lifted to 1 by max, factor is 10, which gives one decimal
                    // digit.
                    val factor = 10.0.pow(max(1, precision)).toFloat()
                    val scaled = value * factor
                    val floor = scaled.toInt()
                    // For example, 2.345 scales to 23.45 and truncates to 23; its fraction of 0.45
                    // stays below 0.5, so the result is 2.3. In contrast, 2.75 scales to 27.5,
                    // reaches 0.5 and rounds to 28, giving 2.8.
                    val rounded = if ((scaled - floor) >= 0.5f) floor + 1 else floor
                    val result = rounded / factor
                    // The Float is printed with its own toString, so a whole value keeps a
                    // trailing .0, as in 5.0.
                    if (max(1, precision) > 0) {
                        "$result"
                    } else {
                        "${result.toInt()}"
                    }
                }
            }
        }

        /**
         * Convert a text to be all uppercase A-Z. Non a-z characters are unaffected.
         */
        @JvmStatic
        fun toUpperCaseAscii(string: String): String {
            // This uses the same single-copy scan as toLowerCaseAscii in the other direction.
            // Flipping 0x20 turns 'a' (97) into 'A' (65), and a string with no a-z comes back as
            // the same instance.
            val length = string.length
            for (i in 0 until length) {
                if (string[i] in 'a'..'z') {
                    val chars = string.toCharArray()
                    for (j in i..<length) {
                        val cPrime = chars[j]
                        if (cPrime in 'a'..'z') {
                            val b = (cPrime.code xor 0x20).toChar()
                            chars[j] = b
                        }
                    }
                    return String(chars)
                }
            }
            return string
        }

        /**
         * Marks this object as initialized, under a lock on the class.
         */
        @JvmStatic
        fun ensureInitialized() {
            // The class-wide lock makes the check and the write a single step, so only the first
            // caller sets the flag and every later caller leaves through the early return.
            synchronized(ComposeUtils::class.java) {
                if (!initialized) {
                    initialized = true
                } else {
                    return
                }
            }
        }

        /**
         * Invokes [callback] with the object held by [ref] if it is still alive, on the main thread.
         */
        @JvmStatic
        fun invokeOnMainIfAlive(ref: Pb.a_2, callback: Va.c_2) {
            var onMain = false
            // The weak reference held by ref is read once. When its referent has been collected,
            // nothing is invoked and nothing is posted.
            val listener = ref.a.get()
            if (listener != null) {
                // Comparing the main Looper with the calling thread's Looper tells whether the
                // callback can run inline.
                onMain = Looper.getMainLooper() == Looper.myLooper()
                if (onMain) {
                    // Already on the main thread, invoke immediately.

                    callback.invoke(listener)
                } else {
                    // Dispatch this call to the UI thread.
                    Pb.d_2.a.post(U6.a_2(callback, listener))
                }
            }
        }

        /** Progress indicator with its percentage as text. */
        @JvmStatic
        fun ProgressPercent(
            value: Float,
            modifier: g0.q_2,
            fontSize: Long,
            composer: U.o_2,
            changed: Int,
        ) {
            var textSize = fontSize
            composer.V(277854677)
            // The value slot gets 4 when composer.d reports a change and 2 otherwise, and 0x180 is
            // forced into the modifier slot. Masked with 0x2db, the result must equal 146, so
            // every tracked slot must read unchanged before composer.y() is even asked whether the
            // body may be skipped.
            if (((changed or (if (composer.d(value)) 4 else 2) or 0x180) and 0x2db) == 146 && composer.y()) {
                composer.O()
            } else {
                // In this branch the text size always comes from Y6.b_2.o0(16), and that value is
                // also what reaches the scope object below. The caller's fontSize is carried
                // through only when the body is skipped.
                textSize = Y6.b_2.o0(16)
                val boxPolicy = E.o_2.d(g0.c_2.e, false)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = g0.a_2.c(composer, modifier)
                val constructor = F0.j.b
                // Every node in this file follows the same steps. It is opened with X, then
                // branches on composer.O between l(constructor) and h0(), then receives measure
                // policy, local map, key hash and modifier in that fixed order. A later q(true)
                // closes it after its children. When adding or removing children, keep every X
                // paired with a q(true) and every U paired with a q(false).
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                U.b_2.v(composer, F0.j.g, boxPolicy)
                U.b_2.v(composer, F0.j.f, localMap)
                val setCompositeKeyHash = F0.j.j
                // The key-hash setter runs only when composer.O is set or composer.I() differs
                // from compositeKeyHash, so an unchanged hash is not written again.
                if (composer.O || composer.I() != compositeKeyHash) {
                    app.dispatch3.E_2.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                U.b_2.v(composer, F0.j.d, materialized)
                // The indicator receives value as a fraction, so 75 becomes 0.75.
                R.J_2.a((value / 100.0).toFloat(), modifier, ThemeColors.progress, 0.0f, n0.q_2.c, composer, 25008, 40)
                // The label uses value.toInt(), which truncates, so 99.9 shows as 99%.
                R.Y_2.b(
                    P.i_2.t(StringBuilder(), value.toInt(), '%'), null, n0.q_2.b, textSize, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3456, 0, 131058,
                )
                composer.q(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ProgressPercentRecompose(value, modifier, textSize, changed)
            }
        }

        /** Card with an icon, a title and a subtitle; [animated] draws an accent border. */
        @JvmStatic
        fun ItemCard(
            rowModel: ItemRowModel,
            modifier: g0.q_2?,
            animated: Boolean,
            onClicked: Va.c_2,
            composer: U.o_2,
            changed: Int,
            defaults: Int,
        ) {
            var isAnimated = animated
            composer.V(849093670)
            // Each parameter owns a bit slot in dirty: rowModel 0xe, modifier 0x70, animated 0x380
            // and onClicked 0x1c00. A slot already set in changed is kept. Otherwise it gets the
            // higher value (4, 32, 256 or 2048) when the composer check reports a change, and the
            // lower one (2, 16, 128 or 1024) when it does not.
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.g(rowModel)) 4 else 2) or changed
            } else {
                changed
            }
            // Bit 2 of defaults marks modifier as not supplied, and bit 4 marks animated. A
            // defaulted slot is forced to 0x30 or 0x180, which the skip mask below reads as 16 or
            // 128, meaning unchanged.
            val modifierDefault = defaults and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            val animatedDefault = defaults and 4
            if (animatedDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.h(isAnimated)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.i(onClicked)) 2048 else 1024)
            }
            // 0x16db keeps two bits of every slot plus bit 0, and 1170 is 2 + 16 + 128 + 1024. The
            // body is therefore skipped only when all four slots read unchanged and composer.y()
            // agrees.
            if ((dirty and 0x16db) == 1170 && composer.y()) {
                composer.O()
            } else {
                val empty = g0.n_2.a
                // Defaults are resolved only when the body runs. On the skip path, the caller's
                // own modifier and animated values are what reach the scope object.
                if (modifierDefault != 0) {
                    currentModifier = empty
                }
                if (animatedDefault != 0) {
                    isAnimated = false
                }
                val shape = ThemeShapes.card
                val clipped = Y6.b_2.X(currentModifier, shape)
                val surface = ThemeColors.surface
                val startColor = n0.q_2(surface)
                // The background is a two-stop brush running from the theme surface to a fixed
                // color. The accent border of width 2 is chained only when isAnimated is true;
                // otherwise the empty modifier is chained.
                val endColor = n0.m_2.d(4293520108L)
                val background = androidx.compose.foundation.a_2.a(
                    clipped,
                    com.google.android.gms.common.api.internal.a_2.D(Ja.m_2.k0(arrayOf(startColor, n0.q_2(endColor)))),
                ).i(if (isAnimated) Y6.b_2.V(empty, 2f, ThemeColors.accent, shape) else empty)
                composer.U(335757341)
                // The ClickLambda is rebuilt only when the onClicked slot reads 2048, the rowModel
                // slot reads 4, or nothing is cached yet, which shows as the U.k_2.a marker. In
                // every other case the instance stored through e0 on an earlier run is reused, so
                // its identity stays stable.
                val invalid = ((dirty and 0x1c00) == 2048) or ((dirty and 0xe) == 4)
                var remembered = composer.I()
                if (invalid || remembered === U.k_2.a) {
                    remembered = ClickLambda(22, onClicked, rowModel)
                    composer.e0(remembered)
                }
                val clickAction = remembered as Va.a_2
                composer.q(false)
                val cardModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.a_2.d(7, clickAction, background, null, false),
                        1.5092592f,
                    ),
                    12f,
                )
                val columnPolicy = E.u_2.a(E.i_2.c, g0.c_2.D, composer, 0)
                val columnKeyHash = composer.P
                val columnLocalMap = composer.m()
                val columnMaterialized = g0.a_2.c(composer, cardModifier)
                val constructor = F0.j.b
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                val setMeasurePolicy = F0.j.g
                U.b_2.v(composer, setMeasurePolicy, columnPolicy)
                val setLocalMap = F0.j.f
                U.b_2.v(composer, setLocalMap, columnLocalMap)
                val setCompositeKeyHash = F0.j.j
                if (composer.O || composer.I() != columnKeyHash) {
                    app.dispatch3.E_2.D(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                val setModifier = F0.j.d
                U.b_2.v(composer, setModifier, columnMaterialized)
                val columnScope = E.x_2.a
                // The inner row holds only the 20-unit icon and is closed by the q(true) right
                // after it. The E.c_2.d element, the title and the subtitle are children of the
                // column.
                val fillWidth = androidx.compose.foundation.layout.d_2.a
                val rowPolicy = E.m0_2.a(E.i_2.b, g0.c_2.A, composer, 6)
                val rowKeyHash = composer.P
                val rowLocalMap = composer.m()
                val rowMaterialized = g0.a_2.c(composer, fillWidth)
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                U.b_2.v(composer, setMeasurePolicy, rowPolicy)
                U.b_2.v(composer, setLocalMap, rowLocalMap)
                if (composer.O || composer.I() != rowKeyHash) {
                    app.dispatch3.E_2.D(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                U.b_2.v(composer, setModifier, rowMaterialized)
                val iconPainter = Xa.a_2.J(2131231461, composer, 6)
                val iconModifier = androidx.compose.foundation.layout.d_2.f(empty, 20f)
                val iconColor = ThemeColors.icon
                com.bumptech.glide.c_2.d(iconPainter, null, iconModifier, null, null, 0.0f, n0.k_2(5, iconColor), composer, 1573304, 56)
                composer.q(true)
                E.c_2.d(composer, h2.a_2.E(columnScope, empty))
                // The Context comes from the composition local, and title.resolve(context)
                // produces a fresh String on every run of the body.
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                R.Y_2.b(
                    rowModel.title.resolve(context), androidx.compose.foundation.layout.a_2.m(empty, 0.0f, 0.0f, 0.0f, 4f, 7),
                    ThemeColors.textSecondary, 0L, 0L, null, 0L, 2, false, 1, 0, null, AppTypography.title, composer, 432, 1575984, 55288,
                )
                val primary = ThemeColors.textPrimary
                val bodyStyle = AppTypography.body
                R.Y_2.b(rowModel.subtitle, null, primary, 0L, 0L, null, 0L, 2, false, 2, 0, null, bodyStyle, composer, 384, 1575984, 55290)
                composer.q(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ItemCardRecompose(rowModel, currentModifier, isAnimated, onClicked, changed, defaults)
            }
        }

        /** Row of [count] items from [content], separated by vertical dividers in [dividerColor]. */
        @JvmStatic
        fun RepeatedRow(
            count: Int,
            dividerColor: Long,
            modifier: g0.q_2,
            content: c0.c_2,
            composer: U.o_2,
            changed: Int,
        ) {
            composer.V(-2110422295)
            // Only count (4 or 2) and modifier (256 or 128) are checked against the composer here.
            // dividerColor and content affect the skip test only through bits the caller already
            // set in changed.
            if (((changed or (if (composer.e(count)) 4 else 2) or (if (composer.g(modifier)) 256 else 128)) and 0x16db) == 1170 &&
                composer.y()
            ) {
                composer.O()
            } else {
                val fillWidth = modifier.i(androidx.compose.foundation.layout.d_2.a)
                val rowModifier = androidx.compose.foundation.layout.a_2.d(fillWidth)
                val rowPolicy = E.m0_2.a(E.i_2.e, g0.c_2.A, composer, 6)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = g0.a_2.c(composer, rowModifier)
                val constructor = F0.j.b
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                U.b_2.v(composer, F0.j.g, rowPolicy)
                U.b_2.v(composer, F0.j.f, localMap)
                val setCompositeKeyHash = F0.j.j
                if (composer.O || composer.I() != compositeKeyHash) {
                    app.dispatch3.E_2.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                U.b_2.v(composer, F0.j.d, materialized)
                val rowScope = E.q0_2.a
                composer.U(967977198)
                // content receives the row scope and the item index. For example, count 3 renders
                // items 0, 1 and 2 with a divider after the first two only, and a count of 0 or
                // less renders an empty row.
                for (index in 0 until count) {
                    content.invoke(rowScope, index, composer, 390)
                    // This U group is opened for every index, whether or not a divider follows, so
                    // its q(false) must stay outside the if.
                    composer.U(1644461517)
                    if (index < count - 1) {
                        Z5.e_2.I(
                            androidx.compose.foundation.layout.d_2.j(androidx.compose.foundation.layout.d_2.b, 1f), dividerColor,
                            0.0f, 0.0f, composer, 54, 12,
                        )
                    }
                    composer.q(false)
                }
                // These close the U(967977198) loop group first and then the row node, in reverse
                // order of opening.
                composer.q(false)
                composer.q(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = RepeatedRowRecompose(count, dividerColor, modifier, content, changed)
            }
        }

        /** Toolbar screen of [viewModel] with its two bottom sheets. */
        @JvmStatic
        fun ToolbarContent(viewModel: ScreenViewModel, composer: U.o_2, changed: Int) {
            // There is no skip test, so the body runs on every recomposition whatever changed
            // holds.
            composer.V(885856268)
            val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            val empty = g0.n_2.a
            val boxPolicy = E.o_2.d(g0.c_2.a, false)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = g0.a_2.c(composer, empty)
            val constructor = F0.j.b
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            U.b_2.v(composer, F0.j.g, boxPolicy)
            U.b_2.v(composer, F0.j.f, localMap)
            val setCompositeKeyHash = F0.j.j
            if (composer.O || composer.I() != compositeKeyHash) {
                app.dispatch3.E_2.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            U.b_2.v(composer, F0.j.d, materialized)
            // The bound reference forwards toolbar button clicks to viewModel.onToolbarButtonClick
            // and is created anew on each run.
            val onToolbarButtonClick = BoundMethodReference(
                1, viewModel, ScreenViewModel::class.java, "onToolbarButtonClick",
                "onToolbarButtonClick(Lcom/melsaria/chrisheria/jmrefactor/compose/molecules/ToolbarButtonModel;)V", 0,
                10,
            )
            val content = c0.d_2.b(826081410, composer, CapturedLambda(16, viewModel, context))
            ToolbarScaffold.Content(viewModel.toolbar, null, false, false, null, onToolbarButtonClick, content, composer, 100663304, 190)
            // Each sheet reads its visibility from the view model on every run and casts it to
            // Boolean, so a value of any other type throws ClassCastException. The second sheet
            // differs only in its flag, its group key, and the 1 passed to SheetDismissAction and
            // SheetContent.
            BottomSheets.Sheet(
                viewModel.firstSheetVisible.value as Boolean, null, 0.0f, SheetDismissAction(viewModel, 0),
                c0.d_2.b(-274830957, composer, SheetContent(viewModel, 0)), composer, 24576, 6,
            )
            BottomSheets.Sheet(
                viewModel.secondSheetVisible.value as Boolean, null, 0.0f, SheetDismissAction(viewModel, 1),
                c0.d_2.b(344094204, composer, SheetContent(viewModel, 1)), composer, 24576, 6,
            )
            composer.q(true)
            val scope = composer.s()
            if (scope != null) {
                scope.d = ToolbarContentRecompose(viewModel, changed)
            }
        }

        /**
         * Filter options laid out two per row; selected ones get a thicker accent border.
         */
        @JvmStatic
        fun FilterGrid(state: FilterGridState, composer: U.o_2, changed: Int) {
            composer.V(-1846554689)
            val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            // optionStyle is built once per run by Q0.L_2.a from AppTypography.body, with U0.t_2.z
            // among its arguments, and is shared by every option.
            val optionStyle = Q0.L_2.a(AppTypography.body, 0L, 0L, U0.t_2.z, null, 0L, 0L, null, null, 16777211)
            composer.U(-1159930036)
            val fillWidth = androidx.compose.foundation.layout.d_2.a
            val spacing = 16f
            // The rows and the options within each row use the same spacing of 16.
            val columnPolicy = E.u_2.a(E.i_2.g(spacing), g0.c_2.D, composer, 6)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = g0.a_2.c(composer, fillWidth)
            val constructor = F0.j.b
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            U.b_2.v(composer, F0.j.g, columnPolicy)
            U.b_2.v(composer, F0.j.f, localMap)
            val setCompositeKeyHash = F0.j.j
            if (composer.O || composer.I() != compositeKeyHash) {
                app.dispatch3.E_2.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            U.b_2.v(composer, F0.j.d, materialized)
            composer.U(-1159929839)
            // state.filters is split by Ja.l_2.W0 with 2 and 2, and each resulting list becomes
            // one row node inside the column.
            val filters = state.filters as List<*>
            val rows = Ja.l_2.W0(filters, 2, 2)
            val rowCount = rows.size
            var rowIndex = 0
            while (rowIndex < rowCount) {
                val row = rows[rowIndex] as List<*>
                rowIndex++
                val rowFill = androidx.compose.foundation.layout.d_2.a
                val rowPolicy = E.m0_2.a(E.i_2.g(spacing), g0.c_2.A, composer, 6)
                val rowKeyHash = composer.P
                val rowLocalMap = composer.m()
                val rowMaterialized = g0.a_2.c(composer, rowFill)
                val rowConstructor = F0.j.b
                composer.X()
                if (composer.O) {
                    composer.l(rowConstructor)
                } else {
                    composer.h0()
                }
                U.b_2.v(composer, F0.j.g, rowPolicy)
                U.b_2.v(composer, F0.j.f, rowLocalMap)
                val setRowKeyHash = F0.j.j
                if (composer.O || composer.I() != rowKeyHash) {
                    app.dispatch3.E_2.D(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                }
                U.b_2.v(composer, F0.j.d, rowMaterialized)
                composer.U(-565621144)
                val iterator = (row as Iterable<*>).iterator()
                while (iterator.hasNext()) {
                    val model: BaseFilterModel = iterator.next() as FilterOption
                    // Selection is checked per option against state.selected. A selected option
                    // gets border width 2 in the accent color, and any other gets width 1 in the
                    // outline color.
                    val contains = (state.selected as e0.r_2).contains(model)
                    if (!(1.0f > 0.0)) {
                        F.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Every option carries weight 1, so the options in a row share its width
                    // evenly, and each also gets 50 through d_2.b.
                    val sized = androidx.compose.foundation.layout.d_2.b(LayoutWeightElement(1.0f, true), 50f)
                    val shape = ThemeShapes.card
                    val optionModifier = g0.a_2.a(
                        Y6.b_2.V(
                            androidx.compose.foundation.a_2.b(Y6.b_2.X(sized, shape), n0.q_2.d, n0.m_2.a),
                            if (contains) 2f else 1f, if (contains) ThemeColors.accent else ThemeColors.outline, shape,
                        ),
                        CapturedLambda(22, state, model),
                    )
                    val boxPolicy = E.o_2.d(g0.c_2.e, false)
                    val boxKeyHash = composer.P
                    val boxLocalMap = composer.m()
                    val boxMaterialized = g0.a_2.c(composer, optionModifier)
                    val boxConstructor = F0.j.b
                    composer.X()
                    if (composer.O) {
                        composer.l(boxConstructor)
                    } else {
                        composer.h0()
                    }
                    U.b_2.v(composer, F0.j.g, boxPolicy)
                    U.b_2.v(composer, F0.j.f, boxLocalMap)
                    val setBoxKeyHash = F0.j.j
                    if (composer.O || composer.I() != boxKeyHash) {
                        app.dispatch3.E_2.D(boxKeyHash, composer, boxKeyHash, setBoxKeyHash)
                    }
                    U.b_2.v(composer, F0.j.d, boxMaterialized)
                    R.Y_2.b(
                        model.uiStringResource.resolve(context), null, ThemeColors.textPrimary, 0L, 0L, b1.k_2(3), 0L, 0, false, 0, 0,
                        null, optionStyle, composer, 384, 0, 65018,
                    )
                    composer.q(true)
                }
                composer.q(false)
                composer.U(1640488681)
                // A row holding a single option gets a weight-1 filler after it, so the lone
                // option takes half the width instead of the whole row. For example, with two per
                // row, 5 filters give rows of 2, 2 and 1 plus the filler.
                if (row.size == 1) {
                    if (!(1.0f > 0.0)) {
                        F.a_2.a("invalid weight; must be greater than zero")
                    }
                    E.c_2.d(composer, LayoutWeightElement(1.0f, true))
                }
                composer.q(false)
                composer.q(true)
            }
            // These three closes end the U(-1159929839) group, the column node and the
            // U(-1159930036) group, in reverse order of opening.
            composer.q(false)
            composer.q(true)
            composer.q(false)
            val scope = composer.s()
            if (scope != null) {
                // The scope gets a RecomposeLambda built from state, changed and 24; ToolbarHost
                // uses the same class with 16.
                scope.d = RecomposeLambda(state, changed, 24)
            }
        }

        /** Android view picker bound to [value]. */
        @JvmStatic
        fun NumericSlider(
            value: Int,
            maxValue: Int,
            onValueChange: Va.c_2,
            modifier: g0.q_2?,
            composer: U.o_2,
            changed: Int,
        ) {
            composer.V(-2066567780)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.e(value)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.e(maxValue)) 32 else 16)
            }
            // The modifier slot is forced to 0xc00, so modifier never stops the body from being
            // skipped.
            val dirtyAll = (if ((changed and 0x380) == 0) dirty or (if (composer.i(onValueChange)) 256 else 128) else dirty) or 0xc00
            val currentModifier: g0.q_2?
            if ((dirtyAll and 0x16db) == 1170 && composer.y()) {
                composer.O()
                currentModifier = modifier
            } else {
                val empty = g0.n_2.a
                // In this branch the picker's size comes only from PickerDimens.width and
                // PickerDimens.height on the empty modifier; the modifier argument is not applied.
                val pickerModifier = androidx.compose.foundation.layout.d_2.b(
                    androidx.compose.foundation.layout.d_2.j(empty, PickerDimens.width),
                    PickerDimens.height,
                )
                composer.U(832344934)
                // The view factory is rebuilt only when the maxValue slot reads 32, the
                // onValueChange slot reads 256, or nothing is cached. A change of value alone
                // reuses the cached factory.
                val factoryInvalid = ((dirtyAll and 0x70) == 32) or ((dirtyAll and 0x380) == 256)
                var factory = composer.I()
                val emptyMarker = U.k_2.a
                if (factoryInvalid || factory === emptyMarker) {
                    factory = ViewFactoryLambda(maxValue, onValueChange, 5)
                    composer.e0(factory)
                }
                val factoryLambda = factory as Va.c_2
                composer.q(false)
                composer.U(832345376)
                // The update lambda depends on value alone: the value slot reading 4 rebuilds
                // ViewUpdateLambda(value, 3), so every new value gets a new update lambda.
                val updateInvalid = (dirtyAll and 0xe) == 4
                var update = composer.I()
                if (updateInvalid || update === emptyMarker) {
                    update = ViewUpdateLambda(value, 3)
                    composer.e0(update)
                }
                val updateLambda = update as Va.c_2
                composer.q(false)
                androidx.compose.ui.viewinterop.a_2.b(factoryLambda, pickerModifier, updateLambda, composer, 0, 0)
                // After a full run, empty reaches the scope object; on the skip path the caller's
                // modifier is kept.
                currentModifier = empty
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = NumericSliderRecompose(value, maxValue, onValueChange, currentModifier, changed)
            }
        }

        /** Row with a title, an optional detail, a description, an optional progress and a more-actions icon. */
        @JvmStatic
        fun MetadataRow(
            model: MetadataModel,
            modifier: g0.q_2?,
            onClick: Va.c_2,
            showProgress: Boolean,
            onMoreClick: Va.c_2,
            composer: U.o_2,
            changed: Int,
            defaults: Int,
        ) {
            // There is no skip test, so the body runs on every recomposition.
            composer.V(1630140184)
            val empty: g0.q_2 = g0.n_2.a
            // Bit 2 of defaults replaces modifier with the empty modifier. Otherwise modifier is
            // used as given and must not be null, because the !! below throws NullPointerException
            // for null.
            val currentModifier: g0.q_2? = if ((defaults and 2) != 0) {
                empty
            } else {
                modifier
            }
            val clipped = Y6.b_2.X(currentModifier!!.i(androidx.compose.foundation.layout.d_2.a), L.e_2.a(1))
            // The whole row is clickable through ClickLambda(onClick, model), and model.enabled
            // decides whether clicks are accepted. It is then given the surface color and 12
            // through layout.a_2.i.
            val rowModifier = androidx.compose.foundation.layout.a_2.i(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.a_2.d(6, ClickLambda(onClick, model), clipped, null, model.enabled),
                    ThemeColors.surface, n0.m_2.a,
                ),
                12f,
            )
            val horizontal = E.i_2.a
            val vertical = g0.c_2.A
            val rowPolicy = E.m0_2.a(horizontal, vertical, composer, 0)
            val rowKeyHash = composer.P
            val rowLocalMap = composer.m()
            val rowMaterialized = g0.a_2.c(composer, rowModifier)
            val constructor = F0.j.b
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            val setMeasurePolicy = F0.j.g
            U.b_2.v(composer, setMeasurePolicy, rowPolicy)
            val setLocalMap = F0.j.f
            U.b_2.v(composer, setLocalMap, rowLocalMap)
            val setCompositeKeyHash = F0.j.j
            if (composer.O || composer.I() != rowKeyHash) {
                app.dispatch3.E_2.D(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            val setModifier = F0.j.d
            U.b_2.v(composer, setModifier, rowMaterialized)
            if (!(1.0f > 0.0)) {
                F.a_2.a("invalid weight; must be greater than zero")
            }
            // The text column has weight 1, so in this row it takes whatever width the optional
            // progress indicator and the more-actions icon leave.
            val weighted = LayoutWeightElement(1.0f, true)
            val smallSpacing = 4f
            val columnPolicy = E.u_2.a(E.i_2.g(smallSpacing), g0.c_2.D, composer, 6)
            val columnKeyHash = composer.P
            val columnLocalMap = composer.m()
            val columnMaterialized = g0.a_2.c(composer, weighted)
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            U.b_2.v(composer, setMeasurePolicy, columnPolicy)
            U.b_2.v(composer, setLocalMap, columnLocalMap)
            if (composer.O || composer.I() != columnKeyHash) {
                app.dispatch3.E_2.D(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            U.b_2.v(composer, setModifier, columnMaterialized)
            val titleRowPolicy = E.m0_2.a(horizontal, vertical, composer, 0)
            val titleRowKeyHash = composer.P
            val titleRowLocalMap = composer.m()
            val titleRowMaterialized = g0.a_2.c(composer, empty)
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            U.b_2.v(composer, setMeasurePolicy, titleRowPolicy)
            U.b_2.v(composer, setLocalMap, titleRowLocalMap)
            if (composer.O || composer.I() != titleRowKeyHash) {
                app.dispatch3.E_2.D(titleRowKeyHash, composer, titleRowKeyHash, setCompositeKeyHash)
            }
            U.b_2.v(composer, setModifier, titleRowMaterialized)
            composer.U(1169843446)
            val title = model.title
            val localContext = AndroidCompositionLocals_androidKt.b
            val titleText = title.resolve(composer.k(localContext) as Context)
            composer.q(false)
            val secondary = ThemeColors.textSecondary
            val caption = AppTypography.caption
            R.Y_2.b(titleText, null, secondary, 0L, 0L, null, 0L, 0, false, 0, 0, null, caption, composer, 384, 1572864, 65530)
            composer.U(-368921199)
            // The separator and the detail are added only when model.detail is non-null. Both use
            // the caption style and secondary color, matching the title beside them.
            if (model.detail != null) {
                R.Y_2.b(" \u2022 ", null, secondary, 0L, 0L, null, 0L, 0, false, 0, 0, null, caption, composer, 390, 1572864, 65530)
                R.Y_2.b(model.detail, null, secondary, 0L, 0L, null, 0L, 0, false, 0, 0, null, caption, composer, 384, 1572864, 65530)
            }
            composer.q(false)
            composer.q(true)
            val context = composer.k(localContext) as Context
            val description = model.description.resolve(context)
            val primary = ThemeColors.textPrimary
            R.Y_2.b(description, null, primary, 0L, 0L, null, 0L, 0, false, 0, 0, null, AppTypography.body, composer, 384, 1572864, 65530)
            composer.q(true)
            composer.U(-984310155)
            // With showProgress false nothing is drawn even when model.progress is set. With it
            // true, a null progress shows as 0%.
            if (showProgress) {
                val progress = model.progress
                val percent = if (progress != null) progress.toFloat() else 0.0f
                val indicatorSize = 55f
                // ProgressPercent receives fontSize 0, which it replaces with its own size
                // whenever its body runs, and changed 48.
                ProgressPercent(
                    percent,
                    androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.j(empty, indicatorSize), indicatorSize),
                    0L,
                    composer,
                    48,
                )
            }
            composer.q(false)
            composer.U(-1669473153)
            val moreActions = model.moreActions
            val moreIcon = Xa.a_2.J(2131231472, composer, 6)
            val moreLabel = a.a_2.N(2131951834, composer)
            val centered = VerticalAlignElement()
            val halfCorner = L.c_2(50f)
            // The more-actions icon is vertically aligned through VerticalAlignElement, clipped
            // with L.c_2(50f) on all four corners, made clickable with MoreActionsClick, and
            // padded by smallSpacing.
            val iconModifier = Y6.b_2.X(centered, L.d_2(halfCorner, halfCorner, halfCorner, halfCorner))
            R.v_2.a(
                moreIcon, moreLabel,
                androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.a_2.d(7, MoreActionsClick(0, onMoreClick, moreActions), iconModifier, null, false),
                    smallSpacing,
                ),
                primary, composer, 3080,
            )
            composer.q(false)
            composer.q(true)
            val scope = composer.s()
            if (scope != null) {
                scope.d = MetadataRowRecompose(model, currentModifier, onClick, showProgress, onMoreClick, changed, defaults)
            }
        }

        /** Toolbar screen of [viewModel]. */
        @JvmStatic
        fun ToolbarHost(viewModel: SettingsViewModel, composer: U.o_2, changed: Int) {
            // This mirrors ToolbarContent without the bottom sheets. The body always runs, and the
            // scope stores a RecomposeLambda with 16.
            composer.V(-801850488)
            val empty = g0.n_2.a
            val boxPolicy = E.o_2.d(g0.c_2.a, false)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = g0.a_2.c(composer, empty)
            val constructor = F0.j.b
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            U.b_2.v(composer, F0.j.g, boxPolicy)
            U.b_2.v(composer, F0.j.f, localMap)
            val setCompositeKeyHash = F0.j.j
            if (composer.O || composer.I() != compositeKeyHash) {
                app.dispatch3.E_2.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            U.b_2.v(composer, F0.j.d, materialized)
            val onToolbarButtonClick = BoundMethodReference(
                1, viewModel, SettingsViewModel::class.java, "onToolbarButtonClick",
                "onToolbarButtonClick(Lcom/melsaria/chrisheria/jmrefactor/compose/molecules/ToolbarButtonModel;)V", 0,
                12,
            )
            val content = c0.d_2.b(-923830018, composer, ViewModelContent(viewModel, 23))
            ToolbarScaffold.Content(viewModel.toolbar, null, false, false, null, onToolbarButtonClick, content, composer, 100663304, 190)
            composer.q(true)
            val scope = composer.s()
            if (scope != null) {
                scope.d = RecomposeLambda(viewModel, changed, 16)
            }
        }

        /** Title with an optional subtitle next to a toggle. */
        @JvmStatic
        fun TitleWithSubtitle(
            title: String,
            subtitle: String?,
            checked: Boolean,
            modifier: g0.q_2?,
            onCheckedChange: Va.a_2,
            composer: U.o_2,
            changed: Int,
        ) {
            composer.V(214795677)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.g(title)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(subtitle)) 32 else 16)
            }
            // The slots are title 0xe, subtitle 0x70, checked 0x380, modifier 0x1c00 (forced to
            // 0xc00) and onCheckedChange 0xe000.
            val dirtyChecked = (if ((changed and 0x380) == 0) dirty or (if (composer.h(checked)) 256 else 128) else dirty) or 0xc00
            val dirtyAll = if ((0xe000 and changed) == 0) {
                dirtyChecked or (if (composer.i(onCheckedChange)) 16384 else 8192)
            } else {
                dirtyChecked
            }
            val currentModifier: g0.q_2?
            if ((dirtyAll and 0xb6db) == 9362 && composer.y()) {
                composer.O()
                currentModifier = modifier
            } else {
                val empty = g0.n_2.a
                val fillWidth = androidx.compose.foundation.layout.d_2.a
                val rowPolicy = E.m0_2.a(E.i_2.g(16f), g0.c_2.A, composer, 6)
                val rowKeyHash = composer.P
                val rowLocalMap = composer.m()
                val rowMaterialized = g0.a_2.c(composer, fillWidth)
                val constructor = F0.j.b
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                val setMeasurePolicy = F0.j.g
                U.b_2.v(composer, setMeasurePolicy, rowPolicy)
                val setLocalMap = F0.j.f
                U.b_2.v(composer, setLocalMap, rowLocalMap)
                val setCompositeKeyHash = F0.j.j
                if (composer.O || composer.I() != rowKeyHash) {
                    app.dispatch3.E_2.D(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                val setModifier = F0.j.d
                U.b_2.v(composer, setModifier, rowMaterialized)
                val spacing = E.i_2.g(8f)
                if (!(1.0f > 0.0)) {
                    F.a_2.a("invalid weight; must be greater than zero")
                }
                val weighted = LayoutWeightElement(1.0f, true)
                val columnPolicy = E.u_2.a(spacing, g0.c_2.D, composer, 6)
                val columnKeyHash = composer.P
                val columnLocalMap = composer.m()
                val columnMaterialized = g0.a_2.c(composer, weighted)
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                U.b_2.v(composer, setMeasurePolicy, columnPolicy)
                U.b_2.v(composer, setLocalMap, columnLocalMap)
                if (composer.O || composer.I() != columnKeyHash) {
                    app.dispatch3.E_2.D(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                U.b_2.v(composer, setModifier, columnMaterialized)
                val bodyStyle = AppTypography.body
                // The title's own slot bits are forwarded as (dirtyAll and 0xe) or 0x180, so the
                // text element sees the same change state for title.
                R.Y_2.b(
                    title, null, n0.q_2.b, 0L, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                    (dirtyAll and 0xe) or 0x180, 1572864, 65530,
                )
                composer.U(-1174854817)
                // The subtitle element exists only for a non-null subtitle; an empty string still
                // produces an empty text element.
                if (subtitle != null) {
                    val caption = AppTypography.caption
                    R.Y_2.b(subtitle, null, ThemeColors.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, null, caption, composer, 384, 1572864, 65530)
                }
                composer.q(false)
                composer.q(true)
                // Shifting right by 6 moves the checked slot from 0x380 down to 0xe and
                // onCheckedChange from 0xe000 down to 0x380. The 0x38e mask then keeps just those
                // two slots for the toggle.
                x0.c_2.j(checked, null, onCheckedChange, composer, (dirtyAll shr 6) and 0x38e, 2)
                composer.q(true)
                currentModifier = empty
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = TitleWithSubtitleRecompose(title, subtitle, checked, currentModifier, onCheckedChange, changed)
            }
        }

        /** Adds [value] under [key], turning a single different value into a set. */
        @JvmStatic
        fun putIntoMultiMap(map: u.I_2, key: Any?, value: Any?) {
            // map.f gives the key's slot when the key is present and the bitwise complement of a
            // slot when it is absent. For example, -6 means the key belongs in slot 5.
            val index = map.f(key)
            val exists = index >= 0
            val first = if (exists) map.c[index] else null
            // A missing key, or one holding null, takes value as is. A u.J_2 entry gets value
            // added. A different single object is replaced by a new u.J_2 holding both. The
            // identical object leaves the entry unchanged, so identity, not equals, decides when a
            // set is created.
            val newValue: Any? = when {
                first == null -> value
                first is u.J_2 -> {
                    first.a(value)
                    first
                }

                first !== value -> {
                    val set = u.J_2()
                    set.a(first)
                    set.a(value)
                    set
                }

                else -> first
            }
            if (exists) {
                map.c[index] = newValue
            } else {
                // For a new key, both the key array b and the value array c are written at the
                // complemented slot.
                val insertIndex = index.inv()
                map.b[insertIndex] = key
                map.c[insertIndex] = newValue
            }
        }

        /**
         * Adds callback, that handles back button pressing, to [executionComposer].
         */
        @JvmStatic
        fun addLifecycleCallback(executionComposer: c.v_2, traceContext: androidx.lifecycle.u_2, listener: Va.c_2) {
            // listener is wrapped in X1.z_2 before being passed to executionComposer together with
            // traceContext, so the object handed over is not listener itself.
            executionComposer.a(traceContext, X1.z_2(listener))
        }

        /** Tints the drawable of [icon] with [colorStateList] for the combined drawable state, and applies [mode]. */
        @JvmStatic
        fun applyIconTint(
            device: TextInputLayout,
            icon: CheckableImageButton,
            colorStateList: ColorStateList?,
            mode: PorterDuff.Mode?,
        ) {
            var drawable = icon.drawable
            // Unlike tintEndIcon, any non-null drawable is mutated and tinted. A stateful list is
            // resolved against the merged layout and icon states, while a stateless or null list
            // goes to w1.a_2.h as is.
            if (drawable != null) {
                drawable = w4.a_2.x0(drawable).mutate()
                if (colorStateList != null && colorStateList.isStateful) {
                    val currentState = device.drawableState
                    val colorState = icon.drawableState
                    val mergedState = Arrays.copyOf(currentState, currentState.size + colorState.size)
                    System.arraycopy(colorState, 0, mergedState, currentState.size, colorState.size)
                    val newColor =
                        colorStateList.getColorForState(
                            mergedState,
                            colorStateList.defaultColor,
                        )
                    w1.a_2.h(drawable, ColorStateList.valueOf(newColor))
                } else {
                    w1.a_2.h(drawable, colorStateList)
                }
                // w1.a_2.i is called only for a non-null mode.
                if (mode != null) {
                    w1.a_2.i(drawable, mode)
                }
            }
            // The drawable is set back only when it is a different object from the icon's current
            // one. With no drawable at all, both sides are null and nothing is set.
            if (icon.drawable !== drawable) {
                icon.setImageDrawable(drawable)
            }
        }

        /**
         * Finds the nearest ancestor node of the bring-into-view kind and asks it to show [node].
         */
        @Suppress("ReturnCount")
        @JvmStatic
        fun bringIntoView(node: F0.m_2, boundsProvider: Va.a_2, continuation: Oa.c_2): Any? {
            // node must be a g0.p_2 for this cast to succeed. When a_3.E_3 is false, unit is
            // returned at once without any search.
            val modifierNode = node as g0.p_2
            val attached = modifierNode.a_3.E_3
            val unit = Ia.B_2.a
            if (attached) {
                if (!attached) {
                    C0.a_2.b("visitAncestors called on an unattached node")
                }
                // The walk starts from a_3.e of the node and follows e links. When a layout node's
                // chain runs out, it moves to layoutNode.v() and continues from the e of that
                // node's chain.
                var current: g0.p_2? = modifierNode.a_3.e
                var layoutNode: F0.I_2? = F0.f_2.x(node)
                var found: g0.p_2?
                search@ while (true) {
                    found = null
                    if (layoutNode == null) {
                        break
                    }
                    // A layout node's chain is scanned only when the d bits of its W.f include
                    // 0x80000; otherwise the walk moves straight on to the next layout node.
                    if (((layoutNode.W.f as g0.p_2).d and 0x80000) != 0) {
                        while (current != null) {
                            if ((current.c and 0x80000) != 0) {
                                found = current
                                var stack: W.e_2? = null
                                while (found != null) {
                                    // The first K0.a_2 reached ends the whole search through the
                                    // labelled break.
                                    if (found is K0.a_2) {
                                        break@search
                                    }
                                    // For an F0.n_2 whose c bits include 0x80000, its G chain is
                                    // scanned. Exactly one matching child is followed directly,
                                    // while two or more are pushed onto the stack, together with
                                    // the first, and later taken back through F0.f_2.f.
                                    if ((found.c and 0x80000) != 0 && found is F0.n_2) {
                                        var child: g0.p_2? = (found as F0.n_2).G
                                        var matches = 0
                                        while (child != null) {
                                            if ((child.c and 0x80000) != 0) {
                                                matches++
                                                if (matches == 1) {
                                                    found = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = W.e_2(arrayOfNulls<g0.p_2>(16))
                                                    }
                                                    if (found != null) {
                                                        stack.b(found)
                                                        found = null
                                                    }
                                                    stack.b(child)
                                                }
                                            }
                                            child = child.f
                                        }
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    found = F0.f_2.f(stack)
                                }
                            }
                            current = current.e
                        }
                    }
                    layoutNode = layoutNode.v()
                    if (layoutNode != null) {
                        val nodeChain = layoutNode.W
                        if (nodeChain != null) {
                            current = nodeChain.e as F0.z0_2
                            continue
                        }
                    }
                    current = null
                }
                // found holds the first K0.a_2 reached, or null when the walk ran out of layout
                // nodes, and null returns unit without calling anything.
                val bringIntoViewParent = found as K0.a_2?
                if (bringIntoViewParent == null) {
                    return unit
                }
                val coordinates = F0.f_2.w(node)
                val result = bringIntoViewParent.Y(coordinates, D8.a_2(boundsProvider, coordinates), continuation)
                // COROUTINE_SUSPENDED is passed back unchanged so that the caller suspends too;
                // any other result is reported as unit.
                if (result === Na.a_2.COROUTINE_SUSPENDED) {
                    return result
                }
                return unit
            }
            return unit
        }

        /** Throws when [radix] is outside 2..36. */
        @JvmStatic
        fun checkRadix(radix: Int) {
            // Radix 2 through 36 inclusive is accepted. Both 1 and 37 throw
            // IllegalArgumentException with a message naming the radix and the allowed range.
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException(
                    app.dispatch3.E_2.A(radix, "radix ", " was not in valid range ")
                        .append(ab.g_2(2, 36, 1)).toString(),
                )
            }
        }

        /** Joins the chunks of [deque] into one array of [totalBytes] bytes. */
        @JvmStatic
        fun concatChunks(deque: ArrayDeque<ByteArray>, totalBytes: Int): ByteArray {
            // An empty deque gives an empty array whatever totalBytes says.
            if (deque.isEmpty()) {
                return ByteArray(0)
            }
            val first = deque.remove()
            // When the first chunk holds exactly totalBytes bytes, it is returned without copying,
            // so the caller receives that very array.
            if (first.size == totalBytes) {
                return first
            }
            var remaining = totalBytes - first.size
            // copyOf either trims the first chunk or pads it to totalBytes, and trimming leaves
            // remaining negative so the loop is skipped. For example, chunks of 128 and 512 with
            // totalBytes 300 keep the first 128 bytes, then copy 172 bytes of the second chunk at
            // offset 128. A single 128-byte chunk with totalBytes 50 yields its first 50 bytes.
            val result = Arrays.copyOf(first, totalBytes)
            while (remaining > 0) {
                // Chunks are taken in insertion order, and the last one may be only partly used.
                // If the deque empties while bytes remain, remove() throws NoSuchElementException.
                val chunk = deque.remove()
                val count = Math.min(remaining, chunk.size)
                System.arraycopy(chunk, 0, result, totalBytes - remaining, count)
                remaining -= count
            }
            return result
        }

        @JvmStatic
        fun newMultiMap(): u.I_2 {
            return u.I_2()
        }

        /** Maps a scale type index to its [ImageView.ScaleType]; unknown indices give CENTER. */
        @JvmStatic
        fun scaleTypeFromIndex(index: Int): ImageView.ScaleType {
            // Index 4, negative indices and anything above 6 all give CENTER, and MATRIX is never
            // returned.
            return when (index) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        @JvmStatic
        fun createListenerHolder(looper: Looper?, listener: Any?, listenerType: String?): com.google.android.gms.common.api.internal.p_2 {
            // The checks run in the order listener, looper, listenerType, each with its own
            // message, before the holder is built with looper first.
            com.google.android.gms.common.internal.H_2.j(listener, "Listener must not be null")
            com.google.android.gms.common.internal.H_2.j(looper, "Looper must not be null")
            com.google.android.gms.common.internal.H_2.j(listenerType, "Listener type must not be null")
            return com.google.android.gms.common.api.internal.p_2(looper, listener, listenerType)
        }

        /** Runs [task] on the background executor with a weak reference to [receiver]. */
        @JvmStatic
        fun runInBackground(task: Va.c_2, receiver: Any?) {
            // Only a WeakReference to receiver travels with the task, so the queued work does not
            // keep receiver from being collected. Pb.a_2 is the same holder type whose reference
            // invokeOnMainIfAlive reads with get().
            val asyncContext = Pb.a_2(WeakReference(receiver))
            val wrapped = D8.a_2(asyncContext, task)
            // The task wrapped by D8.a_2 goes to Pb.c_2.a.submit inside Pb.b_2(wrapped, 0).
            Pb.c_2.a.submit(Pb.b_2(wrapped, 0))
        }

        /** Compares two characters, optionally ignoring case. */
        @JvmStatic
        fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            // Comparing the uppercase forms first, and then the lowercase forms of those, catches
            // letters that match in only one direction. For example, 'a' and 'A' already match at
            // the uppercase step.
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        /** Looks up [id] in the children of [view], skipping the view itself. */
        @JvmStatic
        fun findChildViewById(view: View?, id: Int): View? {
            // view itself is never matched, even when its own id equals id. Children are tried in
            // index order, and each child's findViewById searches its whole subtree, so the first
            // match in that order wins. A null view or a non-ViewGroup gives null.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val found = view.getChildAt(i).findViewById<View>(id)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }
    }
}
