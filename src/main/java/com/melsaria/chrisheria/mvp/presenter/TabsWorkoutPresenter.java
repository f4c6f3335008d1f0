/*
 * Fetches the current user from the repository and hands the result to the attached tab view.
 * setView must come before getUserDetails for a result to be shown. destroyView clears the view,
 * and any result that arrives afterwards is dropped because each callback checks for a null view.
 * Callbacks run on the Android main thread because of observeOn.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.model.User;
import com.melsaria.chrisheria.mvp.view.TabsWorkoutView;
import com.melsaria.chrisheria.persistance.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;

import javax.inject.Inject;

public class TabsWorkoutPresenter implements BasePresenter<TabsWorkoutView> {

    /**
     * Null before setView and again after destroyView, which is why every callback tests it before
     * use.
     */
    private TabsWorkoutView mTabsWorkoutView;
    private Repository mRepository;

    @Inject
    TabsWorkoutPresenter(Repository repository) {
        this.mRepository = repository;
    }

    @Override
    public void setView(TabsWorkoutView view) {
        mTabsWorkoutView = view;
    }

    @Override
    public void destroyView() {
        mTabsWorkoutView = null;
    }

    /**
     * Each User the repository emits is forwarded to the view, and an error goes to the failure
     * callback instead.
     */
    public void getUserDetails() {
        mRepository.getUserInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        if(mTabsWorkoutView != null)
                            mTabsWorkoutView.onUserInfoRetrievedSuccessfully(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mTabsWorkoutView != null)
                            mTabsWorkoutView.onFailedRetrievingUserInfo(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
