package com.melsaria.chrisheria.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.UserUtil;
import com.melsaria.chrisheria.view.widget.WorkoutGeneratorLimitExceededDialog;

import org.parceler.Parcels;

/**
 * Lets the user choose how to create a workout: build one from scratch, or answer the workout
 * generator's questions (pro members only). The "program" and "workout" extras it receives from the
 * home screen are handed on to the chosen flow.
 */
public class CreateWorkoutActivity extends BaseActivity {

  @BindView(R.id.tt_edit)
  ImageView mEditButton;
  @BindView(R.id.tt_back)
  ImageView mBackButton;
  @BindView(R.id.acw_fl_build_your_own)
  FrameLayout mBuildYourOwnFL;
  @BindView(R.id.acw_tv_upgrade_to_pro)
  TextView mUpgradeToPro;

  private Program program;
  private Workout workout;
  private WorkoutGeneratorLimitExceededDialog mLimitDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_workout);
    ButterKnife.bind(this);
    makeStatusBarTransparent();

    program = Parcels.unwrap(getIntent().getParcelableExtra("program"));
    workout = Parcels.unwrap(getIntent().getParcelableExtra("workout"));

    // There is nothing to edit on this screen.
    mEditButton.setVisibility(View.GONE);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Read on every return, so the offer disappears once the user has upgraded.
    mUpgradeToPro.setVisibility(UserUtil.isUserPro() ? View.GONE : View.VISIBLE);
  }

  @Override
  @OnClick(R.id.tt_back)
  public void goBack() {
    finish();
  }

  /**
   * Opens the editor on a new workout with one empty round ("emptyWorkout"). In a program the
   * workout passed in (the program day to fill) is the one built; elsewhere it is always a new
   * workout, so an existing one is never overwritten. "value" makes the editor take the workout
   * extra even when a program is given (a program without "value" means "generate").
   */
  @OnClick(R.id.acw_fl_build_your_own)
  public void onBuildYourOwnClicked() {
    Workout newWorkout = program != null && workout != null ? workout : new Workout();

    Intent intent = new Intent(this, EditWorkoutActivity.class);
    intent.putExtra("program", Parcels.wrap(program));
    intent.putExtra("workout", Parcels.wrap(newWorkout));
    intent.putExtra("value", "new");
    intent.putExtra("emptyWorkout", true);
    startActivity(intent);
  }

  /**
   * Pro members start the generator's questionnaire at its first question; other users are shown
   * the generator's limit dialog, which offers the upgrade.
   */
  @OnClick(R.id.acw_fl_workout_generator)
  public void onWorkoutGeneratorClicked() {
    if (!UserUtil.isUserPro()) {
      mLimitDialog = new WorkoutGeneratorLimitExceededDialog(this,
          new WorkoutGeneratorLimitExceededDialog.WorkoutGeneratorLimitExceededInterface() {
            @Override
            public void upgradeToPro() {
              mLimitDialog.dismiss();
              AnalyticsUtils.trackClickOnUpgradeToPro("Workout generator limit");
              UserUtil.startUpgradeToProFlow(CreateWorkoutActivity.this);
            }
          });
      mLimitDialog.show();
      return;
    }

    Intent intent = new Intent(this, SetupWorkoutActivity.class);
    intent.putExtra("question", "one");
    intent.putExtra("program", Parcels.wrap(program));
    intent.putExtra("workout", Parcels.wrap(workout));
    startActivity(intent);
  }

  @OnClick(R.id.acw_tv_upgrade_to_pro)
  public void onUpgradeToProClicked() {
    AnalyticsUtils.trackClickOnUpgradeToPro("Create workout");
    UserUtil.startUpgradeToProFlow(this);
  }
}
