/*
 * Connects a WelcomeActivity to its layout. The constructor looks up the player, pager, button
 * row, logo and shader views by id and stores them in the activity's fields. It also wires the
 * join-now and login buttons to the activity's click methods through debouncing listeners. The two
 * button views are kept in fields so that unbind can detach their listeners; unbind clears every
 * reference and works only once per binding.
 */
package com.melsaria.chrisheria.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.melsaria.chrisheria.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View view2131230789;

  private View view2131230806;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup needs the id to be present under source; the quoted text names the field or
    // method for the error raised when it is not.
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.aw_player_view, "field 'mPlayerView'", PlayerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.aw_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mButtonsLayout = Utils.findRequiredViewAsType(source, R.id.aw_ll_buttons_root, "field 'mButtonsLayout'", LinearLayout.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.aw_iv_logo, "field 'mLogo'", ImageView.class);
    target.mShader = Utils.findRequiredViewAsType(source, R.id.aw_iv_shader, "field 'mShader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.aw_btn_join_now, "method 'onJoinNowClicked'");
    // Kept so unbind can remove this listener later.
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinNowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.aw_btn_login, "method 'onLoginClicked'");
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is single use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
    target.mViewPager = null;
    target.mButtonsLayout = null;
    target.mLogo = null;
    target.mShader = null;

    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
