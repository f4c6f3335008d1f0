/*
 * Connects the item views of one public-workout row to the fields of a PublicWorkoutViewHolder,
 * and later detaches them. Each required view is looked up in source by id and cast to its field's
 * widget type, so a missing or mismatched view fails when the holder is built. unbind drops the
 * stored target before nulling every field, so a second call finds null and throws.
 */
package com.melsaria.chrisheria.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class VerticalPublicWorkoutsAdapter$PublicWorkoutViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; becomes null once unbind has run.
   */
  private VerticalPublicWorkoutsAdapter.PublicWorkoutViewHolder target;

  @UiThread
  public VerticalPublicWorkoutsAdapter$PublicWorkoutViewHolder_ViewBinding(
      VerticalPublicWorkoutsAdapter.PublicWorkoutViewHolder target, View source) {
    this.target = target;

    // The root and pro-icon ids use a different prefix from the other ids in this row; each must
    // still exist in the inflated layout or this throws.
    target.rootFL = Utils.findRequiredViewAsType(source, R.id.iapw_fl_root, "field 'rootFL'", FrameLayout.class);
    target.imageBackgroundIV = Utils.findRequiredViewAsType(source, R.id.iafw_iv_image_bg, "field 'imageBackgroundIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.iafw_tv_title, "field 'titleTV'", TextView.class);
    target.difficultyTV = Utils.findRequiredViewAsType(source, R.id.iafw_tv_set_difficulty, "field 'difficultyTV'", TextView.class);
    target.durationTV = Utils.findRequiredViewAsType(source, R.id.iafw_tv_set_duration, "field 'durationTV'", TextView.class);
    target.styleTV = Utils.findRequiredViewAsType(source, R.id.iafw_tv_set_style, "field 'styleTV'", TextView.class);
    target.proAccess = Utils.findRequiredViewAsType(source, R.id.iapw_iv_pro_icon, "field 'proAccess'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalPublicWorkoutsAdapter.PublicWorkoutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind throws at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.rootFL = null;
    target.imageBackgroundIV = null;
    target.titleTV = null;
    target.difficultyTV = null;
    target.durationTV = null;
    target.styleTV = null;
    target.proAccess = null;
  }
}
