/*
 * Groups three images and two texts under a ConstraintLayout root, plus an int variant set at
 * construction. Only the constructor writes the fields, and getRoot() returns the root whatever
 * the variant is.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageGridBinding implements ViewBinding {
    /**
     * Stored unchecked and final, so a binding keeps the variant it was built with for its whole
     * life.
     */
    public final int variant;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;

    /**
     * imageOne to imageThree, then textOne and textTwo, are bound by position; exchanging two
     * arguments of the same type compiles and swaps which view each field points to.
     */
    public ImageGridBinding(@NonNull ConstraintLayout root,
                            @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
                            @NonNull ImageView imageThree, @NonNull TextView textOne,
                            @NonNull TextView textTwo, int variant) {
        this.variant = variant;
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Variants 0, 1 and any other value all return root, so getRoot() does not depend on the value.
        switch (variant) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }
}
