/*
 * Butter Knife binding that finds the root LinearLayout of an AddWarmUpHeader row, stores it in
 * the view holder, and clears it again on unbind.
 */
package com.melsaria.chrisheria.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class AddWarmUpHeader$ViewHolder_ViewBinding implements Unbinder {
  private AddWarmUpHeader.ViewHolder target;

  @UiThread
  public AddWarmUpHeader$ViewHolder_ViewBinding(AddWarmUpHeader.ViewHolder target, View source) {
    this.target = target;

    // Throws if the inflated layout has no view with this id or if that view is not a
    // LinearLayout.
    target.mAddWarmupRootLL = Utils.findRequiredViewAsType(source, R.id.awh_ll_root_add_warmup, "field 'mAddWarmupRootLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWarmUpHeader.ViewHolder target = this.target;
    // Because target is nulled on the first unbind, a second call throws instead of clearing the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddWarmupRootLL = null;
  }
}
