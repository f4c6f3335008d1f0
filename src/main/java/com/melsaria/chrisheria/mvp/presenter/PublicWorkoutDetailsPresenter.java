/*
 * Serves a public workout details screen with three repository calls: exercises looked up from the
 * workout alone, exercises looked up with both a program and the workout, and a download of the
 * workout. Each call reports to its own pair of success and failure methods on the attached view,
 * so the two exercise lookups never mix their results even though both yield a list of exercises.
 * The view is held in one field that setView sets and destroyView clears. Every callback checks
 * that field before use on the main thread.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.model.Exercise;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.mvp.view.PublicWorkoutDetailsView;
import com.melsaria.chrisheria.persistance.Repository;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DefaultObserver;

import java.util.List;

import javax.inject.Inject;

public class PublicWorkoutDetailsPresenter implements BasePresenter<PublicWorkoutDetailsView> {

    /**
     * Null before setView and after destroyView.
     */
    private PublicWorkoutDetailsView mPublicWorkoutDetailsView;
    private Repository mRepository;

    @Inject
    PublicWorkoutDetailsPresenter(Repository repository) {
        mRepository = repository;
    }

    @Override
    public void setView(PublicWorkoutDetailsView view) {
        mPublicWorkoutDetailsView = view;
    }

    @Override
    public void destroyView() {
        mPublicWorkoutDetailsView = null;
    }

    public void getPublicWorkoutExercises(Workout publicWorkout) {
        // Needs only the workout, unlike getExercisesFromWorkoutInPublicProgram, which also takes
        // the containing program. Each emitted list goes to onGetPublicWorkoutExercises.
        mRepository.getPublicWorkoutExercises(publicWorkout).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<List<Exercise>>() {
            @Override
            public void onNext(List<Exercise> exercises) {
                if (mPublicWorkoutDetailsView != null) {
                    mPublicWorkoutDetailsView.onGetPublicWorkoutExercises(exercises);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mPublicWorkoutDetailsView != null) {
                    mPublicWorkoutDetailsView.onFailGetPublicWorkoutExercises(e);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getExercisesFromWorkoutInPublicProgram(Program program, Workout workout) {
        // Both the program and the workout go to the repository. The results go to the in-program
        // callbacks, never to onGetPublicWorkoutExercises.
        mRepository.getExercisesFromWorkoutInPublicProgram(program, workout).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<List<Exercise>>() {
            @Override
            public void onNext(List<Exercise> exercises) {
                if (mPublicWorkoutDetailsView != null) {
                    mPublicWorkoutDetailsView.onRetrievedExercisesFromWorkoutInProgram(exercises);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mPublicWorkoutDetailsView != null) {
                    mPublicWorkoutDetailsView.onFailedRetrievingExercisesFromWorkoutInProgram(e);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void downloadWorkout(Workout workout) {
        // A Completable carries no data on success, which is why onWorkoutDownloadedSuccesfully
        // takes no arguments.
        mRepository.downloadWorkout(workout).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                if (mPublicWorkoutDetailsView != null) {
                    mPublicWorkoutDetailsView.onWorkoutDownloadedSuccesfully();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mPublicWorkoutDetailsView != null) {
                    mPublicWorkoutDetailsView.onFailedDownloadingWorkout(e);
                }
            }
        });
    }

}
