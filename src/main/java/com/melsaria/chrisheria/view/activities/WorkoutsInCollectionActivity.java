/*
 * Shows the workouts that share a collection with the workout passed in the intent, opens a
 * workout's details on tap, and merges an edited workout back into the list. It also lets the user
 * schedule a workout through a bottom sheet followed by date and time pickers. onCreate binds the
 * views and builds the list from the workout cache that HeriaApp exposes. The sheet calls back
 * here for each picker and finally calls onTimeDateItemSelected, which hands the choice to the
 * injected presenter. The presenter then reports back through the success or failure callback.
 */
package com.melsaria.chrisheria.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.presenter.WorkoutsInCollectionPresenter;
import com.melsaria.chrisheria.mvp.view.WorkoutsView;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.view.adapter.WorkoutsInCollectionAdapter;
import com.melsaria.chrisheria.view.decorator.DividerExceptLastItemDecorator;
import com.melsaria.chrisheria.view.widget.ScheduleWorkoutBottomSheetDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class WorkoutsInCollectionActivity extends BasePresenterActivity implements WorkoutsView, ScheduleWorkoutBottomSheetDialog.DatePickerDialogInterface, ScheduleWorkoutBottomSheetDialog.ScheduleBottomSheetListener, WorkoutsInCollectionAdapter.WorkoutAdapterInterface {

    @Inject
    WorkoutsInCollectionPresenter mPresenter;
    /**
     * This request code tags the launch of the details screen, so onActivityResult reacts only to
     * results from that screen.
     */
    private final int WORKOUT_REQUEST_CODE = 131;
    /**
     * Captured once when the activity is built; the date picker limit and the initial picker
     * values are relative to that moment, not to when a dialog opens.
     */
    private Calendar now = Calendar.getInstance();

    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_back)
    ImageView mBackButton;

    /**
     * The workouts of the current collection, in cache order. This is the list given to the
     * adapter, so a change here needs a matching notify call.
     */
    private List<Workout> workoutArrayList = new ArrayList<>();

    private WorkoutsInCollectionAdapter adapterWorkout;
    /**
     * The workout taken from the intent extra "workout". Only its collection is read: it titles
     * the screen and filters the cache.
     */
    private Workout workout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workouts);
        // Views must be bound before initUI, which uses mRecyclerView.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // A grid with one column lays the items out as a single vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        DividerExceptLastItemDecorator itemDecorator = new DividerExceptLastItemDecorator(getDrawable(R.drawable.list_divider));
        mRecyclerView.addItemDecoration(itemDecorator);
        // This must be unwrapped before setupToolbar and setupRecyclerView, which both read it.
        workout = Parcels.unwrap(getIntent().getParcelableExtra("workout"));
        setupToolbar();
        setupRecyclerView();
    }

    @OnClick(R.id.toolbar_back)
    public void back() {
        super.onBackPressed();
    }

    @Override
    protected BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void injectAppComponent() {
        // Fills mPresenter through the app-wide component.
        HeriaApp.getAppComponent().inject(this);
    }

    @Override
    public void showScheduleBottomSheet(Workout workout) {
        // The sheet gets this activity as both picker host and result listener, so its picker
        // requests and its final choice come back here.
        ScheduleWorkoutBottomSheetDialog bottomSheetDialog = ScheduleWorkoutBottomSheetDialog.newInstance(workout);
        bottomSheetDialog.setDatePickerDialogInterface(this);
        bottomSheetDialog.setScheduleBottomSheetListener(this);
        bottomSheetDialog.show(getSupportFragmentManager(), bottomSheetDialog.getTag());
        AnalyticsUtils.trackScheduleWorkoutStarted(workout, "Workouts list");
    }

    @Override
    public void showDatePickerDialog(ScheduleWorkoutBottomSheetDialog bottomSheetDialog) {
        // The picker opens on the date stored in now, and that same instant is the minimum, so
        // earlier days cannot be picked. The chosen date goes straight to the sheet.
        DatePickerDialog dpd = DatePickerDialog.newInstance(bottomSheetDialog, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.setAccentColor(getResources().getColor(R.color.tomatoRed));
        dpd.setCancelColor(getResources().getColor(R.color.dark));
        dpd.setOkColor(getResources().getColor(R.color.dark));
        dpd.setMinDate(now);
        dpd.show(getFragmentManager(), "DatePickerDialog");
    }

    @Override
    public void showTimePickerDialog(ScheduleWorkoutBottomSheetDialog bottomSheetDialog, Date selectedDate) {
        // The initial hour and minute come from now, the moment the activity was built, while the
        // minimum below uses a fresh clock reading.
        TimePickerDialog tpd = TimePickerDialog.newInstance(bottomSheetDialog, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        // Selectable times step by 1 hour and 5 minutes.
        tpd.setTimeInterval(1, 5);
        tpd.setAccentColor(getResources().getColor(R.color.tomatoRed));
        tpd.setCancelColor(getResources().getColor(R.color.dark));
        tpd.setOkColor(getResources().getColor(R.color.dark));
        // Rounds the current minute up to the next multiple of 5, at most 59. For example, 42
        // becomes ceil(8.4)*5 = 45, 40 stays 40, and 56 gives 59.
        Calendar today = Calendar.getInstance();
        int minute = Math.min((int) StrictMath.ceil((today.get(Calendar.MINUTE)) / 5.0) * 5, 59);

        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTime(selectedDate);
        int selectedDay = selectedCalendar.get(Calendar.DAY_OF_YEAR);

        int todayDay = today.get(Calendar.DAY_OF_YEAR);
        // For example, 31 December of last year counts as not later, because its year is smaller,
        // even though its day number 365 is above today's.
        boolean notLaterDay = selectedCalendar.get(Calendar.YEAR) < today.get(Calendar.YEAR) || (selectedCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && todayDay >= selectedDay);

        // Compares the year and the day of the year. When the picked day is today or earlier, times
        // before the current hour and rounded minute are blocked; later days have no minimum.
        if (notLaterDay) {
            tpd.setMinTime(today.get(Calendar.HOUR_OF_DAY), minute, today.get(Calendar.SECOND));
        } else {
            // Passing null removes any minimum, so every time on a later day is allowed.
            tpd.setMinTime(null);
        }

        tpd.show(getFragmentManager(), "TimePickerDialog");
    }

    @Override
    public void onTimeDateItemSelected(Date selectedDate, Workout workout) {
        AnalyticsUtils.trackScheduleWorkoutCompleted(workout, "Workouts list");
        mPresenter.createScheduledWorkout(workout, selectedDate);
        // The screen closes when the presenter reports success; a failure shows a message and keeps
        // the screen open.
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, results from a cancelled details screen and a null workout
        // in the extras are all ignored.
        if (requestCode == WORKOUT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Workout workout = Parcels.unwrap(data.getParcelableExtra("workout"));

                if (workout != null) {
                    updateWorkout(workout);
                }
            }
        }
    }

    @Override
    public void onFailedCreatingScheduledWorkout(Throwable throwable) {
        Toast.makeText(this, "The workout could not be scheduled. Please try again.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onScheduledWorkoutCreatedSuccessfully() {
        finish();
    }

    /**
     * Replaces the workout that has the same id, first in the app cache and then in this screen's
     * list, and redraws only that row. The search stops at the first cache match, and a workout
     * absent from the cache leaves the list unchanged. For example, a match at cache index 3 and
     * list index 1 updates cache slot 3, then list slot 1, then notifies item 1.
     */
    private void updateWorkout(Workout workout) {
        if (HeriaApp.getWorkouts() != null) {
            List<Workout> workoutsFromRealm = HeriaApp.getWorkouts();
            for (int i = 0; i < workoutsFromRealm.size(); i++) {
                if (workoutsFromRealm.get(i).getId().equals(workout.getId())) {
                    HeriaApp.updateWorkout(workout, i);
                    for (int j = 0; j < workoutArrayList.size(); j++) {
                        if (workoutArrayList.get(j).getId().equals(workout.getId())) {
                            workoutArrayList.set(j, workout);
                            adapterWorkout.notifyItemChanged(j);
                            return;
                        }
                    }
                    return;
                }
            }
        }
    }

    private void setupToolbar() {
        makeStatusBarTransparent();
        makeToolbarBlack();
        changeTitle(workout.getCollection());
        hideProfileImage();
    }

    private void setupRecyclerView() {
        // Without an intent workout or a cache, no adapter is set and the list stays empty.
        if (workout != null && HeriaApp.getWorkouts() != null) {
            for (Workout workoutRealm : HeriaApp.getWorkouts()) {
                // Both collections must be non-null and equal. contains relies on Workout's equals
                // to skip entries already in the list.
                if (workoutRealm.getCollection() != null && workout.getCollection() != null && workoutRealm.getCollection().equals(workout.getCollection())) {
                    if (!workoutArrayList.contains(workoutRealm)) {
                        workoutArrayList.add(workoutRealm);
                    }
                }
            }

            adapterWorkout = new WorkoutsInCollectionAdapter(this, workoutArrayList);
            adapterWorkout.setWorkoutAdapterInterface(this);
            mRecyclerView.setAdapter(adapterWorkout);

            adapterWorkout.setOnItemClickListener(new WorkoutsInCollectionAdapter.ClickListener() {
                @Override
                public void onItemClick(int position, View v) {

                    // Positions are read against workoutArrayList, the list handed to the adapter.
                    Workout itemClicked = workoutArrayList.get(position);
                    Intent intent = new Intent(WorkoutsInCollectionActivity.this, WorkoutDetailsActivity.class);
                    intent.putExtra("workout", Parcels.wrap(itemClicked));
                    // The details screen is started for a result, so an edited workout returns as
                    // the "workout" extra that onActivityResult handles.
                    startActivityForResult(intent, WORKOUT_REQUEST_CODE);
                }
            });
        }
    }
}
