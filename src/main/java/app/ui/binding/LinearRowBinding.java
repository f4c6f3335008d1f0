/*
 * Binds a row whose root is a LinearLayout rather than a ConstraintLayout, with a title and a
 * subtitle TextView. The constructor stores the three views, and getRoot() returns the
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    public LinearRowBinding(@NonNull LinearLayout root,
                            @NonNull TextView title,
                            @NonNull TextView subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
