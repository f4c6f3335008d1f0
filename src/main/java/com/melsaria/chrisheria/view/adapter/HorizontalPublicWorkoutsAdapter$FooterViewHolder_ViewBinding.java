/*
 * Wires a workout footer holder's text and root fields to views found by id in the item view, and
 * clears them again on unbind. Each lookup fails at once if the id is missing or if the view has
 * another class.
 */
package com.melsaria.chrisheria.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class HorizontalPublicWorkoutsAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private HorizontalPublicWorkoutsAdapter.FooterViewHolder target;

  @UiThread
  public HorizontalPublicWorkoutsAdapter$FooterViewHolder_ViewBinding(HorizontalPublicWorkoutsAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.seeAllWorkouts = Utils.findRequiredViewAsType(source, R.id.ifcf_tv_see_all, "field 'seeAllWorkouts'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.ifcf_rl_root, "field 'mRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalPublicWorkoutsAdapter.FooterViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seeAllWorkouts = null;
    target.mRoot = null;
  }
}
