/*
 * Shows a paged list of the user's scheduled workouts with their average completion rate, and
 * opens a tapped workout in a session screen. initUI builds the adapter and the list, attaches
 * Paginate, and asks the presenter for the first page and the user info. Each page answer appends
 * rows and keeps the last document snapshot as the cursor that onLoadMore sends. mIsLoading and
 * mFinishedLoading tell Paginate when it may ask again. Coming back from the session with
 * RESULT_OK clears the rows and reloads.
 */
package com.melsaria.chrisheria.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.firestore.DocumentSnapshot;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.ScheduledWorkout;
import com.melsaria.chrisheria.model.User;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.presenter.WorkoutHistoryPresenter;
import com.melsaria.chrisheria.mvp.view.WorkoutHistoryView;
import com.melsaria.chrisheria.util.AppPreferences;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.util.SpannableUtil;
import com.melsaria.chrisheria.util.UIUtils;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;
import com.melsaria.chrisheria.view.activities.WorkoutSessionActivity;
import com.melsaria.chrisheria.view.adapter.WorkoutHistoryAdapter;
import com.melsaria.chrisheria.view.decorator.DividerExceptLastItemDecorator;
import com.melsaria.chrisheria.view.widget.CustomLoadingListItemCreator;
import com.paginate.Paginate;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

@SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
public class WorkoutHistoryFragment extends BasePresenterFragment implements WorkoutHistoryView, Paginate.Callbacks, WorkoutHistoryAdapter.WorkoutHistoryInterface {

    // Serves as the request size and as the end test: a page shorter than 20 means no further
    // pages exist.
    private final static int PAGE_SIZE = 20;

    @BindView(R.id.fwh_rc_recycler)
    RecyclerView mScheduledWorkoutsRV;
    @BindView(R.id.fwh_ll_no_content)
    LinearLayout mNoContentLL;
    @BindView(R.id.fwh_tv_completion_rate)
    TextView mUserWorkoutCompletionRateTV;
    @BindView(R.id.fwh_pb_completion_rate)
    ProgressBar mUserWorkoutCompletionRatePB;
    @Inject
    WorkoutHistoryPresenter mPresenter;

    private WorkoutHistoryAdapter mAdapter;
    // The cursor that onLoadMore sends, taken from the last page answer. It stays null until the
    // first answer arrives.
    private DocumentSnapshot mLastVisible;
    // Starts true because initUI requests the first page; while it is true, Paginate does not call
    // onLoadMore.
    private boolean mIsLoading = true;
    // Set once a short page arrives; only the reload in onActivityResult resets it.
    private boolean mFinishedLoading = false;

    public static WorkoutHistoryFragment newInstance() {
        return new WorkoutHistoryFragment();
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
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workout_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Runs after binding because setupRV uses the bound RecyclerView.
        initUI();
    }

    private void initUI() {
        // setupRV runs before any request, so the adapter already exists when the first answer
        // calls addItems.
        setupRV();
        mPresenter.getScheduledWorkoutsHistory(PAGE_SIZE, null);
        mPresenter.getUserInfo();
    }

    private void setupRV() {
        mAdapter = new WorkoutHistoryAdapter();
        // Row taps come back to this fragment through onWorkoutClicked.
        mAdapter.setWorkoutHistoryInterface(this);

        DividerExceptLastItemDecorator dividerExceptLastItemDecorator = new DividerExceptLastItemDecorator(getActivity().getDrawable(R.drawable.list_divider));
        mScheduledWorkoutsRV.addItemDecoration(dividerExceptLastItemDecorator);

        // The list itself does not scroll; the enclosing layout does
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mScheduledWorkoutsRV.setAdapter(mAdapter);
        mScheduledWorkoutsRV.setLayoutManager(layoutManager);

        // Paginate calls onLoadMore when the end of the list comes within two rows, unless
        // isLoading or hasLoadedAllItems says otherwise. While a page loads, it shows a loading
        // row made by CustomLoadingListItemCreator.
        Paginate.with(mScheduledWorkoutsRV, this)
                .setLoadingTriggerThreshold(2)
                .addLoadingListItem(true)
                .setLoadingListItemCreator(new CustomLoadingListItemCreator())
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with request code 111 reloads; any other result keeps the
        // current list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                    // Passes a null cursor, so this reload starts again from the first page. The
                    // rows shown so far go first, and paging starts over as in initUI.
                    mAdapter.clearItems();
                    // Setting mIsLoading stops Paginate from asking for a page with the old cursor
                    // during the reload. Clearing mFinishedLoading lets paging continue
                    // afterwards.
                    mIsLoading = true;
                    mFinishedLoading = false;
                    mPresenter.getScheduledWorkoutsHistory(PAGE_SIZE, null);
                    break;
            }
        }
    }

    @Override
    public void onScheduledWorkoutsRetrievedSuccessfully(List<ScheduledWorkout> workouts, DocumentSnapshot lastVisible) {
        // The panel stays hidden if this page or an earlier page gave rows. For example, an empty
        // page after 40 rows keeps the list shown, while an empty first page shows the panel.
        if (workouts.size() > 0 || mAdapter.getItemCount() > 0) {
            mNoContentLL.setVisibility(View.GONE);
        } else {
            mNoContentLL.setVisibility(View.VISIBLE);
        }

        mIsLoading = false;

        // A page of 20 rows leaves paging open and a page of 7 ends it. After exactly 40 rows, one
        // more request that returns 0 rows is needed to finish.
        if (workouts.size() < PAGE_SIZE) {
            mFinishedLoading = true;
        }

        mAdapter.addItems(workouts);
        // Replaced after every answer, including an empty page, with whatever the presenter
        // passes.
        mLastVisible = lastVisible;
    }

    @Override
    public void onFailedRetrievingScheduledWorkouts(Throwable throwable) {
        // Only the loading flag is cleared, so Paginate may call onLoadMore again with the same
        // cursor.
        mIsLoading = false;
    }

    @Override
    public void onUserInfoRetrievedSuccessfully(User user) {
        // The same rate drives the bar and the text; the bar measures it against its own maximum.
        mUserWorkoutCompletionRatePB.setProgress(user.getUserStatistics().getAverageWorkoutCompletionRate());
        mUserWorkoutCompletionRateTV.setText(SpannableUtil.getSpannedPercentage(user.getUserStatistics().getAverageWorkoutCompletionRate()));

        AppPreferences appPreferences = new AppPreferences(UIUtils.getAppContext());
        // The fetched user carries no photo, so the stored one is kept (as the profile does);
        // the toolbar shows the stored photo when this screen resumes.
        user.setPhoto(appPreferences.getUser().getPhoto());
        appPreferences.setUser(user);
    }

    @Override
    public void onFailedRetrievingUserInfo(Throwable throwable) {
    }

    @OnClick(R.id.fwh_btn_see_workouts)
    public void onSeeWorkoutsClicked() {
        ((TabsWorkoutActivity) getActivity()).goToCollectionsProgramTab();
    }

    @Override
    public void onWorkoutClicked(ScheduledWorkout workout) {
        Intent intent = new Intent(getActivity(), WorkoutSessionActivity.class);
        // The workout is wrapped with Parceler under the extra "scheduled_workout", the key the
        // session screen must read.
        intent.putExtra("scheduled_workout", Parcels.wrap(workout));
        // Request code 111 matches the case in onActivityResult that reloads the list.
        startActivityForResult(intent, 111);
        // Called right after starting the activity, so the session screen slides up while this one
        // stays still.
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.still);
    }

    @Override
    public void onLoadMore() {
        //Load next page of workouts
        mIsLoading = true;
        mPresenter.getScheduledWorkoutsHistory(PAGE_SIZE, mLastVisible);
    }

    @Override
    public boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Once true, Paginate stops calling onLoadMore and removes its loading row.
        return mFinishedLoading;
    }
}
