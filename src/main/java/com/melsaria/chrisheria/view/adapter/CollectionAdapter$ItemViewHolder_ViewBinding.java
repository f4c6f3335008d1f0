/*
 * Looks up the four views of a CollectionAdapter.ItemViewHolder by id in its item layout and
 * stores them on the holder, then clears them again in unbind. Each lookup checks the view's type
 * and fails with an exception naming the field if the id is missing, and unbind throws when called
 * a second time.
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

public class CollectionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CollectionAdapter.ItemViewHolder target;

  @UiThread
  public CollectionAdapter$ItemViewHolder_ViewBinding(CollectionAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mWorkoutNameTV = Utils.findRequiredViewAsType(source, R.id.detail_name, "field 'mWorkoutNameTV'", TextView.class);
    target.mMoreIV = Utils.findRequiredViewAsType(source, R.id.ic_iv_more, "field 'mMoreIV'", ImageView.class);
    target.mNoOfWorkoutsTV = Utils.findRequiredViewAsType(source, R.id.ic_tv_no_of_workouts, "field 'mNoOfWorkoutsTV'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.dpw_rl_root, "field 'mRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAdapter.ItemViewHolder target = this.target;
    // Because target is nulled right after this check, a repeated unbind ends in an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWorkoutNameTV = null;
    target.mMoreIV = null;
    target.mNoOfWorkoutsTV = null;
    target.mRoot = null;
  }
}
