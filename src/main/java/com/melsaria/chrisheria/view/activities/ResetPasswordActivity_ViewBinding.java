/*
 * Binds ResetPasswordActivity's email input and progress bar. Through debouncing click listeners,
 * it connects the quit icon to finishActivity and the reset button to resetPassword. Neither
 * clickable view is exposed as a field on the activity. Both are kept here so unbind can detach
 * their listeners after nulling the two fields.
 */
package com.melsaria.chrisheria.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view2131230830;

  private View view2131230829;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Looks up views under the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.arp_tiet_email, "field 'mEmail'", TextInputEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Throws if the layout lacks this id. The description string names the method in that error.
    view = Utils.findRequiredView(source, R.id.arp_iv_quit_icon, "method 'finishActivity'");
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    // Debounced like the quit icon, so a double tap sends one resetPassword call.
    view = Utils.findRequiredView(source, R.id.arp_btn_reset_password, "method 'resetPassword'");
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A null target means unbind already ran, and calling it twice is an error.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEmail = null;
    target.progressBar = null;

    // Detaching both listeners drops their references to the activity.
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
  }
}
