/*
 * Binds PublicWorkoutDetailsActivity's view fields and click handlers through ButterKnife, and
 * undoes that binding in unbind. The constructor looks up each view by id under the source view
 * and casts it to the field's declared type. For three clickable views it wraps the activity's
 * goBack, downloadWorkout and upgradeToPro in debouncing listeners. Those three views are also
 * kept in fields here so unbind can detach their listeners. unbind nulls every bound field and may
 * run only once.
 */
package com.melsaria.chrisheria.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

public class PublicWorkoutDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private PublicWorkoutDetailsActivity target;

  /**
   * Back button view, kept only so unbind can remove its click listener.
   */
  private View view2131231419;

  /**
   * Download button view, kept only so unbind can remove its click listener.
   */
  private View view2131230855;

  /**
   * Upgrade button view, kept only so unbind can remove its click listener.
   */
  private View view2131230867;

  @UiThread
  public PublicWorkoutDetailsActivity_ViewBinding(PublicWorkoutDetailsActivity target) {
    // Binds against the window's decor view, so the activity must already have set its content
    // view or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicWorkoutDetailsActivity_ViewBinding(final PublicWorkoutDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has another type. The quoted
    // string names the field in that error.
    target.mEditButton = Utils.findRequiredViewAsType(source, R.id.tt_edit, "field 'mEditButton'", ImageView.class);
    // This id serves both a field and a click method. It is found once as a plain View, then cast
    // for the field, then given a listener.
    view = Utils.findRequiredView(source, R.id.tt_back, "field 'mBackButton' and method 'goBack'");
    target.mBackButton = Utils.castView(view, R.id.tt_back, "field 'mBackButton'", ImageView.class);
    view2131231419 = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a fast double
    // tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tt_toolbar, "field 'mToolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.awds_download_workout, "field 'mDownloadWorkout' and method 'downloadWorkout'");
    target.mDownloadWorkout = Utils.castView(view, R.id.awds_download_workout, "field 'mDownloadWorkout'", Button.class);
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadWorkout();
      }
    });
    view = Utils.findRequiredView(source, R.id.awds_upgrade_to_pro, "field 'mUpgradeToPro' and method 'upgradeToPro'");
    target.mUpgradeToPro = Utils.castView(view, R.id.awds_upgrade_to_pro, "field 'mUpgradeToPro'", Button.class);
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upgradeToPro();
      }
    });
    target.proLayout = Utils.findRequiredViewAsType(source, R.id.awds_pro_program, "field 'proLayout'", FrameLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lwi_tv_title, "field 'mTitle'", TextView.class);
    target.mDifficulty = Utils.findRequiredViewAsType(source, R.id.lwi_tv_set_difficulty, "field 'mDifficulty'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.lwi_tv_set_type, "field 'mType'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.lwi_tv_set_duration, "field 'mDuration'", TextView.class);
    target.mProAccessIV = Utils.findRequiredViewAsType(source, R.id.lwi_iv_pro_icon, "field 'mProAccessIV'", ImageView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.awds_header_image, "field 'imageHeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicWorkoutDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching freed
    // views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else so that the check above trips on any later call.
    this.target = null;

    target.mEditButton = null;
    target.mBackButton = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.mDownloadWorkout = null;
    target.mUpgradeToPro = null;
    target.proLayout = null;
    target.mTitle = null;
    target.mDifficulty = null;
    target.mType = null;
    target.mDuration = null;
    target.mProAccessIV = null;
    target.imageHeader = null;

    // Removing the listeners drops the anonymous handlers' references to the activity held by
    // these retained views.
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
  }
}
