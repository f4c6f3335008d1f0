/*
 * Marks calendar days that have at least one scheduled workout with a small dot in the given
 * color. The calendar asks shouldDecorate about each day, which scans the workout list for a
 * same-day match, and calls decorate on the days that pass.
 */
package com.melsaria.chrisheria.view.decorator;

import com.melsaria.chrisheria.model.ScheduledWorkout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CalendarDotDecorator implements DayViewDecorator {
    private final int color;
    private List<ScheduledWorkout> scheduledWorkoutList;

    public CalendarDotDecorator(int color, List<ScheduledWorkout> scheduledWorkoutList) {
        this.color = color;
        this.scheduledWorkoutList = scheduledWorkoutList;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        for (ScheduledWorkout scheduledWorkout : scheduledWorkoutList) {
            if (isOnSameDay(scheduledWorkout.getScheduledAt(), day.getDate())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(6, color));
    }

    /**
     * Formats each date as year, month and day digits in the default time zone and compares the
     * strings, so time of day is ignored: 23:59 and 00:01 of the next day differ, while two times
     * on one day match. At least one date is needed, since dates[0] is read first.
     */
    public static boolean isOnSameDay(Date... dates) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd");


        String firstDay = dateFormatter.format(dates[0]);

        for (Date date : dates) {
            if (!dateFormatter.format(date).equals(firstDay)) {
                return false;
            }
        }
        return true;
    }


}
