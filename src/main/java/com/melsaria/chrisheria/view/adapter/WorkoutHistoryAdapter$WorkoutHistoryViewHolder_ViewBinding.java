/*
 * Connects the widgets of one workout-history row to the fields of a WorkoutHistoryViewHolder and
 * later detaches them. Each view is looked up in source by id and cast to its field's type, so a
 * missing id or wrong widget class fails when the holder is built. unbind nulls the stored target
 * before the fields, so a second call throws.
 */
package com.melsaria.chrisheria.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class WorkoutHistoryAdapter$WorkoutHistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind.
   */
  private WorkoutHistoryAdapter.WorkoutHistoryViewHolder target;

  @UiThread
  public WorkoutHistoryAdapter$WorkoutHistoryViewHolder_ViewBinding(
      WorkoutHistoryAdapter.WorkoutHistoryViewHolder target, View source) {
    this.target = target;

    // Ids with three different prefixes are read from the same row, so the inflated row layout
    // must contain all of them or this throws.
    target.mWorkoutProgressPB = Utils.findRequiredViewAsType(source, R.id.iwh_workout_progress, "field 'mWorkoutProgressPB'", ProgressBar.class);
    target.mWorkoutProgressTV = Utils.findRequiredViewAsType(source, R.id.iwh_tv_workout_progress, "field 'mWorkoutProgressTV'", TextView.class);
    target.mScheduledAtTV = Utils.findRequiredViewAsType(source, R.id.iwh_tv_scheduled_at, "field 'mScheduledAtTV'", TextView.class);
    target.mWorkoutNameTV = Utils.findRequiredViewAsType(source, R.id.iwh_tv_workout_name, "field 'mWorkoutNameTV'", TextView.class);
    target.mWorkoutTimeTV = Utils.findRequiredViewAsType(source, R.id.lws_tv_workout_time, "field 'mWorkoutTimeTV'", TextView.class);
    target.mWorkoutDifficultyTV = Utils.findRequiredViewAsType(source, R.id.lws_tv_workout_difficulty, "field 'mWorkoutDifficultyTV'", TextView.class);
    // mRoot is the view whose elevation and click listener the adapter sets.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.icsw_rl_root, "field 'mRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutHistoryAdapter.WorkoutHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind is caught by the null check above.
    this.target = null;

    target.mWorkoutProgressPB = null;
    target.mWorkoutProgressTV = null;
    target.mScheduledAtTV = null;
    target.mWorkoutNameTV = null;
    target.mWorkoutTimeTV = null;
    target.mWorkoutDifficultyTV = null;
    target.mRoot = null;
  }
}
