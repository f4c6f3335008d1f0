/*
 * Shows a month calendar of the user's scheduled workouts and, below it, the workouts for the
 * selected day, with menus to reschedule or delete them. After the views are set up, the presenter
 * is asked for all scheduled workouts; its success callback stores them, builds the day's list
 * through refreshWorkouts and puts dots on days that have workouts. Picking a day, deleting,
 * rescheduling or returning from a session leads back to refreshWorkouts or to a new presenter
 * load. Rescheduling goes through a bottom sheet that calls this fragment to open the date and
 * time pickers and to report the chosen time.
 */
package com.melsaria.chrisheria.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.interfaces.Filter;
import com.melsaria.chrisheria.interfaces.InterfaceCalendar;
import com.melsaria.chrisheria.model.ScheduledWorkout;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.presenter.CalendarPresenter;
import com.melsaria.chrisheria.mvp.view.CalendarView;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.DateTools;
import com.melsaria.chrisheria.util.FilterList;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;
import com.melsaria.chrisheria.view.activities.WorkoutSessionActivity;
import com.melsaria.chrisheria.view.adapter.CalendarAdapter;
import com.melsaria.chrisheria.view.decorator.CalendarDotDecorator;
import com.melsaria.chrisheria.view.decorator.DividerExceptLastItemDecorator;
import com.melsaria.chrisheria.view.widget.RescheduleWorkoutBottomSheetDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class CalendarFragment extends BasePresenterFragment implements CalendarView, OnDateSelectedListener, OnMonthChangedListener, InterfaceCalendar, CalendarAdapter.CalendarAdapterInterface, RescheduleWorkoutBottomSheetDialog.DatePickerDialogInterface, RescheduleWorkoutBottomSheetDialog.RescheduleBottomSheetListener {

    private static final String TAG = "CalendarFragment";
    @BindView(R.id.list)
    RecyclerView mWorkoutsRV;
    @Inject
    CalendarPresenter mPresenter;
    @BindView(R.id.no_content)
    LinearLayout mNoWorkoutsLL;
    private CalendarAdapter mCalendarAdapter;
    /**
     * Day whose workouts are listed; it starts as now or as the date in the arguments, and changes
     * when a day is tapped or a workout is moved.
     */
    private Date dateSelected;
    /**
     * Matches a workout to a day by comparing DateTools date strings, so any time on that day
     * counts; it is built in onViewCreated before the first refresh.
     */
    private Filter<ScheduledWorkout, String> filter;
    /**
     * Captured once, when the fragment is created. The date picker uses it as its lower bound and
     * the time picker opens at it, not at the time at which they open.
     */
    private Calendar now = Calendar.getInstance();
    /**
     * Full list from the presenter; the other two lists are rebuilt from it on each refresh.
     */
    private List<ScheduledWorkout> mScheduledWorkoutArrayList = new ArrayList<>();
    /**
     * The selected day's workouts, sorted, as handed to the adapter.
     */
    private List<ScheduledWorkout> mScheduledWorkoutListFilter = new ArrayList<>();
    /**
     * Workouts from the full list that have a scheduled time.
     */
    private List<ScheduledWorkout> mScheduledWorkoutList = new ArrayList<>();

    @BindView(R.id.calendarView)
    MaterialCalendarView mCalendarView;

    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before any of the setup below touches them.
        ButterKnife.bind(this, view);

        ((TabsWorkoutActivity) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);

        // The current moment is the default selection, replaced below if the arguments carry a
        // date.
        dateSelected = new Date();

        mCalendarView.setOnDateChangedListener(this);
        mCalendarView.setOnMonthChangedListener(this);

        Bundle extras = getArguments();

        if (extras != null) {
            // The value is read as epoch milliseconds; Bundle.getLong returns 0 when the key is
            // absent, which gives the epoch start.
            Long date = extras.getLong("date");

            dateSelected = new Date(date);
        }

        // dateSelected must be final before setupCalendarView selects it on the calendar.
        setupCalendarView();
        setupRecyclerView();

        filter = new Filter<ScheduledWorkout, String>() {
            @Override
            public boolean isMatched(ScheduledWorkout scheduledWorkout, String stringDate) {
                return (DateTools.getStringDate(scheduledWorkout.getScheduledAt()).equals(String.valueOf(stringDate)));
            }

        };

        ((TabsWorkoutActivity) getActivity()).showProgressBar(true);

        // The list stays empty until onScheduledWorkoutsRetrievedSuccessfully or the failure
        // callback answers this request.
        mPresenter.getScheduledWorkouts();

        setupToolbar();
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        dateSelected = date.getDate();
        // The empty view is shown first because refreshWorkouts leaves visibility alone when no
        // workout has a time; it switches to the list only if the day has workouts.
        mWorkoutsRV.setVisibility(View.GONE);
        mNoWorkoutsLL.setVisibility(View.VISIBLE);
        refreshWorkouts(date.getDate());
    }

    private void setupToolbar() {

        ((TabsWorkoutActivity) getActivity()).changeTitle(getString(R.string.my_calendar));
        ((TabsWorkoutActivity) getActivity()).hideProfileImage();
        ((TabsWorkoutActivity) getActivity()).hideOptionText();
        ((TabsWorkoutActivity) getActivity()).hideBack();
        ((TabsWorkoutActivity) getActivity()).showToolbar();
        ((TabsWorkoutActivity) getActivity()).makeToolbarRed();
        ((TabsWorkoutActivity) getActivity()).showActivityToolbar(true);
    }

    private void setupRecyclerView() {
        mWorkoutsRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerExceptLastItemDecorator dividerExceptLastItemDecorator =
                new DividerExceptLastItemDecorator(getActivity().getDrawable(R.drawable.list_divider));
        mWorkoutsRV.addItemDecoration(dividerExceptLastItemDecorator);

        mCalendarAdapter = new CalendarAdapter(mScheduledWorkoutListFilter);
        // Row taps, long presses and option clicks reach this fragment through the adapter
        // interface.
        mCalendarAdapter.setCalendarAdapterInterface(this);
        mWorkoutsRV.setAdapter(mCalendarAdapter);
    }

    /**
     * Rebuilds the day's list from the full list: keeps workouts with a scheduled time, filters
     * them to the given day, sorts them latest first and swaps them into the adapter. If no
     * workout has a time the views are left as they were, which is why callers set the empty state
     * before calling.
     */
    public void refreshWorkouts(Date stringDate) {
        try {
            mScheduledWorkoutList.clear();
            mScheduledWorkoutListFilter.clear();
            if (mScheduledWorkoutArrayList != null) {
                for (ScheduledWorkout scheduledWorkout : mScheduledWorkoutArrayList) {
                    // Dropping null times here also keeps the comparator below from reading a null
                    // date.
                    if (scheduledWorkout.getScheduledAt() != null) {
                        mScheduledWorkoutList.add(scheduledWorkout);
                    }
                }
                if (!mScheduledWorkoutList.isEmpty()) {
                    // The field is replaced by the filter result, and that list is what swapItems
                    // gives the adapter.
                    mScheduledWorkoutListFilter = new FilterList<ScheduledWorkout, String>().filterList(mScheduledWorkoutList, filter, DateTools.getStringDate(stringDate));
                    Collections.sort(mScheduledWorkoutListFilter, new WorkoutDateComparator());
                    if (!mScheduledWorkoutListFilter.isEmpty()) {
                        mCalendarAdapter.swapItems(mScheduledWorkoutListFilter);
                        mWorkoutsRV.setVisibility(View.VISIBLE);
                        mNoWorkoutsLL.setVisibility(View.GONE);
                    } else {
                        mWorkoutsRV.setVisibility(View.GONE);
                        mNoWorkoutsLL.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (ClassCastException cce) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSelect(Date date) {
        // Refreshes for the stored selection, not for the passed date.
        refreshWorkouts(dateSelected);
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
    }

    @Override
    protected BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void injectAppComponent() {
        // Fills mPresenter from the app's component; BasePresenterFragment calls this in onAttach
        // before attaching the presenter.
        HeriaApp.getAppComponent().inject(this);
    }

    @Override
    public void onScheduledWorkoutsRetrievedSuccessfully(List<ScheduledWorkout> scheduledWorkouts) {
        // The dot decorator below is given this same list object, so removals made in
        // onDeletedScheduledWorkoutSuccessfully change the list it scans.
        mScheduledWorkoutArrayList = scheduledWorkouts;

        ((TabsWorkoutActivity) getActivity()).showProgressBar(false);

        mWorkoutsRV.setVisibility(View.GONE);
        mNoWorkoutsLL.setVisibility(View.VISIBLE);

        refreshWorkouts(dateSelected);

        // Dots mark days that have a workout anywhere in the full list, not only the selected day.
        mCalendarView.addDecorator(new CalendarDotDecorator(getContext().getResources().getColor(R.color.tomatoRed), scheduledWorkouts));
    }

    @Override
    public void onFailedRetrievingScheduledWorkouts(Throwable t) {
        ((TabsWorkoutActivity) getActivity()).showProgressBar(false);
        mNoWorkoutsLL.setVisibility(View.VISIBLE);

        Toast.makeText(getContext(), R.string.err_retrieve_scheduled_workouts, Toast.LENGTH_SHORT).show();
    }

    public void setupCalendarView() {

        mCalendarView.setSelectedDate(dateSelected);

        final Calendar minimumDate = Calendar.getInstance();
        final Calendar maximumDate = Calendar.getInstance();

        // Browsing is limited to six months either side of the moment this runs, shown one month
        // at a time.
        minimumDate.add(Calendar.MONTH, -6);
        maximumDate.add(Calendar.MONTH, 6);

        mCalendarView.state().edit().setMinimumDate(CalendarDay.from(minimumDate.getTime()))
                .setMaximumDate(CalendarDay.from(maximumDate.getTime()))
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();

        // Bold the current day
        mCalendarView.addDecorator(new DayViewDecorator() {

            @Override
            public boolean shouldDecorate(CalendarDay day) {
                Calendar dayCalendar = day.getCalendar();
                Calendar currentCalendar = Calendar.getInstance();


                // Today is read again on each call, so the bold day follows the clock rather than
                // the moment of setup; era, year and day of year together pin down one day.
                return dayCalendar.get(Calendar.ERA) == currentCalendar.get(Calendar.ERA) &&
                        dayCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) &&
                        dayCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new StyleSpan(Typeface.BOLD));
            }
        });
    }

    @OnClick(R.id.fc_btn_see_workouts)
    public void onSeeWorkoutsButtonClicked() {
        ((TabsWorkoutActivity) getActivity()).goToCollectionsProgramTab();
    }

    @Override
    public void openScheduledWorkout(ScheduledWorkout scheduledWorkout) {
        // The workout is wrapped with Parceler under the key scheduled_workout; request code 111
        // is matched in onActivityResult.
        Intent intent = new Intent(getActivity(), WorkoutSessionActivity.class);
        intent.putExtra("scheduled_workout", Parcels.wrap(scheduledWorkout));
        startActivityForResult(intent, 111);
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.still);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the session screen reloads all workouts from the presenter; any
        // other result keeps the current list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                    mPresenter.getScheduledWorkouts();
                    break;
            }
        }
    }

    @Override
    public void openOptionsMenu(final ScheduledWorkout scheduledWorkout, View view) {
        // The popup is anchored to the tapped view and aligned right; reschedule and delete map to
        // the helpers below, and any other item returns false so it is left unhandled.
        PopupMenu popup = new PopupMenu(getContext(), view, Gravity.RIGHT);

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_scheduled_workout, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_reschedule:
                        rescheduleWorkout(scheduledWorkout);
                        return true;
                    case R.id.action_delete:
                        deleteScheduledWorkout(scheduledWorkout);
                        return true;
                    default:
                        return false;
                }
            }
        });

        popup.show();
    }

    @Override
    public void onItemLongClicked(ScheduledWorkout scheduledWorkout, View view, int position) {
        // A long press offers deletion only.
        showDeleteMenu(scheduledWorkout, view, position);
    }

    private void showDeleteMenu(ScheduledWorkout scheduledWorkout, View view, int position) {
        PopupMenu popup = new PopupMenu(getContext(), view, Gravity.RIGHT);

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_delete, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_delete:
                        deleteScheduledWorkout(scheduledWorkout);
                        return true;
                    default:
                        return false;
                }
            }
        });

        popup.show();
    }

    private void rescheduleWorkout(ScheduledWorkout scheduledWorkout) {
        RescheduleWorkoutBottomSheetDialog rescheduleWorkoutBottomSheetDialog =
                RescheduleWorkoutBottomSheetDialog.newInstance(scheduledWorkout);
        // The fragment registers for both callbacks, so the sheet calls back here to open the
        // pickers and to report the chosen time.
        rescheduleWorkoutBottomSheetDialog.setDatePickerDialogInterface(this);
        rescheduleWorkoutBottomSheetDialog.setRescheduleListener(this);
        rescheduleWorkoutBottomSheetDialog.show(getFragmentManager(), rescheduleWorkoutBottomSheetDialog.getTag());
    }

    private void deleteScheduledWorkout(ScheduledWorkout scheduledWorkout) {
        // The action is recorded for analytics before the request; the progress bar stays up until
        // one of the delete callbacks hides it.
        AnalyticsUtils.trackRemoveFromCalendar();
        mPresenter.deleteScheduledWorkout(scheduledWorkout);
        ((TabsWorkoutActivity) getActivity()).showProgressBar(true);
    }

    @Override
    public void showDatePickerDialog(RescheduleWorkoutBottomSheetDialog dialog, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // The given date is split into year, zero-based month and day to preselect it, and the
        // sheet itself is passed as the listener for the picked date.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(dialog, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setAccentColor(getResources().getColor(R.color.tomatoRed));
        datePickerDialog.setMinDate(now);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.tomatoRed));
        datePickerDialog.setCancelColor(getResources().getColor(R.color.dark));
        datePickerDialog.setOkColor(getResources().getColor(R.color.dark));

        datePickerDialog.show(getActivity().getFragmentManager(), "DatePickerDialog");
    }

    @Override
    public void showTimePickerDialog(RescheduleWorkoutBottomSheetDialog dialog, Date date) {
        // Opens in 24-hour mode at the hour and minute held in now; setTimeInterval lets hours
        // move by 1 and minutes by 5.
        TimePickerDialog tpd = TimePickerDialog.newInstance(dialog, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        tpd.setTimeInterval(1, 5);
        tpd.setAccentColor(getResources().getColor(R.color.tomatoRed));
        tpd.setCancelColor(getResources().getColor(R.color.dark));
        tpd.setOkColor(getResources().getColor(R.color.dark));

        // Round the current minute up to the next multiple of 5, at most 59
        Calendar currentCal = Calendar.getInstance();
        // For example, minute 12 gives 16 / 5 * 5 = 15, minute 15 stays 15, and minute 57 gives
        // 60, which is capped to 59.
        int minute = Math.min((currentCal.get(Calendar.MINUTE) + 4) / 5 * 5, 59);

        Calendar selectedDateCal = Calendar.getInstance();
        selectedDateCal.setTime(date);
        int selectedDay = selectedDateCal.get(Calendar.DAY_OF_YEAR);

        // The year and the day of year are compared. The minimum time applies when the selected
        // day is today or earlier, and later days have no minimum.
        if (currentCal.get(Calendar.YEAR) > selectedDateCal.get(Calendar.YEAR)
                || (currentCal.get(Calendar.YEAR) == selectedDateCal.get(Calendar.YEAR)
                && currentCal.get(Calendar.DAY_OF_YEAR) >= selectedDay)) {
            // Times before the current hour and the rounded minute are then blocked for the picked
            // day.
            tpd.setMinTime(currentCal.get(Calendar.HOUR_OF_DAY), minute, currentCal.get(Calendar.SECOND));
        } else {
            tpd.setMinTime(null);
        }

        tpd.setAccentColor(getResources().getColor(R.color.tomatoRed));
        tpd.show(getActivity().getFragmentManager(), "TimePickerDialog");
    }

    @Override
    public void onTimeDateItemSelected(Date date, ScheduledWorkout scheduledWorkout) {
        AnalyticsUtils.trackRescheduleWorkout();
        // The local workout takes the new time at once, before the presenter reports success or
        // failure.
        mPresenter.updateScheduledWorkout(scheduledWorkout, date);

        scheduledWorkout.setScheduledAt(date);
        ((TabsWorkoutActivity) getActivity()).showProgressBar(true);
    }

    @Override
    public void onUpdatedScheduledWorkoutSuccessfully(Date date) {
        ((TabsWorkoutActivity) getActivity()).showProgressBar(false);
        // Redraws the current rows with the changed time before the list is rebuilt for the new
        // date.
        mCalendarAdapter.notifyDataSetChanged();
        // Shows the list for the new date and moves the calendar selection there.
        dateSelected = date;
        refreshWorkouts(date);
        mCalendarView.setSelectedDate(date);
        // This decorator gets the rebuilt list for the new date, so it adds dots only for days in
        // that list.
        mCalendarView.addDecorator(new CalendarDotDecorator(getContext().getResources().getColor(R.color.tomatoRed), mScheduledWorkoutListFilter));
    }

    @Override
    public void onFailedUpdatingScheduledWorkout(Throwable t) {
        ((TabsWorkoutActivity) getActivity()).showProgressBar(false);
        Toast.makeText(getContext(), R.string.err_updating_scheduled_workout, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeletedScheduledWorkoutSuccessfully(ScheduledWorkout scheduledWorkout) {
        // Removal relies on the workout's equals; the empty state is set before refreshing because
        // refreshWorkouts leaves the views unchanged when no workout with a time remains.
        mScheduledWorkoutArrayList.remove(scheduledWorkout);
        mWorkoutsRV.setVisibility(View.GONE);
        mNoWorkoutsLL.setVisibility(View.VISIBLE);
        refreshWorkouts(dateSelected);
        mCalendarAdapter.notifyDataSetChanged();
        ((TabsWorkoutActivity) getActivity()).showProgressBar(false);
        // The new decorator scans the full list, which no longer holds the deleted workout.
        mCalendarView.addDecorator(new CalendarDotDecorator(getContext().getResources().getColor(R.color.tomatoRed), mScheduledWorkoutArrayList));

    }

    @Override
    public void onFailedDeletingScheduledWorkout(Throwable t) {
        ((TabsWorkoutActivity) getActivity()).showProgressBar(false);
        Toast.makeText(getContext(), R.string.err_deleting_scheduled_workout, Toast.LENGTH_SHORT).show();
    }

    // Orders workouts latest first
    public class WorkoutDateComparator implements Comparator<ScheduledWorkout> {
        @Override
        public int compare(ScheduledWorkout workOutOne, ScheduledWorkout workOutTwo) {
            // The arguments are compared in reverse: with one at 9:00 and two at 18:00 the result
            // is positive, so 18:00 sorts first.
            return workOutTwo.getScheduledAt().compareTo(workOutOne.getScheduledAt());
        }
    }

}
