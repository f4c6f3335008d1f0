/*
 * Lets the user choose a date and time for a Workout in a bottom sheet. The workout is passed
 * through newInstance and restored in onCreate. Taps on the date and time rows ask a host-supplied
 * DatePickerDialogInterface to open pickers. Their onDateSet and onTimeSet callbacks edit the
 * shared cal and mDateSelected, and each sets its own flag. Done reports the Date and workout to
 * the ScheduleBottomSheetListener only after both flags are set, and otherwise shows a toast.
 * Click handlers are attached by hand in setOnClickListeners instead of through binding
 * annotations.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.util.DateTools;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Date;

import org.parceler.Parcels;

public class ScheduleWorkoutBottomSheetDialog extends BottomSheetDialogFragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private static final String WORKOUT_PARCELABLE_KEY = "workout";

    /**
     * The date picker request carries no starting date; only the time picker receives
     * mDateSelected.
     */
    public interface DatePickerDialogInterface {
        void showDatePickerDialog(ScheduleWorkoutBottomSheetDialog scheduleWorkoutBottomSheetDialog);
        void showTimePickerDialog(ScheduleWorkoutBottomSheetDialog scheduleWorkoutBottomSheetDialog, Date selectedDate);
    }

    public interface ScheduleBottomSheetListener {
        void onTimeDateItemSelected(Date date, Workout workout);
    }

    private DatePickerDialogInterface mDatePickerDialogInterface;
    private ScheduleBottomSheetListener mScheduleBottomSheetListener;

    /**
     * Starts at construction time. A date pick changes only its date fields, and a time pick
     * sets the hour and minute and clears the seconds and milliseconds.
     */
    private Calendar cal = Calendar.getInstance();
    /**
     * Both must be true before done reports. Neither is ever reset, so each stays true for the
     * dialog's lifetime.
     */
    private boolean userChoseDate = false;
    private boolean userChoseTime = false;
    /**
     * Null until the first pick or time-row tap. onDateSet mutates this object in place, while
     * onTimeSet replaces it with a fresh Date from cal.
     */
    private Date mDateSelected = null;

    private Workout mWorkout;

    @BindView(R.id.select_date) TextView mSelectDate;
    @BindView(R.id.select_time) TextView mSelectTime;

    @BindView(R.id.picker_date) RelativeLayout mPickerDate;
    @BindView(R.id.picker_time) RelativeLayout mPickerTime;

    @BindView(R.id.cancel) TextView mCancel;
    @BindView(R.id.done) TextView mDone;


    public ScheduleWorkoutBottomSheetDialog() {
    }

    public static ScheduleWorkoutBottomSheetDialog newInstance(Workout workout) {

        ScheduleWorkoutBottomSheetDialog scheduleWorkoutBottomSheetDialog = new ScheduleWorkoutBottomSheetDialog();

        Bundle args = new Bundle();
        args.putParcelable(WORKOUT_PARCELABLE_KEY, Parcels.wrap(workout));
        scheduleWorkoutBottomSheetDialog.setArguments(args);

        return scheduleWorkoutBottomSheetDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            // Without arguments mWorkout stays null, and the listener receives null.
            mWorkout = Parcels.unwrap(getArguments().getParcelable(WORKOUT_PARCELABLE_KEY));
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
        ButterKnife.bind(this, view);

        // Listeners can only be attached after binding has filled the view fields.
        setOnClickListeners();
    }

    private void setOnClickListeners() {
        mPickerDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate();
            }
        });
        mPickerTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking only a date, or only a time, shows the toast and keeps the dialog open.
                if (!userChoseDate || !userChoseTime) {
                    Toast.makeText(getContext(), R.string.you_need_to_select_the_date_and_the_time, Toast.LENGTH_SHORT).show();
                } else if (mScheduleBottomSheetListener != null) {
                    mScheduleBottomSheetListener.onTimeDateItemSelected(mDateSelected, mWorkout);
                    dismiss();
                }
            }
        });
    }

    public void selectDate() {
        if (mDatePickerDialogInterface != null) {
            mDatePickerDialogInterface.showDatePickerDialog(this);
        }
    }

    public void selectTime() {
        if (mDatePickerDialogInterface != null) {
            if (mDateSelected == null) {
                // When nothing has been picked yet, the host is given the current moment as the
                // selected date.
                mDateSelected = new Date();
            }
            mDatePickerDialogInterface.showTimePickerDialog(this, mDateSelected);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // Only date fields change, so picking the date after the time keeps the chosen hour and
        // minute. A time of 18:30 followed by a date pick gives that date at 18:30.
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);

        if (mDateSelected == null) {
            mDateSelected = new Date();
        }
        // Before any time pick, the time of day here is cal's construction time, seconds included.
        mDateSelected.setTime(cal.getTimeInMillis());
        mSelectDate.setText(DateTools.crearFechaString(mDateSelected));

        userChoseDate = true;
    }

    @Override
    public void onTimeSet(TimePickerDialog dateTimePicker, int hourOfDay, int minute, int second) {
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // cal already holds any picked date, so either order of picks yields the combined date and
        // time.
        mDateSelected = cal.getTime();
        mSelectTime.setText(DateTools.getTimeFormat(mDateSelected, 'S'));
        userChoseTime = true;
    }

    /**
     * Until this is set, the date and time rows ignore taps.
     */
    public void setDatePickerDialogInterface(DatePickerDialogInterface datePickerDialogInterface) {
        mDatePickerDialogInterface = datePickerDialogInterface;
    }

    public void setScheduleBottomSheetListener(ScheduleBottomSheetListener listener) {
        mScheduleBottomSheetListener = listener;
    }
}
