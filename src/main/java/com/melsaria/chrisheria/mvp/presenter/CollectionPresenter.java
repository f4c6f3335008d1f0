/*
 * Fetches the user's workouts and the latest public workouts from the Repository and passes each
 * result or error to the attached CollectionView on the main thread. The two requests are
 * independent and report through separate callbacks, and nothing here orders them. Every callback
 * checks for a null view, so anything arriving after destroyView is dropped.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.mvp.view.CollectionView;
import com.melsaria.chrisheria.persistance.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;

import java.util.List;

import javax.inject.Inject;

public class CollectionPresenter implements BasePresenter<CollectionView> {

    private Repository mRepository;
    /**
     * Null before setView and after destroyView.
     */
    private CollectionView mCollectionView;

    @Inject
    CollectionPresenter(Repository repository) {
        this.mRepository = repository;
    }

    @Override
    public void setView(CollectionView view) {
        this.mCollectionView = view;
    }

    @Override
    public void destroyView() {
        mCollectionView = null;
    }

    /**
     * Each list the repository emits goes to onWorkoutsRetrievedSuccessfully.
     */
    public void getWorkouts() {
        mRepository.getWorkouts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<Workout>>() {
                    @Override
                    public void onNext(List<Workout> workouts) {
                        if (mCollectionView != null) {
                            mCollectionView.onWorkoutsRetrievedSuccessfully(workouts);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCollectionView != null) {
                            mCollectionView.onFailedRetrievingWorkouts(e);
                        }
                    }

                    // Completion carries no data, so nothing is reported.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads from getLatestPublicWorkouts; its failures reach onFailedRetrievingPublicWorkouts,
     * kept apart from the callback for the user's own list.
     */
    public void getPublicWorkouts() {
        mRepository.getLatestPublicWorkouts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<Workout>>() {
                    @Override
                    public void onNext(List<Workout> workouts) {
                        if (mCollectionView != null) {
                            mCollectionView.onPublicWorkoutsRetrievedSuccessfully(workouts);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCollectionView != null) {
                            mCollectionView.onFailedRetrievingPublicWorkouts(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
