/*
 * Shows a horizontal bar chart of exercise volume per muscle group for a day, week, month or year
 * window, which the user picks with a segmented selector and pages through with left and right
 * carets. Each selector change or caret tap sets mWindowStartDate, mWindowEndDate and mWindowStep,
 * refreshes the interval label and asks the presenter for exercises in that window. The presenter
 * answers through the MuscleGroupsView callbacks. A non-empty list is summed into seven group
 * volumes, scaled onto a 0–100 axis and drawn; an empty one shows the no-content view. The host
 * activity must be TabsWorkoutActivity, since the progress-bar and navigation calls cast
 * getActivity() to it.
 */
package com.melsaria.chrisheria.view.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Exercise;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.presenter.MuscleGroupsPresenter;
import com.melsaria.chrisheria.mvp.view.MuscleGroupsView;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class MuscleGroupsFragment extends BasePresenterFragment implements MuscleGroupsView {

    /**
     * Segment indexes of mSelectorSBG, compared against the position the selector reports both in
     * the position listener and in updateChartIntervalText.
     */
    private static final int DAY_POSITION = 0;
    private static final int WEEK_POSITION = 1;
    private static final int MONTH_POSITION = 2;
    private static final int YEAR_POSITION = 3;

    @Inject
    MuscleGroupsPresenter mPresenter;

    @BindView(R.id.fmg_horizontal_bar_chart)
    HorizontalBarChart mHorizontalBarChart;

    @BindView(R.id.fmg_sbg_selector)
    SegmentedButtonGroup mSelectorSBG;

    @BindView(R.id.fmg_iv_left_caret)
    ImageView mLeftCaretIV;

    @BindView(R.id.fmg_iv_right_caret)
    ImageView mRightCaretIV;

    @BindView(R.id.fmg_tv_interval)
    TextView mTimeInterval;

    @BindView(R.id.fmg_rl_no_content)
    RelativeLayout mNoContentRootRL;

    /**
     * Inclusive bounds of the shown window: the start is midnight of the unit's first day and the
     * end is one second before the next unit begins.
     */
    private Calendar mWindowStartDate;
    private Calendar mWindowEndDate;
    /**
     * Calendar field that the carets add or subtract; each selector case resets it to the selected
     * segment's unit.
     */
    private int mWindowStep = Calendar.WEEK_OF_YEAR;

    public static MuscleGroupsFragment newInstance() {
        return new MuscleGroupsFragment();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_muscle_groups, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        initUI();
    }

    private void initUI() {

        ((TabsWorkoutActivity) getActivity()).showProgressBar(true);

        // An empty no-data text keeps the chart blank while nothing has loaded or the no-content
        // view is showing.
        mHorizontalBarChart.setNoDataText("");

        // Sets all three window fields before the listener is attached, so they are never null
        // when a caret is tapped.
        configureDayView();

        // Every case rebuilds the window around today, so switching segment drops any window the
        // user had paged to.
        mSelectorSBG.setOnPositionChangedListener((position) -> {
            switch (position) {

                case DAY_POSITION:
                    configureDayView();
                    getExercisesForMuscleGroupsFromAPI();
                    break;

                case MONTH_POSITION:
                    mWindowStep = Calendar.MONTH;
                    mWindowStartDate = getBeginningOfCurrentMonth();
                    mWindowEndDate = getEndOfCurrentMonth();

                    updateChartIntervalText(position);
                    getExercisesForMuscleGroupsFromAPI();
                    break;

                case WEEK_POSITION:
                    configureWeekView();
                    getExercisesForMuscleGroupsFromAPI();
                    break;

                case YEAR_POSITION:
                    mWindowStep = Calendar.YEAR;
                    mWindowStartDate = getBeginningOfCurrentYear();
                    mWindowEndDate = getEndOfCurrentYear();

                    updateChartIntervalText(position);
                    getExercisesForMuscleGroupsFromAPI();
                    break;

                default:
                    break;
            }
        });

        // Have to explicitly set position to WEEK_POSITION, in order to trigger a
        // setOnPositionChangeListener for the first time. We trigger a network call for the chart content
        mSelectorSBG.setPosition(WEEK_POSITION);

    }

    private void configureDayView() {
        mWindowStep = Calendar.DAY_OF_YEAR;
        mWindowStartDate = getBeginingOfCurrentDay();
        mWindowEndDate = getEndOfCurrentDay();

        updateChartIntervalText(DAY_POSITION);
    }

    /**
     * Passes the inclusive bounds as Date objects; the answer arrives later through
     * onExercisesForMuscleGroupsRetrievedSuccessfully or
     * onFailedRetrievingExercisesForMuscleGroups.
     */
    private void getExercisesForMuscleGroupsFromAPI() {
        mPresenter.getExercisesForMuscleGroups(mWindowStartDate.getTime(), mWindowEndDate.getTime());
    }

    /**
     * The start moves by one unit and the end is rebuilt from it, so the window always covers one
     * whole unit. Calendar.add carries over month and year boundaries. The start is changed in place.
     */
    @OnClick(R.id.fmg_iv_right_caret)
    public void onForwardClicked() {
        // Example in month mode: a start on the 1st moves to the 1st of the next month, and the
        // end becomes that month's last day at 23:59:59, whether it has 28 or 31 days.
        mWindowStartDate.add(mWindowStep, 1);
        mWindowEndDate = (Calendar) mWindowStartDate.clone();
        mWindowEndDate.add(mWindowStep, 1);
        mWindowEndDate.add(Calendar.SECOND, -1);
        updateChartIntervalText(mSelectorSBG.getPosition());
        getExercisesForMuscleGroupsFromAPI();
    }

    @OnClick(R.id.fmg_iv_left_caret)
    public void onBackwardClicked() {
        // Same rebuild as onForwardClicked but one unit back; in week mode a window from day 8 to
        // day 14 becomes day 1 00:00:00 to day 7 23:59:59.
        mWindowStartDate.add(mWindowStep, -1);
        mWindowEndDate = (Calendar) mWindowStartDate.clone();
        mWindowEndDate.add(mWindowStep, 1);
        mWindowEndDate.add(Calendar.SECOND, -1);

        updateChartIntervalText(mSelectorSBG.getPosition());
        getExercisesForMuscleGroupsFromAPI();
    }

    private void configureWeekView() {
        mWindowStep = Calendar.WEEK_OF_YEAR;
        mWindowStartDate = getBeginingOfCurrentWeek();
        mWindowEndDate = getEndOfCurrentWeek();

        updateChartIntervalText(WEEK_POSITION);
    }

    /**
     * Week mode shows both bounds as dd.MM.yyyy; day, month and year modes show only the start,
     * because one such unit is named by its start. The right-caret check below reads
     * mWindowEndDate, so the window must be set before this runs.
     */
    private void updateChartIntervalText(int position) {

        switch (position) {

            case WEEK_POSITION:
                final SimpleDateFormat weekSdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
                mTimeInterval.setText(String.format("%s - %s",
                        weekSdf.format(mWindowStartDate.getTime()), weekSdf.format(mWindowEndDate.getTime())));
                break;

            case MONTH_POSITION:
                final SimpleDateFormat monthSdf = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
                mTimeInterval.setText(monthSdf.format(mWindowStartDate.getTime()));
                break;

            case DAY_POSITION:
                final SimpleDateFormat daySdf = new SimpleDateFormat("EEE, dd MMM", Locale.getDefault());
                mTimeInterval.setText(daySdf.format(mWindowStartDate.getTime()));
                break;

            case YEAR_POSITION:
                final SimpleDateFormat yearSdf = new SimpleDateFormat("yyyy", Locale.getDefault());
                mTimeInterval.setText(yearSdf.format(mWindowStartDate.getTime()));
                break;

            default:
                break;
        }

        // Don't show the right caret if you can't go forward any farther
        // (i.e. beyond current date)
        if (mWindowEndDate.getTimeInMillis() > System.currentTimeMillis())
            mRightCaretIV.setVisibility(View.INVISIBLE);
        else mRightCaretIV.setVisibility(View.VISIBLE);
    }

    /**
     * Draws one grey data set from the seven scaled values. Both value axes are pinned to 0–100:
     * the left one hides its labels and the right one prints them with a percent sign.
     */
    private void updateMuscleGroupsChart(HashMap<String, Double> musclesMap) {

        BarDataSet barDataSet;
        barDataSet = new BarDataSet(getDataSet(musclesMap), "chart label");

        int[] colours = {Color.parseColor("#d1d1d1")};
        barDataSet.setColors(colours);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        YAxis leftAxis = mHorizontalBarChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setLabelCount(6);
        // Shared maximum for both axes; updateHashMapValue scales totals above 100 so the largest
        // bar ends at this value.
        float leftAxisMaxValue = 100f;
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(leftAxisMaxValue);
        leftAxis.setDrawLabels(false);


        YAxis rightAxis = mHorizontalBarChart.getAxisRight();
        rightAxis.setValueFormatter(new MyYAxisValueFormatter());
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setLabelCount(6);
        float rightAxisMinValue = 0;
        rightAxis.setAxisMinimum(rightAxisMinValue);
        rightAxis.setAxisMaximum(leftAxisMaxValue);
        rightAxis.setTextSize(9f);
        rightAxis.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/AvenirNext-Regular.ttf"));
        rightAxis.setTextColor(getResources().getColor(R.color.blueGrey));

        XAxis xAxis = mHorizontalBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Seven labels, one for each bar at x = 1 to 7, named by MyXAxisValueFormatter.
        xAxis.setLabelCount(7);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setValueFormatter(new MyXAxisValueFormatter());
        xAxis.setTextSize(12f);
        xAxis.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Avenir Next.ttc"));
        xAxis.setTextColor(getResources().getColor(R.color.dark));

        BarData data = new BarData(dataSets);
        data.setHighlightEnabled(false);
        data.setDrawValues(false);

        mHorizontalBarChart.setDoubleTapToZoomEnabled(false);
        mHorizontalBarChart.setScaleEnabled(false);
        mHorizontalBarChart.getLegend().setEnabled(false);
        mHorizontalBarChart.getDescription().setEnabled(false);
        mHorizontalBarChart.setData(data);

        // Bars grow in over 300 ms each time new data is set.
        mHorizontalBarChart.animateY(300);

        mHorizontalBarChart.invalidate();
    }

    /**
     * Gives each group a fixed x position from 1 to 7; the order must match MyXAxisValueFormatter,
     * which maps the same positions back to names. All seven keys must be present, which the
     * success callback ensures by seeding them with zero.
     */
    private ArrayList<BarEntry> getDataSet(HashMap<String, Double> musclesMap) {

        ArrayList<BarEntry> barEntries = new ArrayList<>();
        barEntries.add(new BarEntry(1, musclesMap.get("TRICEPS").floatValue()));
        barEntries.add(new BarEntry(2, musclesMap.get("SHOULDERS").floatValue()));
        barEntries.add(new BarEntry(3, musclesMap.get("LEGS").floatValue()));
        barEntries.add(new BarEntry(4, musclesMap.get("CHEST").floatValue()));
        barEntries.add(new BarEntry(5, musclesMap.get("ABS").floatValue()));
        barEntries.add(new BarEntry(6, musclesMap.get("BICEPS").floatValue()));
        barEntries.add(new BarEntry(7, musclesMap.get("BACK").floatValue()));

        return barEntries;
    }

    /**
     * One week after the week's start, minus one second: the last day of the week at 23:59:59.
     */
    public Calendar getEndOfCurrentWeek() {
        Calendar cal = getBeginingOfCurrentWeek();
        cal.add(Calendar.WEEK_OF_YEAR, 1);
        cal.add(Calendar.SECOND, -1);

        return cal;
    }

    /**
     * Moves to the calendar's first day of week within the same week; with the France locale from
     * getClearedToday that day is Monday, so a Thursday yields the Monday three days earlier.
     */
    public Calendar getBeginingOfCurrentWeek() {
        Calendar cal = getClearedToday();
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());

        return cal;
    }

    public Calendar getBeginingOfCurrentDay() {
        return getClearedToday();
    }

    public Calendar getEndOfCurrentDay() {
        Calendar cal = getBeginingOfCurrentDay();
        cal.add(Calendar.DAY_OF_YEAR, 1);
        cal.add(Calendar.SECOND, -1);

        return cal;
    }

    public Calendar getBeginningOfCurrentMonth() {
        Calendar cal = getClearedToday();
        cal.set(Calendar.DAY_OF_MONTH, 1);

        return cal;
    }

    public Calendar getBeginningOfCurrentYear() {
        Calendar calendar = getClearedToday();
        calendar.set(Calendar.DAY_OF_YEAR, 1);

        return calendar;
    }

    /**
     * Same one-unit-minus-one-second rule as the day and week ends, so the year ends on its last
     * day at 23:59:59.
     */
    public Calendar getEndOfCurrentYear() {
        Calendar cal = getBeginningOfCurrentYear();
        cal.add(Calendar.YEAR, 1);
        cal.add(Calendar.SECOND, -1);

        return cal;
    }

    public Calendar getEndOfCurrentMonth() {
        Calendar cal = getBeginningOfCurrentMonth();
        cal.add(Calendar.MONTH, 1);
        cal.add(Calendar.SECOND, -1);

        return cal;
    }

    /**
     * Midnight of today in a France-locale calendar: the hour is set to 0, and minute, second and
     * millisecond are cleared so they compute as 0. Every window helper starts from here, so all
     * windows share this locale's week rules.
     */
    @NonNull
    private Calendar getClearedToday() {

        Calendar today = Calendar.getInstance(Locale.FRANCE);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.clear(Calendar.MINUTE);
        today.clear(Calendar.SECOND);
        today.clear(Calendar.MILLISECOND);

        return today;
    }

    /**
     * Multiplier applied to reps when summing volume. Matching ignores case, and any other text
     * counts as intermediate (1.1). The argument must be non-null, since toLowerCase is called on
     * it.
     */
    private double getWeightFromDifficulty(String difficulty) {

        switch (difficulty.toLowerCase()) {

            case "beginner":
                return 0.8;
            case "intermediate":
                return 1.1;
            case "advanced":
                return 1.8;
            default:
                return 1.1;
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void injectAppComponent() {
        HeriaApp.getAppComponent().inject(this);
    }

    /**
     * Each exercise adds reps × difficulty weight to its group's total, and the largest total sets
     * the scale before drawing. An empty list shows the no-content view and leaves whatever the
     * chart held.
     */
    @Override
    public void onExercisesForMuscleGroupsRetrievedSuccessfully(List<Exercise> muscleGroups) {
        ((TabsWorkoutActivity) getActivity()).showProgressBar(false);

        if (muscleGroups.size() > 0) {

            hideEmptyChartView();

            // Each group starts at zero, so a group with no exercise still gets a bar. Each
            // exercise's muscle group must be one of these keys, because the sum below unboxes the
            // stored value.
            HashMap<String, Double> musclesMap = new HashMap<>();
            musclesMap.put("BACK", 0d);
            musclesMap.put("BICEPS", 0d);
            musclesMap.put("ABS", 0d);
            musclesMap.put("CHEST", 0d);
            musclesMap.put("LEGS", 0d);
            musclesMap.put("SHOULDERS", 0d);
            musclesMap.put("TRICEPS", 0d);

            // Max Y value
            double yMaxValue = 0;
            for (Exercise muscle : muscleGroups) {
                // Example: a group at 20 plus 10 reps at advanced gives 20 + 10 × 1.8 = 38.
                double volume = musclesMap.get(muscle.getMuscleGroup())
                        + muscle.getReps() * getWeightFromDifficulty(muscle.getDifficultyLevel());

                musclesMap.put(muscle.getMuscleGroup(), volume);

                if (volume > yMaxValue) yMaxValue = volume;
            }

            // Example: a largest total of 250 gives a factor of 2.5; any largest total of 100 or
            // less gives 1.
            double scalingFactor = yMaxValue > 100 ? yMaxValue / 100 : 1f;

            musclesMap = updateHashMapValue(musclesMap, yMaxValue, scalingFactor);

            updateMuscleGroupsChart(musclesMap);
        } else showEmptyChartView();

    }

    /**
     * Failure hides the progress bar and clears the chart, so no data from an earlier window stays
     * on screen. The no-content view keeps its previous state.
     */
    @Override
    public void onFailedRetrievingExercisesForMuscleGroups(Throwable t) {
        ((TabsWorkoutActivity) getActivity()).showProgressBar(false);
        mHorizontalBarChart.clear();
    }

    /**
     * Fades the no-content view in from transparent over 300 ms, but only when it is GONE, so
     * repeated empty results don't restart the fade.
     */
    private void showEmptyChartView() {

        if (mNoContentRootRL.getVisibility() == View.GONE) {
            mNoContentRootRL.setVisibility(View.VISIBLE);
            mNoContentRootRL.setAlpha(0f);
            mNoContentRootRL.animate()
                    .setDuration(300)
                    .alpha(1f);
        }
    }

    /**
     * Makes the no-content view GONE at once; this is called before each non-empty result is
     * drawn.
     */
    private void hideEmptyChartView() {
        mNoContentRootRL.setVisibility(View.GONE);
        mNoContentRootRL.setAlpha(1f);
        mNoContentRootRL.animate()
                .setDuration(300)
                .alpha(0f);
    }

    /**
     * Builds and returns a new map with the same keys; the input map is left unchanged.
     */
    private HashMap<String, Double> updateHashMapValue(HashMap<String, Double> musclesMap,
                                                       double maxValue, double scalingFactor) {
        HashMap<String, Double> updatedMusclesMap = new HashMap<>();
        Iterator<Map.Entry<String, Double>> musclesIter = musclesMap.entrySet().iterator();
        while (musclesIter.hasNext()) {
            Map.Entry<String, Double> musclePair = musclesIter.next();
            String muscleKey = musclePair.getKey();
            double muscleVolumeValue = musclePair.getValue();

            // If your Max Y value is over 100, scale down all the volume values, to keep X axis range fixed to 100
            // This is to prevent too big values that might makes chart rendering weird
            if (maxValue > 100) {
                // Example: with a largest total of 250 the factor is 2.5, so 250 becomes 100 and
                // 50 becomes 20.
                scalingFactor = maxValue / 100;
                updatedMusclesMap.put(muscleKey, muscleVolumeValue / scalingFactor);

            } else if (maxValue < 100) {
                // Scale up the values, so that as far as possible it reaches 100
                updatedMusclesMap.put(muscleKey, (muscleVolumeValue * 100) / maxValue);
            }

            updatedMusclesMap.put(muscleKey, muscleVolumeValue / scalingFactor);
        }

        return updatedMusclesMap;
    }

    /**
     * Leaves navigation to the hosting TabsWorkoutActivity.
     */
    @OnClick(R.id.fgm_btn_see_workouts)
    public void onSeeWorkoutsClicked() {
        ((TabsWorkoutActivity) getActivity()).goToCollectionsProgramTab();
    }

    /**
     * Maps the x positions 1 to 7 from getDataSet back to group names; any other position is
     * labelled Back.
     */
    public class MyXAxisValueFormatter implements IAxisValueFormatter {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {


            switch ((int) value) {
                case 1:
                    return "Triceps";
                case 2:
                    return "Shoulders";
                case 3:
                    return "Legs";
                case 4:
                    return "Chest";
                case 5:
                    return "Abs";
                case 6:
                    return "Biceps";
                case 7:
                    return "Back";
                default:
                    return "Back";
            }
        }
    }

    /**
     * Labels the right axis in whole percents, e.g. 40.7 becomes "40%", because the cast truncates
     * rather than rounds.
     */
    public class MyYAxisValueFormatter implements IAxisValueFormatter {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return String.valueOf((int) value) + "%";
        }
    }
}
