/*
 * Loads, reschedules and deletes scheduled workouts through the Repository and reports each
 * outcome to the attached CalendarView on the main thread. setView must come before any request
 * for results to reach a view. destroyView only clears the reference, so streams keep running, and
 * each callback checks for null and drops its result when no view is attached.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.model.ScheduledWorkout;
import com.melsaria.chrisheria.mvp.view.CalendarView;
import com.melsaria.chrisheria.persistance.Repository;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DefaultObserver;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CalendarPresenter implements BasePresenter<CalendarView> {

    /**
     * Supplied once through the injected constructor.
     */
    private Repository mRepository;
    /**
     * Null until setView and again after destroyView; callbacks read it when they fire, not when
     * the request subscribes.
     */
    private CalendarView mCalendarView;

    @Inject
    CalendarPresenter(Repository repository) {
        this.mRepository = repository;
    }

    @Override
    public void setView(CalendarView view) {
        this.mCalendarView = view;
    }

    @Override
    public void destroyView() {
        mCalendarView = null;
    }

    /**
     * DefaultObserver may receive several lists if the repository emits more than once, and each
     * one is passed to the view.
     */
    public void getScheduledWorkouts() {
        // observeOn moves delivery to the main thread; which thread the repository does its work
        // on is left to the repository.
        mRepository.getScheduledWorkouts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<ScheduledWorkout>>() {
                    @Override
                    public void onNext(List<ScheduledWorkout> scheduledWorkoutList) {
                        if (mCalendarView != null) {
                            mCalendarView.onScheduledWorkoutsRetrievedSuccessfully(scheduledWorkoutList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCalendarView != null) {
                            mCalendarView.onFailedRetrievingScheduledWorkouts(e);
                        }
                    }

                    // Completion carries no data, so results arrive only through onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Once the repository completes, the view is told the new date rather than handed a refreshed
     * ScheduledWorkout.
     */
    public void updateScheduledWorkout(ScheduledWorkout scheduledWorkout, Date newDate) {
        mRepository.updateScheduledWorkoutDate(scheduledWorkout, newDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    // The Disposable is not kept, so this request cannot be cancelled from the
                    // presenter.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        if (mCalendarView != null) {
                            mCalendarView.onUpdatedScheduledWorkoutSuccessfully(newDate);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCalendarView != null) {
                            mCalendarView.onFailedUpdatingScheduledWorkout(e);
                        }
                    }
                });
    }


    /**
     * On success the view receives the same ScheduledWorkout instance that was passed in here.
     */
    public void deleteScheduledWorkout(ScheduledWorkout scheduledWorkout) {
        mRepository.deleteScheduledWorkout(scheduledWorkout)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        if (mCalendarView != null) {
                            mCalendarView.onDeletedScheduledWorkoutSuccessfully(scheduledWorkout);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCalendarView != null) {
                            mCalendarView.onFailedDeletingScheduledWorkout(e);
                        }
                    }
                });
    }
}
