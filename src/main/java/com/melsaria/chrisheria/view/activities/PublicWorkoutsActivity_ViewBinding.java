/*
 * Binds the toolbar title, pager and tab layout of PublicWorkoutsActivity. Clicks on the back icon
 * go to goBack through a debouncing listener. The back icon has no field on the activity, so its
 * view is kept here only to detach the listener in unbind. unbind clears the bound fields once and
 * throws if called again.
 */
package com.melsaria.chrisheria.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class PublicWorkoutsActivity_ViewBinding implements Unbinder {
  private PublicWorkoutsActivity target;

  /**
   * Back icon view, held so unbind can remove its listener.
   */
  private View view2131231300;

  @UiThread
  public PublicWorkoutsActivity_ViewBinding(PublicWorkoutsActivity target) {
    // Looks up views under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicWorkoutsActivity_ViewBinding(final PublicWorkoutsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.pt_tv_title, "field 'mToolbarTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.apw_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.apw_tl_tabs, "field 'mTabLayout'", TabLayout.class);
    // Only a method is bound to this id, so the view is neither cast nor stored on the activity.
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
    PublicWorkoutsActivity target = this.target;
    // A cleared target means the binding was already released, so this call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbarTitle = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // Removing the listener drops the handler's reference to the activity.
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
  }
}
