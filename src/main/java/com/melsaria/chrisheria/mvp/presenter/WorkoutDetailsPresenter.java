/*
 * Asks the repository to schedule a workout from a given program on a given date, and reports only
 * success or failure to the attached view. The operation is a Completable and carries no result
 * value. Outcomes are delivered on the Android main thread and ignored if destroyView has already
 * cleared the view.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.mvp.view.WorkoutDetailsView;
import com.melsaria.chrisheria.persistance.Repository;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Date;

import javax.inject.Inject;

public class WorkoutDetailsPresenter implements BasePresenter<WorkoutDetailsView> {

    /**
     * Null outside the window between setView and destroyView, and each callback checks it before
     * use.
     */
    private WorkoutDetailsView mWorkoutDetailsView;
    private Repository mRepository;

    @Inject
    WorkoutDetailsPresenter(Repository repository) {
        this.mRepository = repository;
    }

    @Override
    public void setView(WorkoutDetailsView view) {
        mWorkoutDetailsView = view;
    }

    @Override
    public void destroyView() {
        mWorkoutDetailsView = null;
    }

    /**
     * The Disposable given to onSubscribe is not kept, so destroyView stops only the view
     * callback. The subscription itself is not disposed from here.
     */
    public void createScheduledWorkout(Program associatedProgram, Workout workout, Date date) {
        mRepository.createScheduledWorkout(associatedProgram, workout, date).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                if(mWorkoutDetailsView != null)
                    mWorkoutDetailsView.onScheduledWorkoutCreatedSuccessfully();
            }

            @Override
            public void onError(Throwable e) {
                if(mWorkoutDetailsView != null)
                    mWorkoutDetailsView.onFailedCreatingScheduledWorkout(e);
            }
        });
    }
}
