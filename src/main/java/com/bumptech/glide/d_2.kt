/*
 * Gathers unrelated static helpers in the companion object of an abstract class that leaves
 * sixteen abstract members to subclasses and gives three open members default bodies. The helpers
 * fall into three groups. The first is composable functions that build layout nodes by hand
 * through ComposerImpl: a prompt, a label chip, a section screen with header, a filter panel, a
 * percent bar, two surfaces and a media card. The second is binary readers for an ELF file's
 * needed-library names, a metadata table in a mapped buffer and a clock value in a packet. The
 * third is small platform utilities. The ELF reader u sends every read through T, which fills a
 * shared 8-byte buffer from a file offset and rewinds it, and K, which decodes four of those bytes
 * as unsigned, so the byte order u sets applies to all later reads. Every composable ends by
 * storing a restart object with its original arguments, and each composer.X() it makes is matched
 * later by a composer.q(true).
 */
package com.bumptech.glide

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import animation.HideOnEndListener
import builders.CollectionBuilder
import cards.CardCallback
import cards.CardLayout
import cards.CardModel
import cards.CardRestart
import checks.InlineClassHelperKt
import collection.MutableVector
import colors.ColorStateListDrawableApi29
import com.melsaria.chrisheria.jmrefactor.data.model.filters.BaseFilterModel
import coroutines.AbstractCoroutine
import coroutines.CoroutineHelpers
import coroutines.Dispatchers
import corruption.ReplaceFileCorruptionHandler
import counters.Counters
import datastore.DefaultMigrations
import datastore.PreferenceDataStoreSingletonDelegate
import design.ButtonSize
import design.ButtonStyle
import design.Counter
import design.CounterSize
import design.Label
import design.ProgressProvider
import design.TagStyle
import dispatch.DispatchedResume
import drawable.DrawableApi21
import emoji.MetadataList
import errors.AppStateException
import filters.FilterItem
import filters.LabelRestart
import filterscreen.FilterRestart
import filterstate.FilterState
import foundation.BorderStroke
import graphics.Color
import graphics.IndexedAction
import graphics.Outlines
import graphics.RectangleShapeKt
import graphics.Shape
import handler.HandlerApi28
import images.RemoteImage
import input.TextFieldValue
import interaction.MutableInteractionSource
import items.ItemClickAction
import koincomponent.KoinComponent
import koincontext.GlobalContext
import koinscope.Scope
import lambda.ComposableLambda
import lambda.ComposableLambdaKt
import layout.Arrangement
import layout.BoxKt
import layout.ColumnKt
import layout.ColumnScopeInstance
import layout.PercentBarRestart
import layout.RowKt
import layout.WindowInsetsPaddingKt
import material.ClickableSurfaceContent
import material.ClickableSurfaceRestart
import material.Colors
import material.ColorsKt
import material.ContentColorKt
import material.ElevationOverlay
import material.ElevationOverlayKt
import material.SurfaceContent
import material.SurfaceRestart
import material.TextKt
import media.ParsableByteArray
import modifiers.ModifierHelpers
import node.ComposeUiNode
import node.DelegatableNodeKt
import node.DelegatingNode
import node.LayoutNode
import node.SemanticsModifierNode
import outline.OutlineApi21
import outline.OutlineApi30
import overlays.DialogHost
import overlays.HeaderActions
import palette.AppColors
import palette.AppShapes
import picker.ImageAndVideo
import picker.ImageOnly
import picker.VisualMediaType
import progress.ProgressSemanticsProperties
import prompt.PromptRestart
import refresh.PullRefresh
import resources.StringResources
import results.Failures
import runtime.Composer
import runtime.ComposerImpl
import runtime.State
import runtime.Updater
import scopes.ColumnScopeWeight
import section.SectionComposable
import section.SectionDismiss
import section.SectionModel
import section.SectionSlot
import semantics.SemanticsConfiguration
import semantics.SemanticsModifierKt
import semantics.SemanticsNode
import shapes.PercentCornerSize
import shapes.RoundedCornerShape
import shapes.RoundedCornerShapeKt
import shared.SharedComponents
import sheet.SheetContract
import style.TextAlign
import support.CompatSupport
import tags.Tags
import text.AnnotatedString
import text.TextRange
import theme.Typography
import ui.Alignment
import ui.ComposedModifierKt
import ui.Modifier
import ui.ModifierCompanion
import ui.ModifierNode
import uitext.LabelText
import uitext.ResourceText
import unit.Dp
import widgets.Widgets
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.ArrayList

/**
 * Leaves sixteen abstract members to subclasses; their parameters are views, a coordinator layout,
 * margin layout params, ints and floats. It gives default bodies to L, V and W. All other code
 * lives in the companion object as functions that keep no fields between calls.
 */
abstract class d_2 : SheetContract {
	abstract fun A(): Int
	abstract fun B(): Int
	abstract fun C(
		paramView: View
	): Int
	abstract fun E(
		paramCoordinatorLayout: CoordinatorLayout
	): Int
	abstract fun G(): Int
	abstract fun M(
		paramFloat: Float
	): Boolean
	abstract fun N(
		paramView: View
	): Boolean
	abstract fun O(
		paramFloat1: Float, paramFloat2: Float
	): Boolean
	abstract fun Z(
		paramView: View, paramFloat: Float
	): Boolean
	abstract fun b0(
		paramMarginLayoutParams: ViewGroup.MarginLayoutParams, paramInt: Int
	)
	abstract fun c0(
		paramMarginLayoutParams: ViewGroup.MarginLayoutParams, paramInt1: Int, paramInt2: Int
	)
	abstract fun p(
		paramMarginLayoutParams: ViewGroup.MarginLayoutParams
	): Int
	abstract fun q(
		paramInt: Int
	): Float
	abstract fun w(
		paramMarginLayoutParams: ViewGroup.MarginLayoutParams
	): Int
	abstract fun x(): Int
	abstract fun y(): Int
	companion object {
		// Finds the first semantics node of the layout node that merges its descendants.
		@JvmStatic
		fun D(
			layoutNode: LayoutNode
		): SemanticsModifierNode? {
			val head = layoutNode.W.f as ModifierNode
			var node: ModifierNode? = head
			var found: ModifierNode? = null
			// The whole scan is skipped when bit value 8 is clear in the d field of
			// layoutNode.W.f, and the method then returns null.
			if ((head.d and 8) != 0) {
				// The outer loop walks the chain through each node's f link. Nodes are searched
				// only when their c field has bit 8 set. The walk ends once a node's d field lacks
				// bit 8.
				outer@ while (node != null) {
					if ((node.c and 8) != 0) {
						var current: ModifierNode? = node
						var stack: MutableVector<ModifierNode>? = null
						// Depth-first search through delegates: current holds the next node to
						// test. The stack holds the nodes still pending; it is created on the
						// first branching delegate with room for 16.
						while (current != null) {
							if (current is SemanticsModifierNode) {
								// Only a semantics node whose R() is true is accepted. A semantics
								// node with R() false is passed over, and its delegates are not
								// searched, because the else-if branch does not run for it.
								if (current.R()) {
									found = current
									break@outer
								}
							} else if ((current.c and 8) != 0 && current is DelegatingNode) {
								var delegate: ModifierNode? = current.G
								var count = 0
								while (delegate != null) {
									// With exactly one matching delegate, current moves to it, and
									// the continue at the count check restarts the inner loop
									// without touching the stack. A second match pushes both the
									// pending current and the new delegate.
									if ((delegate.c and 8) != 0) {
										count++
										if (count == 1) {
											current = delegate
										} else {
											if (stack == null) {
												stack = MutableVector(arrayOfNulls<ModifierNode>(16))
											}
											if (current != null) {
												stack.b(current)
												current = null
											}
											stack.b(delegate)
										}
									}
									delegate = delegate.f
								}
								if (count == 1) {
									continue
								}
							}
							// Reached when current did not match and had zero or several matching
							// delegates. The next candidate then comes from
							// DelegatableNodeKt.f(stack), and the inner loop ends once that yields
							// null.
							current = DelegatableNodeKt.f(stack)
						}
					}
					if ((node.d and 8) == 0) {
						break
					}
					node = node.f
				}
			}
			// found is only ever assigned a SemanticsModifierNode, so the cast holds; null means
			// no node passed the R() test.
			return found as SemanticsModifierNode?
		}

		@JvmStatic
		fun F(
			value: TextFieldValue
		): AnnotatedString {
			val text = value.a
			val selection = value.b
			// Returns the part of value.a from TextRange.e(selection) to TextRange.d(selection).
			// Unlike H and I, it applies no clamping.
			return text.subSequence(TextRange.e(selection), TextRange.d(selection))
		}

		@JvmStatic
		fun H(
			value: TextFieldValue, count: Int
		): AnnotatedString {
			val text = value.a
			val selection = value.b
			// Takes up to count characters starting at TextRange.d(selection), with the end capped
			// at value.a.b.length. For example, d = 8, count = 5 and length 10 give the range 8
			// until 10, which is two characters. The start itself is not clamped.
			return text.subSequence(TextRange.d(selection), Math.min(TextRange.d(selection) + count, value.a.b.length))
		}

		@JvmStatic
		fun I(
			value: TextFieldValue, count: Int
		): AnnotatedString {
			val text = value.a
			val selection = value.b
			// Takes up to count characters ending at TextRange.e(selection), with the start
			// floored at 0. For example, e = 3 and count = 5 give max(0, -2) = 0, so the range is
			// 0 until 3.
			return text.subSequence(Math.max(0, TextRange.e(selection) - count), TextRange.e(selection))
		}

		@JvmStatic
		fun J(
			c: VisualMediaType
		): String? {
			if (c is ImageOnly) {
				return "image/*"
			}
			if (c !is ImageAndVideo) {
				throw AppStateException(0)
			}
			return null
		}

		@JvmStatic
		fun K(
			paramFileChannel: FileChannel, paramByteBuffer: ByteBuffer, paramLong: Long
		): Long {
			// Reads four bytes at the absolute file offset paramLong into the shared buffer. They
			// are decoded in whatever byte order the buffer currently has, and the buffer must
			// hold at least four bytes.
			T(paramFileChannel, paramByteBuffer, 4, paramLong)
			// Masking with 0xFFFFFFFF widens the signed int to an unsigned value. Bytes FF FF FF
			// FF therefore give 4294967295 rather than -1.
			return (0xFFFFFFFF and paramByteBuffer.getInt().toLong())
		}

		@JvmStatic
		fun P(
			o: Any?
		): List<Any?> {
			// Returns an immutable one-element list. A null argument yields a list holding one
			// null, not an empty list.
			return java.util.Collections.singletonList(o)
		}

		@JvmStatic
		fun Q(
			name: String, corruptionHandler: ReplaceFileCorruptionHandler?
		): PreferenceDataStoreSingletonDelegate {
			// Every call builds a fresh job from CoroutineHelpers.supervisorJob() and a scope
			// combining it with Dispatchers.b, so each returned delegate gets its own scope. The
			// corruption handler may be null and is passed on as given.
			val migrations = DefaultMigrations.INSTANCE
			val dispatcher = Dispatchers.b
			val job = CoroutineHelpers.supervisorJob()
			val scope = CoroutineHelpers.scope(SharedComponents.plus(dispatcher, job))
			return PreferenceDataStoreSingletonDelegate(name, corruptionHandler, migrations, scope)
		}

		@JvmStatic
		fun R(
			modifier: Modifier, value: Float
		): Modifier {
			// Progress semantics use the fixed range 0 to 1. value is not clamped here, so a
			// number outside that range is passed as is; 37 percent should arrive as 0.37.
			val range = 0.0f..1.0f
			return SemanticsModifierKt.a(modifier, true, ProgressSemanticsProperties(value, range))
		}

		// Reads the emoji metadata table stored in the font's "meta" table.
		@JvmStatic
		fun S(
			paramMappedByteBuffer: MappedByteBuffer
		): MetadataList {
			// The duplicate shares content but has its own position, limit and byte order. The
			// caller's buffer keeps its position and order even though the code below moves
			// position and switches to little endian.
			val localByteBuffer = paramMappedByteBuffer.duplicate()
			localByteBuffer.order(ByteOrder.BIG_ENDIAN)
			// Skips a 4-byte field, then reads the number of table records as an unsigned 16-bit
			// value. More than 100 records is rejected as unreadable.
			localByteBuffer.position(4 + localByteBuffer.position())
			val i = 0xFFFF and localByteBuffer.getShort().toInt()
			if (i > 100) {
				throw IOException("Cannot read metadata.")
			}
			var l1 = -1L
			// Skips the remaining 6 header bytes, so position lands on the first 16-byte record.
			localByteBuffer.position(6 + localByteBuffer.position())

			var j = 0
			while (true) if (j >= i) {
				l1 = -1L
				break
			} else {
                // Each record is read as: tag, 4 skipped bytes, unsigned 32-bit offset, 4 skipped
                // bytes. l1 keeps the offset of the record whose tag matches the constant. It ends
                // as -1 when all i records were checked without a match.
                val k = localByteBuffer.getInt()
                localByteBuffer.position(4 + localByteBuffer.position())
                l1 = (localByteBuffer.getInt().toLong() and 0xFFFFFFFF)
                localByteBuffer.position(4 + localByteBuffer.position())
                if (1835365473 == k) {
                    break
                }

                j += 1
            }

			if (l1 != -1L) {
				// Moves position forward by l1 minus the current position, so it lands exactly on
				// l1. It then skips 12 bytes to an unsigned 32-bit entry count.
				val j = (l1 - localByteBuffer.position()).toInt()
				localByteBuffer.position(j + localByteBuffer.position())
				localByteBuffer.position(12 + localByteBuffer.position())
				val l2 = 0xFFFFFFFF and localByteBuffer.getInt().toLong()
				var r4 = 0

				var l3: Long
				while (r4 < l2) {
					// Each 12-byte entry is: tag, unsigned offset and an ignored int. Only an
					// entry whose tag equals one of the two constants is used, and the first such
					// entry ends the method.
					val k = localByteBuffer.getInt()
					l3 = (localByteBuffer.getInt().toLong() and 0xFFFFFFFF)
					localByteBuffer.getInt()
					if (1164798569 != k && 1701669481 != k) {
						r4 += 1
						continue
					}

					// The entry offset is relative to l1, so l1 = 400 and l3 = 40 put the data at
					// position 440. That data is read little endian, unlike the big-endian tables
					// before it.
					localByteBuffer.position(((l3 + l1).toInt()))
					val metadataList = MetadataList()
					localByteBuffer.order(ByteOrder.LITTLE_ENDIAN)
					// The first int at the data start is an offset from that start: position 440
					// and rootOffset 12 give tablePosition 452. b is tablePosition minus the int
					// stored there, and c is the short at b. These absolute getInt and getShort
					// calls leave position at 440.
					val rootOffset = localByteBuffer.getInt(localByteBuffer.position())
					val tablePosition = localByteBuffer.position() + rootOffset
					metadataList.d = localByteBuffer
					metadataList.a = tablePosition
					metadataList.b = tablePosition - localByteBuffer.getInt(tablePosition)
					metadataList.c = metadataList.d.getShort(metadataList.b).toInt()
					return metadataList
				}
			}
			// Reached when no record matched in the first loop or no entry matched in the second.
			throw IOException("Cannot read metadata.")
		}

		@JvmStatic
		fun T(
			paramFileChannel: FileChannel, paramByteBuffer: ByteBuffer, paramInt: Int, paramLong: Long
		) {
			// Fills the first paramInt bytes of the buffer from absolute file offset paramLong.
			// paramInt must not exceed the buffer's capacity, because limit() rejects larger
			// values.
			var pos = paramLong
			paramByteBuffer.position(0)
			paramByteBuffer.limit(paramInt)
			// A positional FileChannel.read may return fewer bytes than asked for. The loop
			// therefore keeps reading and advances pos by each count; -1 means end of file and
			// stops it.
			while (paramByteBuffer.remaining() > 0) {
				val j = paramFileChannel.read(paramByteBuffer, pos)
				if (j == -1) {
					break
				}
				pos += j
			}

			// Any bytes left unfilled mean the file ended early. This is reported as a truncated
			// ELF file whatever the caller is reading.
			if (paramByteBuffer.remaining() > 0) {
				throw AppStateException("ELF file truncated")
			}

			// Rewinding lets the caller decode the new bytes with a relative get. The limit stays
			// at paramInt, so reading more than that from the buffer fails.
			paramByteBuffer.position(0)
		}

		// Reads the program clock reference of a transport stream packet, or -9223372036854775807 when absent.
		@JvmStatic
		fun U(
			packet: ParsableByteArray, startOfPacket: Int, pid: Int
		): Long {
			packet.F(startOfPacket)
			// Returns the unset result when packet.a() is below 5 after packet.F(startOfPacket).
			// -9223372036854775807 equals Long.MIN_VALUE + 1.
			if (packet.a() < 5) {
				return -9223372036854775807L
			}
			val header = packet.g()
			// header is the value from packet.g(). Bit 0x800000 set rejects the packet. Bits 8 to
			// 20 (mask 0x1fff00 shifted right by 8) must equal pid; for example, a header of
			// 0x012345 gives 0x123.
			if ((0x800000 and header) != 0) {
				return -9223372036854775807L
			}
			if (((0x1fff00 and header) shr 8) != pid) {
				return -9223372036854775807L
			}
			// A clock value is read only when all four tests hold: header bit 0x20 is set,
			// packet.u() is at least 7, packet.a() is at least 7, and packet.u() has bit 0x10. Any
			// other combination gives the unset result.
			if ((header and 0x20) != 0 && packet.u() >= 7 && packet.a() >= 7 && (packet.u() and 0x10) == 16) {
				val pcrBytes = ByteArray(6)
				packet.e(pcrBytes, 0, 6)
				// Packs 33 bits from the first five bytes: byte 0 shifted left by 25, bytes 1 to 3
				// by 17, 9 and 1, plus the top bit of byte 4. For bytes 00 00 00 01 80 the result
				// is 2 or 1 = 3. The result is never negative, so it cannot equal the unset value.
				return ((pcrBytes[0].toLong() and 0xffL) shl 25) or ((pcrBytes[1].toLong() and 0xffL) shl 17) or
					((pcrBytes[2].toLong() and 0xffL) shl 9) or ((pcrBytes[3].toLong() and 0xffL) shl 1) or
					((pcrBytes[4].toLong() and 0xffL) shr 7)
			}
			return -9223372036854775807L
		}

		@JvmStatic
		fun X(
			paramOutline: Outline, paramPath: Path
		) {
			// From API 30 any path is set. On API 29 the path goes to setConvexPath without a
			// convexity check. Below 29 only convex paths are set, so a concave path leaves the
			// outline as it was.
			val i = Build.VERSION.SDK_INT
			if (i >= 30) {
				OutlineApi30.setPath(paramOutline, paramPath)
				return
			}

			if (i >= 29) {
				try {
					OutlineApi21.setConvexPath(paramOutline, paramPath)
				} catch (localIllegalArgumentException1: IllegalArgumentException) {
					// A path rejected by the platform leaves the outline unchanged.
				}
				return
			}

			if (paramPath.isConvex) {
				OutlineApi21.setConvexPath(paramOutline, paramPath)
			}
		}

		@JvmStatic
		fun Y(
			paramDrawable: Drawable, paramInt: Int
		) {
			// A color of 0 means no tint here, so it clears any tint rather than applying one.
			var isColor0 = paramInt != 0
			// On API 21 only, the tint is applied as a SRC_IN color filter. Every later version
			// sets or clears the tint through DrawableApi21.
			if (Build.VERSION.SDK_INT == 21) {
				if (isColor0) {
					paramDrawable.setColorFilter(paramInt, PorterDuff.Mode.SRC_IN)
				} else {
					paramDrawable.setColorFilter(null)
				}
			} else if (isColor0) {
				DrawableApi21.setTint(paramDrawable, paramInt)
			} else {
				DrawableApi21.setTintList(paramDrawable, null)
			}
		}

		@JvmStatic
		fun a(
			onClick: () -> Unit, modifier: Modifier, composer: ComposerImpl, changed: Int
		) {
			composer.V(-90752746)
			// dirty packs change flags per parameter. onClick takes the lowest slot: 4 when
			// composer.i reports a change, otherwise 2. modifier takes the next slot (32 or 16),
			// and only when changed leaves bits 0x70 clear.
			var dirty = changed or (if (composer.i(onClick)) 4 else 2)
			if ((changed and 0x70) == 0) {
				dirty = dirty or (if (composer.g(modifier)) 32 else 16)
			}
			// Masking with 0x5b keeps bits 0, 1, 3, 4 and 6. The result is 18 only when both
			// parameters took their smaller flag and bit 0 is clear. With changed = 0, 2 | 16 = 18
			// can reach composer.O(). A changed onClick gives 4 | 16 = 20, which masks to 16, so
			// the body below runs.
			if ((dirty and 0x5b) == 18 && composer.y()) {
				composer.O()
			} else {
				val horizontalAlignment = Alignment.E
				val topArrangement = Arrangement.a
				val columnPolicy = ColumnKt.a(Arrangement.i(16f, Alignment.B), horizontalAlignment, composer, 54)
				// Node-building sequence repeated across this file: first read composer.P and
				// composer.m() and materialise the modifier. Then call composer.X(), followed by
				// composer.l(constructor) when composer.O is true or composer.h0() otherwise.
				// Finally set ComposeUiNode.g, .f and .d in that order.
				val keyHash = composer.P
				val locals = composer.m()
				val materialized = ComposedModifierKt.c(composer, modifier)
				val constructor = ComposeUiNode.b
				composer.X()
				if (composer.O) {
					composer.l(constructor)
				} else {
					composer.h0()
				}
				Updater.v(composer, ComposeUiNode.g, columnPolicy)
				Updater.v(composer, ComposeUiNode.f, locals)
				val setKeyHash = ComposeUiNode.j
				// The key hash is pushed only when composer.O is true or composer.I() differs from
				// the hash captured before composer.X().
				if (composer.O || composer.I() != keyHash) {
					Outlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
				}
				Updater.v(composer, ComposeUiNode.d, materialized)
				// The same string resource feeds both this call and the text below, so changing it
				// affects both.
				c_2.d(
					SharedComponents.painterResource(2131231446, composer, 6), StringResources.stringResource(2131951883, composer),
					null, null, null, 0.0f, null, composer, 8, 124
				)
				val message = StringResources.stringResource(2131951883, composer)
				val textColor = AppColors.textPrimary
				val style = Typography.body
				TextKt.b(
					message, null, textColor, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, style, composer, 384,
					1572864, 65018
				)
				// (dirty shl 21) and 0x1c00000 moves onClick's flag bits from bits 1 to 3 into
				// bits 22 to 24. At three bits per argument, that lines up with onClick as the
				// eighth argument of Widgets.button; a changed onClick (4) becomes 0x800000.
				Widgets.button(
					ResourceText(2131951750, null), ButtonSize.MEDIUM, ButtonStyle.PRIMARY, null, null, null, false, onClick,
					composer, ((dirty shl 21) and 0x1c00000) or 0x1b8, 120
				)
				composer.q(true)
			}
			// Runs after both branches. When composer.s() returns non-null, its d receives a
			// PromptRestart holding the original onClick, modifier and changed, not the computed
			// dirty value.
			val scope = composer.s()
			if (scope != null) {
				scope.d = PromptRestart(onClick, modifier, changed)
			}
		}

		@JvmStatic
		fun a0(
			block: Function2<*, *, *>, receiver: AbstractCoroutine, completion: AbstractCoroutine
		) {
			// Creates the coroutine from block, receiver and completion, intercepts it and resumes
			// it with Unit. If any step throws, completion is first resumed with a failure
			// wrapping the exception, and the exception is then rethrown so the caller sees it
			// too.
			try {
				DispatchedResume.resumeCancellable(
					CompatSupport.intercepted(CompatSupport.createUnintercepted(receiver, completion, block)), Unit
				)
			} catch (e: Throwable) {
				completion.resumeWith(Failures.createFailure(e))
				throw e
			}
		}

		@JvmStatic
		fun b(
			label: Label, modifier: Modifier, composer: ComposerImpl, changed: Int
		) {
			composer.V(2055869418)
			// Both parameter checks are folded into one expression without first testing changed.
			// The same 0x5b and 18 test as in a then picks between composer.O() and the body.
			if (((changed or (if (composer.g(label)) 4 else 2) or (if (composer.g(modifier)) 32 else 16)) and 0x5b) == 18 && composer.y()) {
				composer.O()
			} else {
				val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
				// The caller's modifier is clipped with c_2.k(0, 1) before the chip background is
				// drawn in a rectangle. a_2.i with 8 is applied last.
				val boxModifier = androidx.compose.foundation.layout.a_2.i(
					androidx.compose.foundation.a_2.b(
						ModifierHelpers.clip(modifier, c_2.k(0, 1)), AppColors.chipBackground, RectangleShapeKt.a
					), 8f
				)
				val boxPolicy = BoxKt.d(Alignment.a, false)
				val keyHash = composer.P
				val locals = composer.m()
				val materialized = ComposedModifierKt.c(composer, boxModifier)
				val constructor = ComposeUiNode.b
				composer.X()
				if (composer.O) {
					composer.l(constructor)
				} else {
					composer.h0()
				}
				Updater.v(composer, ComposeUiNode.g, boxPolicy)
				Updater.v(composer, ComposeUiNode.f, locals)
				val setKeyHash = ComposeUiNode.j
				if (composer.O || composer.I() != keyHash) {
					Outlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
				}
				Updater.v(composer, ComposeUiNode.d, materialized)
				// The label text is resolved against the Context read from
				// AndroidCompositionLocals_androidKt.b above.
				val text = label.text.asString(context)
				val style = Typography.body
				TextKt.b(text, null, Color.d, 0L, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 384, 1572864, 65530)
				composer.q(true)
			}
			val scope = composer.s()
			if (scope != null) {
				// The restart keeps the original label, modifier and changed, with the trailing 4
				// passed as given.
				scope.d = LabelRestart(label, modifier, changed, 4)
			}
		}

		// Converts an sRGB channel to linear light.
		@JvmStatic
		fun c(
			paramFloat: Float
		): Float {
			// Piecewise, for input in 0..1: values up to 0.04045 are divided by 12.92, so 0.04
			// gives about 0.0031. Larger values use ((v + 0.055) / 1.055) raised to 2.4, so 0.5
			// gives about 0.214.
			return if (paramFloat <= 0.04045f) paramFloat / 12.92f else Math.pow(((paramFloat + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
		}

		@JvmStatic
		fun d(
			sectionModel: SectionModel, composer: ComposerImpl, changed: Int
		) {
			composer.V(911898064)
			// Builds a box holding a column, and the column holds the header from k and then a
			// weighted box with the pull-to-refresh content. A dialog host follows the column
			// inside the box. The three composer.X() calls are closed by the three
			// composer.q(true) calls near the end.
			val modifierCompanion = ModifierCompanion.a
			val topStart = Alignment.a
			val boxPolicy = BoxKt.d(topStart, false)
			val boxKeyHash = composer.P
			val boxLocals = composer.m()
			val boxModifier = ComposedModifierKt.c(composer, modifierCompanion)
			val constructor = ComposeUiNode.b
			composer.X()
			if (composer.O) {
				composer.l(constructor)
			} else {
				composer.h0()
			}
			val setMeasurePolicy = ComposeUiNode.g
			Updater.v(composer, setMeasurePolicy, boxPolicy)
			val setLocals = ComposeUiNode.f
			Updater.v(composer, setLocals, boxLocals)
			val setKeyHash = ComposeUiNode.j
			if (composer.O || composer.I() != boxKeyHash) {
				Outlines.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
			}
			val setModifier = ComposeUiNode.d
			Updater.v(composer, setModifier, boxModifier)
			val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.D, composer, 0)
			val columnKeyHash = composer.P
			val columnLocals = composer.m()
			val columnModifier = ComposedModifierKt.c(composer, modifierCompanion)
			composer.X()
			if (composer.O) {
				composer.l(constructor)
			} else {
				composer.h0()
			}
			Updater.v(composer, setMeasurePolicy, columnPolicy)
			Updater.v(composer, setLocals, columnLocals)
			if (composer.O || composer.I() != columnKeyHash) {
				Outlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
			}
			Updater.v(composer, setModifier, columnModifier)
			val columnScope = ColumnScopeInstance.a
			// k gets changed = 8 and emits its header row before the content box is started.
			k(sectionModel, composer, 8)
			// The content box's modifier comes from ColumnScopeWeight.weighted with the column
			// scope, so it only has meaning inside this column.
			val contentModifier = ColumnScopeWeight.weighted(columnScope, androidx.compose.foundation.layout.d_2.a)
			val contentPolicy = BoxKt.d(topStart, false)
			val contentKeyHash = composer.P
			val contentLocals = composer.m()
			val materializedContent = ComposedModifierKt.c(composer, contentModifier)
			composer.X()
			if (composer.O) {
				composer.l(constructor)
			} else {
				composer.h0()
			}
			Updater.v(composer, setMeasurePolicy, contentPolicy)
			Updater.v(composer, setLocals, contentLocals)
			if (composer.O || composer.I() != contentKeyHash) {
				Outlines.updateCompositeKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
			}
			Updater.v(composer, setModifier, materializedContent)
			// The refresh state is read from sectionModel.loader.isRefreshing() on each
			// composition. Refresh requests reach sectionModel.onHardReloadRequest through a
			// method reference.
			PullRefresh.box(
				sectionModel.loader.isRefreshing(), androidx.compose.foundation.layout.d_2.c,
				sectionModel::onHardReloadRequest, null, false,
				ComposableLambdaKt.b(1208418884, composer, SectionComposable(sectionModel)), composer, 196656, 24
			)
			// The first two q(true) calls close the content box and the column. DialogHost.show
			// then runs inside the outer box, which the third call closes.
			composer.q(true)
			composer.q(true)
			// dialogState.value is cast to Boolean?, so a null state reaches the dialog host as
			// null.
			DialogHost.show(
				sectionModel.dialogState.value as Boolean?, null, 0.0f, SectionDismiss(sectionModel, 0),
				ComposableLambdaKt.b(-1367777815, composer, SectionSlot(sectionModel, 0)), composer, 24576, 6
			)
			composer.q(true)
			val scope = composer.s()
			if (scope != null) {
				scope.d = SectionComposable(sectionModel, changed)
			}
		}

		@JvmStatic
		fun d0(
			paramView: View, paramBoolean: Boolean
		) {
			// false maps to GONE, so the view also gives up its layout space, unlike f0.
			paramView.visibility = if (paramBoolean) View.VISIBLE else View.GONE
		}

		@JvmStatic
		fun e(
			state: FilterState, composer: ComposerImpl, changed: Int
		) {
			composer.V(-17147240)
			val modifierCompanion = ModifierCompanion.a
			val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
			val listHeight = 140f
			val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
			// The outer column fills the width with spacing from Arrangement.g(16f). Its key,
			// locals and modifier are read before composer.X(), as for every node here.
			val columnPolicy = ColumnKt.a(Arrangement.g(16f), Alignment.D, composer, 6)
			val columnKeyHash = composer.P
			val columnLocals = composer.m()
			val columnModifier = ComposedModifierKt.c(composer, fillMaxWidth)
			val constructor = ComposeUiNode.b
			composer.X()
			if (composer.O) {
				composer.l(constructor)
			} else {
				composer.h0()
			}
			val setMeasurePolicy = ComposeUiNode.g
			Updater.v(composer, setMeasurePolicy, columnPolicy)
			val setLocals = ComposeUiNode.f
			Updater.v(composer, setLocals, columnLocals)
			val setKeyHash = ComposeUiNode.j
			if (composer.O || composer.I() != columnKeyHash) {
				Outlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
			}
			val setModifier = ComposeUiNode.d
			Updater.v(composer, setModifier, columnModifier)
			// This keyed group wraps the optional chip row. It is closed by the q(false) after the
			// if, so it stays balanced whether or not the row is shown.
			composer.U(1354864758)
			val filters = state.filters as List<*>
			// The chip row appears only with at least two filters; with zero or one filter, only
			// the option list is shown.
			if (filters.size > 1) {
				val rowPolicy = RowKt.a(Arrangement.h(4f), Alignment.B, composer, 54)
				val rowKeyHash = composer.P
				val rowLocals = composer.m()
				val rowModifier = ComposedModifierKt.c(composer, fillMaxWidth)
				composer.X()
				if (composer.O) {
					composer.l(constructor)
				} else {
					composer.h0()
				}
				Updater.v(composer, setMeasurePolicy, rowPolicy)
				Updater.v(composer, setLocals, rowLocals)
				if (composer.O || composer.I() != rowKeyHash) {
					Outlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
				}
				Updater.v(composer, setModifier, rowModifier)
				composer.U(1354865101)
				val iterator = (filters as Iterable<*>).iterator()
				while (iterator.hasNext()) {
					// Each element is cast to FilterItem, so a list holding another type throws
					// here. A chip shows as selected when state.selectedFilter() equals its model,
					// and its callback is a CardCallback built from 3, state and that model.
					val model: BaseFilterModel = iterator.next() as FilterItem
					SharedComponents.filterChip(
						model.uiStringResource.asString(context), state.selectedFilter() == model,
						CardCallback(3, state, model), null, composer, 0
					)
				}
				// q(false) closes the keyed group around the loop, and q(true) closes the row
				// node.
				composer.q(false)
				composer.q(true)
			}
			composer.q(false)
			// The option list gets the current value of state.items, the selected item, a
			// full-width modifier with listHeight 140, and IndexedAction(state, 13) as its
			// callback.
			Widgets.optionList(
				(state.items as State<*>).value as List<*>?, state.selectedItem(),
				androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.a, listHeight),
				IndexedAction(state, 13), composer, 3464
			)
			composer.q(true)
			val scope = composer.s()
			if (scope != null) {
				// The restart stores the Modifier companion object as its modifier, since this
				// function takes no modifier parameter.
				scope.d = FilterRestart(state, modifierCompanion, changed)
			}
		}

		@JvmStatic
		fun e0(
			paramView: View, paramBoolean: Boolean
		) {
			// Fade-in first forces alpha to 0 and makes the view visible, so the 300 ms animation
			// starts from transparent. The listener is set to null so that a HideOnEndListener
			// left by an earlier fade-out is not called when this animation ends.
			if (paramBoolean) {
				paramView.alpha = 0.0f
				paramView.visibility = View.VISIBLE
				paramView.animate().alpha(1.0f).setDuration(300L).setListener(null)
				return
			}

			// Fade-out leaves visibility as it is and hands the end of the animation to
			// HideOnEndListener(paramView, 6).
			paramView.animate().alpha(0.0f).setDuration(300L).setListener(HideOnEndListener(paramView, 6))
		}

		// Converts a linear light channel back to sRGB.
		@JvmStatic
		fun f(
			paramFloat: Float
		): Float {
			// Inverse of c: values up to 0.0031308 are multiplied by 12.92. Larger ones are raised
			// to 1/2.4 (0.41666), scaled by 1.055 and reduced by 0.055. f(0.214) gives about 0.5,
			// undoing c(0.5).
			return if (paramFloat <= 0.0031308f) paramFloat * 12.92f else (Math.pow(paramFloat.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
		}

		@JvmStatic
		fun f0(
			paramView: View, paramBoolean: Boolean
		) {
			// Hidden views become INVISIBLE and keep their layout space, unlike d0.
			paramView.visibility = if (paramBoolean) (View.VISIBLE) else View.INVISIBLE
		}

		@JvmStatic
		fun g(
			percent: Int, changed: Int, composer: ComposerImpl, modifier: Modifier
		) {
			composer.V(981696194)
			// Only percent is tested: 4 if composer.e reports a change, else 2. The modifier slot
			// is not added, so the masked value can equal 18 only when changed itself supplies bit
			// 4 (16).
			val dirty = changed or (if (composer.e(percent)) 4 else 2)
			if ((dirty and 0x5b) == 18 && composer.y()) {
				composer.O()
			} else {
				val modifierCompanion = ModifierCompanion.a
				composer.U(-2012543634)
				// percentBits isolates percent's slot (mask 0xe). A value of 4 forces both cached
				// values below to be recomputed, whatever composer.I() returns.
				val percentBits = dirty and 0xe
				val percentChanged = percentBits == 4
				var clamped = composer.I()
				val empty = Composer.a
				// When recomputed, percent is clamped to 0..100 and passed to composer.e0, so 150
				// becomes 100 and -5 becomes 0. Otherwise the object from composer.I() is used.
				if (percentChanged || clamped === empty) {
					clamped = percent.coerceIn(IntRange(0, 100))
					composer.e0(clamped)
				}
				val clampedPercent = (clamped as Number).toInt()
				composer.q(false)
				composer.U(-2012543527)
				val progressChanged = percentBits == 4
				var progress = composer.I()
				if (progressChanged || progress === empty) {
					// The bar fraction comes from the raw percent and is clamped on its own: 37
					// gives 0.37, and 150 gives 1.5, clamped to 1.0.
					progress = (percent / 100.0f).coerceIn(0.0f..1.0f)
					composer.e0(progress)
				}
				val progressValue = (progress as Number).toFloat()
				composer.q(false)
				val spacing = 8f
				val rowPolicy = RowKt.a(Arrangement.g(spacing), Alignment.B, composer, 54)
				val keyHash = composer.P
				val locals = composer.m()
				val materialized = ComposedModifierKt.c(composer, modifierCompanion)
				val constructor = ComposeUiNode.b
				composer.X()
				if (composer.O) {
					composer.l(constructor)
				} else {
					composer.h0()
				}
				Updater.v(composer, ComposeUiNode.g, rowPolicy)
				Updater.v(composer, ComposeUiNode.f, locals)
				val setKeyHash = ComposeUiNode.j
				if (composer.O || composer.I() != keyHash) {
					Outlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
				}
				Updater.v(composer, ComposeUiNode.d, materialized)
				composer.U(-1591751187)
				// The label is keyed on clampedPercent, not percent. A new ResourceText whose only
				// argument is that number is built when composer.e reports a change or
				// composer.I() returns Composer.a.
				val textChanged = composer.e(clampedPercent)
				var text = composer.I()
				if (textChanged || text === empty) {
					val args = arrayOf<Any>(clampedPercent).asList()
					text = ResourceText(2131952410, args)
					composer.e0(text)
				}
				val percentText = text as ResourceText
				composer.q(false)
				TextKt.b(
					percentText.asString(composer.k(AndroidCompositionLocals_androidKt.b) as Context), null, Color.d, 0L, 0L,
					null, 0L, 0, false, 0, 0, null, Typography.caption, composer, 384, 1572864, 65530
				)
				// The bar modifier starts from the caller's modifier, passed through d_2.a with 20
				// and NaN and then d_2.b with 8. It then gets a layout weight of 1 with fill set
				// to true, and is finally clipped to a shape with 50 percent corners.
				val barModifier = androidx.compose.foundation.layout.d_2.b(
					androidx.compose.foundation.layout.d_2.a(modifier, 20f, Float.NaN), spacing
				)
				if (!(1.0f > 0.0)) {
					InlineClassHelperKt.a("invalid weight; must be greater than zero")
				}
				val weightedModifier = barModifier.i(LayoutWeightElement(1.0f, true))
				val circleShape = RoundedCornerShapeKt.a
				val cornerSize = PercentCornerSize(50f)
				val roundedModifier = ModifierHelpers.clip(
					weightedModifier, RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize)
				)
				composer.U(-1591750648)
				// The provider lambda is keyed on progressValue through composer.d. The progress
				// bar receives a new ProgressProvider only when that reports a change or
				// composer.I() returns Composer.a.
				val providerChanged = composer.d(progressValue)
				var provider = composer.I()
				if (providerChanged || provider === empty) {
					provider = ProgressProvider(progressValue)
					composer.e0(provider)
				}
				val progressLambda = provider as Function1<*, *>
				composer.q(false)
				Widgets.progressBar(roundedModifier, progressLambda, composer, 0)
				composer.q(true)
			}
			val scope = composer.s()
			if (scope != null) {
				// As in the other composables, the restart keeps the original percent, modifier
				// and changed.
				scope.d = PercentBarRestart(percent, modifier, changed, 4)
			}
		}

		// Builds the semantics node for the first semantics modifier of the layout node.
		@JvmStatic
		fun h(
			layoutNode: LayoutNode, mergingEnabled: Boolean
		): SemanticsNode {
			// Walks the nodes exactly as D does, but accepts the first SemanticsModifierNode it
			// meets without calling R().
			val head = layoutNode.W.f as ModifierNode
			var node: ModifierNode? = head
			var found: ModifierNode? = null
			if ((head.d and 8) != 0) {
				outer@ while (node != null) {
					if ((node.c and 8) != 0) {
						var current: ModifierNode? = node
						var stack: MutableVector<ModifierNode>? = null
						while (current != null) {
							if (current is SemanticsModifierNode) {
								found = current
								break@outer
							}
							if ((current.c and 8) != 0 && current is DelegatingNode) {
								var delegate: ModifierNode? = current.G
								var count = 0
								while (delegate != null) {
									if ((delegate.c and 8) != 0) {
										count++
										if (count == 1) {
											current = delegate
										} else {
											if (stack == null) {
												stack = MutableVector(arrayOfNulls<ModifierNode>(16))
											}
											if (current != null) {
												stack.b(current)
												current = null
											}
											stack.b(delegate)
										}
									}
									delegate = delegate.f
								}
								if (count == 1) {
									continue
								}
							}
							current = DelegatableNodeKt.f(stack)
						}
					}
					if ((node.d and 8) == 0) {
						break
					}
					node = node.f
				}
			}
			// found!! throws a NullPointerException when the walk found no semantics node, so the
			// layout node must contain one. Its a_3 becomes the first constructor argument.
			val outerNode = found!!.a_3
			val collapsed = layoutNode.x()
			// An empty SemanticsConfiguration is used when layoutNode.x() returns null.
			val configuration = collapsed ?: SemanticsConfiguration()
			return SemanticsNode(outerNode, mergingEnabled, layoutNode, configuration)
		}

		@JvmStatic
		fun i(
			modifier: Modifier, shape: Shape?, color: Long, contentColor: Long, elevation: Float, content: ComposableLambda,
			composer: ComposerImpl, changed: Int, defaults: Int
		) {
			composer.V(1412203386)
			// Flags use three bits per argument. The lower and higher values are: modifier 2 and
			// 4, shape 16 and 32, color 128 and 256, contentColor 1024 and 2048, the 0x6000 slot
			// always marked, elevation 65536 and 131072, content 524288 and 1048576. Each check is
			// skipped when changed already fills that slot.
			var dirty = if ((changed and 6) == 0) {
				(if (composer.g(modifier)) 4 else 2) or changed
			} else {
				changed
			}
			// Bits in defaults: 2 for shape, 4 for color, 8 for contentColor and 0x20 for
			// elevation. A defaulted shape marks its slot with 0x30 without consulting the
			// composer.
			val shapeDefaulted = defaults and 2
			var surfaceShape: Shape?
			if (shapeDefaulted != 0) {
				dirty = dirty or 0x30
				surfaceShape = shape
			} else if ((changed and 0x30) == 0) {
				surfaceShape = shape
				dirty = dirty or (if (composer.g(shape)) 32 else 16)
			} else {
				surfaceShape = shape
			}
			var surfaceColor = color
			var surfaceContentColor = contentColor
			var surfaceElevation = elevation
			if ((changed and 0x180) == 0) {
				// A defaulted color or content color always takes the smaller flag, because the
				// composer is not asked about a value that the default will replace.
				dirty = dirty or (if ((defaults and 4) == 0 && composer.f(surfaceColor)) 256 else 128)
			}
			if ((changed and 0xc00) == 0) {
				dirty = dirty or (if ((defaults and 8) == 0 && composer.f(surfaceContentColor)) 2048 else 1024)
			}
			var dirtyAll = dirty or 0x6000
			val elevationDefaulted = defaults and 0x20
			if (elevationDefaulted != 0) {
				dirtyAll = 0x36000 or dirty
			} else if ((0x30000 and changed) == 0) {
				dirtyAll = dirtyAll or (if (composer.d(surfaceElevation)) 131072 else 65536)
			}
			if ((changed and 0x180000) == 0) {
				dirtyAll = dirtyAll or (if (composer.i(content)) 1048576 else 524288)
			}
			// 0x92493 keeps bit 0 plus the lower flag bit of all seven slots (bits 1, 4, 7, 10,
			// 13, 16 and 19). The second argument to composer.L is false only when bit 0 is clear
			// and every one of those bits is set, which is the value 599186 (0x92492).
			if (composer.L(dirtyAll and 1, (dirtyAll and 0x92493) != 599186)) {
				composer.Q()
				// Defaults are filled in only when bit 0 of changed is clear or composer.x() is
				// true. Otherwise composer.O() runs and the passed values are used as given.
				if ((changed and 1) != 0 && !composer.x()) {
					composer.O()
				} else {
					if (shapeDefaulted != 0) {
						surfaceShape = RectangleShapeKt.a
					}
					if ((defaults and 4) != 0) {
						surfaceColor = (composer.k(ColorsKt.a) as Colors).c()
					}
					if ((defaults and 8) != 0) {
						// The content color is derived after the color default, so when both are
						// defaulted it follows the defaulted surface color.
						surfaceContentColor = ColorsKt.b(surfaceColor, composer)
					}
					if (elevationDefaulted != 0) {
						surfaceElevation = 0f
					}
				}
				composer.r()
				val absoluteElevation = ElevationOverlayKt.b
				// totalElevation adds this surface's elevation to the value read through
				// ElevationOverlayKt.b. For example, 2 read there and elevation 4 give 6.
				val totalElevation = (composer.k(absoluteElevation) as Dp).a + surfaceElevation
				// The content color, wrapped in Color, and totalElevation, wrapped in Dp under
				// ElevationOverlayKt.b, are passed to Updater.b with the content. SurfaceContent
				// receives both totalElevation and the surface's own elevation.
				Updater.b(
					arrayOf(ContentColorKt.a.a(Color(surfaceContentColor)), absoluteElevation.a(Dp(totalElevation))),
					ComposableLambdaKt.f(
						-1822160838, composer,
						SurfaceContent(modifier, surfaceShape, surfaceColor, totalElevation, surfaceElevation, content)
					),
					composer, 56
				)
			} else {
				composer.O()
			}
			val scope = composer.s()
			if (scope != null) {
				// The restart is built from the values as they stand after defaults were applied,
				// plus the original changed and defaults.
				scope.d = SurfaceRestart(
					modifier, surfaceShape, surfaceColor, surfaceContentColor, surfaceElevation, content, changed, defaults
				)
			}
		}

		@JvmStatic
		fun j(
			onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, color: Long, contentColor: Long,
			border: BorderStroke?, elevation: Float, interactionSource: MutableInteractionSource?, content: ComposableLambda,
			composer: ComposerImpl, changed: Int
		) {
			composer.V(1560876237)
			// Uses the same scheme as i, with ten arguments and no defaults. The lower flags, in
			// argument order from onClick to content, are 2, 16, 128, 1024, 8192, 65536, 524288,
			// 4194304, 33554432 and 268435456.
			var dirty = if ((changed and 6) == 0) {
				(if (composer.i(onClick)) 4 else 2) or changed
			} else {
				changed
			}
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (composer.g(modifier)) 32 else 16)
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (composer.h(enabled)) 256 else 128)
			}
			if ((changed and 0xc00) == 0) {
				dirty = dirty or (if (composer.g(shape)) 2048 else 1024)
			}
			if ((changed and 0x6000) == 0) {
				dirty = dirty or (if (composer.f(color)) 16384 else 8192)
			}
			if ((0x30000 and changed) == 0) {
				dirty = dirty or (if (composer.f(contentColor)) 131072 else 65536)
			}
			if ((0x180000 and changed) == 0) {
				dirty = dirty or (if (composer.g(border)) 1048576 else 524288)
			}
			if ((changed and 0xc00000) == 0) {
				dirty = dirty or (if (composer.d(elevation)) 8388608 else 4194304)
			}
			if ((changed and 0x6000000) == 0) {
				dirty = dirty or (if (composer.g(interactionSource)) 67108864 else 33554432)
			}
			if ((changed and 0x30000000) == 0) {
				dirty = dirty or (if (composer.i(content)) 536870912 else 268435456)
			}
			// 0x12492493 keeps bit 0 plus bits 1, 4 and onward up to 28. The second argument to
			// composer.L is false only when bit 0 is clear and all ten lower flags are set, which
			// is the value 306783378 (0x12492492).
			if (composer.L(dirty and 1, (dirty and 0x12492493) != 306783378)) {
				composer.Q()
				// Unlike i, nothing is defaulted here, so this branch only ever calls
				// composer.O().
				if ((changed and 1) != 0 && !composer.x()) {
					composer.O()
				}
				composer.r()
				val absoluteElevation = ElevationOverlayKt.b
				// Uses the same elevation sum as i. ClickableSurfaceContent also receives enabled,
				// onClick, border and interactionSource.
				val totalElevation = (composer.k(absoluteElevation) as Dp).a + elevation
				Updater.b(
					arrayOf(ContentColorKt.a.a(Color(contentColor)), absoluteElevation.a(Dp(totalElevation))),
					ComposableLambdaKt.f(
						2031491085, composer,
						ClickableSurfaceContent(
							modifier, shape, color, totalElevation, border, elevation, interactionSource, enabled, onClick, content
						)
					),
					composer, 56
				)
			} else {
				composer.O()
			}
			val scope = composer.s()
			if (scope != null) {
				scope.d = ClickableSurfaceRestart(
					onClick, modifier, enabled, shape, color, contentColor, border, elevation, interactionSource, content, changed
				)
			}
		}

		@JvmStatic
		fun k(
			sectionModel: SectionModel, composer: ComposerImpl, changed: Int
		) {
			composer.V(-1966016541)
			val modifierCompanion = ModifierCompanion.a
			// The header fills the width with AppColors.headerBackground, then gets window-inset
			// padding from WindowInsetsPaddingKt.o, then d_2.d with a dimension resource. Its row
			// uses Arrangement.f and Alignment.B.
			val headerModifier = androidx.compose.foundation.layout.d_2.d(
				WindowInsetsPaddingKt.o(
					androidx.compose.foundation.a_2.b(
						androidx.compose.foundation.layout.d_2.a, AppColors.headerBackground, RectangleShapeKt.a
					)
				),
				ModifierHelpers.dimensionResource(2131166056, composer), 0.0f, 2
			)
			val rowPolicy = RowKt.a(Arrangement.f, Alignment.B, composer, 54)
			val keyHash = composer.P
			val locals = composer.m()
			val materialized = ComposedModifierKt.c(composer, headerModifier)
			val constructor = ComposeUiNode.b
			composer.X()
			if (composer.O) {
				composer.l(constructor)
			} else {
				composer.h0()
			}
			Updater.v(composer, ComposeUiNode.g, rowPolicy)
			Updater.v(composer, ComposeUiNode.f, locals)
			val setKeyHash = ComposeUiNode.j
			if (composer.O || composer.I() != keyHash) {
				Outlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
			}
			Updater.v(composer, ComposeUiNode.d, materialized)
			val title = StringResources.stringResource(2131952332, composer)
			val padding = 16f
			// The title text gets a padding modifier built from a dimension resource and three
			// values of 16, and uses Typography.title.
			TextKt.b(
				title,
				androidx.compose.foundation.layout.a_2.l(
					modifierCompanion, ModifierHelpers.dimensionResource(2131165292, composer), padding, padding, padding
				),
				Color.d, 0L, 0L, null, 0L, 0, false, 0, 0, null, Typography.title, composer, 384, 1572864, 65528
			)
			// The actions slot content is SectionSlot(sectionModel, 1), while d passes 0 for its
			// dialog content.
			HeaderActions.render(ComposableLambdaKt.b(-540452260, composer, SectionSlot(sectionModel, 1)), composer, 6)
			composer.q(true)
			val scope = composer.s()
			if (scope != null) {
				// The restart holds the Modifier companion object because k takes no modifier
				// parameter.
				scope.d = SectionComposable(sectionModel, modifierCompanion, changed)
			}
		}

		@JvmStatic
		fun l(
			model: CardModel, layout: CardLayout, modifier: Modifier?, onClick: Function1<*, *>, onImageState: Function2<*, *, *>,
			composer: ComposerImpl, changed: Int, defaults: Int
		) {
			composer.V(-636389415)
			val modifierCompanion = ModifierCompanion.a
			val cardModifier: Modifier?
			if ((defaults and 4) != 0) {
				cardModifier = modifierCompanion
			} else {
				cardModifier = modifier
			}
			// The clickable modifier wraps onClick together with model through ItemClickAction.
			val clickableModifier = androidx.compose.foundation.a_2.d(7, ItemClickAction(onClick, model), cardModifier, null, false)
			val topArrangement = Arrangement.c
			val startAlignment = Alignment.D
			val columnPolicy = ColumnKt.a(topArrangement, startAlignment, composer, 0)
			val columnKeyHash = composer.P
			val columnLocals = composer.m()
			val columnModifier = ComposedModifierKt.c(composer, clickableModifier)
			val constructor = ComposeUiNode.b
			composer.X()
			if (composer.O) {
				composer.l(constructor)
			} else {
				composer.h0()
			}
			val setMeasurePolicy = ComposeUiNode.g
			Updater.v(composer, setMeasurePolicy, columnPolicy)
			val setLocals = ComposeUiNode.f
			Updater.v(composer, setLocals, columnLocals)
			val setKeyHash = ComposeUiNode.j
			if (composer.O || composer.I() != columnKeyHash) {
				Outlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
			}
			val setModifier = ComposeUiNode.d
			Updater.v(composer, setModifier, columnModifier)
			// Node nesting: an outer clickable column, then an image box clipped to
			// AppShapes.card, then an overlay box inside it holding an optional tags row. A text
			// column follows once the image box closes. Each composer.X() is matched by a
			// composer.q(true) in reverse order.
			val imageBoxModifier = ModifierHelpers.clip(modifierCompanion, AppShapes.card)
			val topStart = Alignment.a
			val imageBoxPolicy = BoxKt.d(topStart, false)
			val imageBoxKeyHash = composer.P
			val imageBoxLocals = composer.m()
			val materializedImageBox = ComposedModifierKt.c(composer, imageBoxModifier)
			composer.X()
			if (composer.O) {
				composer.l(constructor)
			} else {
				composer.h0()
			}
			Updater.v(composer, setMeasurePolicy, imageBoxPolicy)
			Updater.v(composer, setLocals, imageBoxLocals)
			if (composer.O || composer.I() != imageBoxKeyHash) {
				Outlines.updateCompositeKeyHash(imageBoxKeyHash, composer, imageBoxKeyHash, setKeyHash)
			}
			Updater.v(composer, setModifier, materializedImageBox)
			val boxScope = androidx.compose.foundation.layout.b_2.a
			val imageModifier = androidx.compose.foundation.layout.a_2.c(modifierCompanion, layout.imagePadding)
			// The same drawable resource is used for both the placeholder and the error painter.
			val placeholder = SharedComponents.painterResource(2131231406, composer, 6)
			val errorPainter = SharedComponents.painterResource(2131231406, composer, 6)
			RemoteImage.asyncImage(model.imageUrl, imageModifier, placeholder, errorPainter, null, onImageState, composer, 4608, 16)
			// Draws a childless box in AppColors.overlay over the image, with its modifier passed
			// through boxScope.b.
			BoxKt.a(
				boxScope.b(androidx.compose.foundation.a_2.b(modifierCompanion, AppColors.overlay, RectangleShapeKt.a)),
				composer, 0
			)
			val overlayModifier = androidx.compose.foundation.layout.a_2.i(boxScope.b(modifierCompanion), 16f)
			val overlayPolicy = BoxKt.d(topStart, false)
			val overlayKeyHash = composer.P
			val overlayLocals = composer.m()
			val materializedOverlay = ComposedModifierKt.c(composer, overlayModifier)
			composer.X()
			if (composer.O) {
				composer.l(constructor)
			} else {
				composer.h0()
			}
			Updater.v(composer, setMeasurePolicy, overlayPolicy)
			Updater.v(composer, setLocals, overlayLocals)
			if (composer.O || composer.I() != overlayKeyHash) {
				Outlines.updateCompositeKeyHash(overlayKeyHash, composer, overlayKeyHash, setKeyHash)
			}
			Updater.v(composer, setModifier, materializedOverlay)
			composer.U(1998827878)
			// The badge and the counter share the top-start corner, and only one is drawn.
			// badgeShown stays null when there is no badge, and only then is the counter
			// considered.
			val badge = model.badge
			val badgeShown: Unit?
			if (badge == null) {
				badgeShown = null
			} else {
				Tags.badge(badge, boxScope.a(modifierCompanion, topStart), composer, 0)
				badgeShown = Unit
			}
			composer.q(false)
			composer.U(1998827844)
			if (badgeShown == null) {
				// The counter is dropped when null or when its count is 0 or less, so a count of 0
				// shows nothing.
				var counter = model.counter.value as Counter?
				if (counter == null || counter.count <= 0) {
					counter = null
				}
				if (counter != null) {
					Counters.counterBadge(counter, CounterSize.SMALL, boxScope.a(modifierCompanion, topStart), composer, 48)
				}
			}
			composer.q(false)
			// model.selected.value is read as Boolean? and placed at Alignment.c.
			ModifierHelpers.booleanBadge(model.selected.value as Boolean?, boxScope.a(modifierCompanion, Alignment.c), composer, 0)
			var tags: ArrayList<*>? = model.tags
			// An empty tag list is treated like null: the keyed group below still opens and
			// closes, but no row node is built.
			if (tags == null || tags.isEmpty()) {
				tags = null
			}
			composer.U(-363096750)
			if (tags != null) {
				val tagsModifier = boxScope.a(modifierCompanion, Alignment.x)
				val tagsPolicy = RowKt.a(Arrangement.g(8f), Alignment.B, composer, 54)
				val tagsKeyHash = composer.P
				val tagsLocals = composer.m()
				val materializedTags = ComposedModifierKt.c(composer, tagsModifier)
				composer.X()
				if (composer.O) {
					composer.l(constructor)
				} else {
					composer.h0()
				}
				Updater.v(composer, setMeasurePolicy, tagsPolicy)
				Updater.v(composer, setLocals, tagsLocals)
				if (composer.O || composer.I() != tagsKeyHash) {
					Outlines.updateCompositeKeyHash(tagsKeyHash, composer, tagsKeyHash, setKeyHash)
				}
				Updater.v(composer, setModifier, materializedTags)
				composer.U(1998828962)
				val size = tags.size
				var index = 0
				// Each tag must be a Pair of LabelText? and TagStyle?. Any other element type
				// throws on the casts.
				while (index < size) {
					val item = tags.get(index)
					index++
					val pair = item as Pair<*, *>
					Tags.tag(pair.first as LabelText?, pair.second as TagStyle?, null, composer, 0)
				}
				composer.q(false)
				composer.q(true)
			}
			// q(false) closes the group opened before the tags check. The two q(true) calls then
			// close the overlay box and the image box, so the text column becomes the next child
			// of the outer column.
			composer.q(false)
			composer.q(true)
			composer.q(true)
			val textModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 0.0f, 8f, 1)
			val textPolicy = ColumnKt.a(Arrangement.g(4f), startAlignment, composer, 6)
			val textKeyHash = composer.P
			val textLocals = composer.m()
			val materializedText = ComposedModifierKt.c(composer, textModifier)
			val textConstructor = ComposeUiNode.b
			composer.X()
			if (composer.O) {
				composer.l(textConstructor)
			} else {
				composer.h0()
			}
			Updater.v(composer, ComposeUiNode.g, textPolicy)
			Updater.v(composer, ComposeUiNode.f, textLocals)
			val setTextKeyHash = ComposeUiNode.j
			if (composer.O || composer.I() != textKeyHash) {
				Outlines.updateCompositeKeyHash(textKeyHash, composer, textKeyHash, setTextKeyHash)
			}
			Updater.v(composer, ComposeUiNode.d, materializedText)
			composer.U(-363095990)
			val title = model.title
			val localContext = AndroidCompositionLocals_androidKt.b
			// The title and subtitle calls differ in color, typography and the value after false
			// (2 for the title, 1 for the subtitle). The subtitle is left out when null.
			TextKt.b(
				title.asString(composer.k(localContext) as Context), null, AppColors.textPrimary, 0L, 0L, null, 0L, 2, false,
				2, 0, null, Typography.itemTitle, composer, 384, 1575984, 55290
			)
			composer.q(false)
			composer.U(1521389826)
			val subtitle = model.subtitle
			if (subtitle != null) {
				TextKt.b(
					subtitle.asString(composer.k(localContext) as Context), null, AppColors.textSecondary, 0L, 0L, null, 0L, 2,
					false, 1, 0, null, Typography.itemSubtitle, composer, 384, 1575984, 55290
				)
			}
			composer.q(false)
			// Closes the text column and then the outer clickable column.
			composer.q(true)
			composer.q(true)
			val scope = composer.s()
			if (scope != null) {
				scope.d = CardRestart(model, layout, cardModifier, onClick, onImageState, changed, defaults)
			}
		}

		@JvmStatic
		fun m(
			modifier: Modifier, shape: Shape, color: Long, border: BorderStroke?, elevation: Float
		): Modifier {
			// Chain order: shadow with elevation and shape first, then the border element when
			// border is non-null, then the background color in shape, then clipping to shape.
			val shadowed = Widgets.shadow(modifier, elevation, shape, false, 24)
			val borderModifier: Modifier
			if (border != null) {
				val brush = border.b
				val width = border.a
				borderModifier = BorderModifierNodeElement(width, brush, shape)
			} else {
				borderModifier = ModifierCompanion.a
			}
			return ModifierHelpers.clip(androidx.compose.foundation.a_2.b(shadowed.i(borderModifier), color, shape), shape)
		}

		@JvmStatic
		fun n(
			color: Long, overlay: ElevationOverlay?, elevation: Float, composer: ComposerImpl
		): Long {
			// The color goes through overlay.a with elevation only when Color.c(color, Colors.c())
			// is true and an overlay is given. Each branch opens its own keyed group with
			// composer.T and closes it with q(false) before returning.
			if (Color.c(color, (composer.k(ColorsKt.a) as Colors).c()) && overlay != null) {
				composer.T(1082922676)
				val adjusted = overlay.a(color, elevation, composer, 0)
				composer.q(false)
				return adjusted
			}
			composer.T(1082990783)
			composer.q(false)
			return color
		}

		@JvmStatic
		fun o(
			builder: CollectionBuilder
		): CollectionBuilder {
			// After checkIsMutable, the builder is marked read-only. An empty builder is swapped
			// for the shared CollectionBuilder.EMPTY, so callers cannot count on getting their own
			// instance back.
			builder.checkIsMutable()
			builder.isReadOnly = true
			if (builder.size > 0) {
				return builder
			}
			return CollectionBuilder.EMPTY
		}

		@JvmStatic
		fun r(
			paramLooper: Looper
		): Handler {
			// From API 28 the platform factory is used. Earlier versions reach the three-argument
			// Handler constructor through reflection, passing null as the callback and true as the
			// boolean.
			if (Build.VERSION.SDK_INT >= 28) {
				return HandlerApi28.createAsync(paramLooper)
			}

			return try {
				val localConstructor = Handler::class.java.getDeclaredConstructor(android.os.Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
				localConstructor.newInstance(paramLooper, null, true)
			} catch (localIllegalAccessException: IllegalAccessException) {
				Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", localIllegalAccessException)
				Handler(paramLooper)
			} catch (localInstantiationException: InstantiationException) {
				Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", localInstantiationException)
				Handler(paramLooper)
			} catch (localNoSuchMethodException: NoSuchMethodException) {
				Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", localNoSuchMethodException)
				Handler(paramLooper)
			} catch (localInvocationTargetException: InvocationTargetException) {
				// Exceptions thrown inside the constructor are unwrapped. A RuntimeException or
				// Error cause is rethrown as it is; any other cause, including null, is wrapped in
				// a RuntimeException.
				val cause = localInvocationTargetException.cause
				if (cause is RuntimeException) {
					throw cause
				}
				if (cause is Error) {
					throw cause
				}
				throw RuntimeException(cause)
			}
		}

		@JvmStatic
		fun s(
			paramDrawable: Drawable?, paramColorStateList: ColorStateList?, paramMode: PorterDuff.Mode?
		): Drawable? {
			// Computed before the null check, but only used when no tint list is given.
			val mutateBeforeM = Build.VERSION.SDK_INT < 23
			if (paramDrawable == null) {
				return null
			}
			// With a tint list, the drawable is passed through CompatSupport.wrap and mutate, and
			// the tint mode is set only when it is non-null.
			if (paramColorStateList != null) {
				val wrapped = CompatSupport.wrap(paramDrawable).mutate()
				if (paramMode != null) {
					DrawableApi21.setTintMode(wrapped, paramMode)
				}
				return wrapped
			}
			// Without a tint list, the original drawable is returned; it is mutated first only
			// below API 23.
			if (mutateBeforeM) {
				paramDrawable.mutate()
			}
			return paramDrawable
		}

		// Blends two ARGB colors in linear color space.
		@JvmStatic
		fun t(
			paramInt1: Int, paramFloat: Float, paramInt2: Int
		): Int {
			// Equal colors are returned at once, without any conversion.
			if (paramInt1 == paramInt2) {
				return paramInt1
			}

			// Alpha is only scaled to 0..1. Red, green and blue are also linearised with c before
			// blending and converted back with f afterwards.
			val f1 = ((paramInt1 shr 24) and 0xFF).toFloat() / 255.0f
			val f2 = c(((paramInt1 shr 16) and 0xFF).toFloat() / 255.0f)
			val f3 = c(((paramInt1 shr 8) and 0xFF).toFloat() / 255.0f)
			val f4 = c((paramInt1 and 0xFF).toFloat() / 255.0f)
			val f5 = c(((paramInt2 shr 16) and 0xFF).toFloat() / 255.0f)
			val f6 = c(((paramInt2 shr 8) and 0xFF).toFloat() / 255.0f)
			val f7 = c((paramInt2 and 0xFF).toFloat() / 255.0f)
			// Each channel pair is passed to Outlines.interpolate with paramFloat as the fraction.
			val f1n = Outlines.interpolate(((paramInt2 shr 24) and 0xFF).toFloat() / 255.0f, f1, paramFloat, f1)
			val f2n = Outlines.interpolate(f5, f2, paramFloat, f2)
			val f3n = Outlines.interpolate(f6, f3, paramFloat, f3)
			val f4n = Outlines.interpolate(f7, f4, paramFloat, f4)
			val red = f(f2n) * 255.0f
			val green = f(f3n) * 255.0f
			val blue = f(f4n) * 255.0f
			// Channels are rounded to the nearest integer and packed back as ARGB: alpha in bits
			// 24 to 31, red in 16 to 23, green in 8 to 15 and blue in 0 to 7.
			val alpha = Math.round(f1n * 255.0f) shl 24
			val redGreenAlpha = (Math.round(red) shl 16) or alpha or (Math.round(green) shl 8)

			return Math.round(blue) or redGreenAlpha
		}

		// Reads the DT_NEEDED library names from the dynamic section of an ELF file.
		@JvmStatic
		fun u(
			channel: FileChannel
		): Array<String?> {
			// One 8-byte buffer serves every read through T and K. Reads start in little endian,
			// so the first four bytes are compared with the expected magic value before the file's
			// own byte order is known.
			val buffer = ByteBuffer.allocate(8)
			buffer.order(ByteOrder.LITTLE_ENDIAN)
			val magic = K(channel, buffer, 0L)
			if (magic != 1179403647L) {
				throw AppStateException("file is not ELF: 0x" + java.lang.Long.toHexString(magic))
			}
			// Byte 4 is the ELF class (1 means 32-bit) and byte 5 the data encoding (2 means big
			// endian). Single-byte reads do not depend on byte order, and every later multi-byte
			// read uses the order chosen here.
			T(channel, buffer, 1, 4L)
			val is32Bit = (buffer.get().toInt() and 0xff) == 1
			T(channel, buffer, 1, 5L)
			if ((buffer.get().toInt() and 0xff) == 2) {
				buffer.order(ByteOrder.BIG_ENDIAN)
			}
			var programHeaderOffset: Long
			// The program header table offset is a 4-byte field at 28 in 32-bit files and an
			// 8-byte field at 32 in 64-bit files.
			if (is32Bit) {
				programHeaderOffset = K(channel, buffer, 28L)
			} else {
				T(channel, buffer, 8, 32L)
				programHeaderOffset = buffer.getLong()
			}
			val programHeaderCount: Int
			// The entry count sits at 44 or 56 and the entry size at 42 or 54; both are unsigned
			// 16-bit values.
			if (is32Bit) {
				T(channel, buffer, 2, 44L)
				programHeaderCount = buffer.getShort().toInt() and 0xffff
			} else {
				T(channel, buffer, 2, 56L)
				programHeaderCount = buffer.getShort().toInt() and 0xffff
			}
			var headerCount = programHeaderCount.toLong()
			T(channel, buffer, 2, if (is32Bit) 42L else 54L)
			val headerSize = buffer.getShort().toInt() and 0xffff
			// A count of 65535 means the real program header count is stored in the first section
			// header. It sits at offset 28 there in 32-bit files and 44 in 64-bit files, found
			// through the section table offset at 32 or 40.
			if (headerCount == 65535L) {
				val sectionHeaderOffset: Long
				if (is32Bit) {
					sectionHeaderOffset = K(channel, buffer, 32L)
				} else {
					T(channel, buffer, 8, 40L)
					sectionHeaderOffset = buffer.getLong()
				}
				if (is32Bit) {
					headerCount = K(channel, buffer, sectionHeaderOffset + 28L)
				} else {
					headerCount = K(channel, buffer, sectionHeaderOffset + 44L)
				}
			}
			// The first pass over program headers looks for type 2, the dynamic segment. The type
			// is a 4-byte field at the start of every entry in both layouts, so both branches read
			// it with K. Entries are stepped by headerSize.
			var headerIndex = 0L
			var entryOffset = programHeaderOffset
			var dynamicOffset = 0L
			while (true) {
				if (headerIndex >= headerCount) {
					dynamicOffset = 0L
					break
				}
				if ((if (is32Bit) K(channel, buffer, entryOffset) else K(channel, buffer, entryOffset)) != 2L) {
					entryOffset += headerSize.toLong()
					headerIndex += 1L
					continue
				}
				// The dynamic segment's file offset is read from +4 in 32-bit files or +8 in
				// 64-bit files. Zero, like finding no such header, is treated as not found.
				if (is32Bit) {
					dynamicOffset = K(channel, buffer, entryOffset + 4L)
				} else {
					T(channel, buffer, 8, entryOffset + 8L)
					dynamicOffset = buffer.getLong()
				}
				break
			}
			if (dynamicOffset == 0L) {
				throw AppStateException("ELF file does not contain dynamic linking information")
			}
			// The first pass over dynamic entries (8 bytes each in 32-bit files, 16 in 64-bit)
			// counts tag 1 entries and records the string table address from tag 5. It stops after
			// the tag 0 entry.
			var dynamicEntry = dynamicOffset
			var stringTableAddress = 0L
			var neededCount = 0
			var tag: Long
			do {
				if (is32Bit) {
					tag = K(channel, buffer, dynamicEntry)
				} else {
					T(channel, buffer, 8, dynamicEntry)
					tag = buffer.getLong()
				}
				if (tag == 1L) {
					// The count is capped at Int.MAX_VALUE so it can size the names array.
					if (neededCount == Int.MAX_VALUE) {
						throw AppStateException("malformed DT_NEEDED section")
					}
					neededCount++
				} else if (tag == 5L) {
					if (is32Bit) {
						stringTableAddress = K(channel, buffer, dynamicEntry + 4L)
					} else {
						T(channel, buffer, 8, dynamicEntry + 8L)
						stringTableAddress = buffer.getLong()
					}
				}
				dynamicEntry += if (is32Bit) 8L else 16L
			} while (tag != 0L)
			if (stringTableAddress == 0L) {
				throw AppStateException("Dynamic section string-table not found")
			}
			// Maps the string table address to a file offset using the first type 1 header whose
			// range, vaddr up to vaddr + memsz, contains it. For example, vaddr 0x10000, file
			// offset 0x8000 and address 0x10400 give 0x8400. programHeaderOffset is advanced here
			// and is not needed afterwards.
			var segmentIndex = 0
			var stringTableOffset = 0L
			while (true) {
				if (segmentIndex >= headerCount) {
					stringTableOffset = 0L
					break
				}
				if ((if (is32Bit) K(channel, buffer, programHeaderOffset) else K(channel, buffer, programHeaderOffset)) == 1L) {
					val virtualAddress: Long
					if (is32Bit) {
						virtualAddress = K(channel, buffer, programHeaderOffset + 8L)
					} else {
						T(channel, buffer, 8, programHeaderOffset + 16L)
						virtualAddress = buffer.getLong()
					}
					val memorySize: Long
					if (is32Bit) {
						memorySize = K(channel, buffer, programHeaderOffset + 20L)
					} else {
						T(channel, buffer, 8, programHeaderOffset + 40L)
						memorySize = buffer.getLong()
					}
					if (virtualAddress <= stringTableAddress && stringTableAddress < memorySize + virtualAddress) {
						val fileOffset: Long
						if (is32Bit) {
							fileOffset = K(channel, buffer, programHeaderOffset + 4L)
						} else {
							T(channel, buffer, 8, programHeaderOffset + 8L)
							fileOffset = buffer.getLong()
						}
						stringTableOffset = stringTableAddress - virtualAddress + fileOffset
						break
					}
				}
				programHeaderOffset += headerSize.toLong()
				segmentIndex++
			}
			if (stringTableOffset == 0L) {
				throw AppStateException("did not find file offset of DT_STRTAB table")
			}
			// The second pass repeats the walk from dynamicOffset. For each tag 1 entry it reads
			// the string offset and copies bytes from the string table up to a zero byte.
			val names = arrayOfNulls<String>(neededCount)
			var nameIndex = 0
			var entryTag: Long
			do {
				if (is32Bit) {
					entryTag = K(channel, buffer, dynamicOffset)
				} else {
					T(channel, buffer, 8, dynamicOffset)
					entryTag = buffer.getLong()
				}
				if (entryTag == 1L) {
					val nameOffset: Long
					if (is32Bit) {
						nameOffset = K(channel, buffer, dynamicOffset + 4L)
					} else {
						T(channel, buffer, 8, dynamicOffset + 8L)
						nameOffset = buffer.getLong()
					}
					var position = stringTableOffset + nameOffset
					val builder = StringBuilder()
					while (true) {
						val next = position + 1L
						// Each byte takes its own single-byte file read and becomes the char with
						// the same code, 0 to 255, so names are not decoded as UTF-8.
						T(channel, buffer, 1, position)
						val character = (buffer.get().toInt() and 0xff).toShort()
						if (character.toInt() == 0) {
							break
						}
						builder.append(character.toInt().toChar())
						position = next
					}
					names[nameIndex] = builder.toString()
					if (nameIndex == Int.MAX_VALUE) {
						throw AppStateException("malformed DT_NEEDED section")
					}
					nameIndex++
				}
				dynamicOffset += if (is32Bit) 8L else 16L
			} while (entryTag != 0L)
			// Both passes must see the same number of tag 1 entries. Names are returned in the
			// order their entries appear.
			if (nameIndex != neededCount) {
				throw AppStateException("malformed DT_NEEDED section")
			}
			return names
		}

		@JvmStatic
		fun v(
			paramDrawable: Drawable?
		): ColorStateList? {
			// A ColorDrawable gives a single-color list, and from API 29 a ColorStateListDrawable
			// gives its own list. Below API 29, anything but a ColorDrawable gives null.
			if (paramDrawable is ColorDrawable) {
				return ColorStateList.valueOf(paramDrawable.color)
			}
			if (Build.VERSION.SDK_INT >= 29 && ColorStateListDrawableApi29.isColorStateListDrawable(paramDrawable)) {
				return ColorStateListDrawableApi29.getColorStateList(ColorStateListDrawableApi29.asColorStateListDrawable(paramDrawable))
			}
			return null
		}

		@JvmStatic
		fun z(callbacks: ComponentCallbacks): Scope {
			// A KoinComponent supplies its own Koin instance. Anything else falls back to
			// GlobalContext.b, and when that is null an IllegalStateException is thrown. In both
			// cases the result is that instance's a.b.
			if (callbacks is KoinComponent) {
				return callbacks.getKoin().a.b
			}
			val koin = GlobalContext.b
			if (koin == null) {
				throw IllegalStateException("KoinApplication has not been started")
			}
			return koin.a.b
		}

	}

	/**
	 * Returns false unless a subclass overrides it; V and W below have empty default bodies.
	 */
	open fun L(): Boolean {
		return false
	}

	open fun V(
		paramBoolean: Boolean
	) {
	}

	open fun W(
		paramBoolean: Boolean
	) {
	}

}
