/*
 * Binds the activity's views and its back-button click. The constructors look up the toolbar
 * title, list and progress bar under a source view, by default the window's decor view, and assign
 * them to the activity's fields. Clicks on the back icon are routed to goBack through a debouncing
 * listener, which drops rapid repeat clicks. unbind reverses this by clearing those fields and the
 * listener, and it may run only once.
 */
package com.melsaria.chrisheria.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class PublicProgramsActivity_ViewBinding implements Unbinder {
  private PublicProgramsActivity target;

  /**
   * Kept so unbind can remove the click listener from the back icon.
   */
  private View view2131231300;

  @UiThread
  public PublicProgramsActivity_ViewBinding(PublicProgramsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicProgramsActivity_ViewBinding(final PublicProgramsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.pt_tv_title, "field 'mToolbarTitle'", TextView.class);
    target.mPublicProgramsRV = Utils.findRequiredViewAsType(source, R.id.app_rv_public_programs, "field 'mPublicProgramsRV'", RecyclerView.class);
    target.mLoadingPB = Utils.findRequiredViewAsType(source, R.id.app_pb_loading, "field 'mLoadingPB'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.pt_iv_back, "method 'goBack'");
    view2131231300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicProgramsActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mPublicProgramsRV = null;
    target.mLoadingPB = null;

    view2131231300.setOnClickListener(null);
    view2131231300 = null;
  }
}
