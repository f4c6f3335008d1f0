package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import y2.a_2;

/**
 * Exposes only the root ConstraintLayout.
 */
public final class RootOnlyBinding implements a_2 {
    @NonNull
    public final ConstraintLayout root;

    public RootOnlyBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView, @NonNull TextView subtitleView) {
        this.root = root;
    }

    /**
     * Returns the root ConstraintLayout.
     */
    @NonNull
    @Override
    public View d() {
        return root;
    }
}
