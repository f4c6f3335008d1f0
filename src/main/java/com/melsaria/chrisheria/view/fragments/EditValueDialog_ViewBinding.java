/*
 * Connects EditValueDialog's annotated fields to views of the inflated layout and sends cancel and
 * done clicks to dismissDialog and saveData. The constructor looks up each view by id; the text
 * given with each lookup names the field or method it serves. unbind clears those fields and
 * removes both click listeners, and a second unbind throws.
 */
package com.melsaria.chrisheria.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class EditValueDialog_ViewBinding implements Unbinder {
  private EditValueDialog target;

  /**
   * Holds the cancel view so unbind can remove its click listener.
   */
  private View view2131230893;

  /**
   * Holds the done view for the same reason.
   */
  private View view2131230968;

  @UiThread
  public EditValueDialog_ViewBinding(final EditValueDialog target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.name, "field 'mEditText'", EditText.class);
    target.textViewFirstTitle = Utils.findRequiredViewAsType(source, R.id.first_title, "field 'textViewFirstTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'dismissDialog'");
    view2131230893 = view;
    // The debouncing listener drops quick repeat taps, so one double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'saveData'");
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because the field is cleared on the next line, which makes a second
    // call fail the check.
    EditValueDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.textViewFirstTitle = null;
    target.progressBar = null;

    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
  }
}
