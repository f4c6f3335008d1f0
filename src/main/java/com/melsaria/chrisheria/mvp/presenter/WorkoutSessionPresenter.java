/*
 * Drives a live workout session. It loads the exercises of a scheduled workout, marks the session
 * as started, saves each performed exercise, and ends the session as completed or not. Each action
 * is a separate repository call whose outcome goes to a matching success or failure callback on
 * the view, on the Android main thread. The presenter keeps no session state, and the
 * ScheduledWorkout is passed in on every call, so the view decides the order of calls. Results
 * that arrive after destroyView are discarded.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.model.Exercise;
import com.melsaria.chrisheria.model.ScheduledWorkout;
import com.melsaria.chrisheria.mvp.view.WorkoutSessionView;
import com.melsaria.chrisheria.persistance.Repository;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DefaultObserver;

import java.util.List;

import javax.inject.Inject;

public class WorkoutSessionPresenter implements BasePresenter<WorkoutSessionView> {

    /**
     * Null outside the window between setView and destroyView, and every callback checks it before
     * use.
     */
    private WorkoutSessionView mWorkoutSessionView;
    private Repository mRepository;

    @Inject
    WorkoutSessionPresenter(Repository repository) {
        this.mRepository = repository;
    }

    @Override
    public void setView(WorkoutSessionView view) {
        mWorkoutSessionView = view;
    }

    @Override
    public void destroyView() {
        mWorkoutSessionView = null;
    }

    /**
     * Each exercise list emitted is forwarded whole, and errors go to the retrieval-failure
     * callback.
     */
    public void retrieveScheduledWorkoutExercises(ScheduledWorkout scheduledWorkout) {
        mRepository.getScheduledWorkoutExercises(scheduledWorkout).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<List<Exercise>>() {
            @Override
            public void onNext(List<Exercise> exerciseList) {
                if(mWorkoutSessionView != null)
                    mWorkoutSessionView.onScheduledWorkoutExercisesRetrieved(exerciseList);
            }

            @Override
            public void onError(Throwable e) {
                if(mWorkoutSessionView != null)
                    mWorkoutSessionView.onFailedRetrievingScheduledWorkout(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * This is a Completable call, so success carries no data and the view only learns that the
     * start went through.
     */
    public void startScheduledWorkout(ScheduledWorkout scheduledWorkout) {
        mRepository.startScheduledWorkout(scheduledWorkout).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                if(mWorkoutSessionView != null)
                    mWorkoutSessionView.onStartScheduledWorkoutSuccessfully();
            }

            @Override
            public void onError(Throwable e) {
                if(mWorkoutSessionView != null)
                    mWorkoutSessionView.onFailedStartScheduledWorkout(e);
            }
        });
    }

    /**
     * The failure callback here takes no argument, so the Throwable stops at this presenter and is
     * not passed on.
     */
    public void savePerformedExercise(Exercise exercise, ScheduledWorkout scheduledWorkout) {
        mRepository.savePerformedExercise(exercise, scheduledWorkout).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                if(mWorkoutSessionView != null)
                    mWorkoutSessionView.onSuccessfullySavedPerformedExercise();
            }

            @Override
            public void onError(Throwable e) {
                if(mWorkoutSessionView != null)
                    mWorkoutSessionView.onFailedSavedPerformedExercise();
            }
        });
    }

    /**
     * isCompleted is handed straight to the repository, and the presenter does not check it
     * against the exercises that were saved.
     */
    public void endScheduledWorkout(ScheduledWorkout scheduledWorkout, boolean isCompleted) {
        mRepository.endScheduledWorkout(scheduledWorkout, isCompleted).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                if(mWorkoutSessionView != null)
                    mWorkoutSessionView.onEndScheduledWorkoutSuccessfully();
            }

            @Override
            public void onError(Throwable e) {
                if(mWorkoutSessionView != null)
                    mWorkoutSessionView.onFailedEndingScheduledWorkout(e);
            }
        });
    }
}
