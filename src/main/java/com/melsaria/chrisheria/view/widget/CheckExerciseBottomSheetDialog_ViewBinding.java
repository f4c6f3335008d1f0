/*
 * Binds the exercise bottom sheet for ButterKnife: it sets the save button, the question text, the
 * seek bar and its value label, and wires the save click to saveExercise. unbind clears every
 * field and removes the save listener.
 */
package com.melsaria.chrisheria.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class CheckExerciseBottomSheetDialog_ViewBinding implements Unbinder {
  private CheckExerciseBottomSheetDialog target;

  private View view2131230928;

  @UiThread
  public CheckExerciseBottomSheetDialog_ViewBinding(final CheckExerciseBottomSheetDialog target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, because the same id is used for
    // mSaveButton and for saveExercise.
    view = Utils.findRequiredView(source, R.id.dce_tv_save, "field 'mSaveButton' and method 'saveExercise'");
    // castView checks that the found view is a TextView before it assigns the field, and it throws
    // if the view has another type.
    target.mSaveButton = Utils.castView(view, R.id.dce_tv_save, "field 'mSaveButton'", TextView.class);
    view2131230928 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap calls saveExercise
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveExercise();
      }
    });
    target.mQuestion =
        Utils.findRequiredViewAsType(source, R.id.dce_tv_question, "field 'mQuestion'", TextView.class);
    target.seekBar =
        Utils.findRequiredViewAsType(source, R.id.dce_seekbar, "field 'seekBar'", SeekBar.class);
    target.seekBarValue =
        Utils.findRequiredViewAsType(source, R.id.dce_tv_seekbar_value, "field 'seekBarValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckExerciseBottomSheetDialog target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaveButton = null;
    target.mQuestion = null;
    target.seekBar = null;
    target.seekBarValue = null;

    // Removing the listener drops the anonymous class that holds the sheet.
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
  }
}
