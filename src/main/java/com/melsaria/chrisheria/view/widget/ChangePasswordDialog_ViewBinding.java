/*
 * Binds the change-password dialog for ButterKnife: it sets the two password fields and attaches
 * click listeners that forward to onChangePasswordClicked and onDismissClicked. It keeps both
 * clicked views so unbind can detach the listeners and clear every reference it set.
 */
package com.melsaria.chrisheria.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class ChangePasswordDialog_ViewBinding implements Unbinder {
  private ChangePasswordDialog target;

  private View view2131230935;

  private View view2131230936;

  @UiThread
  public ChangePasswordDialog_ViewBinding(ChangePasswordDialog target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordDialog_ViewBinding(final ChangePasswordDialog target,
      View source) {
    this.target = target;

    View view;
    target.mCurrentPassword =
        Utils.findRequiredViewAsType(source, R.id.dcp_et_current_password, "field 'mCurrentPassword'", EditText.class);
    target.mNewPassword =
        Utils.findRequiredViewAsType(source, R.id.dcp_et_new_password, "field 'mNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dcp_tv_change_password, "method 'onChangePasswordClicked'");
    view2131230935 = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // cannot send the passwords twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dcp_tv_dismiss, "method 'onDismissClicked'");
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordDialog target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentPassword = null;
    target.mNewPassword = null;

    // Detaching the listeners drops the anonymous classes that hold the dialog, so the dialog is
    // no longer referenced from its views.
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
  }
}
