/*
 * Wires a program footer holder's text and root fields to views found by id in the item view, and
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

public class HorizontalPublicProgramsAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private HorizontalPublicProgramsAdapter.FooterViewHolder target;

  @UiThread
  public HorizontalPublicProgramsAdapter$FooterViewHolder_ViewBinding(HorizontalPublicProgramsAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.seeAllPrograms = Utils.findRequiredViewAsType(source, R.id.ifcf_tv_see_all, "field 'seeAllPrograms'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.ifcf_rl_root, "field 'mRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalPublicProgramsAdapter.FooterViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seeAllPrograms = null;
    target.mRoot = null;
  }
}
