/*
 * Runs one scheduled workout: it reads the workout from the launching intent, asks the presenter
 * for its exercises, groups them into rounds and lists every set of every round as a header
 * followed by one checkable video row per exercise. A stopwatch driven by a Handler runnable
 * tracks session time across pause, resume and a stored offset. Its minutes and seconds fields are
 * what gets saved back into the workout. Checking a row opens a bottom sheet whose callbacks
 * either record a completed set through the presenter or undo the early check. Quitting or
 * finishing saves the time and completion percentage, ends the workout through the presenter, and
 * on success returns the workout to the caller as an activity result.
 */
package com.melsaria.chrisheria.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Exercise;
import com.melsaria.chrisheria.model.PlayVideo;
import com.melsaria.chrisheria.model.Round;
import com.melsaria.chrisheria.model.ScheduledWorkout;
import com.melsaria.chrisheria.model.SectionPlayVideo;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.presenter.WorkoutSessionPresenter;
import com.melsaria.chrisheria.mvp.view.WorkoutSessionView;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.GlideApp;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.util.StringUtils;
import com.melsaria.chrisheria.view.decorator.DividerExceptLastItemDecorator;
import com.melsaria.chrisheria.view.widget.CheckExerciseBottomSheetDialog;
import com.melsaria.chrisheria.view.widget.FinishWorkoutSessionDialog;
import com.melsaria.chrisheria.view.widget.QuitSessionWorkoutDialog;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.HeaderAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Implements the presenter's view callbacks plus the row and bottom-sheet callbacks, so every
 * result lands back on the same mScheduledWorkout instance.
 */
public class WorkoutSessionActivity extends BasePresenterActivity implements WorkoutSessionView,
        PlayVideo.PlayVideoInterface, CheckExerciseBottomSheetDialog.CheckExerciseInterface {
    /**
     * Request code for callers that open this screen for a result; RESULT_OK with the updated
     * workout is set only after the workout has been ended successfully.
     */
    public static final int WORKOUT_SESSION_REQUEST_CODE = 111;
    private static final String TAG = WorkoutSessionActivity.class.getSimpleName();
    /**
     * Value of selectedItem while no video row has been clicked yet.
     */
    private static final int UNSELECTED = -1;
    /**
     * Stopwatch state shared by resumeTimer's runnable and pauseWorkout: StartTime is the uptime
     * of the last resume, MillisecondTime is the time run since then plus any offset, TimeBuff is
     * the total banked by earlier pauses, and UpdateTime is their sum.
     */
    long MillisecondTime;
    long StartTime;
    long TimeBuff;
    long UpdateTime = 0L;
    Handler handler;
    /**
     * Elapsed time as split by the last tick; mMinutes and mSeconds are what
     * saveSessionTimeAndCompletionPercentage turns into the session time.
     */
    int mSeconds;
    int mMinutes;
    int mMilliSeconds;

    @BindView(R.id.tt_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tt_title)
    TextView mToolbarTitle;
    @BindView(R.id.tt_edit)
    ImageView mEditButton;
    @BindView(R.id.tt_back)
    ImageView mBackButton;
    @BindView(R.id.awds_rl_start_workout)
    RelativeLayout mStartWorkoutHeaderLayout;
    @BindView(R.id.awds_ll_finish_workout)
    LinearLayout mFinishWorkoutLL;
    @BindView(R.id.awds_tv_workout_difficulty)
    TextView mWorkoutDifficultyTV;
    @BindView(R.id.awds_tv_workout_time)
    TextView mWorkoutDurationTimeTV;
    @BindView(R.id.lssw_tv_completion_percentage)
    TextView mCompletionPercentageTV;
    @BindView(R.id.awds_rl_timer_layout)
    RelativeLayout timerLayout;
    @BindView(R.id.lssw_tv_timer)
    TextView mWorkoutTimer;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.awds_ll_start_workout_included_layout)
    LinearLayout mStartWorkoutButton;
    @BindView(R.id.lsw_tv_start_workout)
    TextView mStartWorkoutButtonTV;
    @BindView(R.id.lssw_tv_pause_workout)
    ImageView mPauseWorkout;
    @BindView(R.id.lssw_tv_resume_workout)
    ImageView mResumeWorkout;
    @BindView(R.id.awds_header_image)
    ImageView imageHeader;

    @Inject
    WorkoutSessionPresenter mPresenter;

    /**
     * Replaced in initAdapter before initRecyclerView wraps it; paintWorkout clears and refills it
     * on each call.
     */
    private FastItemAdapter<IItem> fastAdapter = new FastItemAdapter<>();
    private Runnable runnable;
    /**
     * Scratch list that paintWorkout clears and refills for each set's rows.
     */
    private ArrayList<IItem> playList = new ArrayList<>();
    private ScheduledWorkout mScheduledWorkout;
    private List<Exercise> exerciseArrayList = new ArrayList<>();
    /**
     * Adapter position of the last clicked video row, used to collapse it and stop its playback
     * when another row is clicked.
     */
    private int selectedItem = UNSELECTED;
    /**
     * Container of the most recently started video, so onDestroy can stop it.
     */
    private FrameLayout mCurrentWebViewContainer;
    /**
     * Target of the open bottom sheet: set in onCheckClicked and read by onSaveCheckedExercise and
     * unCheckExercise.
     */
    private Exercise mCheckedExercise;
    private PlayVideo mPlayVideo;
    CheckExerciseBottomSheetDialog mCheckExerciseDialog;

    /**
     * Set by startWorkout; decides whether back asks to quit the session or simply closes the
     * screen.
     */
    private boolean mWorkoutStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_session);
        ButterKnife.bind(this);

        // Must run before initUI, which reads mScheduledWorkout straight away.
        getIntentExtras();
        makeStatusBarTransparent();
        initUI();

        // Results come back through onScheduledWorkoutExercisesRetrieved or
        // onFailedRetrievingScheduledWorkout.
        mPresenter.retrieveScheduledWorkoutExercises(mScheduledWorkout);
    }

    private void getIntentExtras() {
        mScheduledWorkout = Parcels.unwrap(getIntent().getParcelableExtra("scheduled_workout"));
    }

    private void initUI() {
        // initAdapter replaces fastAdapter, so it has to run before initRecyclerView wraps that
        // instance.
        initAdapter();
        initRecyclerView();

        mEditButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        mToolbarTitle.setText(getString(R.string.title_with_space, mScheduledWorkout.getName()
                .toLowerCase()));
        // Picks one of three layouts: a completedAt value means the workout is done, a positive
        // stored session time means a session was left midway, and anything else means it has not
        // started.
        if (mScheduledWorkout.getCompletedAt() != null) {
            showWorkoutCompletedLayout();
        } else if (mScheduledWorkout.getSessionTime() > 0) {
            startAndResumeTimerLayout();
        } else {
            showStartWorkoutLayout();
        }
        GlideApp.with(this).load(mScheduledWorkout.getImageUrl())
                .error(R.color.colorBlack)
                .apply(RequestOptions.centerCropTransform())
                .placeholder(R.color.colorBlack).into(imageHeader);
    }

    /**
     * Shown when the user was in before and left the workout in between
     */
    private void startAndResumeTimerLayout() {
        mStartWorkoutHeaderLayout.setVisibility(View.GONE);
        mFinishWorkoutLL.setVisibility(View.GONE);
        timerLayout.setVisibility(View.VISIBLE);
        mToolbarTitle.setText(getString(R.string.title_with_space, mScheduledWorkout.getName()
                .toLowerCase()));
        // The percentage depends on rounds already being set on the workout;
        // onScheduledWorkoutExercisesRetrieved recomputes it after building them.
        updateCompletionPercentage();
        mStartWorkoutButton.setVisibility(View.VISIBLE);
        // The start button doubles as resume; startWorkout tells the two apart by the stored
        // session time.
        mStartWorkoutButtonTV.setText(R.string.resume_workout_action);
    }

    /**
     * Shown when the session has started successfully from the start layout
     */
    private void showTimerLayout() {
        mStartWorkoutHeaderLayout.setVisibility(View.GONE);
        mStartWorkoutButton.setVisibility(View.GONE);
        mFinishWorkoutLL.setVisibility(View.VISIBLE);
        timerLayout.setVisibility(View.VISIBLE);
        mToolbarTitle.setText(getString(R.string.title_with_space, mScheduledWorkout.getName()
                .toLowerCase()));
        updateCompletionPercentage();
    }

    /**
     * Shown before the workout has been started for the first time
     */
    private void showStartWorkoutLayout() {
        mStartWorkoutHeaderLayout.setVisibility(View.VISIBLE);
        mStartWorkoutButton.setVisibility(View.VISIBLE);
        mWorkoutDurationTimeTV.setText(getString(R.string.workout_mins, String.valueOf(mScheduledWorkout.getWorkoutTime())));
        mWorkoutDifficultyTV.setText(mScheduledWorkout.getWorkoutDifficulty());
    }

    /**
     * Shown once the user has successfully finished his/her workout
     */
    private void showWorkoutCompletedLayout() {
        mStartWorkoutHeaderLayout.setVisibility(View.GONE);
        mStartWorkoutButton.setVisibility(View.GONE);
        timerLayout.setVisibility(View.VISIBLE);
        updateCompletionPercentage();
        // This timer text is replaced with the stored session time in
        // onScheduledWorkoutExercisesRetrieved when that time is positive.
        mWorkoutTimer.setText(getString(R.string.timer, mMinutes, mSeconds));
        mStartWorkoutButtonTV.setVisibility(View.GONE);
    }

    private void updateCompletionPercentage() {
        mCompletionPercentageTV.setText(getCompletionPercentage() + "%");
    }

    private void initAdapter() {
        fastAdapter = new FastItemAdapter<>();
        fastAdapter.setHasStableIds(true);
        fastAdapter.withSelectable(true);
        exerciseArrayList.clear();
    }

    @OnClick(R.id.awds_ll_finish_workout)
    public void onFinishWorkoutClicked() {
        // Saved first so the dialog shows the current time and percentage, and so those values
        // travel with the workout when endScheduledWorkout(true) succeeds.
        saveSessionTimeAndCompletionPercentage();
        new FinishWorkoutSessionDialog(this, mScheduledWorkout.getSessionTime(), mScheduledWorkout.getCompletionPercentage(), new FinishWorkoutSessionDialog
                .FinishWorkoutSessionInterface() {
            @Override
            public void onFinishWorkoutClicked() {
                AnalyticsUtils.trackFinishWorkout(mScheduledWorkout, getCompletionPercentage());
                mPresenter.endScheduledWorkout(mScheduledWorkout, true);
            }
        }).show();
    }

    @OnClick(R.id.awds_ll_start_workout_included_layout)
    public void startWorkout() {
        showTimerLayout();

        // A stored session time of 0 marks a first start, which is reported to the presenter; a
        // positive one is a resume and is only tracked.
        if (mScheduledWorkout.getSessionTime() == 0) {
            mPresenter.startScheduledWorkout(mScheduledWorkout);
            AnalyticsUtils.trackStartWorkout(mScheduledWorkout);
        } else {
            AnalyticsUtils.trackResumeWorkout(mScheduledWorkout, getCompletionPercentage());
        }
        mWorkoutStarted = true;
        // Repaints with the checkbox of every unfinished row visible; these stay hidden before the
        // start.
        paintWorkout(true);
        // Converts seconds to milliseconds: a stored 90 makes the clock continue from 1:30 instead
        // of 0:00.
        resumeTimer(mScheduledWorkout.getSessionTime() * 1000);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        recyclerView.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.lssw_tv_pause_workout)
    public void pauseWorkout() {
        // Banks the time run since the last resume, because the next resumeTimer resets StartTime
        // and would otherwise lose it; with 2:00 shown, TimeBuff becomes 120000.
        TimeBuff += MillisecondTime;
        handler.removeCallbacks(runnable);
        mPauseWorkout.setVisibility(View.GONE);
        mResumeWorkout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.lssw_tv_resume_workout)
    public void resumeWorkout() {
        // Offset 0 because any stored offset was already folded into TimeBuff by the pause.
        resumeTimer(0);
        mResumeWorkout.setVisibility(View.GONE);
        mPauseWorkout.setVisibility(View.VISIBLE);
    }

    /**
     * Init the recyclerView layout and its header adapter
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        HeaderAdapter<IItem> headerAdapter = new HeaderAdapter<>();

        recyclerView.setLayoutManager(layoutManager);
        DividerExceptLastItemDecorator dividerItemDecoration = new DividerExceptLastItemDecorator(getDrawable(R.drawable.list_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(headerAdapter.wrap(fastAdapter));
    }

    /**
     * Resume and update the timer
     *
     * @param timeOffSet offset in milliseconds added to the elapsed time
     */
    private void resumeTimer(final int timeOffSet) {
        mPauseWorkout.setVisibility(View.VISIBLE);
        mResumeWorkout.setVisibility(View.GONE);

        runnable = new Runnable() {

            @Override
            public void run() {

                // Example: resumed from a stored 90 s, 30 s later this is 30000 + 90000 = 120000
                // and the timer shows 2:00; after a pause there (TimeBuff 120000) and a resume, 10
                // s later UpdateTime is 130000, shown as 2:10.
                MillisecondTime = SystemClock.uptimeMillis() - StartTime + timeOffSet;

                UpdateTime = TimeBuff + MillisecondTime;

                mSeconds = (int) (UpdateTime / 1000);

                mMinutes = mSeconds / 60;

                // mMinutes is not wrapped at 60, so a 75-minute session reports 75 minutes.
                mSeconds = mSeconds % 60;

                mMilliSeconds = (int) (UpdateTime % 1000);

                mWorkoutTimer.setText(getString(R.string.timer, mMinutes, mSeconds));

                Log.d(TAG, "runnable called");

                // Reposts itself every 100 ms until pauseWorkout removes it, so the text stays
                // current without keeping the main loop busy.
                handler.postDelayed(this, 100);

            }

        };

        // Reset on each resume, which is why time from earlier runs must already sit in TimeBuff.
        StartTime = SystemClock.uptimeMillis();

        // Created on the calling main thread, so the runnable updates views on that thread.
        handler = new Handler();

        handler.postDelayed(runnable, 0);

    }

    public void confirmQuitWorkout() {
        if (mWorkoutStarted) {
            // Paused first so that the time the quit dialog is open is not counted. Dismissing the
            // dialog resumes with offset 0 when the timer was running before.
            final boolean timerWasRunning = mPauseWorkout.getVisibility() == View.VISIBLE;
            if (timerWasRunning) {
                pauseWorkout();
            }
            new QuitSessionWorkoutDialog(this, new QuitSessionWorkoutDialog.QuitSessionWorkoutInterface() {
                @Override
                public void onQuitWorkoutClicked() {
                    saveSessionTimeAndCompletionPercentage();
                    mPresenter.endScheduledWorkout(mScheduledWorkout, false);
                }

                @Override
                public void onDismiss() {
                    if (timerWasRunning) {
                        resumeTimer(0);
                    }
                }
            }).show();
        } else {
            // Nothing was started, so nothing is saved and no result is set.
            finish();
            overridePendingTransition(R.anim.still, R.anim.slide_out_down);
        }
    }

    private void saveSessionTimeAndCompletionPercentage() {
        // Whole seconds only; the milliseconds are dropped, so a timer at 2:10.7 is saved as 130.
        int sessionTime = mMinutes * 60 + mSeconds;
        mScheduledWorkout.setSessionTime(sessionTime);
        mScheduledWorkout.setCompletionPercentage(getCompletionPercentage());
    }

    @OnClick(R.id.tt_back)
    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        confirmQuitWorkout();
    }

    public void paintWorkout(boolean paintAllCheckBoxes) {
        fastAdapter.clear();
        if (mScheduledWorkout.getRounds() != null) {
            int counter = 0;
            boolean isFirstRound = true;
            for (Round round : mScheduledWorkout.getRounds()) {
                for (int setCounter = 1; setCounter <= round.getTotalSets(); setCounter++) {
                    if (round.getExercises() != null) {
                        // Renames the model's round, so later sets of that round and later
                        // repaints keep the label.
                        if (mScheduledWorkout.isHasWarmup() && isFirstRound) {
                            round.setName("Warm Up");
                        }
                        // counter is the adapter position: each set adds one header and then one
                        // row per exercise, so with two rounds of 3 exercises and 2 sets each,
                        // headers land at 0, 4, 8 and 12.
                        fastAdapter.add(counter, new SectionPlayVideo(round.getName() + " - Set " + setCounter).withIdentifier(counter));
                        counter++;
                        playList.clear();
                        List<Exercise> exercises = round.getExercises();
                        for (int i = 0; i < exercises.size(); i++) {
                            try {
                                // Cloned for each set, so every row holds its own Exercise object.
                                Exercise exercise = exercises.get(i).clone();
                                PlayVideo playVideo = new PlayVideo(exercise, null, fastAdapter);
                                playVideo.setSetPositionInRound(setCounter);
                                playVideo.setPlayVideoInterface(this);
                                // A set counts as done when the exercise has at least that many
                                // completed sets: with 2 completed, the rows for sets 1 and 2 are
                                // checked and locked, and set 3 stays open.
                                if (exercise.getCompletedSets().size() >= setCounter) {
                                    playVideo.setExerciseCompleted(true);
                                    playVideo.setCheckCompletedEnabled(false);
                                    playVideo.setCheckCompletedVisible(true);
                                } else {
                                    playVideo.setExerciseCompleted(false);
                                    playVideo.setCheckCompletedEnabled(true);
                                    if (paintAllCheckBoxes) {
                                        playVideo.setCheckCompletedVisible(true);
                                    }
                                }
                                playList.add(playVideo);
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }
                        // counter then skips past the rows just added, so the next header lands
                        // after them.
                        fastAdapter.add(counter, playList);
                        counter += playList.size();
                        isFirstRound = false;
                    }
                }
            }
        }
    }

    /**
     * Calculates the percentage completed
     */
    private int getCompletionPercentage() {
        // Averages the percentage of each set, weighted by the round's exercise count. Example: 3
        // exercises and 2 sets with completed-set counts 2, 1, 0 give 2*100/3 = 66 for set 1 and
        // 33 for set 2, so (66*3 + 33*3) / 6 = 49; integer division truncates at each step.
        if (mScheduledWorkout != null && mScheduledWorkout.getRounds() != null) {
            int roundsPercentagesSum = 0;
            int roundsCount = 0;
            for (Round round : mScheduledWorkout.getRounds()) {
                for (int setCounter = 1; setCounter <= round.getTotalSets(); setCounter++) {
                    int percentage = 0;
                    if (round.getExercises() != null) {
                        List<Exercise> exercises = round.getExercises();
                        int completedExerciseCount = 0;
                        for (Exercise exercise : exercises) {
                            if (exercise.getCompletedSets().size() >= setCounter) {
                                completedExerciseCount++;
                            }
                        }
                        percentage = (completedExerciseCount * 100) / exercises.size();
                    }
                    roundsPercentagesSum += percentage * round.getExercises().size();
                    roundsCount += round.getExercises().size();
                }
            }
            // Returns 0 when nothing is done or there are no exercises, which also avoids dividing
            // by zero.
            if (roundsPercentagesSum == 0 || roundsCount == 0) {
                return 0;
            }
            return roundsPercentagesSum / roundsCount;
        }
        return 0;
    }

    /**
     * Sort the raw list according to round and exercise positions in round
     */
    public void buildRounds(List<Exercise> exercises) {
        ArrayList<Round> rounds = new ArrayList<>();
        if (exercises != null) {
            // Sorting by round position means each round's first exercise is met first, and rounds
            // are added in ascending order.
            Collections.sort(exercises, new SortRoundComparator());
            for (Exercise exercise : exercises) {
                Round round;
                if (exercise.getRoundPosition() == 0) {
                    round = new Round("Warm Up ", 3);
                } else {
                    round = new Round("Round " + String.valueOf(exercise.getRoundPosition()), 3);
                }
                // contains and the later indexOf go through Round.equals; the first exercise seen
                // for a position supplies that round's position and total sets.
                if (!rounds.contains(round)) {
                    round.setPosition(exercise.getRoundPosition());
                    round.setTotalSets(exercise.getTotalSets());
                    rounds.add(round);
                }
            }
            for (Round round : rounds) {
                List<Exercise> tempExercises = new ArrayList<>();
                for (Exercise exercise : exercises) {
                    // Groups exercises by round position, then orders each group by exercise
                    // position.
                    if (exercise.getRoundPosition() == round.getPosition()) {
                        tempExercises.add(exercise);
                    }
                }
                Collections.sort(tempExercises, new ExerciseRoundComparator());
                round.setExercises(tempExercises);
                rounds.set(rounds.indexOf(round), round);
            }
            mScheduledWorkout.setRounds(rounds);
            // false keeps the unfinished checkboxes hidden until startWorkout repaints.
            paintWorkout(false);
        }
    }

    public void setAdapter(int position, PlayVideo playVideo) {
        fastAdapter.set(position, playVideo);
    }



    @Override
    public void onPlayVideoItemClicked(PlayVideo playVideo, int pos) {
        PlayVideo.ViewHolder holder = ((PlayVideo.ViewHolder) recyclerView.findViewHolderForAdapterPosition(pos));
        if (holder != null) {
            holder.expandableLayout.toggle();
            if (holder.expandableLayout.isExpanded()) {
                if (playVideo.getExercise().getVideoURL().split("/").length > 4) {
                    holder.mVideoLoadingPB.setVisibility(View.VISIBLE);
                    String linkUrl = "https://player.vimeo.com/video/" + playVideo.getExercise().getVideoURL().split("/")[3] + "?autoplay=1&loop=1&quality=540p";
                    mCurrentWebViewContainer = holder.videoContainerFL;
                    playVideo(holder.mPlayOrStopIV, holder.videoContainerFL, holder.mVideoLoadingPB, linkUrl, this);
                    AnalyticsUtils.trackWatchVideo(playVideo.getExercise(), "Workout session");
                }
            } else {
                stopVideoPlayback(holder.videoContainerFL);
                holder.mPlayOrStopIV.setImageDrawable(getDrawable(R.drawable.ic_play));
            }
        }
        // Collapses and stops the previously expanded row only when a different row was clicked;
        // clicking the same row again is handled by the toggle above.
        PlayVideo.ViewHolder lastHolder = ((PlayVideo.ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem));
        if (lastHolder != null && pos != selectedItem) {
            lastHolder.expandableLayout.collapse();
            lastHolder.mPlayOrStopIV.setImageDrawable(getDrawable(R.drawable.ic_play));
            stopVideoPlayback(lastHolder.videoContainerFL);
        }
        selectedItem = pos;

    }

    @Override
    public void onCheckClicked(PlayVideo playVideo, int pos, boolean isChecked) {
        if (playVideo.isCheckCompletedEnabled()) {
            mPlayVideo = playVideo;
            mCheckedExercise = playVideo.getExercise();
            // A set can be checked only when the earlier sets of that exercise are done: set 3
            // needs at least 2 completed sets.
            if ((playVideo.getSetPositionInRound() - 1 <= playVideo.getExercise().getCompletedSets().size()) && !playVideo.isExerciseCompleted()) {
                mCheckExerciseDialog = CheckExerciseBottomSheetDialog.newInstance(playVideo.getExercise());
                mCheckExerciseDialog.setExerciseCheckedListener(this);
                mCheckExerciseDialog.show(getSupportFragmentManager(), mCheckExerciseDialog.getTag());
                // Marked completed before the sheet returns; unCheckExercise reverts it.
                playVideo.setExerciseCompleted(true);
            } else {
                //Case in which we can not complete the current exercise because the previous set for the same exercise has not been completed yet.
                Toast.makeText(this, R.string.err_cannot_complete_exercise_if_previous_round_not_completed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void unCheckExercise() {
        mPlayVideo.setExerciseCompleted(false);
        // Refreshes the list so the row shows as unchecked again.
        fastAdapter.notifyAdapterDataSetChanged();
    }

    @Override
    protected BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void injectAppComponent() {
        HeriaApp.getAppComponent().inject(this);
    }

    @Override
    public void onScheduledWorkoutExercisesRetrieved(List<Exercise> exerciseArrayList) {
        progressBar.setVisibility(View.GONE);
        this.exerciseArrayList = exerciseArrayList;

        buildRounds(exerciseArrayList);

        // For a resumed session the header shows the stored time and a percentage recomputed now
        // that rounds exist.
        if (mScheduledWorkout.getSessionTime() > 0) {
            updateCompletionPercentage();
            mWorkoutTimer.setText(StringUtils.getFormattedMinutesAndSeconds(mScheduledWorkout
                    .getSessionTime()));
        }
    }

    @Override
    public void onFailedRetrievingScheduledWorkout(Throwable e) {
        Log.d(TAG, "error " + e);
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Could not load the workout exercises", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticking runnable so it no longer reposts itself or writes to views after
        // destruction.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (mCurrentWebViewContainer != null) {
            stopVideoPlayback(mCurrentWebViewContainer);
        }
    }

    @Override
    public void onStartScheduledWorkoutSuccessfully() {
    }

    @Override
    public void onFailedStartScheduledWorkout(Throwable e) {

    }

    @Override
    public void onEndScheduledWorkoutSuccessfully() {
        Intent resultIntent = new Intent();
        // Uses the same extra key as the launching intent and carries the saved session time and
        // percentage back.
        resultIntent.putExtra("scheduled_workout", Parcels.wrap(mScheduledWorkout));
        setResult(RESULT_OK, resultIntent);
        finish();
        overridePendingTransition(R.anim.still, R.anim.slide_out_down);
    }

    @Override
    public void onFailedEndingScheduledWorkout(Throwable e) {
        // Closes without setResult, so the caller gets no workout back.
        finish();
    }

    @Override
    public void onSuccessfullySavedPerformedExercise() {
        // The list redraws only once the save succeeds; the percentage was already updated in
        // onSaveCheckedExercise.
        fastAdapter.notifyAdapterDataSetChanged();
    }

    @Override
    public void onFailedSavedPerformedExercise() {
        Log.e(TAG, "Saving performed exercise failed");
    }

    @Override
    public void onSaveCheckedExercise(int completedSet) {
        // Records the set chosen in the sheet on the exercise held from onCheckClicked, then
        // persists it; the row refresh follows in onSuccessfullySavedPerformedExercise.
        mCheckedExercise.setCompletedAt(new Date());
        mCheckedExercise.addCompletedSet(completedSet);
        mPresenter.savePerformedExercise(mCheckedExercise, mScheduledWorkout);
        mCheckExerciseDialog.dismiss();
        updateCompletionPercentage();
        AnalyticsUtils.trackPerformExercise(mCheckedExercise);
    }

    public class SortRoundComparator implements Comparator<Exercise> {
        @Override
        public int compare(Exercise exercise1, Exercise exercise2) {
            int exerciseRoundPos1 = exercise1.getRoundPosition();
            int exerciseRoundPos2 = exercise2.getRoundPosition();
            // Ascending by round position, so the warm-up at position 0 comes first.
            return exerciseRoundPos1 - exerciseRoundPos2;
        }
    }

    public class ExerciseRoundComparator implements Comparator<Exercise> {
        @Override
        public int compare(Exercise exercise1, Exercise exercise2) {
            int exercisePos1 = exercise1.getExercisePosition();
            int exercisePos2 = exercise2.getExercisePosition();
            // Ascending by position within the round.
            return exercisePos1 - exercisePos2;
        }
    }
}
