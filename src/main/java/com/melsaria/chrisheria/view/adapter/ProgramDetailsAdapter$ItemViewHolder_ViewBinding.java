/*
 * Binds eight views of a detail_program_workout row to a ProgramDetailsAdapter.ItemViewHolder and
 * sends taps on the more icon to the holder's onMoreClicked. The constructor resolves each field
 * by id from the source view. It looks up the more icon once, casts it, stores it and gives it a
 * click listener. unbind nulls every field, detaches that listener and can run only once.
 */
package com.melsaria.chrisheria.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class ProgramDetailsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProgramDetailsAdapter.ItemViewHolder target;

  /**
   * Keeps the more icon view so unbind can still clear its click listener after the holder's field
   * has been set to null.
   */
  private View view2131230970;

  @UiThread
  public ProgramDetailsAdapter$ItemViewHolder_ViewBinding(
      final ProgramDetailsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.detail_name, "field 'textViewName'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.dpw_rl_root, "field 'mRoot'", RelativeLayout.class);
    target.workoutTime = Utils.findRequiredViewAsType(source, R.id.lws_tv_workout_time, "field 'workoutTime'", TextView.class);
    target.workoutDifficulty = Utils.findRequiredViewAsType(source, R.id.lws_tv_workout_difficulty, "field 'workoutDifficulty'", TextView.class);
    target.workoutDifficultyRootLL = Utils.findRequiredViewAsType(source, R.id.lws_ll_difficulty_root, "field 'workoutDifficultyRootLL'", LinearLayout.class);
    target.workoutsNumber = Utils.findRequiredViewAsType(source, R.id.dpw_tv_workout_number, "field 'workoutsNumber'", TextView.class);
    target.workoutSpecs = Utils.findRequiredViewAsType(source, R.id.dpw_layout_workouts_specs, "field 'workoutSpecs'", LinearLayout.class);
    // Uses the untyped lookup because this one view serves both a field and a click handler;
    // castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.dpw_iv_more, "field 'mMoreIV' and method 'onMoreClicked'");
    target.mMoreIV = Utils.castView(view, R.id.dpw_iv_more, "field 'mMoreIV'", ImageView.class);
    view2131230970 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on the previous one, so a
    // quick double tap calls onMoreClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMoreClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramDetailsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.mRoot = null;
    target.workoutTime = null;
    target.workoutDifficulty = null;
    target.workoutDifficultyRootLL = null;
    target.workoutsNumber = null;
    target.workoutSpecs = null;
    target.mMoreIV = null;

    // Removing the listener stops later taps from reaching the holder once it is unbound.
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
  }
}
