/*
 * Binds LoginActivity's email and password fields, quit icon and login button by id. It also
 * connects clicks on the quit icon, the login button and the reset-password text to the activity's
 * handlers. Each clickable view is kept here so unbind can remove its listener after nulling the
 * activity's fields, and unbind throws if called twice.
 */
package com.melsaria.chrisheria.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View quitIconView;
  private View loginButtonView;
  private View resetPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the lookup root, covering the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEmailTIET = Utils.findRequiredViewAsType(source, R.id.al_tiet_email, "field 'mEmailTIET'", TextInputEditText.class);
    target.mPasswordTIET = Utils.findRequiredViewAsType(source, R.id.al_tiet_password, "field 'mPasswordTIET'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.al_iv_quit_icon, "field 'mQuitIconIV' and method 'onCloseClicked'");
    // castView checks that the found view is an ImageView, and a mismatch throws with the quoted
    // field name.
    target.mQuitIconIV = Utils.castView(view, R.id.al_iv_quit_icon, "field 'mQuitIconIV'", ImageView.class);
    quitIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.al_btn_login, "field 'mLoginBtn' and method 'onLoginClicked'");
    target.mLoginBtn = Utils.castView(view, R.id.al_btn_login, "field 'mLoginBtn'", Button.class);
    loginButtonView = view;
    // With debouncing, a fast double tap on login reaches onLoginClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    // The reset-password text has only a click binding and no field, so this reference is its only
    // handle.
    view = Utils.findRequiredView(source, R.id.al_tv_reset_password, "method 'startResetPasswordActivity'");
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startResetPasswordActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailTIET = null;
    target.mPasswordTIET = null;
    target.mQuitIconIV = null;
    target.mLoginBtn = null;

    // The listeners hold the activity, so they are removed from views that may outlive it.
    quitIconView.setOnClickListener(null);
    quitIconView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
  }
}
