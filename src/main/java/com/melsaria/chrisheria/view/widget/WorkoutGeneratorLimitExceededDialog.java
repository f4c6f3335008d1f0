/*
 * Shows a dialog with no title over a transparent window background, sized to the screen width
 * less a fixed margin. A caller hands in a callback when it builds the dialog. onCreate inflates
 * the layout, binds two click handlers through ButterKnife, then sets the window size. One
 * clickable view forwards to the callback and the other closes the dialog.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.util.UIUtils;

public class WorkoutGeneratorLimitExceededDialog extends Dialog {

  /**
   * Passed through UIUtils.dp2px, then taken off the screen width once as a total rather than once
   * per side.
   */
  private static final float DIALOG_SIDE_MARGIN = 36f;

  private WorkoutGeneratorLimitExceededInterface mWorkoutGeneratorLimitExceededInterface;

  public WorkoutGeneratorLimitExceededDialog(
      @NonNull Context context, WorkoutGeneratorLimitExceededInterface inputInterface) {
    super(context);
    mWorkoutGeneratorLimitExceededInterface = inputInterface;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must come before setContentView, since Android rejects window features requested after
    // content is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_workout_generator_limit_exceeded);
    // Binding follows setContentView so that the clickable ids already exist in the window.
    ButterKnife.bind(this);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    setupDialogLayoutParams();
  }

  private void setupDialogLayoutParams() {
    int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
    int dialogSideMargin = (int) (UIUtils.dp2px(getContext().getResources(), DIALOG_SIDE_MARGIN));
    // If dp2px returns 72 on a screen 1080 pixels wide, the dialog is 1008 pixels wide, with its
    // height set by its content.
    int dialogDimension = screenWidth - dialogSideMargin;
    getWindow().setLayout(dialogDimension, WindowManager.LayoutParams.WRAP_CONTENT);
  }

  @OnClick(R.id.dwgle_tv_upgrade_to_pro)
  public void onUpgradeToProClicked() {
    // A null callback leaves this click without effect, and the dialog stays open.
    if (mWorkoutGeneratorLimitExceededInterface != null) {
      mWorkoutGeneratorLimitExceededInterface.upgradeToPro();
    }
  }

  @OnClick(R.id.dwgle_tv_dismiss)
  public void onDismissClicked() {
    dismiss();
  }

  public interface WorkoutGeneratorLimitExceededInterface {
    void upgradeToPro();
  }
}
