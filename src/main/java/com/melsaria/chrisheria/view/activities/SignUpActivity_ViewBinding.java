/*
 * Binds SignUpActivity's email, password and confirmation fields, quit icon and sign-up button to
 * views found by id, and sends their clicks to onCloseClicked and onSignUpClicked. The clickable
 * views are kept so unbind can detach their listeners before dropping every reference.
 */
package com.melsaria.chrisheria.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View view2131230833;

  private View view2131230832;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must run first;
    // SignUpActivity binds right after calling it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent or the view has the
    // wrong type, so a layout mismatch shows up at bind time.
    target.mEmailTIL = Utils.findRequiredViewAsType(source, R.id.as_til_email, "field 'mEmailTIL'", TextInputLayout.class);
    target.mEmailTIET = Utils.findRequiredViewAsType(source, R.id.as_tiet_email, "field 'mEmailTIET'", TextInputEditText.class);
    target.mPasswordTIL = Utils.findRequiredViewAsType(source, R.id.as_til_password, "field 'mPasswordTIL'", TextInputLayout.class);
    target.mPasswordTIET = Utils.findRequiredViewAsType(source, R.id.as_tiet_password, "field 'mPasswordTIET'", TextInputEditText.class);
    target.mConfirmPasswordTIET = Utils.findRequiredViewAsType(source, R.id.as_tiet_confirm_password, "field 'mConfirmPasswordTIET'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.as_iv_quit_icon, "field 'mQuitIconIV' and method 'onCloseClicked'");
    target.mQuitIconIV = Utils.castView(view, R.id.as_iv_quit_icon, "field 'mQuitIconIV'", ImageView.class);
    view2131230833 = view;
    // Debouncing ignores rapid repeat taps, so a double tap does not call onSignUpClicked twice at
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.as_btn_signup_email, "field 'mEmailSignUpBtn' and method 'onSignUpClicked'");
    target.mEmailSignUpBtn = Utils.castView(view, R.id.as_btn_signup_email, "field 'mEmailSignUpBtn'", Button.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailTIL = null;
    target.mEmailTIET = null;
    target.mPasswordTIL = null;
    target.mPasswordTIET = null;
    target.mConfirmPasswordTIET = null;
    target.mQuitIconIV = null;
    target.mEmailSignUpBtn = null;

    // Clearing the listeners releases the click handlers that refer to the activity.
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
  }
}
