/*
 * Pairs a RecyclerView list with a title TextView under a ConstraintLayout root. The constructor
 * takes the list before the title and stores both unchanged, and getRoot() returns the root so
 * that callers get the whole layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListWithTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;

    public ListWithTitleBinding(@NonNull ConstraintLayout root,
                                @NonNull RecyclerView list,
                                @NonNull TextView title) {
        this.root = root;
        this.list = list;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
