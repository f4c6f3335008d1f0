/*
 * Binds the change-email dialog for ButterKnife: it sets the password field and attaches click
 * listeners that forward to onChangeEmailClicked and onDismissClicked. It keeps the clicked views
 * so unbind can detach the listeners and clear the references.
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

public class ChangeEmailAddressDialog_ViewBinding implements Unbinder {
  private ChangeEmailAddressDialog target;

  private View view2131230931;

  private View view2131230932;

  @UiThread
  public ChangeEmailAddressDialog_ViewBinding(ChangeEmailAddressDialog target) {
    // Uses the window's decor view as the root, so it has to run after setContentView, as it does
    // in the dialog's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeEmailAddressDialog_ViewBinding(final ChangeEmailAddressDialog target,
      View source) {
    this.target = target;

    View view;
    target.mPassword =
        Utils.findRequiredViewAsType(source, R.id.dcea_et_password, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dcea_tv_change_email, "method 'onChangeEmailClicked'");
    view2131230931 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not send the password twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dcea_tv_dismiss, "method 'onDismissClicked'");
    view2131230932 = view;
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
    ChangeEmailAddressDialog target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPassword = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the dialog.
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
  }
}
