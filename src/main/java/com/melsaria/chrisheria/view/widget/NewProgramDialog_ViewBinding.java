/*
 * ButterKnife binding for the new-program dialog that fills the name field, both radio groups and
 * both button fields from the decor view. It attaches debounced click listeners that call
 * dismissDialog and saveProgram. unbind nulls every field and removes both listeners, and a second
 * call throws.
 */
package com.melsaria.chrisheria.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class NewProgramDialog_ViewBinding implements Unbinder {
  private NewProgramDialog target;

  /**
   * Holds the cancel button so unbind can detach its listener; the next field holds the save
   * button.
   */
  private View view2131230963;

  private View view2131230967;

  @UiThread
  public NewProgramDialog_ViewBinding(NewProgramDialog target) {
    // The decor view is the search root, so the layout must already be set, which holds because
    // binding runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProgramDialog_ViewBinding(final NewProgramDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a RadioGroup, naming the field in the message.
    target.mProgramTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.dnp_program_type, "field 'mProgramTypeRadioGroup'", RadioGroup.class);
    target.mProgramDifficultyRadioGroup = Utils.findRequiredViewAsType(source, R.id.dnp_program_difficulty, "field 'mProgramDifficultyRadioGroup'", RadioGroup.class);
    target.mProgramName = Utils.findRequiredViewAsType(source, R.id.dnp_et_program_name, "field 'mProgramName'", EditText.class);
    // A single lookup serves both the field and the click method, and castView then checks that
    // the view is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.dnp_cancel, "field 'mCancelButton' and method 'dismissDialog'");
    target.mCancelButton = Utils.castView(view, R.id.dnp_cancel, "field 'mCancelButton'", TextView.class);
    view2131230963 = view;
    // The debouncing listener filters rapid repeated taps, so a double tap on cancel does not call
    // dismissDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.dnp_save, "field 'mSaveProgramButton' and method 'saveProgram'");
    target.mSaveProgramButton = Utils.castView(view, R.id.dnp_save, "field 'mSaveProgramButton'", TextView.class);
    view2131230967 = view;
    // Debouncing also keeps a quick double tap on save from running saveProgram, and so the
    // listener, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveProgram();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProgramDialog target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgramTypeRadioGroup = null;
    target.mProgramDifficultyRadioGroup = null;
    target.mProgramName = null;
    target.mCancelButton = null;
    target.mSaveProgramButton = null;

    // Removing the listeners drops the anonymous classes' references to the dialog held by the
    // views.
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
  }
}
