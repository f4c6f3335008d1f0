/*
 * Wires the views of one item_play_exercise row into a SimpleExercise.ViewHolder and later
 * detaches them. The constructor looks up each of the ten views by resource id in the given root
 * view and stores it, cast to its widget type, in the matching holder field. unbind then nulls
 * every one of those fields and drops the holder reference, so it can succeed only once per
 * binding.
 */
package com.melsaria.chrisheria.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class SimpleExercise$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private SimpleExercise.ViewHolder target;

  /**
   * Must run on the UI thread with source being the row's root view. Every lookup happens eagerly,
   * so a layout missing any of these ids fails at construction rather than at first use.
   */
  @UiThread
  public SimpleExercise$ViewHolder_ViewBinding(SimpleExercise.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type; the quoted field name is used in that error message.
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.ipe_expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    target.mVideoLoadingPB = Utils.findRequiredViewAsType(source, R.id.ipe_pb_video_loading, "field 'mVideoLoadingPB'", ProgressBar.class);
    target.mPlayOrStopIV = Utils.findRequiredViewAsType(source, R.id.ipe_iv_play_stop, "field 'mPlayOrStopIV'", ImageView.class);
    target.exerciseName = Utils.findRequiredViewAsType(source, R.id.detail_text, "field 'exerciseName'", TextView.class);
    target.reps = Utils.findRequiredViewAsType(source, R.id.detail_reps, "field 'reps'", TextView.class);
    target.checkUncompleted = Utils.findRequiredViewAsType(source, R.id.ipe_iv_check_uncompleted, "field 'checkUncompleted'", ImageView.class);
    target.checkCompleted = Utils.findRequiredViewAsType(source, R.id.ipe_iv_check_completed, "field 'checkCompleted'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.ipe_relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.videoContainerFL = Utils.findRequiredViewAsType(source, R.id.ipe_fl_video_container, "field 'videoContainerFL'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the holder's view fields are.
    SimpleExercise.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the references lets the row's views be collected even if the holder object is
    // kept.
    target.expandableLayout = null;
    target.mVideoLoadingPB = null;
    target.mPlayOrStopIV = null;
    target.exerciseName = null;
    target.reps = null;
    target.checkUncompleted = null;
    target.checkCompleted = null;
    target.root = null;
    target.relativeLayout = null;
    target.videoContainerFL = null;
  }
}
