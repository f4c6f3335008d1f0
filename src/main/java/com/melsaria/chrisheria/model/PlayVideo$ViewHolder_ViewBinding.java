/*
 * Finds each view of a PlayVideo row by resource id and assigns it to the matching holder field,
 * then clears those fields on unbind. findRequiredViewAsType fails when a view is missing or has
 * the wrong type, using the quoted field name in its message. The binding holds the holder until
 * unbind, which may run once.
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

public class PlayVideo$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind, which is how a second unbind is detected.
   */
  private PlayVideo.ViewHolder target;

  @UiThread
  public PlayVideo$ViewHolder_ViewBinding(PlayVideo.ViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required, so the row layout must contain all ten ids with these widget
    // types.
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.ipe_expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    target.videoContainerFL = Utils.findRequiredViewAsType(source, R.id.ipe_fl_video_container, "field 'videoContainerFL'", FrameLayout.class);
    target.mVideoLoadingPB = Utils.findRequiredViewAsType(source, R.id.ipe_pb_video_loading, "field 'mVideoLoadingPB'", ProgressBar.class);
    target.mPlayOrStopIV = Utils.findRequiredViewAsType(source, R.id.ipe_iv_play_stop, "field 'mPlayOrStopIV'", ImageView.class);
    target.checkUncompletedExercise = Utils.findRequiredViewAsType(source, R.id.ipe_iv_check_uncompleted, "field 'checkUncompletedExercise'", ImageView.class);
    target.checkCompletedExercise = Utils.findRequiredViewAsType(source, R.id.ipe_iv_check_completed, "field 'checkCompletedExercise'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.ipe_relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.detail_text, "field 'textViewName'", TextView.class);
    target.textViewReps = Utils.findRequiredViewAsType(source, R.id.detail_reps, "field 'textViewReps'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideo.ViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the view references so the holder no longer keeps the inflated
    // layout reachable.
    target.expandableLayout = null;
    target.videoContainerFL = null;
    target.mVideoLoadingPB = null;
    target.mPlayOrStopIV = null;
    target.checkUncompletedExercise = null;
    target.checkCompletedExercise = null;
    target.relativeLayout = null;
    target.root = null;
    target.textViewName = null;
    target.textViewReps = null;
  }
}
