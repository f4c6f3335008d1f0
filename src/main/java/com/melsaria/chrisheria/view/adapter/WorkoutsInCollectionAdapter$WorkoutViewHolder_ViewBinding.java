/*
 * Connects a WorkoutViewHolder to its row view. The constructor finds five required views by id
 * and assigns them to the holder's fields: the calendar icon, the name, difficulty and time text
 * views, and the root RelativeLayout. unbind() sets all five back to null and forgets the target.
 */
package com.melsaria.chrisheria.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class WorkoutsInCollectionAdapter$WorkoutViewHolder_ViewBinding implements Unbinder {
  private WorkoutsInCollectionAdapter.WorkoutViewHolder target;

  @UiThread
  public WorkoutsInCollectionAdapter$WorkoutViewHolder_ViewBinding(
      WorkoutsInCollectionAdapter.WorkoutViewHolder target, View source) {
    this.target = target;

    target.mCalendarIV = Utils.findRequiredViewAsType(source, R.id.iwl_iv_calendar, "field 'mCalendarIV'", ImageView.class);
    target.mWorkoutNameTV = Utils.findRequiredViewAsType(source, R.id.iwl_tv_workout_name, "field 'mWorkoutNameTV'", TextView.class);
    target.mWorkoutDifficulty = Utils.findRequiredViewAsType(source, R.id.lws_tv_workout_difficulty, "field 'mWorkoutDifficulty'", TextView.class);
    target.mWorkoutTime = Utils.findRequiredViewAsType(source, R.id.lws_tv_workout_time, "field 'mWorkoutTime'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.dpw_rl_root, "field 'mRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutsInCollectionAdapter.WorkoutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes a repeated unbind throw
    // IllegalStateException rather than clear the fields twice.
    this.target = null;

    target.mCalendarIV = null;
    target.mWorkoutNameTV = null;
    target.mWorkoutDifficulty = null;
    target.mWorkoutTime = null;
    target.mRoot = null;
  }
}
