/*
 * A title-less dialog that collects the current and the new password. It checks that both have at
 * least six characters and passes them to a callback supplied by the caller. onCreate sets up the
 * window in the same way as the change-email dialog: no title, transparent background, the width
 * reduced by the side margin, and no closing on outside touch.
 */
package com.melsaria.chrisheria.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.util.UIUtils;

public class ChangePasswordDialog extends Dialog {

  /**
   * Margin in dp that is converted to pixels and subtracted from the screen width in
   * setupDialogLayoutParams.
   */
  private static final float DIALOG_SIDE_MARGIN = 36f;

  @BindView(R.id.dcp_et_current_password) EditText mCurrentPassword;
  @BindView(R.id.dcp_et_new_password) EditText mNewPassword;

  //change password interface
  private ChangePasswordInterface mChangePasswordInterface;

  public ChangePasswordDialog(@NonNull Context context,
      ChangePasswordInterface changePasswordInterface) {
    super(context);
    this.mChangePasswordInterface = changePasswordInterface;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //request dialog features
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Set after requestWindowFeature, which Android requires to come before any content is added.
    setContentView(R.layout.dialog_change_password);
    ButterKnife.bind(this);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    //setup layout params
    setupDialogLayoutParams();

    //dont allow dialog to be dismissed abruptly
    setCanceledOnTouchOutside(false);
  }

  /**
   * Set dialog's layout params
   */
  private void setupDialogLayoutParams() {

    //width
    int width =
        getContext().getResources().getDisplayMetrics().widthPixels - (int) UIUtils.dp2px(
            getContext().getResources(), DIALOG_SIDE_MARGIN);

    //set layout params
    getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
  }

  @OnClick(R.id.dcp_tv_change_password) public void onChangePasswordClicked() {

    // Both fields are checked: current "abcdef" (6 characters) passes, but new "abc12" (5) fails,
    // shows the toast and leaves the dialog open so the user can fix it.
    if (mCurrentPassword.getText().toString().length() < 6
        || mNewPassword.getText().toString().length() < 6) {

      Toast.makeText(getContext(), R.string.err_invalid_password, Toast.LENGTH_SHORT).show();
    } else {

      // With no callback, valid input is dropped and the dialog stays open.
      if (mChangePasswordInterface != null) {

        //change password
        mChangePasswordInterface.onPasswordChanged(mCurrentPassword.getText().toString(),
            mNewPassword.getText().toString());

        //dismiss dialog
        dismiss();
      }
    }
  }

  @OnClick(R.id.dcp_tv_dismiss) public void onDismissClicked() {
    dismiss();
  }

  public interface ChangePasswordInterface {
    /**
     * The current password comes first and the new one second, which matches the call in
     * onChangePasswordClicked.
     */
    void onPasswordChanged(String oldPassword, String newPassword);
  }
}
