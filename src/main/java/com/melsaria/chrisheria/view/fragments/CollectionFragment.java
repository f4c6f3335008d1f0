/*
 * Shows the user's workouts grouped by collection name, one row per distinct collection with its
 * workout count, above a horizontal strip of public workouts that ends in a footer card.
 * onViewCreated binds views, installs an empty collections adapter, then asks the injected
 * presenter for both the user's workouts and public workouts, which come back through the
 * CollectionView callbacks. onWorkoutsRetrievedSuccessfully rebuilds mWorkoutArrayListTemp and the
 * per-collection counts, publishes them through HeriaApp and swaps in a new adapter. Renaming runs
 * from a row's menu to a popup, then EditValueDialog, whose onSetValue reloads the workouts. The
 * host activity must be a TabsWorkoutActivity, since several methods cast to it.
 */
package com.melsaria.chrisheria.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.PubicCollectionsFooter;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.presenter.CollectionPresenter;
import com.melsaria.chrisheria.mvp.view.CollectionView;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.view.activities.PublicWorkoutDetailsActivity;
import com.melsaria.chrisheria.view.activities.PublicWorkoutsActivity;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;
import com.melsaria.chrisheria.view.activities.WorkoutsInCollectionActivity;
import com.melsaria.chrisheria.view.adapter.CollectionAdapter;
import com.melsaria.chrisheria.view.adapter.HorizontalPublicWorkoutsAdapter;
import com.melsaria.chrisheria.view.decorator.DividerExceptLastItemDecorator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

import org.parceler.Parcels;

public class CollectionFragment extends BasePresenterFragment implements CollectionView,
        CollectionAdapter.ItemMenuListener, EditValueDialog.EditValueDialogListener,
        HorizontalPublicWorkoutsAdapter.PublicWorkoutAdapterInterface {

    private static final String TAG = CollectionFragment.class.getSimpleName();

    @BindView(R.id.list)
    RecyclerView mCollectionsRV;

    @BindView(R.id.no_content)
    LinearLayout linearLayoutNoContent;

    @BindView(R.id.fc_rv_public_workouts)
    RecyclerView mPublicWorkoutsRV;

    @BindView(R.id.fc_rl_root)
    RelativeLayout mRoot;

    @BindView(R.id.nc_tv_no_content)
    TextView mNoContent;

    /**
     * Package-visible so CollectionFragment_MembersInjector can assign it when injectAppComponent
     * runs.
     */
    @Inject
    CollectionPresenter mPresenter;

    private CollectionAdapter mAdapterCollection;
    /**
     * Holds one representative workout per collection, sorted by collection name ignoring case;
     * the adapter shows it and the row click listener maps a position back into it, so both must
     * see the same list.
     */
    private List<Workout> mWorkoutArrayListTemp = new ArrayList<>();

    public static CollectionFragment newInstance() {
        return new CollectionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_collection, container, false);

        return view;
    }

    /**
     * ButterKnife.bind must come before setupUI and setupCollectionsRV because both use bound
     * views, and the adapter exists before the requests go out because the workouts callback
     * replaces it on mCollectionsRV.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupUI();
        setupCollectionsRV();
        mPresenter.getWorkouts();
        mPresenter.getPublicWorkouts();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Shows the bottom navigation and the progress bar; the progress bar stays until a workouts
     * callback hides it.
     */
    private void setupUI() {
        ((TabsWorkoutActivity) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        ((TabsWorkoutActivity) getActivity()).showProgressBar(true);
        // All content stays invisible until public workouts arrive in setupPublicWorkoutsRV. If
        // that request fails, it is shown without them.
        mRoot.setVisibility(View.INVISIBLE);
        // Only the text is set here; whether the no-content block is visible is decided on each
        // workouts load.
        mNoContent.setText(getString(R.string.no_collections_found));
    }

    private void setupCollectionsRV() {
        // A span count of 1 lays the collection rows out in a single column.
        mCollectionsRV.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        DividerExceptLastItemDecorator itemDecoration = new DividerExceptLastItemDecorator(
                getActivity().getDrawable(R.drawable.list_divider));
        mCollectionsRV.addItemDecoration(itemDecoration);

        // Starts with the shared, still empty list and no counts; the first workouts load replaces
        // this adapter.
        mAdapterCollection = new CollectionAdapter(getContext(), mWorkoutArrayListTemp, null, this);
        mCollectionsRV.setAdapter(mAdapterCollection);
        // Keeps the list from dispatching nested scroll events of its own.
        mCollectionsRV.setNestedScrollingEnabled(false);
    }

    /**
     * Builds a mixed list of public workouts followed by exactly one PubicCollectionsFooter, so
     * three workouts give four items with the footer at index 3; the adapter reports taps back
     * through openSelectedPublicWorkout and openPublicWorkoutsList.
     */
    private void setupPublicWorkoutsRV(List<Workout> workoutList) {
        mPublicWorkoutsRV.setHasFixedSize(true);
        mPublicWorkoutsRV.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));

        List<Object> objectList = new ArrayList<>();
        objectList.addAll(workoutList);
        objectList.add(new PubicCollectionsFooter());

        HorizontalPublicWorkoutsAdapter horizontalPublicWorkoutsAdapter = new HorizontalPublicWorkoutsAdapter(objectList);
        horizontalPublicWorkoutsAdapter.setAdapterInterface(this);
        mPublicWorkoutsRV.setAdapter(horizontalPublicWorkoutsAdapter);
        // Ends the hidden state begun in setupUI.
        mRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the progress bar again because either workouts callback is what hides it.
     */
    public void updateWorkouts() {
        ((TabsWorkoutActivity) getActivity()).showProgressBar(true);
        mPresenter.getWorkouts();
    }

    /**
     * Hands the injected presenter to BasePresenterFragment.
     */
    @Override
    protected BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void injectAppComponent() {
        HeriaApp.getAppComponent().inject(this);
    }

    /**
     * Groups workouts by exact collection name: for collections Legs, arms, Legs and null, the map
     * becomes Legs=2 and arms=1, the list keeps the first Legs workout and the arms workout,
     * sorting ignoring case gives arms then Legs, and the counts passed to the adapter are 1 and
     * 2.
     */
    @Override
    public void onWorkoutsRetrievedSuccessfully(final List<Workout> workoutArrayList) {
        // TreeMap keys are case-sensitive, so Legs and legs would make two separate rows.
        TreeMap<String, Integer> collectionMap = new TreeMap<>();

        // The full, unfiltered list is stored, including workouts without a collection, and is
        // passed on even when it is null.
        HeriaApp.setWorkouts(workoutArrayList);
        // The activity can be gone if the response arrives after the fragment is detached.
        if (getActivity() != null) {
            ((TabsWorkoutActivity) getActivity()).showProgressBar(false);
        }
        mCollectionsRV.setVisibility(View.VISIBLE);
        // Made visible first and hidden below only when at least one named collection exists, so a
        // null list or one without collections leaves the no-content block showing.
        linearLayoutNoContent.setVisibility(View.VISIBLE);

        // Cleared so a reload after a rename does not append rows to the previous ones.
        mWorkoutArrayListTemp.clear();
        collectionMap.clear();

        if (workoutArrayList != null) {
            for (int i = 0; i < workoutArrayList.size(); i++) {
                Workout workout = workoutArrayList.get(i);
                // Workouts with no collection, or whose collection name is the text "null",
                // are left out of both the rows and the counts.
                if (workout.getCollection() != null && !workout.getCollection().equals("null")) {
                    if (!collectionMap.containsKey(workout.getCollection())) { // first time we see such a collection
                        // The first workout seen for a collection stands for the whole row.
                        mWorkoutArrayListTemp.add(workout);
                        collectionMap.put(workout.getCollection(), 1);
                    } else { // this collection exists, get the number of workouts and increment
                        collectionMap.put(workout.getCollection(), collectionMap.get(workout.getCollection()) + 1);
                    }
                }
            }

            if (!mWorkoutArrayListTemp.isEmpty()) {
                linearLayoutNoContent.setVisibility(View.GONE);
            }

            // Every collection here is non-null because the filter above skipped null ones.
            Collections.sort(mWorkoutArrayListTemp, new Comparator<Workout>() {
                @Override
                public int compare(Workout workout1, Workout workout2) {
                    return workout1.getCollection().toLowerCase().compareTo(workout2.getCollection().toLowerCase());
                }
            });

            // Publishes the name-to-count map computed above.
            HeriaApp.setCollections(collectionMap);

            // The adapter needs a context, so when the fragment is not added the counts are still
            // stored but the on-screen list is left as it was.
            if (this.isAdded()) {
                // Parallel to mWorkoutArrayListTemp: entry i is the workout count for row i.
                List squaresCount = new ArrayList<>();
                for (Workout workoutToBeAdded : mWorkoutArrayListTemp) {
                    squaresCount.add(collectionMap.get(workoutToBeAdded.getCollection()));
                }

                // A new adapter is built on each load instead of updating the old one.
                mAdapterCollection = new CollectionAdapter(getContext(), mWorkoutArrayListTemp, squaresCount, this);
                mCollectionsRV.setAdapter(mAdapterCollection);
                try {
                    mAdapterCollection.setOnItemClickListener(new CollectionAdapter.ClickListener() {

                        @Override
                        public void onItemClick(int position, View v) {
                            // The position indexes the same list the adapter was built from, and
                            // the collection's representative workout is sent to the next screen
                            // under the "workout" key.
                            Workout workout = mWorkoutArrayListTemp.get(position);
                            Intent intent = new Intent(getActivity(), WorkoutsInCollectionActivity.class);
                            intent.putExtra("workout", Parcels.wrap(workout));
                            startActivity(intent);
                        }
                    });
                } catch (IndexOutOfBoundsException e) {
                    Log.d(TAG, "onWorkoutsRetrievedSuccessfully: ");
                }
            }


        }
    }

    /**
     * Returns early when detached because the toast and the activity cast need an attached
     * fragment; the rows from the previous load stay on screen.
     */
    @Override
    public void onFailedRetrievingWorkouts(Throwable t) {
        if (!isAdded()) {
            return;
        }
        Toast.makeText(getContext(), R.string.err_retrieving_workouts, Toast.LENGTH_SHORT).show();
        ((TabsWorkoutActivity) getActivity()).showProgressBar(false);
    }

    @Override
    public void onPublicWorkoutsRetrievedSuccessfully(List<Workout> workoutList) {
        setupPublicWorkoutsRV(workoutList);
    }

    @Override
    public void onFailedRetrievingPublicWorkouts(Throwable t) {
        // On a first load the strip then has no adapter, so only the collections part has content.
        mRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Anchors a popup with the rename menu to the tapped view; the listener consumes only the
     * rename item and returns false for any other.
     */
    public void renameCollection(View view, final String collectionName) {
        //creating a popup menu
        PopupMenu popup = new PopupMenu(getContext(), view, Gravity.RIGHT);
        //inflating menu from xml resource
        popup.getMenuInflater().inflate(R.menu.menu_rename, popup.getMenu());
        //adding click listener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_rename:
                        openRenameDialog(collectionName);
                        return true;
                    default:
                        return false;
                }
            }
        });
        //displaying the popup
        popup.show();
    }

    /**
     * Shown on the activity's fragment manager with this fragment as listener, so the dialog's
     * result arrives in onSetValue.
     */
    private void openRenameDialog(String collectionName) {
        EditValueDialog.newInstance(this, collectionName).show(getActivity().getFragmentManager(), "EditValueDialog");
    }

    private void openPublicWorkoutsActivity() {
        startActivity(new Intent(getActivity(), PublicWorkoutsActivity.class));
    }

    /**
     * Called by CollectionAdapter when a row's menu is opened.
     */
    @Override
    public void openMenuOptions(View v, String collectionName) {
        renameCollection(v, collectionName);
    }

    /**
     * Ignores both values: it redraws the current rows, then updateWorkouts reloads from the
     * presenter, which rebuilds the rows and counts.
     */
    @Override
    public void onSetValue(String oldValue, String newValue) {
        mAdapterCollection.notifyDataSetChanged();
        updateWorkouts();
    }

    /**
     * Reached from the footer card; tracked as "Card" so it can be told apart from the header link
     * below.
     */
    @Override
    public void openPublicWorkoutsList() {
        AnalyticsUtils.trackClickOnSeeAllWorkouts("Card");
        openPublicWorkoutsActivity();
    }

    @OnClick(R.id.fc_tv_see_all_public_workouts)
    public void onSeeAllPublicWorkoutsClicked() {
        AnalyticsUtils.trackClickOnSeeAllWorkouts("Header");
        openPublicWorkoutsActivity();
    }

    /**
     * Sends the tapped public workout under the same "workout" key used for collection rows.
     */
    @Override
    public void openSelectedPublicWorkout(Workout workout) {
        AnalyticsUtils.trackClickOnPublicWorkout(workout);
        Intent publicWorkoutIntent = new Intent(getActivity(), PublicWorkoutDetailsActivity.class);
        publicWorkoutIntent.putExtra("workout", Parcels.wrap(workout));
        startActivity(publicWorkoutIntent);
    }
}
