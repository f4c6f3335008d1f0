/*
 * Runs two independent repository queries, one for the top exercise list and one for the current
 * user, and forwards each outcome to the attached view. Both subscriptions observe on the Android
 * main thread, so view callbacks run there. The two calls can be made in any order, and their
 * results arrive separately because neither waits for the other. After destroyView nulls the view,
 * late results and errors are discarded without notice.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.model.TopExercise;
import com.melsaria.chrisheria.model.User;
import com.melsaria.chrisheria.mvp.view.TopExercisesView;
import com.melsaria.chrisheria.persistance.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;

import java.util.List;

import javax.inject.Inject;

public class TopExercisesPresenter implements BasePresenter<TopExercisesView> {

    /**
     * Null until setView and again after destroyView, so every callback checks it before touching
     * the view.
     */
    private TopExercisesView mTopExercisesView;
    private Repository mRepository;

    @Inject
    TopExercisesPresenter(Repository repository) {
        this.mRepository = repository;
    }

    @Override
    public void setView(TopExercisesView view) {
        this.mTopExercisesView = view;
    }

    @Override
    public void destroyView() {
        this.mTopExercisesView = null;
    }

    /**
     * Each list the repository emits is passed through unchanged, so an empty list reaches the
     * view as a success, not as an error.
     */
    public void getTopExercises(){
        mRepository.getTopExercises().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<TopExercise>>() {
                    @Override
                    public void onNext(List<TopExercise> topExerciseList) {
                        if(mTopExercisesView != null)
                            mTopExercisesView.onTopExercisesRetrievedSuccessfully(topExerciseList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mTopExercisesView != null)
                            mTopExercisesView.onFailedRetrievingTopExercises(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This query is independent of getTopExercises, and its result goes to the view's user-info
     * callbacks.
     */
    public void getUserInfo() {
        mRepository.getUserInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        if(mTopExercisesView != null)
                            mTopExercisesView.onUserInfoRetrievedSuccessfully(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mTopExercisesView != null)
                            mTopExercisesView.onFailedRetrievingUserInfo(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
