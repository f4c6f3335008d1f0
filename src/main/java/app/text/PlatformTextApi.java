/*
 * Static one-call wrappers over Android platform APIs from API level 28: building and reading
 * PrecomputedText.Params, configuring and running ImageDecoder, setting accessibility node
 * properties, reading display cutouts from window insets and reading a typeface's weight.
 * TextPaintParams chains the Params builder setters, passing each returned builder into the next,
 * and reads an existing Params back through the getters.
 */
package app.text;

import app.image.HeaderDecodedListener;
import app.image.PartialImageListener;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.graphics.Typeface;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.util.Size;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;

import java.nio.ByteBuffer;

public abstract class PlatformTextApi {
    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    // Only verifies that the object is an image source.
    public static void checkImageSource(Object obj) {
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    public static int getBreakStrategy(PrecomputedText.Params params) {
        return params.getBreakStrategy();
    }

    public static AccessibilityNodeInfo.AccessibilityAction getTooltipAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP;
    }

    /**
     * The int is one of Layout's HYPHENATION_FREQUENCY values; the builder is returned so calls
     * can be chained.
     */
    public static PrecomputedText.Params.Builder setHyphenationFrequency(PrecomputedText.Params.Builder builder, int i) {
        return builder.setHyphenationFrequency(i);
    }

    public static PrecomputedText.Params.Builder setTextDirection(PrecomputedText.Params.Builder builder, TextDirectionHeuristic heuristic) {
        return builder.setTextDirection(heuristic);
    }

    public static int getWeight(Typeface typeface) {
        return typeface.getWeight();
    }

    public static void setPaneTitle(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setPaneTitle(charSequence);
    }

    /**
     * The int is one of Layout's BREAK_STRATEGY values.
     */
    public static PrecomputedText.Params.Builder setBreakStrategy(PrecomputedText.Params.Builder builder, int i) {
        return builder.setBreakStrategy(i);
    }

    public static int getHyphenationFrequency(PrecomputedText.Params params) {
        return params.getHyphenationFrequency();
    }

    public static void setHardwareAllocator(ImageDecoder imageDecoder) {
        // Hardware bitmaps are kept in graphics memory and cannot be changed in place; the
        // software allocator below keeps pixels in ordinary memory.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setOnPartialImageListener(ImageDecoder imageDecoder, PartialImageListener partialImageListener) {
        imageDecoder.setOnPartialImageListener(partialImageListener);
    }

    public static Bitmap decodeBitmap(ImageDecoder.Source source, HeaderDecodedListener headerDecodedListener) {
        try {
            // ImageDecoder.decodeBitmap declares IOException; passing it through rethrowUnchecked
            // lets this method throw it with no throws clause, so callers get the original
            // exception rather than a wrapper.
            return ImageDecoder.decodeBitmap(source, headerDecodedListener);
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns; the throw only satisfies the compiler's need for a
            // returned value or thrown exception.
            throw rethrowUnchecked(throwable);
        }
    }

    public static Size getImageSize(ImageDecoder.ImageInfo imageInfo) {
        return imageInfo.getSize();
    }

    public static TextDirectionHeuristic getTextDirection(PrecomputedText.Params params) {
        return params.getTextDirection();
    }

    public static void setTargetSize(ImageDecoder imageDecoder, int i, int i2) {
        // Width then height in pixels; the decoder scales its output to that size.
        imageDecoder.setTargetSize(i, i2);
    }

    public static ImageDecoder.Source createImageSource(ByteBuffer byteBuffer) {
        return ImageDecoder.createSource(byteBuffer);
    }

    public static DisplayCutout getDisplayCutout(WindowInsets windowInsets) {
        return windowInsets.getDisplayCutout();
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void setLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        // Lets the decoder use less memory per pixel at some cost to quality.
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static void setHeading(AccessibilityNodeInfo accessibilityNodeInfo, boolean z) {
        accessibilityNodeInfo.setHeading(z);
    }

    public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setScreenReaderFocusable(AccessibilityNodeInfo accessibilityNodeInfo, boolean z) {
        accessibilityNodeInfo.setScreenReaderFocusable(z);
    }

    public static void setTargetColorSpace(ImageDecoder imageDecoder, ColorSpace colorSpace) {
        imageDecoder.setTargetColorSpace(colorSpace);
    }

    public static CharSequence getTooltipText(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getTooltipText();
    }

    public static ImageDecoder.Source castImageSource(Object obj) {
        // Throws ClassCastException when obj is not an ImageDecoder.Source; a null obj passes
        // through as null.
        return (ImageDecoder.Source) obj;
    }

    public static int displayCutoutHash(DisplayCutout displayCutout) {
        return displayCutout.hashCode();
    }

    public static ColorSpace getColorSpace(ImageDecoder.ImageInfo imageInfo) {
        return imageInfo.getColorSpace();
    }

    public static WindowInsets consumeDisplayCutout(WindowInsets windowInsets) {
        // Returns insets with the cutout marked consumed; the caller has to use the returned
        // value.
        return windowInsets.consumeDisplayCutout();
    }

    public static TextPaint getTextPaint(PrecomputedText.Params params) {
        return params.getTextPaint();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at runtime, so
        // any Throwable leaves unchanged.
        throw (T) thrown;
    }
}
