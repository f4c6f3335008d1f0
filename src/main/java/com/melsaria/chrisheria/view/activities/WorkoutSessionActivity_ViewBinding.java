/*
 * Binds the session screen's views to fields of a WorkoutSessionActivity and sends taps on five of
 * them to the activity's methods. The constructor looks up every view under a source view and
 * fails if one is missing or has the wrong type. It keeps each clickable view in its own field so
 * that unbind can later detach that view's listener. unbind reverses the binding: it clears the
 * target's view fields and the stored listeners, and it may run only once per binding.
 */
package com.melsaria.chrisheria.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;

public class WorkoutSessionActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind, and that null is how a second unbind
     * is detected.
     */
    private WorkoutSessionActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners. In order, they
     * lead to back, pause, resume, start and finish.
     */
    private View view2131231419;
    private View view2131231193;
    private View view2131231194;
    private View view2131231196;
    private View view2131231179;

    @UiThread
    public WorkoutSessionActivity_ViewBinding(WorkoutSessionActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkoutSessionActivity_ViewBinding(final WorkoutSessionActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or the view has another type. The
        // quoted text names the field, and any click method, in that error.
        target.mEditButton = Utils.findRequiredViewAsType(source, R.id.tt_edit, "field 'mEditButton'", ImageView.class);
        // For a clickable view, the plain view is found first and then cast to the field's type,
        // so the same object serves as the field value and as the listener's owner.
        view = Utils.findRequiredView(source, R.id.tt_back, "field 'mBackButton' and method 'goBack'");
        target.mBackButton = Utils.castView(view, R.id.tt_back, "field 'mBackButton'", ImageView.class);
        view2131231419 = view;
        // The debouncing listener calls goBack with no arguments and ignores the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tt_toolbar, "field 'mToolbar'", Toolbar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The pause icon is both a field and the click source for pauseWorkout.
        view = Utils.findRequiredView(source, R.id.lssw_tv_pause_workout, "field 'mPauseWorkout' and method 'pauseWorkout'");
        target.mPauseWorkout = Utils.castView(view, R.id.lssw_tv_pause_workout, "field 'mPauseWorkout'", ImageView.class);
        view2131231193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pauseWorkout();
            }
        });
        target.mWorkoutTimer = Utils.findRequiredViewAsType(source, R.id.lssw_tv_timer, "field 'mWorkoutTimer'", TextView.class);
        // The resume icon is both a field and the click source for resumeWorkout.
        view = Utils.findRequiredView(source, R.id.lssw_tv_resume_workout, "field 'mResumeWorkout' and method 'resumeWorkout'");
        target.mResumeWorkout = Utils.castView(view, R.id.lssw_tv_resume_workout, "field 'mResumeWorkout'", ImageView.class);
        view2131231194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resumeWorkout();
            }
        });
        target.mStartWorkoutHeaderLayout = Utils.findRequiredViewAsType(source, R.id.awds_rl_start_workout, "field 'mStartWorkoutHeaderLayout'", RelativeLayout.class);
        // Taps on the whole finish layout, not on a single child, call onFinishWorkoutClicked.
        view = Utils.findRequiredView(source, R.id.awds_ll_finish_workout, "field 'mFinishWorkoutLL' and method 'onFinishWorkoutClicked'");
        target.mFinishWorkoutLL = Utils.castView(view, R.id.awds_ll_finish_workout, "field 'mFinishWorkoutLL'", LinearLayout.class);
        view2131231179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishWorkoutClicked();
            }
        });
        target.timerLayout = Utils.findRequiredViewAsType(source, R.id.awds_rl_timer_layout, "field 'timerLayout'", RelativeLayout.class);
        target.imageHeader = Utils.findRequiredViewAsType(source, R.id.awds_header_image, "field 'imageHeader'", ImageView.class);
        target.mWorkoutDurationTimeTV = Utils.findRequiredViewAsType(source, R.id.awds_tv_workout_time, "field 'mWorkoutDurationTimeTV'", TextView.class);
        target.mWorkoutDifficultyTV = Utils.findRequiredViewAsType(source, R.id.awds_tv_workout_difficulty, "field 'mWorkoutDifficultyTV'", TextView.class);
        target.mCompletionPercentageTV = Utils.findRequiredViewAsType(source, R.id.lssw_tv_completion_percentage, "field 'mCompletionPercentageTV'", TextView.class);
        target.mStartWorkoutButtonTV = Utils.findRequiredViewAsType(source, R.id.lsw_tv_start_workout, "field 'mStartWorkoutButtonTV'", TextView.class);
        // The whole included start layout is the start button, not only its label.
        view = Utils.findRequiredView(source, R.id.awds_ll_start_workout_included_layout, "field 'mStartWorkoutButton' and method 'startWorkout'");
        target.mStartWorkoutButton = Utils.castView(view, R.id.awds_ll_start_workout_included_layout, "field 'mStartWorkoutButton'", LinearLayout.class);
        view2131231196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startWorkout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the statements below can
        // still reach the activity.
        WorkoutSessionActivity target = this.target;
        // A second unbind fails fast here instead of running on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditButton = null;
        target.mBackButton = null;
        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.progressBar = null;
        target.recyclerView = null;
        target.mPauseWorkout = null;
        target.mWorkoutTimer = null;
        target.mResumeWorkout = null;
        target.mStartWorkoutHeaderLayout = null;
        target.mFinishWorkoutLL = null;
        target.timerLayout = null;
        target.imageHeader = null;
        target.mWorkoutDurationTimeTV = null;
        target.mWorkoutDifficultyTV = null;
        target.mCompletionPercentageTV = null;
        target.mStartWorkoutButtonTV = null;
        target.mStartWorkoutButton = null;

        // Listeners are removed through the stored views because the activity's fields were just
        // set to null. Dropping each anonymous listener releases its reference to the activity.
        view2131231419.setOnClickListener(null);
        view2131231419 = null;
        view2131231193.setOnClickListener(null);
        view2131231193 = null;
        view2131231194.setOnClickListener(null);
        view2131231194 = null;
        view2131231196.setOnClickListener(null);
        view2131231196 = null;
        view2131231179.setOnClickListener(null);
        view2131231179 = null;
    }
}
