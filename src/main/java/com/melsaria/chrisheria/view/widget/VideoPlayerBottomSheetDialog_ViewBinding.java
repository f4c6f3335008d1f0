/*
 * Connects three views of a VideoPlayerBottomSheetDialog to its fields, looking each id up under a
 * given root view, and later clears those fields. The constructor fills the fields and unbind
 * empties them, and unbind works only once.
 */
package com.melsaria.chrisheria.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class VideoPlayerBottomSheetDialog_ViewBinding implements Unbinder {
  private VideoPlayerBottomSheetDialog target;

  @UiThread
  public VideoPlayerBottomSheetDialog_ViewBinding(VideoPlayerBottomSheetDialog target, View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's required-view helper, which throws naming the quoted
    // field if the id is missing or has another type.
    target.mVideoContainerFL = Utils.findRequiredViewAsType(source, R.id.bsvp_fl_video_container, "field 'mVideoContainerFL'", FrameLayout.class);
    target.mVideoLoadingPB = Utils.findRequiredViewAsType(source, R.id.bsvp_pb_video_loading, "field 'mVideoLoadingPB'", ProgressBar.class);
    target.mExerciseNameTV = Utils.findRequiredViewAsType(source, R.id.bsvp_tv_exercise_name, "field 'mExerciseNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerBottomSheetDialog target = this.target;
    // A second call fails here because the first call nulled target, so each binding can be undone
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoContainerFL = null;
    target.mVideoLoadingPB = null;
    target.mExerciseNameTV = null;
  }
}
