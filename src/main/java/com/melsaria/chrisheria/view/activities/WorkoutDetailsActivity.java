/*
 * Shows one workout, optionally inside a program, from the Intent extras: a header with its name,
 * difficulty, style and time, and a list of rounds with their exercise videos. Exercises are
 * fetched asynchronously, and onCompletion passes them to buildRounds, which groups and orders
 * them into rounds and calls paintWorkout to fill the adapter. onPlayVideoItemClicked expands a
 * row and plays its video while collapsing the previously opened one. A popup offers edit, which
 * returns through onActivityResult, and delete. Scheduling goes through a bottom sheet and date
 * and time pickers before the presenter creates the scheduled workout.
 */
package com.melsaria.chrisheria.view.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.interfaces.InterfaceListGet;
import com.melsaria.chrisheria.model.Exercise;
import com.melsaria.chrisheria.model.PlayVideo;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.Round;
import com.melsaria.chrisheria.model.SectionPlayVideo;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.presenter.WorkoutDetailsPresenter;
import com.melsaria.chrisheria.mvp.view.WorkoutDetailsView;
import com.melsaria.chrisheria.util.API;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.AppPreferences;
import com.melsaria.chrisheria.util.GlideApp;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.view.decorator.DividerExceptLastItemDecorator;
import com.melsaria.chrisheria.view.widget.ScheduleWorkoutBottomSheetDialog;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.HeaderAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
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

public class WorkoutDetailsActivity extends BasePresenterActivity implements WorkoutDetailsView,
        InterfaceListGet, PlayVideo.PlayVideoInterface,
        ScheduleWorkoutBottomSheetDialog.ScheduleBottomSheetListener,
        ScheduleWorkoutBottomSheetDialog.DatePickerDialogInterface {

    private static final String TAG = WorkoutDetailsActivity.class.getSimpleName();
    /**
     * Request code for the edit screen; onActivityResult acts only on a result with this code and
     * RESULT_OK.
     */
    private static final int EDIT_WORKOUT_REQUEST_CODE = 0x6F;
    /**
     * Value of selectedItem before any row has been opened.
     */
    private static final int UNSELECTED = -1;
    @Inject
    WorkoutDetailsPresenter mPresenter;
    @BindView(R.id.tt_back)
    ImageView mBackButton;
    @BindView(R.id.tt_edit)
    ImageView mEditButton;
    @BindView(R.id.tt_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.awds_header_image)
    ImageView imageHeader;
    @BindView(R.id.lwi_tv_title)
    TextView mTitle;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.lwi_tv_set_difficulty)
    TextView mDifficulty;
    @BindView(R.id.lwi_tv_set_type)
    TextView mType;
    @BindView(R.id.lwi_tv_set_duration)
    TextView mDuration;
    @BindView(R.id.awds_tv_schedule_workout)
    TextView mScheduleWorkout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Null when the workout is shown on its own; delete then uses the plain workout call, and null
     * is passed to the API, the items, the edit screen and the presenter.
     */
    private Program mProgram;
    private Workout mWorkout;
    /**
     * initAdapter replaces this before the recycler is set up, so this first instance is never
     * shown.
     */
    private FastItemAdapter<IItem> fastAdapter = new FastItemAdapter<>();
    /**
     * Scratch list that paintWorkout reuses for one round's items at a time.
     */
    private ArrayList<IItem> playList = new ArrayList<>();
    private AppPreferences appPreferences;
    private List<Workout> workoutArrayList = new ArrayList<>();
    private InterfaceListGet interfaceListGet;
    /**
     * Collects the exercise copies made on item clicks; emptied whenever initAdapter runs.
     */
    private List<Exercise> exerciseArrayList = new ArrayList<>();
    /**
     * Adapter position of the row last passed to onPlayVideoItemClicked, so the next click can
     * collapse it.
     */
    private int selectedItem = UNSELECTED;
    /**
     * Video container of the last started playback, stopped in onDestroy.
     */
    private FrameLayout mCurrentWebViewContainer;
    /**
     * Captured when the activity is created; it seeds both pickers and is the earliest selectable
     * date.
     */
    private Calendar now = Calendar.getInstance();
    /**
     * Never changed in this class, so every PlayVideo item gets false.
     */
    private boolean checkCompletedVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_workout_details);

        makeStatusBarTransparent();

        // Binding must follow setContentView so the ids resolve, and must precede initUI, which
        // writes into the bound views.
        ButterKnife.bind(this);

        initUI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an accepted edit is handled: the edited workout, when present, replaces mWorkout,
        // then the same result Intent is passed up and this screen closes.
        if (requestCode == EDIT_WORKOUT_REQUEST_CODE && resultCode == RESULT_OK) {
            Workout workout = Parcels.unwrap(data.getParcelableExtra("workout"));

            if (workout != null) {
                mWorkout = workout;
            }

            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void injectAppComponent() {
        // Fills mPresenter from the application's component.
        HeriaApp.getAppComponent().inject(this);
    }

    @OnClick(R.id.awds_tv_schedule_workout)
    public void scheduleWorkout() {
        // This activity listens both for the sheet's picker requests and for its final
        // date-and-time choice.
        ScheduleWorkoutBottomSheetDialog dialog = ScheduleWorkoutBottomSheetDialog.newInstance(mWorkout);
        dialog.setDatePickerDialogInterface(this);
        dialog.setScheduleBottomSheetListener(this);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
        AnalyticsUtils.trackScheduleWorkoutStarted(mWorkout, "Workout screen");
    }

    @OnClick(R.id.tt_edit)
    public void showOptions() {

        PopupMenu popupMenu = new PopupMenu(this, mEditButton, Gravity.RIGHT);

        popupMenu.getMenuInflater().inflate(R.menu.menu_play_workout, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Edit and delete are consumed; any other item returns false so it is not reported
                // as handled.
                switch (item.getItemId()) {
                    case R.id.action_edit:
                        goToEditWorkout();
                        break;
                    case R.id.action_delete:
                        confirmDelete(mWorkout);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });

        popupMenu.show();
    }


    /**
     * Asks for confirmation before deleting; cancelling, or a null workout, leaves everything as
     * is and only closes the dialog.
     */
    public void confirmDelete(final Workout workout) {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:

                        if (workout != null) {
                            // Inside a program the workout is removed from that program; otherwise
                            // the standalone workout is deleted.
                            if (mProgram != null) {
                                API.deleteWorkoutProgram(workout, mProgram);

                            } else {
                                API.deleteWorkout(workout);
                            }

                            // Also drops it from the list HeriaApp holds, so readers of that list
                            // no longer see it.
                            HeriaApp.getWorkouts().remove(workout);

                            Intent goToWorkoutIntent = new Intent(WorkoutDetailsActivity.this, TabsWorkoutActivity.class);

                            // CLEAR_TOP brings back an existing tabs screen instead of stacking
                            // another one, and finish removes this screen.
                            goToWorkoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(goToWorkoutIntent);

                            Toast.makeText(HeriaApp.getAppContext(), "Workout has been deleted!", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.confirm_delete_workout))
                .setPositiveButton(R.string.yes, dialogClickListener)
                .setNegativeButton(R.string.cancel, dialogClickListener)
                .show();
    }

    /**
     * Passes program, workout and an "edit" marker; the result comes back to onActivityResult
     * under EDIT_WORKOUT_REQUEST_CODE.
     */
    private void goToEditWorkout() {
        Intent intent = new Intent(WorkoutDetailsActivity.this, EditWorkoutActivity.class);

        intent.putExtra("program", Parcels.wrap(mProgram));
        intent.putExtra("workout", Parcels.wrap(mWorkout));
        intent.putExtra("value", "edit");

        startActivityForResult(intent, EDIT_WORKOUT_REQUEST_CODE);
    }

    @OnClick(R.id.tt_back)
    @Override
    public void goBack() {
        onBackPressed();
    }


    /**
     * Reads the workout and the optional program from the Intent, fills the header and image,
     * builds the list, then starts the exercise fetch whose answer arrives in onCompletion.
     */
    private void initUI() {

        appPreferences = new AppPreferences(this);
        interfaceListGet = this;
        Intent intent = getIntent();

        mWorkout = Parcels.unwrap(intent.getParcelableExtra("workout"));

        mProgram = Parcels.unwrap(intent.getParcelableExtra("program"));

        // Texts are lowercased, and difficulty, style and duration each end with a space.
        mTitle.setText(getString(R.string.title_with_space, mWorkout.getName().toLowerCase()));
        mDifficulty.setText(mWorkout.getWorkoutDifficulty().toLowerCase() + " ");
        mType.setText(mWorkout.getWorkoutStyle().toLowerCase() + " ");
        mDuration.setText(getString(R.string.workout_mins, String.valueOf(mWorkout.getWorkoutTime()).toLowerCase()) + " ");

        // Black serves as the placeholder while loading and as the image if loading fails.
        GlideApp.with(this)
                .load(mWorkout.getImageUrl())
                .error(R.color.colorBlack)
                .apply(RequestOptions.centerCropTransform())
                .placeholder(R.color.colorBlack)
                .into(imageHeader);

        // Order matters: initAdapter replaces fastAdapter, and initRecycler wraps whatever the
        // field holds at that moment.
        initAdapter();
        initRecycler();

        if (mWorkout != null) {
            // The spinner stays until onCompletion handles the exercises list.
            progressBar.setVisibility(View.VISIBLE);
            // The user's uid comes from stored preferences, and this activity is the listener for
            // the result.
            API.getExercises(interfaceListGet, mWorkout, mProgram, appPreferences.getUser().getUid());
        }
    }

    private void initAdapter() {
        exerciseArrayList.clear();
        fastAdapter = new FastItemAdapter<>();
        // Stable ids let the RecyclerView match rows across changes by item identifier.
        fastAdapter.setHasStableIds(true);

        fastAdapter.withSelectable(true);

        // On a PlayVideo click the workout is stamped as updated and saved locally, and the row is
        // replaced by a fresh item wrapping a copy of its exercise; other item types, such as
        // section headers, are ignored.
        fastAdapter.withEventHook(new ClickEventHook<IItem>() {
            @Override
            public void onClick(View v, int position, FastAdapter<IItem> fastAdapter, IItem item) {

                if (item instanceof PlayVideo) {
                    Exercise exercise = ((PlayVideo) item).getExercise();
                    Date now = new Date();
                    mWorkout.setUpdated(now);

                    addWorkout(mWorkout);

                    Exercise newExercise = new Exercise(exercise.getName(), exercise.getVideoURL(), exercise.getWorkoutType(),
                            exercise.getStyle(), exercise.getDifficultyLevel(), exercise.getMuscleGroup(),
                            exercise.getWarmUp(), exercise.getRepeatHigh(), exercise.getRepeatLow(),
                            exercise.getTimeHigh(), exercise.getTimeLow());

                    exerciseArrayList.add(newExercise);

                    PlayVideo newItem = new PlayVideo(newExercise, mProgram);
                    newItem.setPlayVideoInterface(WorkoutDetailsActivity.this);
                    newItem.setCheckCompletedVisible(checkCompletedVisible);
                    // position comes from the click hook, and setAdapter swaps the item at that
                    // index.
                    setAdapter(position, newItem);
                }
            }
        });
    }

    private void initRecycler() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        HeaderAdapter headerAdapter = new HeaderAdapter();

        recyclerView.setLayoutManager(layoutManager);
        DividerExceptLastItemDecorator mDividerItemDecoration = new DividerExceptLastItemDecorator(
                getDrawable(R.drawable.list_divider));
        recyclerView.addItemDecoration(mDividerItemDecoration);
        // An empty header adapter wraps the item adapter, and that wrapper is what the
        // RecyclerView shows.
        recyclerView.setAdapter(headerAdapter.wrap(fastAdapter));
    }

    /**
     * Inserts items starting at index 0: for each round that has exercises, one section item
     * followed by that round's exercise items. positionItem tracks the next insert index; with
     * rounds of 3 and 2 exercises, headers land at 0 and 4 and exercises at 1 to 3 and 5 to 6.
     * Rounds with null exercises are skipped, and nothing is added when the workout has no rounds.
     */
    public void paintWorkout() {

        int positionItem = 0;

        if (mWorkout.getRounds() != null) {

            for (Round roundItem : mWorkout.getRounds()) {

                if (roundItem.getExercises() != null) {

                    // The plural form is chosen by total sets, and the title is filled with the
                    // round name and that count.
                    SectionPlayVideo createdRound = new SectionPlayVideo(getResources().getQuantityString(R.plurals.section_title, roundItem.getTotalSets(), roundItem.getName(), roundItem.getTotalSets()));

                    // Each header's identifier equals its index, for example 0 and 4 in the case
                    // above.
                    fastAdapter.add(positionItem, createdRound.withIdentifier(positionItem));
                    positionItem++;

                    // Clearing before each round keeps only this round's exercises in the list
                    // added next.
                    playList.clear();

                    //Set exercises per round
                    for (Exercise exercise : roundItem.getExercises()) {
                        PlayVideo exerciseItem = new PlayVideo(exercise, mProgram, fastAdapter);
                        exerciseItem.setPlayVideoInterface(this);
                        exerciseItem.setCheckCompletedVisible(checkCompletedVisible);
                        playList.add(exerciseItem);
                    }

                    fastAdapter.add(positionItem, playList);
                    positionItem = positionItem + playList.size();
                }
            }
        }
    }

    /**
     * Turns the flat exercise list into rounds. It sorts by round position, creates one Round per
     * new position, fills each round with its exercises sorted by exercise position, stores them
     * on mWorkout and paints them. For round positions 0, 1, 1, 2 this gives Warm Up, Round 1 with
     * two exercises, and Round 2. A null list does nothing, so the list stays empty.
     */
    public void buildRounds(List<Exercise> exerciseList) {

        ArrayList<Round> rounds = new ArrayList<>();
        if (exerciseList != null) {

            //SORTING EXERCISES BY ROUNDS
            Collections.sort(exerciseList, new SortRoundComparator());

            //POPULATING ROUNDS
            for (Exercise exercise : exerciseList) {
                // Position 0 is the warm-up; other positions are named from the number, so 2 gives
                // "Round 2". The contains check uses Round equality, and the first exercise that
                // adds a round supplies its position and total sets.
                Round round = exercise.getRoundPosition() == 0 ? new Round("Warm Up ", 3) : new Round("Round " + String.valueOf(exercise.getRoundPosition()), 3);
                if (!rounds.contains(round)) {
                    round.setPosition(exercise.getRoundPosition());
                    round.setTotalSets(exercise.getTotalSets());
                    rounds.add(round);
                }

            }

            //POPULATING EACH ROUND
            for (Round round : rounds) {
                // Each round scans the whole list and keeps the exercises whose round position
                // matches its own.
                ArrayList<Exercise> exerciseLista = new ArrayList<>();

                for (Exercise exercise : exerciseList) {
                    if (exercise.getRoundPosition() == round.getPosition()) {
                        exerciseLista.add(exercise);
                    }
                }

                // Order within a round follows exercise position, so 3, 1, 2 becomes 1, 2, 3.
                Collections.sort(exerciseLista, new ExerciseRoundComparator());
                round.setExercises(exerciseLista);
                rounds.set(rounds.indexOf(round), round);
            }

            mWorkout.setRounds(rounds);
            paintWorkout();
        }
    }


    /**
     * Replaces the item at an adapter position; used by the click hook.
     */
    public void setAdapter(int position, PlayVideo playVideo) {
        fastAdapter.set(position, playVideo);
    }


    /**
     * Ascending round position by subtraction, so the warm-up at 0 comes first.
     */
    public class SortRoundComparator implements Comparator<Exercise> {

        @Override
        public int compare(Exercise o1, Exercise o2) {
            return (o1.getRoundPosition()) - (o2.getRoundPosition());
        }
    }

    /**
     * Ascending exercise position within a round.
     */
    public class ExerciseRoundComparator implements Comparator<Exercise> {

        @Override
        public int compare(Exercise o1, Exercise o2) {
            return (o1.getExercisePosition()) - (o2.getExercisePosition());
        }
    }

    /**
     * Saves the workout into the list kept in AppPreferences. It reloads the stored list, or
     * starts an empty one, replaces an entry equal to the workout or appends it, and writes the
     * list back. A null workout is ignored.
     */
    public void addWorkout(Workout workout) {
        if (workout != null) {
            workoutArrayList = appPreferences.getWorkouts();
            if (null == workoutArrayList) {
                workoutArrayList = new ArrayList<>();
            }
            if (workoutArrayList.contains(workout)) {
                workoutArrayList.set(workoutArrayList.indexOf(workout), workout);
            } else {
                workoutArrayList.add(workout);
            }
            appPreferences.setWorkouts(workoutArrayList);
        }
    }

    @Override
    public <T> void onCompletion(List<T> list, String value) {
        try {
            if (value.equals("exercises")) {
                buildRounds((List<Exercise>) list);
                progressBar.setVisibility(View.GONE);
            }
        } catch (ClassCastException exception) {
            Log.e(TAG, "onCompletion error: ", exception);
        }
    }

    @Override
    public void onCheckClicked(PlayVideo playVideo, int position, boolean checked) {

    }

    @Override
    public void onPlayVideoItemClicked(PlayVideo playVideo, int position) {

        PlayVideo.ViewHolder viewHolder = (PlayVideo.ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        viewHolder.expandableLayout.toggle();

        if (viewHolder.expandableLayout.isExpanded()) {

            if(playVideo.getExercise().getVideoURL().split("/").length > 4) {
                viewHolder.mVideoLoadingPB.setVisibility(View.VISIBLE);
                String url = "https://player.vimeo.com/video/" + playVideo.getExercise().getVideoURL().split("/")[3] + "?autoplay=1&loop=1&quality=540p";
                // Remembered so onDestroy can stop this playback.
                mCurrentWebViewContainer = viewHolder.videoContainerFL;
                playVideo(viewHolder.mPlayOrStopIV, viewHolder.videoContainerFL, viewHolder.mVideoLoadingPB, url, this);

                AnalyticsUtils.trackWatchVideo(playVideo.getExercise(), "Workout");
            }

        } else {
            stopVideoPlayback(viewHolder.videoContainerFL);
            viewHolder.mPlayOrStopIV.setImageDrawable(getDrawable(R.drawable.ic_play));
        }

        // A null holder, such as for a row scrolled off screen, is skipped.
        PlayVideo.ViewHolder prevItemViewHolder = (PlayVideo.ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);

        if (prevItemViewHolder != null && position != selectedItem) {
            prevItemViewHolder.expandableLayout.collapse();
            prevItemViewHolder.mPlayOrStopIV.setImageDrawable(getDrawable(R.drawable.ic_play));
            stopVideoPlayback(prevItemViewHolder.videoContainerFL);
        }

        selectedItem = position;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last started video, if any, when the screen goes away.
        if (mCurrentWebViewContainer != null) {
            stopVideoPlayback(mCurrentWebViewContainer);
        }
    }

    @Override
    public void onTimeDateItemSelected(Date selectedDate, Workout workout) {
        AnalyticsUtils.trackScheduleWorkoutCompleted(workout, "Workout screen");
        mPresenter.createScheduledWorkout(mProgram, workout, selectedDate);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDatePickerDialog(ScheduleWorkoutBottomSheetDialog parent) {
        // Opens on the day captured in now, with the sheet as the date listener.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                parent,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        datePickerDialog.setAccentColor(this.getResources().getColor(R.color.tomatoRed));
        datePickerDialog.setCancelColor(this.getResources().getColor(R.color.dark));
        datePickerDialog.setOkColor(this.getResources().getColor(R.color.dark));
        // Days before now cannot be picked.
        datePickerDialog.setMinDate(now);
        datePickerDialog.show(getFragmentManager(), "DatePickerDialog");
    }

    @Override
    public void showTimePickerDialog(ScheduleWorkoutBottomSheetDialog parent, Date date) {
        // Starts at the hour and minute of now in 24-hour mode, with the sheet receiving the
        // chosen time.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(parent, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        // Hours step by 1 and minutes by 5.
        timePickerDialog.setTimeInterval(1, 5);
        timePickerDialog.setAccentColor(this.getResources().getColor(R.color.tomatoRed));
        timePickerDialog.setCancelColor(this.getResources().getColor(R.color.dark));
        timePickerDialog.setOkColor(this.getResources().getColor(R.color.dark));
        // Rounds the current minute up to a multiple of 5, capped at 59. For example, 17 gives 20,
        // 20 stays 20, and 56–59 give 59.
        Calendar currentCal = Calendar.getInstance();
        int minute = Math.min((currentCal.get(Calendar.MINUTE) + 4) / 5 * 5, 59);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Example: with today at day 100, a picked day 100, or a day in an earlier year, gets the
        // limit, while day 101 does not.
        int selectedDay = cal.get(Calendar.DAY_OF_YEAR);

        // Only limit the time when the selected date is not after today
        if (currentCal.get(Calendar.YEAR) > cal.get(Calendar.YEAR)
                || (currentCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                && currentCal.get(Calendar.DAY_OF_YEAR) >= selectedDay)) {
            // The minimum is the current hour and the rounded minute, so at 14:17 nothing before
            // 14:20 can be chosen.
            timePickerDialog.setMinTime(currentCal.get(Calendar.HOUR_OF_DAY), minute, currentCal.get(Calendar.SECOND));
        } else {
            // A later day has no lower bound.
            timePickerDialog.setMinTime(null);
        }

        timePickerDialog.show(getFragmentManager(), "TimePickerDialog");
    }

    @Override
    public void onScheduledWorkoutCreatedSuccessfully() {
        // Once the schedule exists, returns to the tabs screen and closes this one.
        progressBar.setVisibility(View.GONE);

        Intent intent = new Intent(WorkoutDetailsActivity.this, TabsWorkoutActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailedCreatingScheduledWorkout(Throwable throwable) {
        // Only hides the spinner; the error is neither shown nor logged here.
        progressBar.setVisibility(View.GONE);
    }
}
