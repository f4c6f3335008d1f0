/*
 * Attaches MembershipInfoFragment's upgrade-button click to clickedUpgrade. unbind removes that
 * listener and clears the references, and calling it a second time throws.
 */
package com.melsaria.chrisheria.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class MembershipInfoFragment_ViewBinding implements Unbinder {
  private MembershipInfoFragment target;

  /**
   * Kept so unbind can remove the button's click listener.
   */
  private View view2131231248;

  @UiThread
  public MembershipInfoFragment_ViewBinding(final MembershipInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.membership_info_button, "method 'clickedUpgrade'");
    view2131231248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedUpgrade();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind; target is cleared right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231248.setOnClickListener(null);
    view2131231248 = null;
  }
}
