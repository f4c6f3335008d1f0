/*
 * Holds a card's two images and two texts inside a ConstraintLayout root, together with an int
 * variant chosen by whoever constructs it. The constructor only stores these values, and getRoot()
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
    /**
     * Stored without a range check, so any int is accepted; the switch in getRoot() is the only
     * place this class reads it.
     */
    public final int variant;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    /**
     * The variant comes last, after four views that pair up by type, so the images and the texts
     * must be passed in their named order.
     */
    public ImageCardBinding(@NonNull ConstraintLayout root,
                            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
                            @NonNull TextView firstText, @NonNull TextView secondText,
                            int variant) {
        this.variant = variant;
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Every variant, including unlisted ones, returns root, so getRoot() does not depend on the
        // value.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
