/*
 * Loads a paged workout history list and, separately, the current user. Each page request passes a
 * page size and the DocumentSnapshot cursor from the previous page. The repository returns the
 * page's workouts together with a new cursor, and both go to the view so it can pass that cursor
 * into the next call. All results arrive on the Android main thread and are dropped once
 * destroyView has nulled the view.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.google.firebase.firestore.DocumentSnapshot;
import com.melsaria.chrisheria.model.PaginatedWorkoutHistoryList;
import com.melsaria.chrisheria.model.User;
import com.melsaria.chrisheria.mvp.view.WorkoutHistoryView;
import com.melsaria.chrisheria.persistance.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;

import javax.inject.Inject;

public class WorkoutHistoryPresenter implements BasePresenter<WorkoutHistoryView> {

    private WorkoutHistoryView mHistoryView;
    private Repository mRepository;

    @Inject
    WorkoutHistoryPresenter(Repository repository) {
        this.mRepository = repository;
    }

    @Override
    public void setView(WorkoutHistoryView view) {
        mHistoryView = view;
    }

    @Override
    public void destroyView() {
        mHistoryView = null;
    }

    /**
     * lastVisible is the cursor that came back with the previous page. For example, after a first
     * page fetched with limit 10, the view receives that page's last snapshot and passes it here
     * to ask for the following page.
     */
    public void getScheduledWorkoutsHistory(int limit, DocumentSnapshot lastVisible) {
        mRepository.getScheduledWorkoutsHistoryPaginated(limit, lastVisible).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<PaginatedWorkoutHistoryList>() {
            @Override
            public void onNext(PaginatedWorkoutHistoryList paginatedWorkoutHistoryList) {
                // The list and the cursor are unpacked from the same page object, so the view
                // always gets a cursor matching the workouts it was just given.
                if(mHistoryView != null)
                    mHistoryView.onScheduledWorkoutsRetrievedSuccessfully(paginatedWorkoutHistoryList.getScheduledWorkoutList(), paginatedWorkoutHistoryList.getLastVisible());
            }

            @Override
            public void onError(Throwable e) {
                if(mHistoryView != null)
                    mHistoryView.onFailedRetrievingScheduledWorkouts(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * This call is independent of the history paging and reports through the view's user-info
     * callbacks.
     */
    public void getUserInfo() {
        mRepository.getUserInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        if(mHistoryView != null)
                            mHistoryView.onUserInfoRetrievedSuccessfully(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mHistoryView != null)
                            mHistoryView.onFailedRetrievingUserInfo(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
