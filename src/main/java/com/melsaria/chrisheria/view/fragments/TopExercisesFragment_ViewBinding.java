/*
 * Connects the fragment's three view fields and its see-workouts button to views found under the
 * given root. The constructor fills the fields and sets a click listener that calls
 * onSeeWorkoutsClicked. unbind clears the fields and the listener, and it may run only once.
 */
package com.melsaria.chrisheria.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class TopExercisesFragment_ViewBinding implements Unbinder {
  private TopExercisesFragment target;

  /**
   * Holds the button so that unbind can remove its listener.
   */
  private View view2131231052;

  @UiThread
  public TopExercisesFragment_ViewBinding(final TopExercisesFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or has another type; the quoted field name goes into
    // the message.
    target.mTotalExercisesDoneTV = Utils.findRequiredViewAsType(source, R.id.fte_tv_total_exercises_done, "field 'mTotalExercisesDoneTV'", TextView.class);
    target.mTopExercisesListRV = Utils.findRequiredViewAsType(source, R.id.fte_rv_top_exercises_list, "field 'mTopExercisesListRV'", RecyclerView.class);
    target.mNoContentLL = Utils.findRequiredViewAsType(source, R.id.fte_ll_no_content, "field 'mNoContentLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fte_btn_see_workouts, "method 'onSeeWorkoutsClicked'");
    view2131231052 = view;
    // The debouncing listener drops clicks that follow an accepted one too closely, so a quick
    // double tap calls onSeeWorkoutsClicked once.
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
    TopExercisesFragment target = this.target;
    // The first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalExercisesDoneTV = null;
    target.mTopExercisesListRV = null;
    target.mNoContentLL = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
  }
}
