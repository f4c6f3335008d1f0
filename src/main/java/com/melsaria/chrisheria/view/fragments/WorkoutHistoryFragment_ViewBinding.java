/*
 * Connects the history fragment's list, progress bar, rate text and no-content panel to views
 * found under the given root. It also sends clicks on the see-workouts button to
 * onSeeWorkoutsClicked. unbind clears the four fields and the listener, and it may run only once.
 */
package com.melsaria.chrisheria.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class WorkoutHistoryFragment_ViewBinding implements Unbinder {
  private WorkoutHistoryFragment target;

  /**
   * Holds the button so that unbind can remove its listener.
   */
  private View view2131231062;

  @UiThread
  public WorkoutHistoryFragment_ViewBinding(final WorkoutHistoryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or has another type, and it names the
    // field in the message.
    target.mScheduledWorkoutsRV = Utils.findRequiredViewAsType(source, R.id.fwh_rc_recycler, "field 'mScheduledWorkoutsRV'", RecyclerView.class);
    target.mUserWorkoutCompletionRatePB = Utils.findRequiredViewAsType(source, R.id.fwh_pb_completion_rate, "field 'mUserWorkoutCompletionRatePB'", ProgressBar.class);
    target.mUserWorkoutCompletionRateTV = Utils.findRequiredViewAsType(source, R.id.fwh_tv_completion_rate, "field 'mUserWorkoutCompletionRateTV'", TextView.class);
    target.mNoContentLL = Utils.findRequiredViewAsType(source, R.id.fwh_ll_no_content, "field 'mNoContentLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fwh_btn_see_workouts, "method 'onSeeWorkoutsClicked'");
    view2131231062 = view;
    // The debouncing listener drops clicks that follow an accepted one too closely, so a quick
    // double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeWorkoutsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutHistoryFragment target = this.target;
    // The first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScheduledWorkoutsRV = null;
    target.mUserWorkoutCompletionRatePB = null;
    target.mUserWorkoutCompletionRateTV = null;
    target.mNoContentLL = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
  }
}
