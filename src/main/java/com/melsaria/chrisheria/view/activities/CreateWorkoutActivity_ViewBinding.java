/*
 * Binds the create-workout screen's views onto a CreateWorkoutActivity and sends clicks on four
 * views to its methods, using ButterKnife's helpers. The constructor finds each view under the
 * source view and stores it on the target. It also keeps its own reference to each clickable view.
 * unbind later uses those references to remove the listeners and clear the target's fields, so one
 * binding serves one bind followed by one unbind.
 */
package com.melsaria.chrisheria.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class CreateWorkoutActivity_ViewBinding implements Unbinder {
  private CreateWorkoutActivity target;

  private View backButtonView;
  private View buildYourOwnView;
  private View upgradeToProView;
  private View workoutGeneratorView;

  @UiThread
  public CreateWorkoutActivity_ViewBinding(CreateWorkoutActivity target) {
    // The window's decor view is the lookup root, so every id below must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateWorkoutActivity_ViewBinding(final CreateWorkoutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class, and the
    // quoted text names the failing field in that error.
    target.mEditButton = Utils.findRequiredViewAsType(source, R.id.tt_edit, "field 'mEditButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tt_back, "field 'mBackButton' and method 'goBack'");
    target.mBackButton = Utils.castView(view, R.id.tt_back, "field 'mBackButton'", ImageView.class);
    // This reference exists so unbind can remove the listener after the target's field has already
    // been nulled.
    backButtonView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables them, so a
    // quick double tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.acw_fl_build_your_own, "field 'mBuildYourOwnFL' and method 'onBuildYourOwnClicked'");
    target.mBuildYourOwnFL = Utils.castView(view, R.id.acw_fl_build_your_own, "field 'mBuildYourOwnFL'", FrameLayout.class);
    buildYourOwnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuildYourOwnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.acw_tv_upgrade_to_pro, "field 'mUpgradeToPro' and method 'onUpgradeToProClicked'");
    target.mUpgradeToPro = Utils.castView(view, R.id.acw_tv_upgrade_to_pro, "field 'mUpgradeToPro'", TextView.class);
    upgradeToProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgradeToProClicked();
      }
    });
    // This view gets a click method but no field on the activity, so workoutGeneratorView is the
    // only handle for clearing its listener.
    view = Utils.findRequiredView(source, R.id.acw_fl_workout_generator, "method 'onWorkoutGeneratorClicked'");
    workoutGeneratorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkoutGeneratorClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateWorkoutActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditButton = null;
    target.mBackButton = null;
    target.mBuildYourOwnFL = null;
    target.mUpgradeToPro = null;

    // Removing the listeners detaches the anonymous classes, which hold the activity, from views
    // that may outlive it.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    buildYourOwnView.setOnClickListener(null);
    buildYourOwnView = null;
    upgradeToProView.setOnClickListener(null);
    upgradeToProView = null;
    workoutGeneratorView.setOnClickListener(null);
    workoutGeneratorView = null;
  }
}
