/*
 * Binds a LabeledSwitchView together with a CheckedTextView and a SwitchView. There is no separate
 * container: d() returns the LabeledSwitchView itself, so that component is the binding's
 * outermost view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import com.melsaria.chrisheria.ui.components.LabeledSwitchView;
import com.melsaria.chrisheria.ui.components.SwitchView;

import y2.a_2;

public final class SwitchRowBinding implements a_2 {
    @NonNull
    public final LabeledSwitchView labeledSwitch;
    @NonNull
    public final CheckedTextView checkedLabel;
    @NonNull
    public final SwitchView switchView;

    public SwitchRowBinding(@NonNull LabeledSwitchView labeledSwitch,
                            @NonNull CheckedTextView checkedLabel,
                            @NonNull SwitchView switchView) {
        this.labeledSwitch = labeledSwitch;
        this.checkedLabel = checkedLabel;
        this.switchView = switchView;
    }

    @NonNull
    @Override
    public View d() {
        return labeledSwitch;
    }
}
