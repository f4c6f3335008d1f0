/*
 * Fills the seven view fields of a program card holder from views found by id under the item view,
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
import com.melsaria.chrisheria.view.widget.ProgramDifficultyView;

public class HorizontalPublicProgramsAdapter$ProgramViewHolder_ViewBinding implements Unbinder {
  private HorizontalPublicProgramsAdapter.ProgramViewHolder target;

  @UiThread
  public HorizontalPublicProgramsAdapter$ProgramViewHolder_ViewBinding(HorizontalPublicProgramsAdapter.ProgramViewHolder target,
      View source) {
    this.target = target;

    target.mRootRL = Utils.findRequiredViewAsType(source, R.id.ipp_relative_layout, "field 'mRootRL'", RelativeLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.ipp_tv_title, "field 'titleTV'", TextView.class);
    // This id has a different prefix from the card's other ids, but it must still be inside the
    // same inflated card layout.
    target.difficultyPDV = Utils.findRequiredViewAsType(source, R.id.lwi_pdv_set_difficulty, "field 'difficultyPDV'", ProgramDifficultyView.class);
    target.durationTV = Utils.findRequiredViewAsType(source, R.id.ipp_tv_set_duration, "field 'durationTV'", TextView.class);
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.ipp_tv_set_type, "field 'typeTV'", TextView.class);
    target.bgImageIV = Utils.findRequiredViewAsType(source, R.id.ipp_iv_bg_image, "field 'bgImageIV'", ImageView.class);
    target.proAccess = Utils.findRequiredViewAsType(source, R.id.ipp_pro_icon, "field 'proAccess'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalPublicProgramsAdapter.ProgramViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.mRootRL = null;
    target.titleTV = null;
    target.difficultyPDV = null;
    target.durationTV = null;
    target.typeTV = null;
    target.bgImageIV = null;
    target.proAccess = null;
  }
}
