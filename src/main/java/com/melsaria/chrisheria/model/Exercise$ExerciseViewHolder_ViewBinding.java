/*
 * Connects the view fields of an ExerciseViewHolder to the matching views in an item's layout and
 * releases them again. The constructor looks up each view by id inside source and casts it to the
 * field's type. Butter Knife's findRequiredViewAsType throws when a view is missing or has a
 * different type. unbind sets every field to null and can run only once.
 */
package com.melsaria.chrisheria.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class Exercise$ExerciseViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which marks the bindings as cleared.
   */
  private Exercise.ExerciseViewHolder target;

  @UiThread
  public Exercise$ExerciseViewHolder_ViewBinding(Exercise.ExerciseViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error message when the lookup fails.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.detail_text, "field 'textViewName'", TextView.class);
    target.textViewRepsTitle = Utils.findRequiredViewAsType(source, R.id.detail_reps_title, "field 'textViewRepsTitle'", TextView.class);
    target.textViewReps = Utils.findRequiredViewAsType(source, R.id.detail_reps, "field 'textViewReps'", TextView.class);
    target.removeExerciseIV = Utils.findRequiredViewAsType(source, R.id.delete_item, "field 'removeExerciseIV'", ImageView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.iew_expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    target.mVideoLoadingPB = Utils.findRequiredViewAsType(source, R.id.iew_pb_video_loading, "field 'mVideoLoadingPB'", ProgressBar.class);
    target.mPlayOrStopIV = Utils.findRequiredViewAsType(source, R.id.iew_iv_play_stop, "field 'mPlayOrStopIV'", ImageView.class);
    target.rootLL = Utils.findRequiredViewAsType(source, R.id.iew_ll_root, "field 'rootLL'", LinearLayout.class);
    target.videoContainerFL = Utils.findRequiredViewAsType(source, R.id.iew_fl_video_container, "field 'videoContainerFL'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Exercise.ExerciseViewHolder target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer holds the
    // holder.
    this.target = null;

    target.textViewName = null;
    target.textViewRepsTitle = null;
    target.textViewReps = null;
    target.removeExerciseIV = null;
    target.expandableLayout = null;
    target.mVideoLoadingPB = null;
    target.mPlayOrStopIV = null;
    target.rootLL = null;
    target.videoContainerFL = null;
  }
}
