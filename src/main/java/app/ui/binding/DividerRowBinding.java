/*
 * Bundles a row's ConstraintLayout root with a divider View and a LinearLayout that holds the row
 * content. The constructor stores the three views as given, and getRoot() returns the root, as the
 * ViewBinding interface requires.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DividerRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout contentLayout;

    public DividerRowBinding(@NonNull ConstraintLayout root,
                             @NonNull View divider,
                             @NonNull LinearLayout contentLayout) {
        this.root = root;
        this.divider = divider;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
