/*
 * For one public program, loads its workouts and runs the repository's download call for the
 * program, reporting success or failure to an attached details view. The workout fetch is an
 * observer stream whose emissions are each forwarded as a list. The download is a Completable that
 * signals only completion or an error. Both read the view field set by setView and cleared by
 * destroyView, and they skip the callback when it is null.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.mvp.view.PublicProgramDetailsView;
import com.melsaria.chrisheria.persistance.Repository;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DefaultObserver;

import java.util.List;

import javax.inject.Inject;

public class PublicProgramDetailsPresenter implements BasePresenter<PublicProgramDetailsView> {

    /**
     * Null before setView and after destroyView; every callback tests it first.
     */
    private PublicProgramDetailsView mPublicProgramDetailsView;
    private Repository mRepository;

    @Inject
    PublicProgramDetailsPresenter(Repository repository) {
        mRepository = repository;
    }

    @Override
    public void setView(PublicProgramDetailsView view) {
        mPublicProgramDetailsView = view;
    }

    @Override
    public void destroyView() {
        mPublicProgramDetailsView = null;
    }


    public void getWorkoutsFromPublicProgram(Program program) {
        // The Program is passed straight through, and the repository alone decides which workouts
        // it yields. Each emitted list reaches the view on the main thread.
        mRepository.getWorkoutsFromPublicProgram(program).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<List<Workout>>() {
            @Override
            public void onNext(List<Workout> workouts) {
                if (mPublicProgramDetailsView != null) {
                    mPublicProgramDetailsView.onWorkoutsFromPublicProgramReceivedSuccessfully(workouts);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mPublicProgramDetailsView != null) {
                    mPublicProgramDetailsView.onFailedRetrievingWorkoutsFromPublicProgram(e);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void downloadProgram(Program program) {
        // Success delivers only the completion signal, which is why
        // onProgramDownloadedSuccessfully takes no arguments.
        mRepository.downloadProgram(program).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                if (mPublicProgramDetailsView != null) {
                    mPublicProgramDetailsView.onProgramDownloadedSuccessfully();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mPublicProgramDetailsView != null) {
                    mPublicProgramDetailsView.onFailedDownloadingProgram(e);
                }
            }
        });
    }
}
