/*
 * Binds PublicProgramDetailsActivity's views from a root view and sends clicks on the download
 * button, upgrade button and toolbar back button to the activity's handlers. Other views are
 * looked up by id and cast to their field types. The three clickable views are also kept in this
 * class so unbind can detach their debouncing listeners. unbind may run only once after
 * construction; it clears the target's fields and those listeners.
 */
package com.melsaria.chrisheria.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.view.widget.ProgramDifficultyView;

public class PublicProgramDetailsActivity_ViewBinding implements Unbinder {
  private PublicProgramDetailsActivity target;

  /**
   * The three view fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view2131296309;

  private View view2131296279;

  private View view2131296868;

  @UiThread
  public PublicProgramDetailsActivity_ViewBinding(PublicProgramDetailsActivity target) {
    // The decor view as root lets every id be found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicProgramDetailsActivity_ViewBinding(final PublicProgramDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Any missing id or view of the wrong class fails here, during binding, rather than later as a
    // null field.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.appd_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mWorkoutsRV = Utils.findRequiredViewAsType(source, R.id.appd_rv_workouts, "field 'mWorkoutsRV'", RecyclerView.class);
    target.mImageBackgroundIV = Utils.findRequiredViewAsType(source, R.id.lwi_tv_bg_image, "field 'mImageBackgroundIV'", ImageView.class);
    target.mProgramTitle = Utils.findRequiredViewAsType(source, R.id.lwi_tv_title, "field 'mProgramTitle'", TextView.class);
    target.mDifficulty = Utils.findRequiredViewAsType(source, R.id.lwi_tv_set_difficulty, "field 'mDifficulty'", TextView.class);
    target.mDifficultyPDV = Utils.findRequiredViewAsType(source, R.id.lwi_pdv_set_difficulty, "field 'mDifficultyPDV'", ProgramDifficultyView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.lwi_tv_set_duration, "field 'mDuration'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.lwi_tv_set_type, "field 'mType'", TextView.class);
    target.mProAccessIV = Utils.findRequiredViewAsType(source, R.id.lwi_iv_pro_icon, "field 'mProAccessIV'", ImageView.class);
    // The download button is both a field and a click target, so it is looked up once, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.appd_download_program, "field 'downloadUpgradeButton' and method 'onDownloadProgramClicked'");
    target.downloadUpgradeButton = Utils.castView(view, R.id.appd_download_program, "field 'downloadUpgradeButton'", Button.class);
    view2131296309 = view;
    // A click right after an accepted one is dropped, so a fast double tap starts one download
    // request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadProgramClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.appd_btn_upgrade_to_pro, "field 'mUpgradeToProBtn' and method 'onUpgradeToProClicked'");
    target.mUpgradeToProBtn = Utils.castView(view, R.id.appd_btn_upgrade_to_pro, "field 'mUpgradeToProBtn'", Button.class);
    view2131296279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgradeToProClicked();
      }
    });
    target.proLayout = Utils.findRequiredViewAsType(source, R.id.appd_fl_pro_program, "field 'proLayout'", FrameLayout.class);
    // The back button is bound here both as mToolbarBack and as the trigger for goBack.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'goBack'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicProgramDetailsActivity target = this.target;
    // A second call throws, because the first already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mWorkoutsRV = null;
    target.mImageBackgroundIV = null;
    target.mProgramTitle = null;
    target.mDifficulty = null;
    target.mDifficultyPDV = null;
    target.mDuration = null;
    target.mType = null;
    target.mProAccessIV = null;
    target.downloadUpgradeButton = null;
    target.mUpgradeToProBtn = null;
    target.proLayout = null;
    target.mToolbarBack = null;

    // Listeners are removed before the references are dropped, so these buttons stop calling into
    // the activity.
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296279.setOnClickListener(null);
    view2131296279 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
  }
}
