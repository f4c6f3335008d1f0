/*
 * Connects the item views of one public-program row to the fields of a PublicProgramViewHolder,
 * and later detaches them. The constructor looks up each required view in source by resource id
 * and casts it to the field's widget type, so a missing id or a different widget class fails when
 * the holder is built rather than during a later bind. unbind clears the stored target first and
 * then nulls every field, so the views are no longer reachable through the holder, and a second
 * call throws.
 */
package com.melsaria.chrisheria.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.view.widget.ProgramDifficultyView;

public class VerticalPublicProgramsAdapter$PublicProgramViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private VerticalPublicProgramsAdapter.PublicProgramViewHolder target;

  @UiThread
  public VerticalPublicProgramsAdapter$PublicProgramViewHolder_ViewBinding(
      VerticalPublicProgramsAdapter.PublicProgramViewHolder target, View source) {
    this.target = target;

    // The quoted description is used only in the error message, to name the field whose view could
    // not be found or cast.
    target.rootFL = Utils.findRequiredViewAsType(source, R.id.iapp_fl_root, "field 'rootFL'", FrameLayout.class);
    target.imageBackgroundIV = Utils.findRequiredViewAsType(source, R.id.iapp_iv_image_bg, "field 'imageBackgroundIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.iapp_tv_title, "field 'titleTV'", TextView.class);
    target.difficultyPDV = Utils.findRequiredViewAsType(source, R.id.lwi_pdv_set_difficulty, "field 'difficultyPDV'", ProgramDifficultyView.class);
    target.durationTV = Utils.findRequiredViewAsType(source, R.id.iapp_tv_set_duration, "field 'durationTV'", TextView.class);
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.iapp_tv_set_style, "field 'typeTV'", TextView.class);
    target.viewProgramBtn = Utils.findRequiredViewAsType(source, R.id.iapp_btn_view_program, "field 'viewProgramBtn'", Button.class);
    target.proAccess = Utils.findRequiredViewAsType(source, R.id.iapp_iv_pro_icon, "field 'proAccess'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalPublicProgramsAdapter.PublicProgramViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the null check above and throws
    // instead of clearing twice.
    this.target = null;

    target.rootFL = null;
    target.imageBackgroundIV = null;
    target.titleTV = null;
    target.difficultyPDV = null;
    target.durationTV = null;
    target.typeTV = null;
    target.viewProgramBtn = null;
    target.proAccess = null;
  }
}
