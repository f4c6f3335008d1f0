/*
 * Binds ProgramDetailsActivity's back button, progress bar, list and program header views from a
 * root view, and sends back-button clicks to goBack. The constructor fills the target's fields and
 * keeps the back button in view2131296868; unbind, which may run only once, clears those fields
 * and detaches that button's listener.
 */
package com.melsaria.chrisheria.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.view.widget.ProgramDifficultyView;

public class ProgramDetailsActivity_ViewBinding implements Unbinder {
  private ProgramDetailsActivity target;

  /**
   * Back button kept only so unbind can detach its click listener.
   */
  private View view2131296868;

  @UiThread
  public ProgramDetailsActivity_ViewBinding(ProgramDetailsActivity target) {
    // The decor view as root means the ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramDetailsActivity_ViewBinding(final ProgramDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because it is both a field and a click target; the quoted
    // description appears in the failure message if the id is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBackButton' and method 'goBack'");
    target.mBackButton = Utils.castView(view, R.id.toolbar_back, "field 'mBackButton'", ImageView.class);
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // Each lookup fails during binding when its id is missing or holds a view of another class.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgress'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.mProgramTitle = Utils.findRequiredViewAsType(source, R.id.lwi_tv_title, "field 'mProgramTitle'", TextView.class);
    target.mDifficulty = Utils.findRequiredViewAsType(source, R.id.lwi_tv_set_difficulty, "field 'mDifficulty'", TextView.class);
    target.mDifficultyPDV = Utils.findRequiredViewAsType(source, R.id.lwi_pdv_set_difficulty, "field 'mDifficultyPDV'", ProgramDifficultyView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.lwi_tv_set_duration, "field 'mDuration'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.lwi_tv_set_type, "field 'mType'", TextView.class);
    target.mImageBackgroundIV = Utils.findRequiredViewAsType(source, R.id.lwi_tv_bg_image, "field 'mImageBackgroundIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramDetailsActivity target = this.target;
    // A second call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.mProgress = null;
    target.recyclerView = null;
    target.mProgramTitle = null;
    target.mDifficulty = null;
    target.mDifficultyPDV = null;
    target.mDuration = null;
    target.mType = null;
    target.mImageBackgroundIV = null;

    // Detaching the listener stops the back button from calling goBack on an unbound activity.
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
  }
}
