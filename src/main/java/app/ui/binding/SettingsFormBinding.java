/*
 * Exposes the views of a settings form: a title, a DarkHeaderBar, fourteen CheckableTextView
 * options, a ProgressBar and a LabeledSwitchView inside a ConstraintLayout root. The constructor
 * stores each view once in public final fields that callers use directly, and d() returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsaria.chrisheria.ui.components.DarkHeaderBar;
import com.melsaria.chrisheria.ui.components.LabeledSwitchView;
import com.melsaria.chrisheria.ui.components.checkable.CheckableTextView;

import y2.a_2;

public final class SettingsFormBinding implements a_2 {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final DarkHeaderBar header;
    @NonNull
    public final CheckableTextView optionOne;
    @NonNull
    public final CheckableTextView optionTwo;
    @NonNull
    public final CheckableTextView optionThree;
    /**
     * The progress bar sits between optionThree and optionFour, both here and in the constructor's
     * parameter list, so it breaks the run of option arguments.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CheckableTextView optionFour;
    @NonNull
    public final CheckableTextView optionFive;
    @NonNull
    public final CheckableTextView optionSix;
    @NonNull
    public final CheckableTextView optionSeven;
    /**
     * The switch likewise sits between optionSeven and optionEight in the parameter order.
     */
    @NonNull
    public final LabeledSwitchView toggleSwitch;
    @NonNull
    public final CheckableTextView optionEight;
    @NonNull
    public final CheckableTextView optionNine;
    @NonNull
    public final CheckableTextView optionTen;
    @NonNull
    public final CheckableTextView optionEleven;
    @NonNull
    public final CheckableTextView optionTwelve;
    @NonNull
    public final CheckableTextView optionThirteen;
    @NonNull
    public final CheckableTextView optionFourteen;

    /**
     * Nineteen views are passed by position, and fourteen of them share the CheckableTextView
     * type, so any two options passed out of order compile but bind to the wrong field. For
     * example, giving the eighth option's view in the optionSeven slot makes optionSeven refer to
     * it. The compiler checks only the positions with a distinct type, such as the ProgressBar and
     * the LabeledSwitchView.
     */
    public SettingsFormBinding(@NonNull ConstraintLayout root,
                               @NonNull TextView title,
                               @NonNull DarkHeaderBar header,
                               @NonNull CheckableTextView optionOne,
                               @NonNull CheckableTextView optionTwo,
                               @NonNull CheckableTextView optionThree,
                               @NonNull ProgressBar progressBar,
                               @NonNull CheckableTextView optionFour,
                               @NonNull CheckableTextView optionFive,
                               @NonNull CheckableTextView optionSix,
                               @NonNull CheckableTextView optionSeven,
                               @NonNull LabeledSwitchView toggleSwitch,
                               @NonNull CheckableTextView optionEight,
                               @NonNull CheckableTextView optionNine,
                               @NonNull CheckableTextView optionTen,
                               @NonNull CheckableTextView optionEleven,
                               @NonNull CheckableTextView optionTwelve,
                               @NonNull CheckableTextView optionThirteen,
                               @NonNull CheckableTextView optionFourteen) {
        // There are no null checks: the @NonNull markers only inform lint and callers, so a null
        // argument is stored as it is and fails later, when the field is first used.
        this.root = root;
        this.title = title;
        this.header = header;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.progressBar = progressBar;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.optionSix = optionSix;
        this.optionSeven = optionSeven;
        this.toggleSwitch = toggleSwitch;
        this.optionEight = optionEight;
        this.optionNine = optionNine;
        this.optionTen = optionTen;
        this.optionEleven = optionEleven;
        this.optionTwelve = optionTwelve;
        this.optionThirteen = optionThirteen;
        this.optionFourteen = optionFourteen;
    }

    /**
     * Returns the ConstraintLayout root, the top of the form's view tree, not the header or the
     * title.
     */
    @NonNull
    @Override
    public View d() {
        return root;
    }
}
