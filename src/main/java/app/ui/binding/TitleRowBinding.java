/*
 * Exposes a row's ConstraintLayout root and a single TextView field, text, which is taken from the
 * last constructor argument; getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TitleRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView text;

    /**
     * text is the fourth argument and comes after subtitleView; both are TextViews, so swapping
     * them compiles but binds the subtitle view instead.
     */
    public TitleRowBinding(@NonNull ConstraintLayout root,
                           @NonNull ImageView imageView,
                           @NonNull TextView subtitleView,
                           @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
