/*
 * Fills the linearLayout field of a ProgramDetailsAdapter.FooterViewHolder from the linear_footer
 * view inside the source view, and unbind sets that field back to null. Because unbind also drops
 * the target, only the first unbind succeeds and a second one throws IllegalStateException.
 */
package com.melsaria.chrisheria.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class ProgramDetailsAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private ProgramDetailsAdapter.FooterViewHolder target;

  @UiThread
  public ProgramDetailsAdapter$FooterViewHolder_ViewBinding(
      ProgramDetailsAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_footer, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramDetailsAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
  }
}
