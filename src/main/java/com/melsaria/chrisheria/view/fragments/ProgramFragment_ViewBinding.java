/*
 * Binds ProgramFragment's four view fields and its "see all" click handler to views in the
 * inflated layout, and undoes this in unbind. The constructor fails if a required view is missing
 * or has another type. unbind nulls the fields, removes the click listener and may run only once.
 */
package com.melsaria.chrisheria.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class ProgramFragment_ViewBinding implements Unbinder {
  private ProgramFragment target;

  /**
   * Keeps the "see all" view so that unbind can remove its click listener.
   */
  private View view2131231048;

  @UiThread
  public ProgramFragment_ViewBinding(final ProgramFragment target, View source) {
    this.target = target;

    View view;
    target.mProgramsRV = Utils.findRequiredViewAsType(source, R.id.list, "field 'mProgramsRV'", RecyclerView.class);
    target.linearLayoutNoContent = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'linearLayoutNoContent'", LinearLayout.class);
    target.mPublicProgramsRV = Utils.findRequiredViewAsType(source, R.id.fp_recycler_public_programs, "field 'mPublicProgramsRV'", RecyclerView.class);
    target.mNoContent = Utils.findRequiredViewAsType(source, R.id.nc_tv_no_content, "field 'mNoContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fp_tv_see_all_public_programs, "method 'onSeeAllPublicProgramsClicked'");
    view2131231048 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeAllPublicProgramsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgramsRV = null;
    target.linearLayoutNoContent = null;
    target.mPublicProgramsRV = null;
    target.mNoContent = null;

    view2131231048.setOnClickListener(null);
    view2131231048 = null;
  }
}
