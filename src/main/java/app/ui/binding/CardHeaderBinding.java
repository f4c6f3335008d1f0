/*
 * Gives access to a header laid out in a ConstraintLayout; of the views passed to its constructor
 * it exposes only the root and the title TextView as fields, and getRoot() returns that root as
 * the binding's outermost view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class CardHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView title;

    public CardHeaderBinding(@NonNull ConstraintLayout root,
                             @NonNull ImageView image,
                             @NonNull CircleImageView imageAlt,
                             @NonNull TextView title) {
        this.root = root;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
