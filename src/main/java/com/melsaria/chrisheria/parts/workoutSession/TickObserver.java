/*
 * Updates the workout session screen on each timer tick, with one class serving two roles chosen
 * by mode. WorkoutSessionActivity registers mode 1 on its view model's restTime and mode 0 on
 * elapsedTime. Mode 1 writes the rest countdown text and progress bar; mode 0 writes the formatted
 * elapsed time into the activity and into the exercise list sheet.
 */
package com.melsaria.chrisheria.parts.workoutSession;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.ui.components.RestProgramProgress;

import app.main.core.parts.exercises.sheets.ExerciseListSheet;
import app.main.core.parts.session.WorkoutSessionViewModel;
import e.h.a.c.d.r.e_2;

import kotlin.jvm.internal.Intrinsics;

public final class TickObserver<T> implements Observer {
    /**
     * Held as Object and cast to WorkoutSessionActivity on every tick, so anything else fails with
     * ClassCastException at the first update.
     */
    public final Object activity;
    public final int mode;
    public TickObserver(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // Only 0 and 1 are handled; any other mode throws on the first change.
        if (mode != 0) {
	        if (mode != 1) {
		        throw null;
	        }
	        Integer it = (Integer) o;
	        RestProgramProgress restProgramProgress = (RestProgramProgress) ((WorkoutSessionActivity) activity).findViewCached(R.id.activity_workout_session_progress);
	        Intrinsics.checkExpressionValueIsNotNull(it, "it");
	        int time = it;
	        // The bar reads restRemaining and restTotal from the view model, not the tick value:
	        // with 15 of 60 seconds left, 15/60*100 = 25 and 100 - 25 = 75.
	        WorkoutSessionViewModel viewModel = WorkoutSessionActivity.getViewModel((WorkoutSessionActivity) activity);

	        // percentage of the rest time that has already passed
	        int progress = (int) (100 - viewModel.restRemaining * 1.0F / viewModel.restTotal * 100.0F);
	        TextView progressTextView = (AppCompatTextView) restProgramProgress.findCachedView(R.id.view_rest_progress_text);
	        Intrinsics.checkExpressionValueIsNotNull(progressTextView, "view_rest_progress_text");
	        progressTextView.setText(String.valueOf(time));

	        ProgressBar progressBar = (ProgressBar) restProgramProgress.findCachedView(R.id.view_rest_progress_bar);
	        Intrinsics.checkExpressionValueIsNotNull(progressBar, "view_rest_progress_bar");
	        progressBar.setProgress(progress);
        } else {
	        Integer it = (Integer) o;
	        TextView timerTextView = (TextView) ((WorkoutSessionActivity) activity).findViewCached(R.id.activity_workout_session_timer);
	        Intrinsics.checkExpressionValueIsNotNull(timerTextView, "activity_workout_session_timer");
	        Intrinsics.checkExpressionValueIsNotNull(it, "it");
	        timerTextView.setText(e_2.f(it));

	        ExerciseListSheet exerciseListSheet = ((WorkoutSessionActivity) activity).exerciseListSheet;

	        String formattedTime = e_2.f(it);
	        if (formattedTime == null) {
		        Intrinsics.throwParameterIsNullException("time");
		        throw null;
	        }
	        // If the sheet has no header view, this update is skipped instead of failing.
	        TextView headerTimeTextView = (TextView) exerciseListSheet.findCachedView(R.id.bottom_sheet_workout_exercise_list_header_time);
	        if (headerTimeTextView != null) {
		        headerTimeTextView.setText(formattedTime);
	        }
        }
    }
}
