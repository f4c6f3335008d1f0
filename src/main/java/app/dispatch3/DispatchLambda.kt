/*
 * Packs many small one-argument callbacks into one class. Each instance stores a value and an
 * integer kind, and every call to invoke switches on that kind, casts the argument and the stored
 * value to the types that branch expects, and runs a short body. The bodies cover copying view
 * properties, disposing a job, forwarding links and queries, describing serializer elements,
 * drawing layers and borders, scrolling, handling share events, cancelling requests and setting up
 * semantics. Any state a branch touches lives in the captured object or in the argument. A kind
 * outside 0 to 23 reaches the semantics branch.
 */
package app.dispatch3

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.melsaria.chrisheria.jmrefactor.data.model.filters.GoalFilterModel
import com.melsaria.chrisheria.utils.share.ShareBroadcastReceiver

/**
 * Single-argument lambda whose body is chosen by [kind]; [captured] is the value the chosen body
 * works on.
 */
class DispatchLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Each branch assumes that kind matches the runtime types of o1 and captured, and a mismatch
     * throws ClassCastException. Branches that act only for their effect return Unit; the others
     * return the value they compute.
     */
    override fun invoke(o1: Any?): Any? {
        // Text printed for an element that is the collection itself in kinds 10 and 11, so
        // printing a set or map that contains itself does not recurse without end.
        val thisRef = "(this)"
        when (kind) {
            0 -> {
                // Kind 0 copies every layer property from the captured node onto the view
                // argument.
                val programEditorView = o1 as ProgramEditorView
                val n2 = captured as LayerPropertiesNode
                with (programEditorView) {
                    setScaleX(n2.scaleX)
                    setScaleY(n2.scaleY)
                    setAlpha(n2.alpha)
                    // Fields assigned directly set their own bit in mutatedFields only when the
                    // new value differs, so applying the same properties again leaves the mask
                    // unchanged. The remaining properties go through setters.
                    if (translationX != n2.translationX) { mutatedFields = mutatedFields or 8; translationX = n2.translationX }
                    setTranslationY(n2.translationY)
                    setShadowElevation(n2.shadowElevation)
                    if (rotationX != n2.rotationX) { mutatedFields = mutatedFields or 0x100; rotationX = n2.rotationX }
                    if (rotationY != n2.rotationY) { mutatedFields = mutatedFields or 0x200; rotationY = n2.rotationY }
                    setRotationZ(n2.rotationZ)
                    if (cameraDistance != n2.cameraDistance) { mutatedFields = mutatedFields or 0x800; cameraDistance = n2.cameraDistance }
                    setTransformOrigin(n2.transformOrigin)
                    setShape(n2.shape)
                    setClip(n2.clip)
                    setAmbientShadowColor(n2.ambientShadowColor)
                    setSpotShadowColor(n2.spotShadowColor)
                    if (compositingStrategy != n2.compositingStrategy) { mutatedFields = mutatedFields or 0x8000; compositingStrategy = n2.compositingStrategy }
                }
                return Unit
            }
            1 -> {
                // Kind 1 disposes the captured job handle whatever throwable arrives; the
                // throwable itself is never read.
                val incoming = o1 as Throwable
                val onError = captured as jobs.JobHandle
                onError.dispose()
                return Unit
            }
            2 -> {
                val state = o1 as links.LinkResult
                val glideLogger = logging.LogHolder.logger
                val url = state.uri
                url.toString()
                com.bumptech.glide.load.data.k_2.d(arrayOf<Any?>())
                state.source.toString()
                com.bumptech.glide.load.data.k_2.d()
                // The handler is called only for a non-null URI; with a null URI the branch ends
                // without a callback.
                if (url != null) {
                    val onUrlChange = captured as common.UriHandler
                    onUrlChange.invoke(url)
                }
                return Unit
            }
            3 -> {
                // Kind 3 returns the filter's label resolved against the captured context, so this
                // branch returns a String rather than Unit.
                val filter = o1 as GoalFilterModel
                val context = captured as Context
                return filter.uiStringResource.asString(context)
            }
            4 -> {
                val scope = o1 as drawing.DrawingScope
                val listener = captured as layer.LayerDrawer
                val clipPath = listener.clipPath
                // Path clipping needs all three conditions; if any fails, the layer draws
                // unclipped.
                if (listener.isClipping && listener.hasPathClip && clipPath != null) {
                    val coroutineDrawScope = scope.drawContext()
                    val mSize = coroutineDrawScope.size()
                    // The canvas is saved before clipping, and the finally block restores it
                    // together with the size read beforehand, so the clip does not carry into
                    // later drawing even if drawLayer throws.
                    coroutineDrawScope.canvas().save()
                    try {
                        ((coroutineDrawScope.transform as transform.DrawTransform).context as drawcontext.DrawContextImpl)
                            .canvas().clipPath(clipPath, 1)
                        listener.drawLayer(scope)
                    } finally {
                        DrawHelpers.restoreCanvasAndSize(coroutineDrawScope, mSize)
                    }
                } else {
                    listener.drawLayer(scope)
                }
                return Unit
            }
            5 -> {
                // Kinds 5 and 9 format one descriptor element as its name, a colon and its serial
                // name; for example, name "id" with serial name "kotlin.Int" gives "id:
                // kotlin.Int". An index outside the element lists throws.
                val index = (o1 as Number).toInt()
                val renderer = captured as serial.StructureDescriptor
                val label = renderer.elementNames[index]
                val value = renderer.elementDescriptors[index].serialName().toString()
                return "$label: $value"
            }
            6 -> {
                // Kind 6 unwraps the item from the captured holder and appends it to the registry;
                // casting the argument to RegistryImpl is what gives access to its item list.
                val subscript = o1 as plugins.PluginRegistry
                val processor = (captured as common.ValueHolder).value as registry.RegistryItem
                (subscript as registry.RegistryImpl).items.add(processor)
                return Unit
            }
            7 -> {
                val outState = o1 as input.InputState
                val holder = captured as input.InputController
                // The controller applies the new state before its listener is told, so the
                // listener runs against the updated controller.
                holder.update(outState)
                val onChange = holder.onChange
                if (onChange != null) {
                    (onChange as (Any?) -> Any?).invoke(outState)
                }
                return Unit
            }
            8 -> {
                val changes = o1 as serial.DescriptorBuilder
                val holder = captured as serialization.SingletonSerializer
                // Kind 8 installs the singleton's class annotations on the descriptor being built.
                changes.annotations = holder.classAnnotations as List<Annotation>
                return Unit
            }
            9 -> {
                // Same formatting as kind 5, except that the element descriptor is read through
                // getElementDescriptor.
                val index = (o1 as Number).toInt()
                val renderer = captured as serialization.GeneratedDescriptor
                val label = renderer.elementNames[index]
                val value = renderer.getElementDescriptor(index).serialName().toString()
                return "$label: $value"
            }
            10 -> {
                // The comparison is by identity, not equals, so only the very same collection
                // instance is replaced by the placeholder.
                return if (o1 !== captured as containers.OrderedSet) o1.toString() else thisRef
            }
            11 -> {
                return if (o1 !== captured as containers.OrderedMap) o1.toString() else thisRef
            }
            12 -> {
                val buffer = o1 as app.drawcache.CacheDrawScope
                // Kind 12 reads the provider on every call, so the overlay uses the provider's
                // current float as the alpha of the base color.
                val baseColor = theme.AppColors.baseColor
                val tint = ColorValue.withAlpha(
                    ((captured as providers.FloatProvider).invoke() as Number).toFloat(),
                    baseColor,
                )
                return buffer.onDraw(overlay.ColorOverlayDraw(4, tint))
            }
            13 -> {
                // Kind 13 forwards the query text unchanged to the captured listener.
                val query = o1 as String
                val callback = captured as search.QueryListener
                callback.onQueryChanged(query)
                return Unit
            }
            14 -> {
                val resource = o1 as jsonnodes.JsonNode
                val fragment = captured as jsonencoding.TreeEncoder
                // The key of the element being written is the innermost tag, which is the last
                // entry on the encoder's tag stack.
                val key = fragment.tagStack.last() as String
                fragment.putElement(key, resource)
                return Unit
            }
            15 -> {
                val scope = o1 as animation.ColorComponents
                val background = captured as colorspace.ColorSpaceRef
                // Kind 15 clamps each component before building the color: lightness and alpha to
                // 0..1, and the two axes to -0.5..0.5. For example, lightness 1.2 and axisA -0.7
                // become 1 and -0.5.
                val minX = scope.lightness.coerceIn(0f, 1f)
                val minY = scope.axisA.coerceIn(-0.5f, 0.5f)
                val minWidth = scope.axisB.coerceIn(-0.5f, 0.5f)
                val minHeight = scope.alpha.coerceIn(0f, 1f)
                val size = Outline.colorOf(minX, minY, minWidth, minHeight, colorspace.ColorSpaceCatalog.perceptual)
                // The color built in the perceptual space is converted into the captured color
                // space before it is wrapped.
                val printer = ColorValue.convert(size, background)
                return ColorValue(printer)
            }
            16 -> {
                val filter = o1 as ProgramEditorView
                // Kind 16 reads the animation's current value at call time and applies it as the
                // view's alpha.
                val t = (captured as animation.FloatAnimation).animatedValue.value as Number
                filter.setAlpha(t.toFloat())
                return Unit
            }
            17 -> {
                val buffer = o1 as app.drawcache.CacheDrawScope
                // Kind 17 creates a fresh path and an empty reference on every call and passes
                // them, with the captured options, to the draw block.
                val setter = Paths.newPath()
                val alpha = common.DrawBlock(setter, buffer, kotlin.jvm.internal.Ref.ObjectRef<Any?>(), captured as DrawOptions, 6)
                return buffer.onDraw(alpha)
            }
            18 -> {
                val buffer = o1 as app.drawcache.CacheDrawScope
                val s = captured as foundation.BorderNode
                val quality = s.width
                val result: com.cloudinary.android.l_2
                // Kind 18 draws a border. It goes ahead only when the pixel width is not negative
                // and the area's smaller side is positive; otherwise it returns the empty draw
                // block.
                if (buffer.density() * quality >= 0f && geometry.SizeMath.minDimension(buffer.drawInfo.size()) > 0f) {
                    // A width of exactly 0 is drawn as 1 pixel. Any other width is density times
                    // width, rounded up; for example, 1.5 at density 2 gives 3.
                    val tmp1 = if (units.DpMath.areEqual(s.width, 0f)) {
                        1f
                    } else {
                        Math.ceil((buffer.density() * s.width).toDouble()).toFloat()
                    }
                    val minSide = geometry.SizeMath.minDimension(buffer.drawInfo.size())
                    val half = 2f
                    // The stroke is capped at half the smaller side, rounded up. For example,
                    // stroke 3 on a 100 by 40 area gives min(3, 20) = 3, and blurOffset is then
                    // 1.5.
                    val blurRadius = Math.min(tmp1, Math.ceil((minSide / half).toDouble()).toFloat())
                    val blurOffset = blurRadius / half
                    // Two floats packed into one long: first in the high 32 bits, second in the low 32 bits
                    val tmp2 = (java.lang.Float.floatToRawIntBits(blurOffset).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(blurOffset).toLong() and 0xffffffffL)
                    // tmp5 is the area shrunk by one stroke width, packed the same way as tmp2.
                    // With a 100 by 40 area and stroke 3 it holds 97 and 37; together with the
                    // offset (1.5, 1.5) in tmp2, this places the stroke centred just inside the
                    // edge.
                    val tmp3 = java.lang.Float.intBitsToFloat((buffer.drawInfo.size() shr 32).toInt()) - blurRadius
                    val tmp4 = java.lang.Float.intBitsToFloat((buffer.drawInfo.size() and 0xffffffffL).toInt()) - blurRadius
                    val tmp5 = (java.lang.Float.floatToRawIntBits(tmp3).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(tmp4).toLong() and 0xffffffffL)
                    val tmp6 = blurRadius * half
                    // tmp7 is true when a stroke twice the computed width no longer fits the
                    // smaller side; for example, 2 × 3 = 6 against 40 gives false. When it is
                    // true, the rectangle and rounded branches cover the whole shape instead of
                    // drawing a ring.
                    val tmp7 = tmp6 > geometry.SizeMath.minDimension(buffer.drawInfo.size())
                    // The kind of outline picks one of three strategies: generic path, rounded
                    // rectangle or plain rectangle. Any other outline throws.
                    val tmp8 = s.shape.createOutline(buffer.drawInfo.size(), buffer.drawInfo.getLayoutDirection(), buffer)
                    if (tmp8 is GenericOutline) {
                        val rect = s.brush
                        val outline = tmp8
                        if (tmp7) {
                            result = buffer.onDraw(runtime.PathDrawLambda(27, outline, rect))
                        } else {
                            // When the brush has a value, the mask uses config 1 and is tinted
                            // with the brush color at full alpha; otherwise it uses config 0 and
                            // no tint.
                            val paint: TintFilter?
                            val config: Int
                            if (DrawHelpers.hasValue(rect)) {
                                val tintColor = ColorValue.withAlpha(1f, rect.color)
                                paint = TintFilter(5, tintColor)
                                config = 1
                            } else {
                                config = 0
                                paint = null
                            }
                            val outlinePath = outline.path
                            val bounds = outlinePath.computeBounds()
                            // The border cache and its path are created once per node and then
                            // reused, which is why the path is reset before every rebuild.
                            if (s.cache == null) {
                                s.cache = foundation.BorderCache()
                            }
                            val borderCache = s.cache!!
                            var path = borderCache.path
                            if (path == null) {
                                path = Paths.newPath()
                                borderCache.path = path
                            }
                            path.reset()
                            DrawHelpers.addRectTo(path, bounds)
                            // The reusable path becomes the bounds rectangle combined with the
                            // outline path, and it is later drawn, scaled, into the mask.
                            path.combine(path, outlinePath, 0)
                            val buffer_ = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                            val right = bounds.right
                            val left = bounds.left
                            // The mask size is the bounds' width and height rounded up and packed
                            // as two ints; for example, bounds from 0.5 to 10.2 give a width of
                            // 10.
                            val w = Math.ceil((right - left).toDouble()).toFloat().toInt()
                            val bottom = bounds.bottom
                            val top = bounds.top
                            val blurAreaSize = (w.toLong() shl 32) or
                                (Math.ceil((bottom - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL)
                            val buffer_this = s.cache!!
                            var alphaMaskBitmap = buffer_this.image
                            var alphaMaskCanvas = buffer_this.canvas
                            // A cached mask whose config value is 0 is accepted as it is; any
                            // other cached config must equal the one needed.
                            val currentConfig = if (alphaMaskBitmap != null) BitmapConfig(alphaMaskBitmap.config()) else null
                            val configMatches = if (currentConfig == null || currentConfig.value != 0) {
                                val currentConfig1 = if (alphaMaskBitmap != null) BitmapConfig(alphaMaskBitmap.config()) else null
                                DrawHelpers.hasValue(currentConfig1) && config == currentConfig1!!.value
                            } else {
                                true
                            }
                            // The cached mask is reused only while it is large enough and has the needed config
                            if (alphaMaskBitmap == null || alphaMaskCanvas == null ||
                                (blurAreaSize shr 32).toInt() > alphaMaskBitmap.bitmap.width ||
                                (blurAreaSize and 0xffffffffL).toInt() > alphaMaskBitmap.bitmap.height ||
                                !configMatches
                            ) {
                                // A new mask is created only when there is none, when the cached
                                // one is too small in either dimension, or when its config does
                                // not match. A larger cached mask is kept and reused.
                                alphaMaskBitmap = Outline.createBitmap(
                                    (blurAreaSize shr 32).toInt(),
                                    (blurAreaSize and 0xffffffffL).toInt(),
                                    config,
                                )
                                buffer_this.image = alphaMaskBitmap
                                alphaMaskCanvas = Outline.canvasFor(alphaMaskBitmap)
                                buffer_this.canvas = alphaMaskCanvas
                            }
                            // The recording draw scope is cached as well. Its density, layout
                            // direction, canvas and size are switched to the mask for drawing and
                            // put back afterwards.
                            var drawParams = buffer_this.drawScope
                            if (drawParams == null) {
                                drawParams = drawing.CanvasDrawer()
                                buffer_this.drawScope = drawParams
                            }
                            val size = sizes.IntSizes.toFloatSize(blurAreaSize)
                            val layoutDirection = buffer.drawInfo.getLayoutDirection()
                            val drawScope = drawParams.params
                            val prevDensity = drawScope.density
                            val prevLayoutDirection = drawScope.layoutDirection
                            val prevCanvas = drawScope.canvas
                            val prevSize = drawScope.size
                            drawScope.density = buffer
                            drawScope.layoutDirection = layoutDirection
                            drawScope.canvas = alphaMaskCanvas
                            drawScope.size = size
                            alphaMaskCanvas.save()
                            // The mask is first filled with black over its whole size; the outline
                            // stroke, at twice the stroke width, is then drawn over it.
                            DrawHelpers.drawRectWithDefaults(drawParams, ColorValue.black, size, 0, 58)
                            // Translating by minus the bounds' top-left maps the bounds onto the
                            // mask origin, and the outer finally block translates back.
                            val translateX = -left
                            val translateY = -top
                            val recordingContext = drawParams.context
                            (recordingContext.transform as transform.DrawTransform).translate(translateX, translateY)
                            try {
                                DrawHelpers.drawPathWithDefaults(
                                    drawParams,
                                    outline.path,
                                    rect,
                                    0f,
                                    drawing.StrokeStyle(tmp6, 0f, 0, 0, 30),
                                    52,
                                )
                                val contextWidth = java.lang.Float.intBitsToFloat((recordingContext.size() shr 32).toInt())
                                val one = 1f
                                // The scale factors enlarge the drawing by one pixel in each
                                // direction around the center before the combined path is drawn;
                                // for example, width 50 gives 51 / 50 = 1.02.
                                val scaleX = (contextWidth + one) /
                                    java.lang.Float.intBitsToFloat((recordingContext.size() shr 32).toInt())
                                val scaleY = (java.lang.Float.intBitsToFloat((recordingContext.size() and 0xffffffffL).toInt()) + one) /
                                    java.lang.Float.intBitsToFloat((recordingContext.size() and 0xffffffffL).toInt())
                                val pivot = drawParams.center()
                                val b0 = recordingContext.size()
                                // The save and restore, together with resetting the size read
                                // before scaling, keep the scale from affecting the translate-back
                                // that follows.
                                recordingContext.canvas().save()
                                try {
                                    (recordingContext.transform as transform.DrawTransform).scale(scaleX, scaleY, pivot)
                                    DrawHelpers.drawPathWithDefaults(drawParams, path, rect, 0f, null, 28)
                                } finally {
                                    recordingContext.canvas().restore()
                                    recordingContext.setSize(b0)
                                }
                            } finally {
                                (recordingContext.transform as transform.DrawTransform).translate(-translateX, -translateY)
                            }
                            // This closes the save made before the black fill; the draw scope
                            // fields saved earlier are then restored.
                            alphaMaskCanvas.restore()
                            drawScope.density = prevDensity
                            drawScope.layoutDirection = prevLayoutDirection
                            drawScope.canvas = prevCanvas
                            drawScope.size = prevSize
                            // The finished mask is stored in the reference so that the bitmap draw
                            // block can read it when it runs.
                            alphaMaskBitmap.bitmap.prepareToDraw()
                            buffer_.element = alphaMaskBitmap
                            result = buffer.onDraw(render.BitmapDrawLambda(bounds, buffer_, blurAreaSize, paint, 2))
                        }
                    } else if (tmp8 is RoundedOutline) {
                        val rect = s.brush
                        val rect_ = tmp8.roundRect
                        // With equal corners, a dedicated block draws the border from the stroke,
                        // its offset and the inset size; otherwise a path is built.
                        if (roundrect.RoundRectChecks.hasUniformCorners(rect_)) {
                            val stroke = drawing.StrokeStyle(blurRadius, 0f, 0, 0, 30)
                            result = buffer.onDraw(
                                foundation.RoundedBorderDraw(
                                    tmp7,
                                    rect,
                                    rect_.topLeftRadius,
                                    blurOffset,
                                    blurRadius,
                                    tmp2,
                                    tmp5,
                                    stroke,
                                )
                            )
                        } else {
                            if (s.cache == null) {
                                s.cache = foundation.BorderCache()
                            }
                            val borderCache = s.cache!!
                            var path = borderCache.path
                            if (path == null) {
                                path = Paths.newPath()
                                borderCache.path = path
                            }
                            path.reset()
                            DrawHelpers.addRoundRectTo(path, rect_)
                            // Unless the stroke covers the whole shape, an inner rounded
                            // rectangle, inset by the stroke width and with its corners shrunk by
                            // it, is combined with the outer one to leave a ring.
                            if (!tmp7) {
                                val innerPath = Paths.newPath()
                                val width = rect_.width() - blurRadius
                                val height = rect_.height() - blurRadius
                                val x1 = corners.CornerMath.shrink(blurRadius, rect_.topLeftRadius)
                                val y1 = corners.CornerMath.shrink(blurRadius, rect_.topRightRadius)
                                val x2 = corners.CornerMath.shrink(blurRadius, rect_.bottomLeftRadius)
                                val y2 = corners.CornerMath.shrink(blurRadius, rect_.bottomRightRadius)
                                val rect__ = geometry.RoundedRect(
                                    blurRadius,
                                    blurRadius,
                                    width,
                                    height,
                                    x1,
                                    y1,
                                    y2,
                                    x2,
                                )
                                DrawHelpers.addRoundRectTo(innerPath, rect__)
                                path.combine(path, innerPath, 0)
                            }
                            result = buffer.onDraw(runtime.PathDrawLambda(28, path, rect))
                        }
                    } else {
                        if (tmp8 !is RectangleOutline) {
                            throw errors.UnhandledBranchException(0)
                        }
                        val rect = s.brush
                        // A stroke too wide for the shape becomes a fill of the whole area from
                        // the origin; otherwise the rectangle is stroked, inset by half the stroke
                        // width.
                        val topLeft = if (tmp7) 0L else tmp2
                        val drawSize = if (tmp7) buffer.drawInfo.size() else tmp5
                        val style: drawing.DrawStyle =
                            if (tmp7) drawing.FillStyle.instance else drawing.StrokeStyle(blurRadius, 0f, 0, 0, 30)
                        result = buffer.onDraw(shapes.RectDrawLambda(rect, topLeft, drawSize, style, 1))
                    }
                } else {
                    result = buffer.onDraw(foundation.EmptyDrawBlock.instance)
                }
                return result
            }
            19 -> {
                // Kinds 19 and 20 run the click handler only while the node is enabled; the tap
                // offset plays no part in this.
                val offset = (o1 as geometry.OffsetBox).packedValue
                val self: foundation.ClickableBaseNode = captured as foundation.ClickableNode
                if (self.enabled) {
                    self.onClick.invoke()
                }
                return Unit
            }
            20 -> {
                val offset = (o1 as geometry.OffsetBox).packedValue
                val self: foundation.ClickableBaseNode = captured as foundation.CombinedClickableNode
                if (self.enabled) {
                    self.onClick.invoke()
                }
                return Unit
            }
            21 -> {
                val delta = (o1 as Number).toFloat()
                val wrapper = captured as foundation.ScrollPosition
                // Kind 21 scrolls by delta and carries the fraction left over from earlier calls
                // in the accumulator.
                val position = wrapper.position.get() + delta + wrapper.accumulator
                val clamped = position.coerceIn(0f, wrapper.maxPosition.get().toFloat())
                // Example: position 10, max 100, accumulator 0.3 and delta 5.4 give 15.7, which is
                // inside bounds. Then 5.7 is consumed, the position becomes 16, the accumulator
                // becomes -0.3, and the full 5.4 is returned.
                val isInsideBounds = position == clamped

                // Whole pixels go to the position, the fraction is kept for the next call
                val positionState = wrapper.position
                val consumed = clamped - positionState.get()
                val rounded = Math.round(consumed)
                positionState.set(positionState.get() + rounded)
                wrapper.accumulator = consumed - rounded
                // At an edge, only the clamped amount is reported. For example, position 98, max
                // 100 and delta 5 give 2 consumed, and 2 is returned.
                return if (isInsideBounds) delta else consumed
            }
            22 -> {
                val focused = o1 as share.ShareEvent
                val activity = captured as share.ShareActivity
                // Kind 22: a close event finishes the activity, a share-link event opens a share
                // sheet, and any other event is ignored.
                if (focused == share.CloseEvent.INSTANCE) {
                    activity.finish()
                } else if (focused is share.ShareLinkEvent) {
                    val viewModel = (activity.viewModelLazy as Lazy<*>).value as viewmodel.ShareViewModel
                    val event = focused

                    val filePath = event.uri
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, filePath.toString())
                    }

                    // The broadcast intent carries the shared URI as its data and targets the
                    // share receiver, so the receiver gets the link when the user picks a share
                    // target.
                    val callbackIntent = Intent(
                        "com.example.fitapp.action.SHARE_COMPONENT",
                        filePath,
                        activity,
                        ShareBroadcastReceiver::class.java
                    )
                    // The pending intent flags depend on whether the device runs API level S or
                    // later.
                    val callbackPendingIntent = PendingIntent.getBroadcast(
                        activity,
                        1,
                        callbackIntent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 0x0A000000 else 0x08000000,
                    )
                    val chooserIntent =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            chooser.ChooserIntents.withCallback(shareIntent, callbackPendingIntent.intentSender)
                        } else {
                            Intent.createChooser(shareIntent, null)
                        }
                    activity.startActivity(chooserIntent)
                }
                return Unit
            }
            23 -> {
                val throwable = o1 as Throwable
                // Kind 23 cancels the pending continuation with the throwable and then clears it,
                // so a second call finds null and does nothing.
                val self = captured as requests.PendingRequest
                self.continuation?.cancel(throwable)
                self.continuation = null
                return Unit
            }
            else -> {
                // Any kind not matched above, negatives included, marks the node as a container
                // tagged "InfoBar" and sets its primary action to a new action built from the
                // captured one.
                val setState = o1 as semantics.SemanticsConfig
                semantics.PropertyKeys.container.setValue(setState, semantics.ContainerMarker())
                semantics.PropertyKeys.tag.setValue(setState, "InfoBar")
                val infoContent = infobar.InfoBarAction(captured as infobar.InfoBarAction, 11)
                setState.set(semantics.ActionKeys.primaryAction, semantics.LabeledAction(null, infoContent))
                return Unit
            }
        }
    }
}
