/*
 * Shows a vertically scrolling, paged list of public workouts filtered by one difficulty value,
 * and opens a details screen when a workout is tapped. newInstance puts the difficulty into the
 * fragment arguments, and onCreate reads it back. onViewCreated then binds the views, builds the
 * list and asks the presenter for the first page with a null cursor. The presenter answers through
 * the success or failure callback. Both hide the progress bar and clear mIsLoading, and success
 * also appends the items and stores the last snapshot as the next cursor. Paginate polls isLoading
 * and hasLoadedAllItems and calls onLoadMore near the list's end to fetch the next page from that
 * cursor.
 */
package com.melsaria.chrisheria.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.firestore.DocumentSnapshot;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.presenter.WorkoutsGroupedByDifficultyPresenter;
import com.melsaria.chrisheria.mvp.view.WorkoutsGroupedByDifficultyView;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.view.activities.PublicWorkoutDetailsActivity;
import com.melsaria.chrisheria.view.adapter.VerticalPublicWorkoutsAdapter;
import com.melsaria.chrisheria.view.widget.CustomLoadingListItemCreator;
import com.paginate.Paginate;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class WorkoutsGroupedByDifficultyFragment extends BasePresenterFragment
    implements WorkoutsGroupedByDifficultyView,
    VerticalPublicWorkoutsAdapter.AllPublicWorkoutsInterface,
    Paginate.Callbacks {

  /**
   * Size of every page request; a page that comes back with fewer items than this is taken as the
   * last one.
   */
  private static final int PAGE_SIZE = 20;
  /**
   * Bundle key written by newInstance and read by onCreate; both use this constant, so its text
   * only has to match itself.
   */
  private static final String WORKOUT_DIFFICULTY_KEY = "WORKOUT_DIFFICULTY_KEY ";

  @BindView(R.id.fwgbd_rv_public_workouts)
  RecyclerView mPublicWorkoutsRV;
  @BindView(R.id.fwgbd_pb_loading)
  ProgressBar mLoadingPB;
  @Inject
  WorkoutsGroupedByDifficultyPresenter mPresenter;

  private VerticalPublicWorkoutsAdapter mPublicWorkoutsAdapter;
  /**
   * Starts true because onViewCreated sends the first request at once, so Paginate does not start
   * a second load before the first page arrives.
   */
  private boolean mIsLoading = true;
  /**
   * Becomes true once a short page arrives and is never set back, so Paginate stops asking for
   * more for the life of this instance.
   */
  private boolean mFinishedLoading = false;
  /**
   * Snapshot of the last workout of the previous page, passed to the presenter as the paging
   * cursor; null asks for the first page.
   */
  private DocumentSnapshot mLastVisible;
  private String mWorkoutDifficulty = "";

  /**
   * The difficulty is stored in the arguments bundle, so it comes back with the fragment when the
   * system recreates it.
   */
  public static WorkoutsGroupedByDifficultyFragment newInstance(String workoutDifficulty) {

    WorkoutsGroupedByDifficultyFragment fragment = new WorkoutsGroupedByDifficultyFragment();
    Bundle args = new Bundle();
    args.putString(WORKOUT_DIFFICULTY_KEY, workoutDifficulty);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected BasePresenter getPresenter() {
    return mPresenter;
  }

  @Override protected void injectAppComponent() {
    HeriaApp.getAppComponent().inject(this);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read here so the value is in place before onViewCreated sends the first request.
    mWorkoutDifficulty = getArguments().getString(WORKOUT_DIFFICULTY_KEY);
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_workouts_grouped_by_difficulty, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Binding has to come before setupRV, which uses mPublicWorkoutsRV.
    ButterKnife.bind(this, view);
    setupRV();
    mPresenter.getPublicWorkouts(PAGE_SIZE, null, mWorkoutDifficulty);
  }

  @Override
  public void onPublicWorkoutsRetrievedSuccessfully(List<Workout> workouts,
      DocumentSnapshot lastVisible) {

    //stop and hide progressbar
    mLoadingPB.setVisibility(View.GONE);
    // Clearing the flag lets Paginate request the next page when the user scrolls near the end.
    mIsLoading = false;

    //check if retrieved all workouts
    if (workouts.size() < PAGE_SIZE) {
      // With PAGE_SIZE 20, a page of 13 ends paging here; a full page of 20 keeps it open, and if
      // nothing remains the next page of 0 ends it.
      mFinishedLoading = true;
    }

    mPublicWorkoutsAdapter.addItems(workouts);
    // The cursor moves only on success, so after a failure the next onLoadMore retries from the
    // same point.
    mLastVisible = lastVisible;
  }

  @Override
  public void onFailedRetrievingPublicWorkouts(Throwable throwable) {

    //stop and hide progressbar
    mLoadingPB.setVisibility(View.GONE);
    // mFinishedLoading and mLastVisible stay as they were, so Paginate may call onLoadMore again
    // with the same cursor.
    mIsLoading = false;
  }

  /**
   * Setup {@link RecyclerView} for public workouts
   */
  private void setupRV() {

    //setup adapter
    mPublicWorkoutsAdapter = new VerticalPublicWorkoutsAdapter();
    // Sends the adapter's item clicks to onWorkoutClicked.
    mPublicWorkoutsAdapter.setAllPublicWorkoutsInterface(this);
    mPublicWorkoutsRV.setAdapter(mPublicWorkoutsAdapter);

    //setup layout manager
    mPublicWorkoutsRV.setLayoutManager(
        new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    mPublicWorkoutsRV.setVisibility(View.VISIBLE);
    // Paginate calls onLoadMore when the user scrolls within 2 items of the end while neither
    // isLoading nor hasLoadedAllItems is true, and it shows a loading row made by
    // CustomLoadingListItemCreator.
    Paginate.with(mPublicWorkoutsRV, this)
        .setLoadingTriggerThreshold(2)
        .addLoadingListItem(true)
        .setLoadingListItemCreator(new CustomLoadingListItemCreator())
        .build();
  }

  @Override
  public void onWorkoutClicked(Workout workout) {

    //analytics that public workout clicked
    AnalyticsUtils.trackClickOnPublicWorkout(workout);

    Intent intent = new Intent(getActivity(), PublicWorkoutDetailsActivity.class);
    // The workout is wrapped with Parceler under the "workout" extra; the details activity must
    // unwrap it with the same key.
    intent.putExtra("workout", Parcels.wrap(workout));
    startActivity(intent);
  }

  // ---------------------------------------------------------------------------------------------
  // Interface methods to support pagination
  // ---------------------------------------------------------------------------------------------

  @Override
  public void onLoadMore() {
    //show loading
    mIsLoading = true;

    // Continues after the last workout already shown, with the same difficulty filter as the first
    // page.
    mPresenter.getPublicWorkouts(PAGE_SIZE, mLastVisible, mWorkoutDifficulty);
  }

  @Override
  public boolean isLoading() {
    return mIsLoading;
  }

  @Override
  public boolean hasLoadedAllItems() {
    return mFinishedLoading;
  }
}
