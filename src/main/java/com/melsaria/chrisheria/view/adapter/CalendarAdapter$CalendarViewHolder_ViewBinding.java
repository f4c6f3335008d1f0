/*
 * Connects each view field of a CalendarAdapter.CalendarViewHolder to the matching child of its
 * item layout, and later drops those references. The constructor finds each of the nine views by
 * id inside the given source view, checks its type and stores it on the holder. unbind clears the
 * same fields and works only once per binding instance.
 */
package com.melsaria.chrisheria.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class CalendarAdapter$CalendarViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which marks the binding as
   * spent.
   */
  private CalendarAdapter.CalendarViewHolder target;

  @UiThread
  public CalendarAdapter$CalendarViewHolder_ViewBinding(CalendarAdapter.CalendarViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view is of another type, so a layout lacking any of these nine ids cannot be bound.
    target.mRootRL = Utils.findRequiredViewAsType(source, R.id.icsw_rl_root, "field 'mRootRL'", RelativeLayout.class);
    target.mScheduledAtTV = Utils.findRequiredViewAsType(source, R.id.icsw_tv_scheduled_at, "field 'mScheduledAtTV'", TextView.class);
    target.mWorkoutNameTV = Utils.findRequiredViewAsType(source, R.id.icsw_tv_workout_name, "field 'mWorkoutNameTV'", TextView.class);
    target.mSeeMoreIV = Utils.findRequiredViewAsType(source, R.id.icsw_iv_more, "field 'mSeeMoreIV'", ImageView.class);
    // These two ids carry a different prefix from the rest but are still looked up inside the same
    // source view, so the item layout has to contain them.
    target.mWorkoutTimeTV = Utils.findRequiredViewAsType(source, R.id.lws_tv_workout_time, "field 'mWorkoutTimeTV'", TextView.class);
    target.mWorkoutDifficultyTV = Utils.findRequiredViewAsType(source, R.id.lws_tv_workout_difficulty, "field 'mWorkoutDifficultyTV'", TextView.class);
    target.mProgressRootRL = Utils.findRequiredViewAsType(source, R.id.icsw_rl_progress_root, "field 'mProgressRootRL'", RelativeLayout.class);
    target.mWorkoutProgressTV = Utils.findRequiredViewAsType(source, R.id.icsw_tv_workout_progress, "field 'mWorkoutProgressTV'", TextView.class);
    target.mWorkoutProgressPB = Utils.findRequiredViewAsType(source, R.id.icsw_pb_workout_progress, "field 'mWorkoutProgressPB'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarAdapter.CalendarViewHolder target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder's view fields read as null, so holder code must not touch them
    // once unbound.
    target.mRootRL = null;
    target.mScheduledAtTV = null;
    target.mWorkoutNameTV = null;
    target.mSeeMoreIV = null;
    target.mWorkoutTimeTV = null;
    target.mWorkoutDifficultyTV = null;
    target.mProgressRootRL = null;
    target.mWorkoutProgressTV = null;
    target.mWorkoutProgressPB = null;
  }
}
