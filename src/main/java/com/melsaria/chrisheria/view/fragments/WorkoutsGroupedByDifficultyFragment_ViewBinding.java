/*
 * Binds the fragment's views for ButterKnife: the constructor finds the list and the progress bar
 * by id under the given root and assigns them to the fragment, and unbind sets both fields back to
 * null.
 */
package com.melsaria.chrisheria.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class WorkoutsGroupedByDifficultyFragment_ViewBinding implements Unbinder {
  private WorkoutsGroupedByDifficultyFragment target;

  @UiThread
  public WorkoutsGroupedByDifficultyFragment_ViewBinding(
      WorkoutsGroupedByDifficultyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mPublicWorkoutsRV =
        Utils.findRequiredViewAsType(source, R.id.fwgbd_rv_public_workouts, "field 'mPublicWorkoutsRV'", RecyclerView.class);
    target.mLoadingPB =
        Utils.findRequiredViewAsType(source, R.id.fwgbd_pb_loading, "field 'mLoadingPB'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutsGroupedByDifficultyFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublicWorkoutsRV = null;
    target.mLoadingPB = null;
  }
}
