/*
 * Shows one workout's details, read from the "workout" and optional "program" intent extras, and
 * lists its exercises grouped into rounds. initUI fills the header and asks the presenter for
 * exercises, through the program when one is given and otherwise as a standalone workout. Either
 * success callback stores the exercises, groups them in buildRounds and inserts header and
 * exercise rows in paintWorkout. Tapping a row expands it and plays its video, collapsing the row
 * opened before. Downloading goes through collection dialogs to saveWorkout, and success restarts
 * the task at TabsWorkoutActivity.
 */
package com.melsaria.chrisheria.view.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Exercise;
import com.melsaria.chrisheria.model.PlayVideo;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.Round;
import com.melsaria.chrisheria.model.SaveToCollectionOption;
import com.melsaria.chrisheria.model.SectionPlayVideo;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.presenter.PublicWorkoutDetailsPresenter;
import com.melsaria.chrisheria.mvp.view.PublicWorkoutDetailsView;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.GlideApp;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.util.UserUtil;
import com.melsaria.chrisheria.view.decorator.DividerExceptLastItemDecorator;
import com.melsaria.chrisheria.view.fragments.EditValueDialog;
import com.melsaria.chrisheria.view.fragments.SaveToCollectionDialogFragment;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.HeaderAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class PublicWorkoutDetailsActivity extends BasePresenterActivity
        implements PlayVideo.PlayVideoInterface, PublicWorkoutDetailsView, SaveToCollectionDialogFragment.SaveToCollectionDialogListener, EditValueDialog.EditValueDialogListener {
    private static final String TAG = "PublicWorkoutDetailsActivity";

    /**
     * Value of selectedItem while no row has been expanded yet.
     */
    private static final int UNSELECTED = -1;

    @Inject
    PublicWorkoutDetailsPresenter mPresenter;
    @BindView(R.id.awds_download_workout)
    Button mDownloadWorkout;
    @BindView(R.id.awds_upgrade_to_pro)
    Button mUpgradeToPro;
    @BindView(R.id.awds_header_image)
    ImageView imageHeader;
    @BindView(R.id.lwi_tv_title)
    TextView mTitle;
    @BindView(R.id.lwi_tv_set_difficulty)
    TextView mDifficulty;
    @BindView(R.id.lwi_tv_set_duration)
    TextView mDuration;
    @BindView(R.id.lwi_tv_set_type)
    TextView mType;
    /**
     * Reused buffer that paintWorkout clears for each round before filling it with that round's
     * rows.
     */
    private ArrayList<IItem> playList = new ArrayList<>();
    @BindView(R.id.awds_pro_program)
    FrameLayout proLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.lwi_iv_pro_icon)
    ImageView mProAccessIV;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Replaced in initAdapter. The RecyclerView wraps whichever instance is current when
     * initRecyclerView runs.
     */
    private FastItemAdapter<IItem> fastAdapter = new FastItemAdapter<>();
    private Workout mWorkout;
    private Program mProgram;
    /**
     * Container of the last video started, kept so onDestroy can stop its playback.
     */
    private FrameLayout mCurrentWebViewContainer;
    /**
     * Adapter position of the last row clicked by a user allowed to play videos. It is used to
     * collapse that row when another one opens.
     */
    private int selectedItem = UNSELECTED;
    private List<Exercise> exerciseArrayList = new ArrayList<>();

    @BindView(R.id.tt_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tt_back)
    ImageView mBackButton;

    @BindView(R.id.tt_title)
    TextView mToolbarTitle;

    @BindView(R.id.tt_edit)
    ImageView mEditButton;

    @Override
    protected void injectAppComponent() {
        HeriaApp.getAppComponent().inject(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCheckClicked(PlayVideo item, int position, boolean checked) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_public_workout_details);

        ButterKnife.bind(this);

        initUI();
    }

    private void showProLayoutIfNecessary() {
        // Only a pro-access workout seen by a non-pro user changes the layout: the download button
        // gives way to the upgrade button and the pro overlay. Nothing is reset in any other case.
        if (mWorkout.isProAccess() && !UserUtil.isUserPro()) {
            mDownloadWorkout.setVisibility(View.GONE);
            mUpgradeToPro.setVisibility(View.VISIBLE);
            proLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initUI() {
        mEditButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Extras must be read first, since the texts, image and requests below use mWorkout and
        // mProgram.
        getIntentExtras();
        initToolbarAndStatusBar();
        // initAdapter must run before initRecyclerView. It creates a new fastAdapter, and the list
        // has to wrap that same instance, which is the one paintWorkout later adds rows to.
        initAdapter();
        initRecyclerView();

        // The detail texts are shown in lower case, and difficulty, duration and style each end in
        // a space.
        mTitle.setText(getString(R.string.title_with_space, mWorkout.getName().toLowerCase()));
        mDifficulty.setText(mWorkout.getWorkoutDifficulty().toLowerCase() + " ");
        mDuration.setText(getString(R.string.workout_mins, String.valueOf(mWorkout.getWorkoutTime()).toLowerCase()) + " ");
        mType.setText(mWorkout.getWorkoutStyle().toLowerCase() + " ");

        GlideApp.with(this)
                .load(mWorkout.getImageUrl())
                .error(R.color.colorBlack)
                .apply(RequestOptions.centerCropTransform())
                .placeholder(R.color.colorBlack)
                .into(imageHeader);

        // A program extra takes priority: exercises are fetched through the program and the
        // download button stays hidden. Only a standalone workout shows the download button, and
        // it stays disabled until the workout's exercises arrive.
        if (mProgram != null) {
            mPresenter.getExercisesFromWorkoutInPublicProgram(mProgram, mWorkout);
            mDownloadWorkout.setVisibility(View.GONE);
            if (mProgram.isProAccess()) {
                mProAccessIV.setVisibility(View.VISIBLE);
            }
        } else if (mWorkout != null) {
            mPresenter.getPublicWorkoutExercises(mWorkout);
            mDownloadWorkout.setVisibility(View.VISIBLE);
            mDownloadWorkout.setEnabled(false);
            if (mWorkout.isProAccess()) {
                mProAccessIV.setVisibility(View.VISIBLE);
            }
        }

        // After the branch above, which shows the download button of a standalone workout.
        showProLayoutIfNecessary();
    }

    private void initAdapter() {

        exerciseArrayList.clear();
        fastAdapter = new FastItemAdapter<>();
        fastAdapter.setHasStableIds(true);
        fastAdapter.withSelectable(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView() {
        // A span count of 1 gives a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        HeaderAdapter headerAdapter = new HeaderAdapter();
        recyclerView.setLayoutManager(layoutManager);
        DividerExceptLastItemDecorator itemDecorator = new DividerExceptLastItemDecorator(getDrawable(R.drawable.list_divider));
        recyclerView.addItemDecoration(itemDecorator);
        recyclerView.setAdapter(headerAdapter.wrap(fastAdapter));

        // Swallow touches on pro workouts for users without pro access
        recyclerView.setOnTouchListener((v, event) -> {
            if (mWorkout.isProAccess()) {
                return !UserUtil.isUserPro();
            }

            return false;
        });

    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        // Both extras are Parceler-wrapped. The branch in initUI treats a null program as a
        // standalone workout.
        mProgram = Parcels.unwrap(intent.getParcelableExtra("program"));
        mWorkout = Parcels.unwrap(intent.getParcelableExtra("workout"));
    }

    private void initToolbarAndStatusBar() {
        makeStatusBarTransparent();
    }

    public void openDownloadWorkoutDialog() {
        SaveToCollectionDialogFragment fragment = SaveToCollectionDialogFragment.newInstance(this);
        fragment.show(getFragmentManager(), "SaveToCollectionDialogFragment");
    }

    /**
     * The collection name is set on the workout before the presenter gets it. The progress bar
     * stays until onFailedDownloadingWorkout hides it; on success the activity finishes instead.
     */
    public void saveWorkout(String collection){
        progressBar.setVisibility(View.VISIBLE);
        mWorkout.setCollection(collection);

        mPresenter.downloadWorkout(mWorkout);
    }

    /**
     * For each round that has exercises, inserts a header and then its exercise rows, with
     * insertPosition as the insert position. For example, rounds of 3 and 2 exercises put headers
     * at 0 and 4 and rows at 1–3 and 5–6.
     */
    public void paintWorkout() {
        if (mWorkout.getRounds() != null) {
            int insertPosition = 0;
            for (Round round : mWorkout.getRounds()) {
                if (round.getExercises() != null) {
                    // The header's identifier is its insert position. Its title is the
                    // section_title plural chosen by the round's total sets and filled with the
                    // round name and that count.
                    fastAdapter.add(insertPosition, new SectionPlayVideo(getResources().getQuantityString(R.plurals.section_title, round.getTotalSets(), round.getName(), round.getTotalSets())).withIdentifier(insertPosition));
                    insertPosition++;
                    // Cleared so each round inserts only its own exercise rows.
                    playList.clear();

                    for (Exercise exercise : round.getExercises()) {
                        PlayVideo playVideo = new PlayVideo(exercise, null, fastAdapter);
                        playVideo.setPlayVideoInterface(this);
                        // The completion check is hidden on every row of this list.
                        playVideo.setCheckCompletedVisible(false);
                        playList.add(playVideo);
                    }

                    fastAdapter.add(insertPosition, playList);
                    // Advances past the rows just inserted so the next header lands right after
                    // them.
                    insertPosition = insertPosition + playList.size();
                }
            }
        }
    }

    /**
     * Groups exercises into rounds by round position, then hands off to paintWorkout. The
     * exercises are first sorted by round position, so rounds are created in ascending order;
     * position 0 is named "Warm Up " and the others "Round N". Each round then collects every
     * exercise with its position. For example, round positions 2, 0, 1, 0 sort to 0, 0, 1, 2,
     * which gives Warm Up, Round 1 and Round 2 when contains finds the second 0 already present.
     * With null exercises the rounds are left as they were, and paintWorkout still runs.
     */
    public void buildRounds(List<Exercise> exercises) {
        List<Round> roundList = new ArrayList<>();
        if (exercises != null) {
            Collections.sort(exercises, new SortRoundComparator());

            for (Exercise exercise : exercises) {
                Round round;
                if (exercise.getRoundPosition() == 0) {
                    round = new Round("Warm Up ", 3);
                } else {
                    round = new Round("Round " + String.valueOf(exercise.getRoundPosition()), 3);
                }

                // Whether a round counts as present depends on Round's equals. A new round takes
                // its position and total sets from the current exercise, which after the sort is
                // the earliest one with that position.
                if (!roundList.contains(round)) {
                    round.setPosition(exercise.getRoundPosition());
                    round.setTotalSets(exercise.getTotalSets());
                    roundList.add(round);
                }
            }

            for (Round round : roundList) {
                List<Exercise> exerciseOfRound = new ArrayList<>();
                for (Exercise exercise : exercises) {
                    if (exercise.getRoundPosition() == round.getPosition()) {
                        exerciseOfRound.add(exercise);
                    }
                }


                // Within a round, rows follow exercise position, so positions 3, 1, 2 become 1, 2,
                // 3.
                Collections.sort(exerciseOfRound, new ExerciseRoundComparator());
                round.setExercises(exerciseOfRound);
                roundList.set(roundList.indexOf(round), round);
            }
            mWorkout.setRounds(roundList);
        }

        paintWorkout();
    }

    @Override
    public void onGetPublicWorkoutExercises(List<Exercise> exercises) {
        progressBar.setVisibility(View.GONE);
        mWorkout.setExercises(exercises);
        // The download button becomes usable only once the exercises are stored on the workout.
        // For a program workout it stays hidden anyway.
        mDownloadWorkout.setEnabled(true);
        buildRounds(exercises);
    }

    @Override
    public void onFailGetPublicWorkoutExercises(Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRetrievedExercisesFromWorkoutInProgram(List<Exercise> exercises) {
        progressBar.setVisibility(View.GONE);
        mWorkout.setExercises(exercises);
        // Handled the same way as the standalone callback, so program workouts build their rows
        // identically.
        mDownloadWorkout.setEnabled(true);
        buildRounds(exercises);
    }

    @Override
    public void onFailedRetrievingExercisesFromWorkoutInProgram(Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWorkoutDownloadedSuccesfully() {
        Intent intent = new Intent(this, TabsWorkoutActivity.class);
        // NEW_TASK with CLEAR_TASK drops the existing back stack, leaving TabsWorkoutActivity as
        // the only screen. The progress bar is not hidden because this activity finishes.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailedDownloadingWorkout(Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onDialogItemSelected(SaveToCollectionOption option) {
        // Options are matched by whether their name contains these resource texts, tested in this
        // order. Any other option's name is taken as the collection to save into.
        if (option.getName().contains(getResources().getString(R.string.save_to_collection))) {
            SaveToCollectionDialogFragment fragment = SaveToCollectionDialogFragment.newInstance(this);
            fragment.show(getFragmentManager(), "save");

        } else if (option.getName().contains(getResources().getString(R.string.new_collection))) {
            // The action "collection" is what onSetValue checks before saving the entered value.
            EditValueDialog dialog = EditValueDialog.newInstance(this, "collection");
            dialog.show(getFragmentManager(), "collection");

        } else {
            saveWorkout(option.getName());
        }
    }

    @Override
    public void onSetValue(String value, String action) {
        String saveToCollectionAction = "collection";

        // Any other action is ignored.
        if (action.equals(saveToCollectionAction)) {
            saveWorkout(value);
        }
    }


    @Override
    public void onPlayVideoItemClicked(PlayVideo playVideo, int position) {
        // Rows react only for pro users or for workouts without pro access; otherwise the click
        // does nothing.
        if (UserUtil.isUserPro() || !mWorkout.isProAccess()) {
            PlayVideo.ViewHolder holder = (PlayVideo.ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);

            holder.expandableLayout.toggle();

            if (holder.expandableLayout.isExpanded()) {
                if (playVideo.getExercise().getVideoURL().split("/").length > 4) {
                    holder.mVideoLoadingPB.setVisibility(View.VISIBLE);
                    String url = "https://player.vimeo.com/video/" + playVideo.getExercise().getVideoURL().split("/")[3] + "?autoplay=1&loop=1&quality=540p";
                    // Remembered so onDestroy can stop this playback.
                    mCurrentWebViewContainer = holder.videoContainerFL;
                    playVideo(holder.mPlayOrStopIV, holder.videoContainerFL, holder.mVideoLoadingPB, url, this);

                    // Track play video
                    AnalyticsUtils.trackWatchVideo(playVideo.getExercise(),"Public workout");
                }
            } else {
                // Collapsing the row stops its video and restores the play icon.
                stopVideoPlayback(holder.videoContainerFL);
                holder.mPlayOrStopIV.setImageDrawable(getDrawable(R.drawable.ic_play));
            }

            PlayVideo.ViewHolder previousHolder = (PlayVideo.ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);
            // A different row opened earlier that still has a holder is collapsed and stopped, so
            // only one row plays at a time.
            if (previousHolder != null && position != selectedItem) {
                previousHolder.expandableLayout.collapse();
                previousHolder.mPlayOrStopIV.setImageDrawable(getDrawable(R.drawable.ic_play));
                stopVideoPlayback(previousHolder.videoContainerFL);
            }

            // Recorded even when the row was just collapsed, so the next click compares against
            // it.
            selectedItem = position;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the last started container is stopped, and it is null if no video has played.
        if (mCurrentWebViewContainer != null) {
            stopVideoPlayback(mCurrentWebViewContainer);
        }
    }

    @Override
    @OnClick(R.id.tt_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.awds_download_workout)
    public void downloadWorkout() {
        AnalyticsUtils.trackDownloadWorkout(mWorkout);
        openDownloadWorkoutDialog();
    }

    @OnClick(R.id.awds_upgrade_to_pro)
    public void upgradeToPro() {
        AnalyticsUtils.trackClickOnGetProAccessOnProWorkout(mWorkout);
        UserUtil.startUpgradeToProFlow(this);
    }

    public class ExerciseRoundComparator implements Comparator<Exercise> {
        @Override
        public int compare(Exercise p1, Exercise p2) {
            // Orders ascending by exercise position, using the difference of the two positions.
            return (p1.getExercisePosition() - p2.getExercisePosition());
        }
    }

    public class SortRoundComparator implements Comparator<Exercise> {
        @Override
        public int compare(Exercise p1, Exercise p2) {
            // Orders ascending by round position. Collections.sort is stable, so exercises in the
            // same round keep their prior order.
            return (p1.getRoundPosition() - p2.getRoundPosition());
        }
    }
}
