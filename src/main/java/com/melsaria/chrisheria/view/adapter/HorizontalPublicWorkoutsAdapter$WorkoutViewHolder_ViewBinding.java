/*
 * Fills the seven view fields of a workout card holder from views found by id under the item view,
 * and empties them on unbind. The required-view helper throws when an id is absent or the view is
 * not of the stated class, so a bad layout fails when the holder is built rather than on first
 * use. The constructor must run before unbind, and unbind may run only once.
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

public class HorizontalPublicWorkoutsAdapter$WorkoutViewHolder_ViewBinding implements Unbinder {
  private HorizontalPublicWorkoutsAdapter.WorkoutViewHolder target;

  @UiThread
  public HorizontalPublicWorkoutsAdapter$WorkoutViewHolder_ViewBinding(HorizontalPublicWorkoutsAdapter.WorkoutViewHolder target,
      View source) {
    this.target = target;

    target.workoutName = Utils.findRequiredViewAsType(source, R.id.ifc_tv_title, "field 'workoutName'", TextView.class);
    target.difficultyTV = Utils.findRequiredViewAsType(source, R.id.ifc_tv_set_difficulty, "field 'difficultyTV'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.ifc_relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.workoutStyle = Utils.findRequiredViewAsType(source, R.id.ifc_tv_set_style, "field 'workoutStyle'", TextView.class);
    target.workoutDuration = Utils.findRequiredViewAsType(source, R.id.ifc_tv_set_duration, "field 'workoutDuration'", TextView.class);
    // This id has a different prefix from the card's other ids, but it must still be inside the
    // same inflated card layout.
    target.imageBackgroundIV = Utils.findRequiredViewAsType(source, R.id.lwi_iv_bg_image, "field 'imageBackgroundIV'", ImageView.class);
    target.proIcon = Utils.findRequiredViewAsType(source, R.id.ifc_pro_icon, "field 'proIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalPublicWorkoutsAdapter.WorkoutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.workoutName = null;
    target.difficultyTV = null;
    target.relativeLayout = null;
    target.workoutStyle = null;
    target.workoutDuration = null;
    target.imageBackgroundIV = null;
    target.proIcon = null;
  }
}
