/*
 * Pages through public workouts filtered by a difficulty string. Each request passes a page size,
 * the cursor snapshot from the previous page and the difficulty. The returned page's workout list
 * and new cursor are forwarded together to the view, which supplies that cursor on the next
 * request. Results are observed on the Android main thread and dropped after destroyView.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.google.firebase.firestore.DocumentSnapshot;
import com.melsaria.chrisheria.model.PaginatedWorkoutsList;
import com.melsaria.chrisheria.mvp.view.WorkoutsGroupedByDifficultyView;
import com.melsaria.chrisheria.persistance.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;

import javax.inject.Inject;

public class WorkoutsGroupedByDifficultyPresenter implements BasePresenter<WorkoutsGroupedByDifficultyView> {

    /**
     * Null outside the window between setView and destroyView, and the callbacks test it before
     * use.
     */
    private WorkoutsGroupedByDifficultyView mWorkoutsGroupedByDifficultyView;
    private Repository mRepository;

    @Inject
    WorkoutsGroupedByDifficultyPresenter(Repository repository) {
        this.mRepository = repository;
    }

    @Override
    public void setView(WorkoutsGroupedByDifficultyView view) {
        mWorkoutsGroupedByDifficultyView = view;
    }

    @Override
    public void destroyView() {
        mWorkoutsGroupedByDifficultyView = null;
    }

    /**
     * Nothing here links a cursor to the difficulty that produced it, so when paging the caller
     * must keep the same difficulty with each cursor.
     */
    public void getPublicWorkouts(int limit, DocumentSnapshot lastVisible, String difficulty) {
        mRepository.getPublicWorkoutsPaginated(limit, lastVisible, difficulty).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<PaginatedWorkoutsList>() {
            @Override
            public void onNext(PaginatedWorkoutsList paginatedWorkoutsList) {
                if(mWorkoutsGroupedByDifficultyView != null)
                    mWorkoutsGroupedByDifficultyView.onPublicWorkoutsRetrievedSuccessfully(paginatedWorkoutsList.getWorkoutList(),paginatedWorkoutsList.getLastVisible());
            }

            @Override
            public void onError(Throwable e) {
                if(mWorkoutsGroupedByDifficultyView != null)
                    mWorkoutsGroupedByDifficultyView.onFailedRetrievingPublicWorkouts(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
