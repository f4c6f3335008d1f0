package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import y2.a_2;

/**
 * Binding for a row: the root LinearLayout plus a title and a subtitle text view, all fixed at
 * construction.
 */
public final class LinearRowBinding implements a_2 {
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

    /**
     * Returns the root LinearLayout, which stands for the whole row.
     */
    @NonNull
    @Override
    public View d() {
        return root;
    }
}
