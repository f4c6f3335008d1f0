/*
 * Lets the user search exercises, preview their videos inline, and pick one to return to the
 * calling activity. On start the list is filled from exercises stored in AppPreferences. Each
 * keystroke then sends the field text to the Algolia exercises index and replaces the list with
 * the hits, skipping duplicates. Tapping a row expands it and plays its Vimeo video, while the
 * previously expanded row, tracked by selectedItem, is collapsed. The check action turns the item
 * into an Exercise, puts it in the result intent under the key exercise, and finishes with
 * RESULT_OK.
 */
package com.melsaria.chrisheria.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.Client;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.interfaces.InterfaceList;
import com.melsaria.chrisheria.model.Exercise;
import com.melsaria.chrisheria.model.PlayVideo;
import com.melsaria.chrisheria.model.Section;
import com.melsaria.chrisheria.model.SimpleExercise;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.AppPreferences;
import com.melsaria.chrisheria.view.decorator.DividerExceptLastItemDecorator;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.HeaderAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

public class SearchActivity extends BaseActivity implements InterfaceList, SimpleExercise.SimpleExerciseInterface {

    /**
     * Sentinel value of selectedItem before any row has been tapped.
     */
    private final static int UNSELECTED = -1;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar_back)
    ImageView backButton;

    @BindView(R.id.edit_search)
    EditText editTextSearch;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private AppPreferences appPreferences;
    private HeaderAdapter<Section> headerAdapter;
    /**
     * Replaced again in initAdapter before any item is created, so every SimpleExercise holds that
     * newer instance.
     */
    private FastItemAdapter<IItem> fastAdapter = new FastItemAdapter<>();
    /**
     * Startup list built from stored exercises; it only seeds fastAdapter once.
     */
    private List<IItem> itemsAdapter = new ArrayList<>();
    /**
     * Current search results, cleared and refilled by each accepted response. onCompletion can
     * swap in another list, which later searches then clear and refill.
     */
    private ArrayList<IItem> exercises = new ArrayList<>();
    private FrameLayout mCurrentWebViewContainer;

    /**
     * Parallel list for the duplicate check. A hit is kept only if no equal SimpleExercise is
     * already here.
     */
    private ArrayList<SimpleExercise> exercisesTemp = new ArrayList<>();
    /**
     * Adapter position of the last tapped row, used to collapse that row when another one is
     * tapped.
     */
    private int selectedItem = UNSELECTED;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initUI();
    }

    private void initUI() {
        // Binding happens here rather than in onCreate, and it must precede every step below
        // because they all touch bound views.
        ButterKnife.bind(this);

        appPreferences = new AppPreferences(this);
        initToolbar();
        // Must run before initRecyclerView, which wraps the headerAdapter and fastAdapter created
        // here.
        initAdapter();
        initRecyclerView();

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The spinner is shown on every keystroke and hidden only by a response whose
                // query still matches the field.
                progressBar.setVisibility(View.VISIBLE);
                // Every keystroke starts a new search and none is cancelled. Responses whose query
                // no longer matches the field are dropped.
                getExercisesWith(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    @OnClick(R.id.toolbar_back)
    public void goBack() {
        super.onBackPressed();
    }

    private void initToolbar() {
        hideProfileImage();
        changeTitle(getString(R.string.search));
        showBack();
        makeStatusBarTransparent();
        makeToolbarBlack();
        setBackIcon(getDrawable(R.drawable.quit_setup_icon));
    }

    private void initAdapter() {
        fastAdapter = new FastItemAdapter<>();
        // Stable ids must be set before the adapter is attached to the RecyclerView, which happens
        // later in initRecyclerView.
        fastAdapter.setHasStableIds(true);
        fastAdapter.withSelectable(true);

        headerAdapter = new HeaderAdapter<>();
        // If getExercises returns null, the list simply starts empty.
        List<Exercise> exercisedList = appPreferences.getExercises();
        if (exercisedList != null) {
            for (Exercise exercise : exercisedList) {
                // Each stored exercise becomes a SimpleExercise that keeps a reference to
                // fastAdapter and reports clicks and checks back to this activity through
                // setListener.
                SimpleExercise simpleExercise = new SimpleExercise(exercise.getId(),
                        exercise.getName(),
                        exercise.getVideoURL(),
                        exercise.getWorkoutType(),
                        exercise.getStyle(),
                        exercise.getDifficultyLevel(),
                        exercise.getMuscleGroup(),
                        exercise.getWarmUp(),
                        exercise.getRepeatHigh(),
                        exercise.getRepeatLow(),
                        exercise.getTimeHigh(),
                        exercise.getTimeLow(),
                        fastAdapter
                );
                simpleExercise.setListener(this);
                itemsAdapter.add(simpleExercise);
            }
            // The items are added to the adapter in one batch after the loop.
            fastAdapter.add(itemsAdapter);
        }
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerExceptLastItemDecorator dividerExceptLastItemDecorator = new DividerExceptLastItemDecorator(getDrawable(R.drawable.list_divider));
        recyclerView.addItemDecoration(dividerExceptLastItemDecorator);
        // The RecyclerView gets the header adapter wrapped around fastAdapter, so both take part
        // in the list.
        recyclerView.setAdapter(headerAdapter.wrap(fastAdapter));
    }

    @Override
    public void onCompletion(ArrayList<IItem> exercisesList, boolean shouldIncrement) {
        exercises = exercisesList;
    }

    public void getExercisesWith(final String filter) {
        ArrayList<String> exerciseIds = new ArrayList<>();
        // A new client and index handle are created on every call, that is, on every keystroke.
        Client client = new Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY");
        Index index = client.getIndex("exercises");
        Query query = new Query();
        query.setQuery(filter);
        // Up to 1000 hits are requested in a single page, so results are never paged.
        query.setHitsPerPage(1000);

        index.searchAsync(query, new CompletionHandler() {
            @Override
            public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {
                // Example: typing pu and then pus sends two searches. If the pu reply arrives
                // while the field reads pus, it is dropped, leaving the spinner and the list to
                // the pus reply.
                if (!filter.equals(editTextSearch.getText().toString())) {
                    return;
                }
                try {
                
                    // Both lists are emptied first. With a null jsonObject they stay empty, while
                    // the adapter keeps its previous rows.
                    exercises.clear();
                    exercisesTemp.clear();
                    progressBar.setVisibility(View.GONE);
                    if (jsonObject != null) {
                        // If hits is missing, getJSONArray throws JSONException and the catch
                        // leaves the adapter unchanged.
                        JSONArray array = jsonObject.getJSONArray("hits");
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                // A missing field or a non-numeric count throws JSONException and
                                // abandons the remaining hits, again leaving the adapter as it
                                // was.
                                final SimpleExercise exercise = new SimpleExercise(
                                        object.getString("name"),
                                        object.getString("videoUrl"),
                                        object.getString("workoutType"),
                                        object.getString("workoutStyle"),
                                        object.getString("difficultyLevel"),
                                        object.getString("muscleGroup"),
                                        object.getString("warmUp"),
                                        object.getInt("repeatHigh"),
                                        object.getInt("repeatLow"),
                                        object.getInt("timeHigh"),
                                        object.getInt("timeLow"),
                                        fastAdapter
                                );
                                exercise.setRepsValue();
                                // Example: two hits whose items compare equal yield one row,
                                // because the second fails this contains check and is discarded.
                                if (!exercisesTemp.contains(exercise)) {
                                    exercise.setListener(SearchActivity.this);
                                    exercises.add(exercise);
                                    exercisesTemp.add(exercise);
                                }
                            }
                            // Every path here clears the adapter; only this first branch adds the
                            // deduplicated results before notifying.
                            if (!exercises.isEmpty()) {
                                fastAdapter.clear();
                                fastAdapter.add(exercises);
                                fastAdapter.notifyAdapterDataSetChanged();
                            } else {
                                fastAdapter.clear();
                                fastAdapter.notifyAdapterDataSetChanged();
                            }
                        } else {
                            // An empty hits array empties the list.
                            fastAdapter.clear();
                            fastAdapter.notifyAdapterDataSetChanged();
                        }
                    }

                } catch (JSONException jex) {
                    jex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onItemClicked(PlayVideo playVideo, int position) {
        SimpleExercise.ViewHolder viewHolder = (SimpleExercise.ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        // The branch below reads the state after toggling: expanded means this tap opened the row.
        viewHolder.expandableLayout.toggle();
        if (viewHolder.expandableLayout.isExpanded()) {
            if (playVideo.getExercise().getVideoURL().split("/").length > 4) {
                viewHolder.mVideoLoadingPB.setVisibility(View.VISIBLE);
                // the fourth path segment of the stored URL is the Vimeo video id
                String videoURL = "https://player.vimeo.com/video/" + playVideo.getExercise().getVideoURL().split("/")[3] + "?autoplay=1&loop=1&quality=540p";
                playVideo(viewHolder.mPlayOrStopIV, viewHolder.videoContainerFL, viewHolder.mVideoLoadingPB, videoURL, this);
                // Analytics records the watch with the source label Search exercise.
                AnalyticsUtils.trackWatchVideo(playVideo.getExercise(), "Search exercise");
            }
        } else {
            // Closing the row stops its player and resets the icon to play.
            stopVideoPlayback(viewHolder.videoContainerFL);
            viewHolder.mPlayOrStopIV.setImageDrawable(getDrawable(R.drawable.ic_play));
        }

        // The previous row is collapsed and stopped only when it is still on screen and differs
        // from this one. Tapping the same row twice just toggles it.
        SimpleExercise.ViewHolder viewHolderUnselected = (SimpleExercise.ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);
        if (viewHolderUnselected != null) {
            if (position != selectedItem) {
                viewHolderUnselected.expandableLayout.collapse();
                viewHolderUnselected.mPlayOrStopIV.setImageDrawable(getDrawable(R.drawable.ic_play));
                stopVideoPlayback(viewHolderUnselected.videoContainerFL);
            }
        }
        // Recorded even when this tap collapsed the row.
        selectedItem = position;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCurrentWebViewContainer != null)
            stopVideoPlayback(mCurrentWebViewContainer);
    }

    @Override
    public void onCheckClicked(SimpleExercise exerciseItem) {
        Intent intent = new Intent();
        Exercise exercise = new Exercise(
                exerciseItem.getName(),
                exerciseItem.getVideoURL(),
                exerciseItem.getWorkoutType(),
                exerciseItem.getWorkoutStyle(),
                exerciseItem.getDifficultyLevel(),
                exerciseItem.getMuscleGroup(),
                exerciseItem.getWarmUp(),
                exerciseItem.getRepeatHigh(),
                exerciseItem.getRepeatLow(),
                exerciseItem.getTimeHigh(),
                exerciseItem.getTimeLow()
        );
        // Parceler wraps the Exercise for the intent, so the receiver unwraps it with Parcels
        // under the key exercise.
        intent.putExtra("exercise", Parcels.wrap(exercise));
        AnalyticsUtils.trackAddExercise(exercise);
        // The result is set before finish so it reaches the activity that started this one.
        setResult(RESULT_OK, intent);
        finish();
    }
}
