/*
 * Schedules a workout for a date through the repository and tells the attached view whether it
 * worked. Unlike WorkoutDetailsPresenter, no Program is passed, only the workout and the date. The
 * Completable outcome is observed on the Android main thread and ignored once destroyView has
 * cleared the view.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.mvp.view.WorkoutsView;
import com.melsaria.chrisheria.persistance.Repository;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Date;

import javax.inject.Inject;

public class WorkoutsInCollectionPresenter implements BasePresenter<WorkoutsView> {

    private WorkoutsView mWorkoutsView;
    private Repository mRepository;

    @Inject
    WorkoutsInCollectionPresenter(Repository repository) {
        this.mRepository = repository;
    }

    @Override
    public void setView(WorkoutsView view) {
        mWorkoutsView = view;
    }

    @Override
    public void destroyView() {
        mWorkoutsView = null;
    }

    /**
     * The Disposable from onSubscribe is not held, so destroyView stops only the callback and does
     * not dispose the subscription.
     */
    public void createScheduledWorkout(Workout workout, Date date) {
        mRepository.createScheduledWorkout(workout, date).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                if(mWorkoutsView != null)
                    mWorkoutsView.onScheduledWorkoutCreatedSuccessfully();
            }

            @Override
            public void onError(Throwable e) {
                if(mWorkoutsView != null)
                    mWorkoutsView.onFailedCreatingScheduledWorkout(e);
            }
        });
    }
}
