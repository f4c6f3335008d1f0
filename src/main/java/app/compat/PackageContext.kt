/*
 * Wraps a Context to look up package and application info, decide whether the current binder
 * caller may proceed, and build typefaces with font variation axes applied. The one-argument
 * constructor keeps the application context, and every method reads that stored context.
 * createTypeface loads a base typeface through TypefaceLoader and, on API 26 and above with
 * non-empty axes, passes it through a per-thread Paint so the returned typeface carries the
 * variation settings. As a ModelLoaderFactory it ignores the registry and hands out a
 * FontModelLoader over the same context.
 */
package app.compat

import loader.FontModelLoader
import loader.LoaderRegistry
import loader.ModelLoader
import loader.ModelLoaderFactory
import font.FontVariation
import font.HandleSide
import font.SelectionHandleInfo
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Binder
import android.os.Build
import android.os.Process
import dispatch.DispatchUtils
import imageloader.ImageLoaderGuard
import variation.FontVariationBuilder
import typeface.TypefaceLoader
import platform.VersionSupport
import resources.ResourceCaches

class PackageContext(
    val context: Context,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
) : ModelLoaderFactory {

    /**
     * Stores context.applicationContext rather than the context passed in, with the flag fixed to
     * false.
     */
    constructor(context: Context) : this(context.applicationContext, false)

    /**
     * Takes flags before the package name, the reverse of PackageManager's order, and throws
     * NameNotFoundException when the package is not installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(flags: Int, packageName: String): PackageInfo =
        context.packageManager.getPackageInfo(packageName, flags)

    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo2(flags: Int, packageName: String): ApplicationInfo =
        context.packageManager.getApplicationInfo(packageName, flags)

    /**
     * Calls from this process's own UID are decided by ImageLoaderGuard.isSameApp. Other callers
     * pass only when name lookup is supported, their UID maps to a package name, and that
     * package's signature matches. Any other case returns false.
     */
    fun isCallerAllowed(): Boolean {
        val callingUid = Binder.getCallingUid()
        val ctx = context
        if (callingUid == Process.myUid()) return ImageLoaderGuard.isSameApp(ctx)
        if (VersionSupport.isNameLookupSupported()) {
            val packageName = ctx.packageManager.getNameForUid(Binder.getCallingUid())
            if (packageName != null) return DispatchUtils.isSignatureMatch(ctx.packageManager, packageName)
        }
        return false
    }

    fun createTypeface(fontVariation: FontVariation?): Typeface? {
        if (fontVariation !is FontVariation) return null
        val variant = fontVariation.resId
        val ctx = context
        // The loader may return null; that null is passed back to the caller.
        val result = TypefaceLoader.load(ctx, variant)
        val copy = fontVariation.settings
        // Variation settings are applied only from API 26; below that the plain loaded typeface is
        // returned as is.
        if (Build.VERSION.SDK_INT >= 26) {
            val tl = SelectionHandleInfo.threadLocalPaint
            if (result == null) return result
            val result2 = copy.axes
            // With no axes there is nothing to apply, so the loaded typeface falls through to the
            // final return unchanged.
            if (!result2.isEmpty()) {
                // reuse one Paint per thread to apply the variation settings
                var paint = tl.get()
                if (paint == null) {
                    paint = Paint()
                    tl.set(paint)
                }
                // The per-thread Paint is reused across calls, so it is reset first to drop the
                // typeface and settings left from the previous call.
                DispatchUtils.resetPaint(paint)
                paint.setTypeface(result)
                val obj = ResourceCaches.get(ctx)
                val copy3 = FontVariationBuilder
                    .build(result2, null, HandleSide(obj, 0), 31)
                // The result is whatever typeface the paint holds after the built settings are
                // applied to it.
                DispatchUtils.setVariation(paint, copy3)
                return paint.getTypeface()
            }
        }
        return result
    }

    override fun build(registry: LoaderRegistry): ModelLoader =
        FontModelLoader(context, 2)
}
