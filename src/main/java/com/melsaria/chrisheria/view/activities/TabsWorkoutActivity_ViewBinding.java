/*
 * Looks up the activity's four bound views by id within a source view and assigns them to its
 * fields. It also attaches a click listener on the profile picture that calls goToProfile.
 * unbind() clears every assignment and detaches that listener, and it may run only once.
 */
package com.melsaria.chrisheria.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabsWorkoutActivity_ViewBinding implements Unbinder {
  private TabsWorkoutActivity target;

  private View view2131231407;

  @UiThread
  public TabsWorkoutActivity_ViewBinding(TabsWorkoutActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabsWorkoutActivity_ViewBinding(final TabsWorkoutActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.mProLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_pro_label, "field 'mProLabel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_profile_pic, "field 'profileImage' and method 'goToProfile'");
    target.profileImage = Utils.castView(view, R.id.toolbar_profile_pic, "field 'profileImage'", CircleImageView.class);
    // Kept so unbind can detach the click listener.
    view2131231407 = view;
    // The debouncing listener ignores repeat taps that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToProfile();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.tabs_bottom_navigation, "field 'mBottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabsWorkoutActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProLabel = null;
    target.profileImage = null;
    target.progressBar = null;
    target.mBottomNavigationView = null;

    view2131231407.setOnClickListener(null);
    view2131231407 = null;
  }
}
