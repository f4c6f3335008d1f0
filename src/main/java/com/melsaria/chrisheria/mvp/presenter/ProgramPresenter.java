/*
 * Drives a programs screen with three repository calls: loading the programs list, loading the
 * latest public programs and deleting a program. Each call reports its result or error to the
 * attached view through its own callback. All three calls share the single repository and view
 * fields. They run independently, so their results may arrive in any order. Callbacks run on the
 * main thread, and each one checks that setView has attached a view that destroyView has not since
 * cleared.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.mvp.view.ProgramView;
import com.melsaria.chrisheria.persistance.Repository;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DefaultObserver;

import java.util.List;

import javax.inject.Inject;

public class ProgramPresenter implements BasePresenter<ProgramView> {

    /**
     * Null before setView and after destroyView.
     */
    private ProgramView mProgramView;
    private Repository mRepository;

    @Inject
    ProgramPresenter(Repository repository) {
        mRepository = repository;
    }

    @Override
    public void setView(ProgramView view) {
        mProgramView = view;
    }

    @Override
    public void destroyView() {
        mProgramView = null;
    }

    public void getPrograms() {
        // Each emission is passed on as a whole list. If the repository stream emits again, the
        // view is called again.
        mRepository.getPrograms().observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<List<Program>>() {
            @Override
            public void onNext(List<Program> programs) {
                if (mProgramView != null) {
                    mProgramView.onProgramsRetrievedSuccessfully(programs);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (mProgramView != null) {
                    mProgramView.onFailedRetrievingPrograms(e);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void deleteProgram(Program program) {
        // A Completable carries no value, so the view learns only that the deletion finished, not
        // which program was removed.
        mRepository.deleteProgram(program).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                if (mProgramView != null) {
                    mProgramView.onProgramDeletedSuccessfully();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mProgramView != null) {
                    mProgramView.onFailedDeletingProgram(e);
                }
            }
        });
    }

    public void getPublicPrograms() {
        // Uses the repository's latest-public query and a separate pair of view callbacks, so a
        // failure here is reported apart from a getPrograms failure.
        mRepository.getLatestPublicPrograms().observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<List<Program>>() {
            @Override
            public void onNext(List<Program> programs) {
                if (mProgramView != null) {
                    mProgramView.onPublicProgramsRetrievedSuccessfully(programs);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mProgramView != null) {
                    mProgramView.onFailedRetrievingPublicPrograms(e);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
