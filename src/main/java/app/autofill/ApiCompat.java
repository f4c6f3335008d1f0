/*
 * Static helpers that make single calls into newer platform APIs: autofill session events and
 * callbacks, filling a ViewStructure for autofill, checking AutofillValue types, special bitmap
 * configs, the configuration color mode, a StrictMode check and the two-argument animator listener
 * callbacks. The methods are independent and keep no state, so they can be called in any order.
 * Most pass their arguments through unchanged; a few fix an argument, such as the password input
 * type or the sensitive flag. Callers reach these APIs through one static method per call instead
 * of calling them inline.
 */
package app.autofill;

import animation.AppAnimator;

import platform.SelectionHandleKind;

import android.animation.Animator;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.os.StrictMode;
import android.text.InputType;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.invoke.MethodHandles;

public abstract class ApiCompat {
    /**
     * Returns the raw Class of MethodHandles.Lookup so callers can compare or test objects against
     * it without naming the type themselves.
     */
    public static Class getLookupClass() {
        return MethodHandles.Lookup.class;
    }

    /**
     * Unchecked cast: an object that is not a Lookup makes this throw ClassCastException, so check
     * it against getLookupClass first.
     */
    public static MethodHandles.Lookup asLookup(Object lookup) {
        return (MethodHandles.Lookup)lookup;
    }

    @NonNull
    public static Bitmap createBitmapWithSpace(int width, int height, @NonNull Bitmap.Config config, @NonNull ColorSpace colorSpace) {
        // Null display metrics leave the bitmap without a display density, and hasAlpha is fixed
        // to true, so every bitmap made here has an alpha channel in the given color space.
        return Bitmap.createBitmap(null, width, height, config, true, colorSpace);
    }

    @NonNull
    public static Bitmap.Config getHardwareConfig() {
        return Bitmap.Config.HARDWARE;
    }

    @NonNull
    public static Bitmap.Config getRgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    public static void setKeyboardNavigationCluster(@NonNull AppBarLayout v, boolean isCluster) {
        v.setKeyboardNavigationCluster(isCluster);
    }

    public static void commitAutofill(@NonNull AutofillManager manager) {
        manager.commit();
    }

    /**
     * The view is passed where AutofillManager expects a View, so SelectionHandleKind must be a
     * View type; virtualId picks a virtual child inside it and rect gives that child's bounds.
     */
    public static void notifyViewEntered(@NonNull AutofillManager manager, @NonNull SelectionHandleKind view, int virtualId, @NonNull Rect rect) {
        manager.notifyViewEntered(view, virtualId, rect);
    }

    public static void notifyViewExited(@NonNull AutofillManager manager, @NonNull SelectionHandleKind view, int virtualId) {
        manager.notifyViewExited(view, virtualId);
    }

    public static void notifyValueChanged(@NonNull AutofillManager manager, @NonNull SelectionHandleKind view, int virtualId, @NonNull AutofillValue value) {
        manager.notifyValueChanged(view, virtualId, value);
    }

    public static void requestAutofill(@NonNull AutofillManager manager, @NonNull SelectionHandleKind view, int virtualId, @NonNull Rect value) {
        manager.requestAutofill(view, virtualId, value);
    }

    public static void registerAutofillCallback(@NonNull AutofillManager manager, @NonNull AutofillManager.AutofillCallback callback) {
        manager.registerCallback(callback);
    }

    public static void unregisterAutofillCallback(@NonNull AutofillManager manager, @NonNull AutofillManager.AutofillCallback callback) {
        manager.unregisterCallback(callback);
    }

    public static void setAutofillValue(@NonNull ViewStructure structure, @NonNull AutofillValue value) {
        structure.setAutofillValue(value);
    }

    public static void setAutofillIdOnStructure(@NonNull ViewStructure structure, @NonNull AutofillId id, int virtualId) {
        structure.setAutofillId(id, virtualId);
    }

    public static void setAutofillHints(@NonNull ViewStructure structure, @NonNull String[] autofillHints) {
        structure.setAutofillHints(autofillHints);
    }

    public static void setInputTypePassword(@NonNull ViewStructure structure) {
        // The class flag is combined with the variation because a variation means nothing without
        // its class: TYPE_CLASS_TEXT 0x1 | TYPE_TEXT_VARIATION_PASSWORD 0x80 gives 0x81.
        structure.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
    }

    public static void setAutofillType(@NonNull ViewStructure structure, int autofillType) {
        // Expects one of the View.AUTOFILL_TYPE_* constants, which tell the autofill service which
        // kind of AutofillValue the node accepts.
        structure.setAutofillType(autofillType);
    }

    public static void setDataIsSensitive(@NonNull ViewStructure structure) {
        // The flag is always set to true; this class offers no way to clear it.
        structure.setDataIsSensitive(true);
    }

    public static boolean isDateValue(@NonNull AutofillValue value) {
        return value.isDate();
    }

    public static boolean isListValue(@NonNull AutofillValue value) {
        return value.isList();
    }

    public static boolean isTextValue(@NonNull AutofillValue value) {
        return value.isText();
    }

    public static boolean isToggleValue(@NonNull AutofillValue value) {
        return value.isToggle();
    }

    @Nullable
    public static CharSequence getAutofillTextValue(@NonNull AutofillValue value) {
        // AutofillValue.getTextValue throws IllegalStateException for a value that is not text, so
        // call isTextValue first.
        return value.getTextValue();
    }

    @NonNull
    public static AutofillId getViewAutofillId(@NonNull SelectionHandleKind view) {
        return view.getAutofillId();
    }

    public static void setColorMode(@NonNull Configuration configuration, int colorMode) {
        // Writes the public field directly, so the Configuration object passed in is changed in
        // place.
        configuration.colorMode = colorMode;
    }

    public static int getColorMode(@NonNull Configuration configuration) {
        return configuration.colorMode;
    }

    public static void detectUnbufferedIo(@NonNull StrictMode.ThreadPolicy.Builder builder) {
        // Only adds the check to the builder; the policy takes effect only after the caller builds
        // it and installs it.
        builder.detectUnbufferedIo();
    }

    public static void notifyAnimationStart(Animator.AnimatorListener listener, Animator animator, boolean reverse) {
        // Calls the two-argument overload, whose default implementation forwards to the
        // one-argument onAnimationStart and drops the reverse flag unless the listener overrides
        // it.
        listener.onAnimationStart(animator, reverse);
    }
    public static void notifyAnimationEnd(Animator.AnimatorListener listener, AppAnimator animator, boolean reverse) {
        // AppAnimator is passed where an Animator is expected, so it must be an Animator subclass.
        listener.onAnimationEnd(animator, reverse);
    }
}
