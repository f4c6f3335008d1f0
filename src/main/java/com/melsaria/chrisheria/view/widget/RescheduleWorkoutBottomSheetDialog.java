/*
 * Lets the user pick a new date and time for an existing ScheduledWorkout in a bottom sheet. The
 * labels start at the current time, with the minute rounded up to a multiple of five. Taps on the
 * date and time rows go to a host-supplied DatePickerDialogInterface, whose pickers report back
 * through onDateSet and onTimeSet. Those callbacks edit the shared cal and mDateSelected, and done
 * sends the final Date with the workout to the RescheduleBottomSheetListener. If a setter is never
 * called, picker taps do nothing and done never dismisses.
 */
package com.melsaria.chrisheria.view.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.ScheduledWorkout;
import com.melsaria.chrisheria.util.DateTools;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Date;

import org.parceler.Parcels;

public class RescheduleWorkoutBottomSheetDialog extends BottomSheetDialogFragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private static final String SCHEDULED_WORKOUT_PARCELABLE_KEY = "scheduled_workout";

    /**
     * The host opens the pickers with this dialog as their callback. selectedDate is the current
     * mDateSelected, which onDateSet later updates in place.
     */
    public interface DatePickerDialogInterface {
        void showDatePickerDialog(RescheduleWorkoutBottomSheetDialog rescheduleWorkoutBottomSheetDialog, Date selectedDate);
        void showTimePickerDialog(RescheduleWorkoutBottomSheetDialog rescheduleWorkoutBottomSheetDialog, Date selectedDate);
    }

    public interface RescheduleBottomSheetListener {
        void onTimeDateItemSelected(Date date, ScheduledWorkout scheduledWorkout);
    }

    private DatePickerDialogInterface mDatePickerDialogInterface;
    private RescheduleBottomSheetListener mRescheduleListener;

    /**
     * Starts at construction time, and a date pick changes only its date fields. Without a time
     * pick, the construction time of day is kept, seconds included.
     */
    private Calendar cal = Calendar.getInstance();
    // To look better the minutes will be rounded to the nearest 5 multiplier value
    private Calendar calMinuteRounded = Calendar.getInstance();
    /**
     * Captured at construction. initUI takes every default field from it, not from the moment the
     * view is built.
     */
    private Calendar now = Calendar.getInstance();

    private boolean userChoseTime = false;
    /**
     * Exact time behind the labels, set in initUI. onDateSet and done mutate this object, while
     * onTimeSet replaces it with a new one.
     */
    private Date mDateSelected;

    private ScheduledWorkout mScheduledWorkout;

    @BindView(R.id.select_date) TextView mSelectDate;
    @BindView(R.id.select_time) TextView mSelectTime;

    @BindView(R.id.picker_date) RelativeLayout mPickerDate;
    @BindView(R.id.picker_time) RelativeLayout mPickerTime;

    @BindView(R.id.cancel) TextView mCancel;
    @BindView(R.id.done) TextView mDone;


    public RescheduleWorkoutBottomSheetDialog() {
    }

    public static RescheduleWorkoutBottomSheetDialog newInstance(ScheduledWorkout scheduledWorkout) {

        RescheduleWorkoutBottomSheetDialog rescheduleWorkoutBottomSheetDialog = new RescheduleWorkoutBottomSheetDialog();

        Bundle args = new Bundle();
        args.putParcelable(SCHEDULED_WORKOUT_PARCELABLE_KEY, Parcels.wrap(scheduledWorkout));
        rescheduleWorkoutBottomSheetDialog.setArguments(args);

        return rescheduleWorkoutBottomSheetDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            // Without arguments mScheduledWorkout stays null, and the listener later receives
            // null.
            mScheduledWorkout = Parcels.unwrap(getArguments().getParcelable(SCHEDULED_WORKOUT_PARCELABLE_KEY));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_date_time_fragment, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding also attaches the @OnClick handlers. It must come before initUI, which writes to
        // the bound labels.
        ButterKnife.bind(this, view);

        initUI();
    }

    private void initUI() {
        //Set current Date and Time by default
        Calendar calendar = Calendar.getInstance();
        // Rounds up to the next multiple of five: minute 42 gives (42+4)/5*5 = 45, and minute 40
        // stays 40. Minute 58 gives 60, which the lenient Calendar carries into the next hour.
        int calMinute = (now.get(Calendar.MINUTE) + 4) / 5 * 5;
        int calMinuteExact = now.get(Calendar.MINUTE);
        int calHour = now.get(Calendar.HOUR_OF_DAY);
        int calDay = now.get(Calendar.DAY_OF_MONTH);
        int calMonth = now.get(Calendar.MONTH);
        int calYear = now.get(Calendar.YEAR);
        // mDateSelected keeps the exact minute, and only the labels show the rounded one. Its
        // seconds are those at which calendar was created.
        calendar.set(calYear, calMonth, calDay, calHour, calMinuteExact);

        mDateSelected = new Date();
        mDateSelected.setTime(calendar.getTimeInMillis());

        calMinuteRounded = Calendar.getInstance();
        calMinuteRounded.set(calYear, calMonth, calDay, calHour, calMinute);
        mSelectDate.setText(DateTools.crearFechaString(calMinuteRounded.getTime()));
        mSelectTime.setText(DateTools.getTimeFormat(calMinuteRounded.getTime(), 'S'));
    }

    @OnClick(R.id.picker_date)
    public void selectDate() {
        if (mDatePickerDialogInterface != null) {
            mDatePickerDialogInterface.showDatePickerDialog(this, mDateSelected);
        }
    }

    @OnClick(R.id.picker_time)
    public void selectTime() {
        if (mDatePickerDialogInterface != null) {
            mDatePickerDialogInterface.showTimePickerDialog(this, mDateSelected);
        }
    }

    @OnClick(R.id.cancel)
    public void dismissDialog() {
        dismiss();
    }

    @OnClick(R.id.done)
    public void done() {
        // Without a time pick, the stored minute is rounded up here so the result matches the
        // label, so 10:42 becomes 10:45. Seconds are left unchanged.
        if (!userChoseTime) {
            //Set current Time by default
            Calendar mycal = Calendar.getInstance();
            mycal.setTime(mDateSelected);
            int calMinute = (mycal.get(Calendar.MINUTE) + 4) / 5 * 5;
            int calHour = mycal.get(Calendar.HOUR_OF_DAY);
            int calDay = mycal.get(Calendar.DAY_OF_MONTH);
            int calMonth = mycal.get(Calendar.MONTH);
            int calYear = mycal.get(Calendar.YEAR);
            mycal.set(calYear, calMonth, calDay, calHour, calMinute);

            mDateSelected.setTime(mycal.getTimeInMillis());
        }

        // With no listener set the dialog stays open. A second tap rounds again harmlessly,
        // because 45 gives (45+4)/5*5 = 45.
        if (mDateSelected != null && mRescheduleListener != null) {
            mRescheduleListener.onTimeDateItemSelected(mDateSelected, mScheduledWorkout);
            dismiss();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);

        // Only year, month and day come from the picker. The time of day is whatever cal already
        // holds, either construction time or the last onTimeSet.
        mDateSelected.setTime(cal.getTimeInMillis());
        mSelectDate.setText(DateTools.crearFechaString(mDateSelected));
    }

    /**
     * Replaces mDateSelected with a new Date built from cal. Its date fields come from the last
     * onDateSet, or from construction time if there was none. The seconds and milliseconds are
     * cleared; the seconds argument is ignored.
     */
    @Override
    public void onTimeSet(TimePickerDialog dateTimePicker, int hourOfDay, int minute, int second) {
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        mDateSelected = cal.getTime();
        mSelectTime.setText(DateTools.getTimeFormat(mDateSelected, 'S'));
        // From here on, done sends the picked minute without rounding it.
        userChoseTime = true;
    }

    /**
     * Must be set before the user taps a row, or selectDate and selectTime do nothing.
     */
    public void setDatePickerDialogInterface(DatePickerDialogInterface datePickerDialogInterface) {
        mDatePickerDialogInterface = datePickerDialogInterface;
    }

    public void setRescheduleListener (RescheduleBottomSheetListener listener) {
        mRescheduleListener = listener;
    }
}
