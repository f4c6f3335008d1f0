/*
 * Fetches the exercises logged between two dates from the repository and passes the list, or the
 * error, to an attached view. setView attaches the view and destroyView clears it. Every callback
 * checks the field first, so a result that arrives after detaching is dropped rather than
 * delivered.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.model.Exercise;
import com.melsaria.chrisheria.mvp.view.MuscleGroupsView;
import com.melsaria.chrisheria.persistance.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MuscleGroupsPresenter implements BasePresenter<MuscleGroupsView> {

    /**
     * Null before setView and again after destroyView; it is read only inside the main-thread
     * callbacks below.
     */
    private MuscleGroupsView mMuscleGroupsView;
    private Repository mRepository;

    @Inject
    MuscleGroupsPresenter(Repository repository) {
        mRepository = repository;
    }

    @Override
    public void setView(MuscleGroupsView view) {
        mMuscleGroupsView = view;
    }

    @Override
    public void destroyView() {
        mMuscleGroupsView = null;
    }

    public void getExercisesForMuscleGroups(Date startDate, Date endDate) {
        // observeOn moves every callback onto the Android main thread so the view can update its
        // widgets. Each emitted list is forwarded whole, and completion needs no action.
        mRepository.getExercisesForMuscleGroups(startDate, endDate).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<List<Exercise>>() {
            @Override
            public void onNext(List<Exercise> exercises) {
                if (mMuscleGroupsView != null) {
                    mMuscleGroupsView.onExercisesForMuscleGroupsRetrievedSuccessfully(exercises);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mMuscleGroupsView != null) {
                    mMuscleGroupsView.onFailedRetrievingExercisesForMuscleGroups(e);
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
