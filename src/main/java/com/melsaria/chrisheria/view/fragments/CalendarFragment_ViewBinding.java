/*
 * Connects CalendarFragment's view fields and its button click to the inflated layout, and undoes
 * that on unbind. The constructor looks up the calendar, the list and the empty-state layout by id
 * and wires the see-workouts button to onSeeWorkoutsButtonClicked; unbind clears those fields and
 * the listener.
 */
package com.melsaria.chrisheria.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.chrisheria.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalendarFragment_ViewBinding implements Unbinder {
    private CalendarFragment target;

    private View fcBtnSeeWorkoutsView;

    @UiThread
    public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
        this.target = target;

        View view;
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", MaterialCalendarView.class);
        target.mWorkoutsRV = Utils.findRequiredViewAsType(source, R.id.list, "field 'mWorkoutsRV'", RecyclerView.class);
        target.mNoWorkoutsLL = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'mNoWorkoutsLL'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fc_btn_see_workouts, "method 'onSeeWorkoutsButtonClicked'");
        fcBtnSeeWorkoutsView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has already
        // handled, so a quick double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSeeWorkoutsButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarFragment target = this.target;
        // The target is set to null on the first unbind, so a second call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCalendarView = null;
        target.mWorkoutsRV = null;
        target.mNoWorkoutsLL = null;

        fcBtnSeeWorkoutsView.setOnClickListener(null);
        fcBtnSeeWorkoutsView = null;
    }
}
