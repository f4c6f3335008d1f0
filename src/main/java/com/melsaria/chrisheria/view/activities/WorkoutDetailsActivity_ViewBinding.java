/*
 * Binds WorkoutDetailsActivity's widget fields and click handlers to views found under a root
 * view, and later releases them. The constructor looks up each required view by id, casts it to
 * the field's widget type and assigns it on the activity. Three of those views also get debounced
 * click listeners that forward to showOptions, goBack and scheduleWorkout, and are kept here so
 * their listeners can be detached. unbind must run at most once, after construction; it nulls the
 * activity's fields and the kept views.
 */
package com.melsaria.chrisheria.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class WorkoutDetailsActivity_ViewBinding implements Unbinder {
  private WorkoutDetailsActivity target;

  private View editButtonView;

  private View backButtonView;

  private View scheduleWorkoutView;

  @UiThread
  public WorkoutDetailsActivity_ViewBinding(WorkoutDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so this only works after the activity's
    // content view is set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkoutDetailsActivity_ViewBinding(final WorkoutDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler so that a missing-view failure reports
    // which binding needed this id.
    view = Utils.findRequiredView(source, R.id.tt_edit, "field 'mEditButton' and method 'showOptions'");
    target.mEditButton = Utils.castView(view, R.id.tt_edit, "field 'mEditButton'", ImageView.class);
    // Kept only so unbind can remove the listener; the activity field alone would not be cleared
    // of it.
    editButtonView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a rapid double tap calls showOptions once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showOptions();
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_back, "field 'mBackButton' and method 'goBack'");
    target.mBackButton = Utils.castView(view, R.id.tt_back, "field 'mBackButton'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tt_toolbar, "field 'mToolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.awds_tv_schedule_workout, "field 'mScheduleWorkout' and method 'scheduleWorkout'");
    target.mScheduleWorkout = Utils.castView(view, R.id.awds_tv_schedule_workout, "field 'mScheduleWorkout'", TextView.class);
    scheduleWorkoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scheduleWorkout();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lwi_tv_title, "field 'mTitle'", TextView.class);
    target.mDifficulty = Utils.findRequiredViewAsType(source, R.id.lwi_tv_set_difficulty, "field 'mDifficulty'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.lwi_tv_set_type, "field 'mType'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.lwi_tv_set_duration, "field 'mDuration'", TextView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.awds_header_image, "field 'imageHeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutDetailsActivity target = this.target;
    // A second call finds target already null and throws, so double unbinding is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditButton = null;
    target.mBackButton = null;
    target.mToolbar = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.mScheduleWorkout = null;
    target.mTitle = null;
    target.mDifficulty = null;
    target.mType = null;
    target.mDuration = null;
    target.imageHeader = null;

    // Removing the listeners drops the anonymous handlers, which capture target, so these views no
    // longer hold a reference to the activity.
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    scheduleWorkoutView.setOnClickListener(null);
    scheduleWorkoutView = null;
  }
}
