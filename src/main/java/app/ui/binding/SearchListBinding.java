/*
 * Gives typed access to a title, an AppCompatEditText input, a RecyclerView list and a StateView
 * inside a ConstraintLayout. It also holds a ConstraintLayout Group named content; a Group applies
 * visibility changes to all of the views it references at once. d() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaria.chrisheria.ui.components.StateView;

import y2.a_2;

public final class SearchListBinding implements a_2 {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Group content;
    @NonNull
    public final TextView title;
    @NonNull
    public final AppCompatEditText input;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final StateView stateView;

    public SearchListBinding(@NonNull ConstraintLayout root, @NonNull Group content,
                             @NonNull TextView title,
                             @NonNull AppCompatEditText input,
                             @NonNull RecyclerView list, @NonNull StateView stateView) {
        this.root = root;
        this.content = content;
        this.title = title;
        this.input = input;
        this.list = list;
        this.stateView = stateView;
    }

    @NonNull
    @Override
    public View d() {
        return root;
    }
}
