/*
 * Combines a FrameLayout root with a ProgressBar and an AppCompatTextView label. Because both
 * children are public final fields, callers change the bar and the text through them after
 * construction, and getRoot() returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class SpinnerLabelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView label;

    public SpinnerLabelBinding(@NonNull FrameLayout root,
                               @NonNull ProgressBar progressBar,
                               @NonNull AppCompatTextView label) {
        this.root = root;
        this.progressBar = progressBar;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
