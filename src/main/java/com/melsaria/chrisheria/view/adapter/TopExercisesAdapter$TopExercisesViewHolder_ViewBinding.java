/*
 * Attaches four views of an item_top_exercises row to a
 * TopExercisesAdapter.TopExercisesViewHolder: the root layout and three text views. Each is looked
 * up by id in the source view and checked against its expected class. unbind nulls the same four
 * fields and drops the target, so it succeeds once and any later call throws
 * IllegalStateException.
 */
package com.melsaria.chrisheria.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class TopExercisesAdapter$TopExercisesViewHolder_ViewBinding implements Unbinder {
  private TopExercisesAdapter.TopExercisesViewHolder target;

  @UiThread
  public TopExercisesAdapter$TopExercisesViewHolder_ViewBinding(
      TopExercisesAdapter.TopExercisesViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of a different class fails here, and the quoted field name appears in
    // the error message.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.itp_ll_root, "field 'mRoot'", LinearLayout.class);
    target.mListNumberTV = Utils.findRequiredViewAsType(source, R.id.ite_tv_list_number, "field 'mListNumberTV'", TextView.class);
    target.mExerciseNameTV = Utils.findRequiredViewAsType(source, R.id.ite_tv_exercise_name, "field 'mExerciseNameTV'", TextView.class);
    target.mUsedNumberOfTimesTV = Utils.findRequiredViewAsType(source, R.id.ite_tv_used_number_of_times, "field 'mUsedNumberOfTimesTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopExercisesAdapter.TopExercisesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mListNumberTV = null;
    target.mExerciseNameTV = null;
    target.mUsedNumberOfTimesTV = null;
  }
}
