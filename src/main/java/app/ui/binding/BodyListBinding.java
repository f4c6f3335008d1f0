/*
 * Holds direct references to the views of a layout built around a BodyView: a title, a subtitle, a
 * RecyclerView list and a footer inside a ConstraintLayout. The constructor only stores the six
 * views it is given, and d() hands back the ConstraintLayout as the top view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaria.chrisheria.ui.components.BodyView;

import y2.a_2;

public final class BodyListBinding implements a_2 {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final BodyView body;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView footerText;

    /**
     * Arguments are stored by position; titleText, subtitleText and footerText share a type, so
     * swapped arguments still compile but point the fields at the wrong views.
     */
    public BodyListBinding(@NonNull ConstraintLayout root,
                           @NonNull BodyView body,
                           @NonNull TextView titleText,
                           @NonNull TextView subtitleText,
                           @NonNull RecyclerView list,
                           @NonNull TextView footerText) {
        this.root = root;
        this.body = body;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.list = list;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public View d() {
        return root;
    }
}
