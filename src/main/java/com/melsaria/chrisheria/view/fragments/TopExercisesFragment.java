/*
 * Shows how many exercises the user has performed and a list of their top exercises, or an
 * empty-state panel whose button switches the hosting tabs activity to its collections tab. After
 * the views are bound, the fragment asks the injected presenter for the user info and then for the
 * top exercises. The presenter answers through the TopExercisesView callbacks, which fill the
 * views. The user callback also saves the fetched user into AppPreferences with the stored photo
 * copied over. The base class reaches the presenter through getPresenter, and injectAppComponent
 * fills it.
 */
package com.melsaria.chrisheria.view.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.TopExercise;
import com.melsaria.chrisheria.model.User;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.presenter.TopExercisesPresenter;
import com.melsaria.chrisheria.mvp.view.TopExercisesView;
import com.melsaria.chrisheria.util.AppPreferences;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.util.UIUtils;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;
import com.melsaria.chrisheria.view.adapter.TopExercisesAdapter;
import com.melsaria.chrisheria.view.decorator.DividerExceptLastItemDecorator;

import java.util.List;

import javax.inject.Inject;

public class TopExercisesFragment extends BasePresenterFragment implements TopExercisesView {

    @BindView(R.id.fte_tv_total_exercises_done)
    TextView mTotalExercisesDoneTV;
    @BindView(R.id.fte_rv_top_exercises_list)
    RecyclerView mTopExercisesListRV;
    @BindView(R.id.fte_ll_no_content)
    LinearLayout mNoContentLL;
    /**
     * Set by HeriaApp's component in injectAppComponent; every presenter call below depends on
     * that having run first.
     */
    @Inject
    TopExercisesPresenter mPresenter;

    public static TopExercisesFragment newInstance() {
        return new TopExercisesFragment();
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
        return inflater.inflate(R.layout.fragment_top_exercises, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the presenter calls, because their callbacks write into the
        // bound views.
        ButterKnife.bind(this, view);

        // Both requests start one after the other and nothing orders their answers; each callback
        // touches only its own views.
        mPresenter.getUserInfo();
        mPresenter.getTopExercises();
    }

    @Override
    public void onTopExercisesRetrievedSuccessfully(List<TopExercise> topExercises) {
        // An empty list leaves the RecyclerView without an adapter and shows the no-content panel.
        // With 0 items the panel is visible; with 3 items the panel is gone and three rows are
        // shown.
        if (topExercises.size() > 0) {
            mNoContentLL.setVisibility(View.GONE);

            DividerExceptLastItemDecorator dividerExceptLastItemDecorator = new DividerExceptLastItemDecorator(getActivity().getDrawable(R.drawable.list_divider));
            mTopExercisesListRV.addItemDecoration(dividerExceptLastItemDecorator);
            mTopExercisesListRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // Nested scrolling is off, so the list takes no part in nested scroll handling with
            // its parents.
            mTopExercisesListRV.setNestedScrollingEnabled(false);

            TopExercisesAdapter adapter = new TopExercisesAdapter(topExercises);
            mTopExercisesListRV.setAdapter(adapter);
        } else {
            mNoContentLL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailedRetrievingTopExercises(Throwable throwable) {
    }

    @Override
    public void onUserInfoRetrievedSuccessfully(User user) {
        // Shows the plain decimal count, so 42 becomes "42".
        mTotalExercisesDoneTV.setText(String.valueOf(user.getUserStatistics().getPerformedExercisesCount()));

        AppPreferences appPreferences = new AppPreferences(UIUtils.getAppContext());
        // The fetched user carries no photo, so the stored one is kept (as the profile does);
        // the toolbar shows the stored photo when this screen resumes.
        user.setPhoto(appPreferences.getUser().getPhoto());
        appPreferences.setUser(user);
    }

    @Override
    public void onFailedRetrievingUserInfo(Throwable throwable) {
    }

    /**
     * The cast ties this fragment to TabsWorkoutActivity; any other host throws ClassCastException
     * on the click.
     */
    @OnClick(R.id.fte_btn_see_workouts)
    public void onSeeWorkoutsClicked() {
        ((TabsWorkoutActivity) getActivity()).goToCollectionsProgramTab();
    }
}
