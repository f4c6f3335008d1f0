/*
 * Static helpers that each make one call into newer platform APIs. They cover animated vector
 * drawable callbacks, root window insets, AppBarLayout foregrounds, themed spinner adapters,
 * drawable layout direction, filling a ViewStructure node, a StrictMode check, LayerDrawable layer
 * size and gravity, and StaticLayout builder settings. None keeps state, so calls can come in any
 * order, but some come in pairs: register with remove, and the instance test with the cast. A few
 * fix arguments, such as zero scroll offsets, null id type and entry, and layer index 1.
 */
package app.autofill;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.StrictMode;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.view.View;
import android.view.ViewStructure;
import android.view.WindowInsets;
import android.widget.SpinnerAdapter;
import android.widget.ThemedSpinnerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ViewApiHelper {

    public static void addAnimationCallback(AnimatedVectorDrawable drawable,
                                            Animatable2.AnimationCallback callback) {
        // Pair with removeAnimationCallback using the same callback object so the drawable does
        // not keep it registered.
        drawable.registerAnimationCallback(callback);
    }

    public static WindowInsets getRootInsets(@NonNull View view) {
        return view.getRootWindowInsets();
    }

    public static Drawable getForegroundDrawable(@NonNull AppBarLayout v) {
        return v.getForeground();
    }

    public static boolean isThemedSpinnerAdapter(@NonNull SpinnerAdapter adapter) {
        // Use this before asThemedSpinnerAdapter, because that cast throws for any other adapter.
        return adapter instanceof ThemedSpinnerAdapter;
    }

    public static ThemedSpinnerAdapter asThemedSpinnerAdapter(@NonNull SpinnerAdapter adapter) {
        return (ThemedSpinnerAdapter)adapter;
    }

    public static boolean removeAnimationCallback(AnimatedVectorDrawable drawable,
                                                  Animatable2.AnimationCallback callback) {
        // Returns whether the callback was registered and has now been removed.
        return drawable.unregisterAnimationCallback(callback);
    }

    public static boolean setLayoutDirectionCompat(Drawable drawable, int layoutDirection) {
        // Returns the drawable's report of whether the direction change altered its appearance, so
        // the caller can decide whether to invalidate.
        return drawable.setLayoutDirection(layoutDirection);
    }

    @NonNull
    public static ViewStructure newChildStructure(@NonNull ViewStructure viewStructure, int index) {
        // The ViewStructure contract needs a child count set on the parent first, and index must
        // be below that count.
        return viewStructure.newChild(index);
    }

    public static void setIdEntry(@NonNull ViewStructure viewStructure, int viewId, @NonNull String idPackage) {
        // Only the numeric id and package are recorded; type and entry names are left null.
        viewStructure.setId(viewId, idPackage, null /* idType */, null /* idEntry */);
    }

    public static void setDimensions(@NonNull ViewStructure viewStructure, int left, int top, int width, int height) {
        // Scroll offsets are fixed to zero, so left and top are taken as the node's position with
        // no scrolling.
        viewStructure.setDimens(left, top, 0 /* scrollX */, 0 /* scrollY */, width, height);
    }

    public static void setTextEntry(@NonNull ViewStructure viewStructure, @Nullable String text) {
        viewStructure.setText(text);
    }

    public static void setCheckedState(@NonNull ViewStructure viewStructure, boolean checked) {
        viewStructure.setChecked(checked);
    }

    public static void setSelectedState(@NonNull ViewStructure viewStructure, boolean selected) {
        viewStructure.setSelected(selected);
    }

    public static void setClickableState(@NonNull ViewStructure viewStructure) {
        // Always marks the node clickable; no helper here clears it, and setLongClickableState
        // below works the same way.
        viewStructure.setClickable(true);
    }

    public static void setLongClickableState(@NonNull ViewStructure viewStructure) {
        viewStructure.setLongClickable(true);
    }

    public static void detectResourceMismatches(StrictMode.ThreadPolicy.Builder builder) {
        // Only adds the check to the builder; it takes effect once the policy is built and set.
        builder.detectResourceMismatches();
    }

    public static void setContentDescriptionText(@NonNull ViewStructure viewStructure, @Nullable String contentDescription) {
        viewStructure.setContentDescription(contentDescription);
    }

    public static void setLayerSizes(@NonNull LayerDrawable layeredDrawable, int w, int h) {
        // Works on the layer at index 1, the second layer, so the LayerDrawable needs at least two
        // layers.
        layeredDrawable.setLayerSize(1, w, h);
    }

    public static void setTextDirectionHeuristic(@NonNull StaticLayout.Builder builder, @NonNull TextDirectionHeuristic textDirection) {
        // The heuristic decides how the paragraph direction is resolved, for example left-to-right
        // or from the first strong character.
        builder.setTextDirection(textDirection);
    }
    public static void setLineSpacingValues(@NonNull StaticLayout.Builder builder, float spacingAdd, float spacingMult) {
        // Argument order follows StaticLayout.Builder: added pixels first, then multiplier; each
        // line height becomes height × mult + add, so 1.0 and 0 leave spacing unchanged.
        builder.setLineSpacing(spacingAdd, spacingMult);
    }
    public static void setLayerGravityCenter(@NonNull LayerDrawable layeredDrawable) {
        // Gravity 17 is Gravity.CENTER, CENTER_VERTICAL 16 | CENTER_HORIZONTAL 1, and like
        // setLayerSizes it applies only to the layer at index 1.
        layeredDrawable.setLayerGravity(1, 17);
    }

}
