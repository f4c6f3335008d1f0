/*
 * Exposes the views of a form under a DarkHeaderBar: a title, two text inputs and three RadioGroup
 * choice sets inside a ConstraintLayout. Callers build it from views they have already located,
 * then read and change the inputs and groups through the public fields; d() returns the
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsaria.chrisheria.ui.components.DarkHeaderBar;

import y2.a_2;

public final class FilterFormBinding implements a_2 {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final DarkHeaderBar header;
    @NonNull
    public final AppCompatEditText queryInput;
    @NonNull
    public final RadioGroup sortGroup;
    @NonNull
    public final RadioGroup filterGroup;
    @NonNull
    public final AppCompatEditText noteInput;
    @NonNull
    public final RadioGroup statusGroup;

    /**
     * Parameters are taken by position: queryInput and noteInput are both AppCompatEditText, and
     * the three RadioGroups share one type, so a swapped pair still compiles and silently rebinds
     * the fields.
     */
    public FilterFormBinding(@NonNull ConstraintLayout root, @NonNull TextView title,
                             @NonNull DarkHeaderBar header,
                             @NonNull AppCompatEditText queryInput,
                             @NonNull RadioGroup sortGroup,
                             @NonNull RadioGroup filterGroup,
                             @NonNull AppCompatEditText noteInput,
                             @NonNull RadioGroup statusGroup) {
        this.root = root;
        this.title = title;
        this.header = header;
        this.queryInput = queryInput;
        this.sortGroup = sortGroup;
        this.filterGroup = filterGroup;
        this.noteInput = noteInput;
        this.statusGroup = statusGroup;
    }

    @NonNull
    @Override
    public View d() {
        return root;
    }
}
