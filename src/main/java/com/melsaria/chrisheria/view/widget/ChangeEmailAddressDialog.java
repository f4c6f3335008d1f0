/*
 * A title-less dialog that asks for the user's password and passes it to a callback supplied by
 * the caller when the change-email button is pressed. onCreate sets the layout, binds the views,
 * makes the window background transparent, sets the width and stops touches outside from closing
 * the dialog.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.util.UIUtils;

public class ChangeEmailAddressDialog extends Dialog {

  /**
   * Margin in dp, converted to pixels with UIUtils.dp2px and subtracted from the screen width; on
   * a 1080px screen where it converts to 108px, the dialog is 972px wide.
   */
  private static final float DIALOG_SIDE_MARGIN = 36f;

  @BindView(R.id.dcea_et_password) EditText mPassword;

  private ChangeEmailAddressDialog.ChangeEmailAddressDialogInterface mChangeEmailAddressDialogInterface;

  public ChangeEmailAddressDialog(@NonNull Context context,
      ChangeEmailAddressDialogInterface changeEmailAddressDialogInterface) {
    super(context);
    this.mChangeEmailAddressDialogInterface = changeEmailAddressDialogInterface;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //request dialog features
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_change_email_address);
    ButterKnife.bind(this);
    // Replaces the default window background, so only what the layout itself draws is visible.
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

  @OnClick(R.id.dcea_tv_change_email) public void onChangeEmailClicked() {

    // With no callback the click does nothing and the dialog stays open.
    if (mChangeEmailAddressDialogInterface != null) {

      //get password
      String password = mPassword.getText().toString();

      //call interface method and dismiss
      mChangeEmailAddressDialogInterface.onChangeEmail(password);
      // The dialog closes only after the callback has returned.
      dismiss();
    }
  }

  @OnClick(R.id.dcea_tv_dismiss) public void onDismissClicked() {
    dismiss();
  }

  public interface ChangeEmailAddressDialogInterface {
    /**
     * Receives the password exactly as typed, possibly empty; this dialog does not check it.
     */
    void onChangeEmail(String password);
  }
}
