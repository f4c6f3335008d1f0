/*
 * Saves a Program through the Repository and tells the attached CollectionProgramView on the main
 * thread whether the save worked. Outcomes are reported only while a view is attached. destroyView
 * does not cancel a save already started, so its result is simply dropped.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.mvp.view.CollectionProgramView;
import com.melsaria.chrisheria.persistance.Repository;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CollectionProgramPresenter implements BasePresenter<CollectionProgramView> {

    private Repository mRepository;
    private CollectionProgramView mCollectionProgramView;

    @Inject
    CollectionProgramPresenter(Repository repository) {
        this.mRepository = repository;
    }

    @Override
    public void setView(CollectionProgramView view) {
        this.mCollectionProgramView = view;
    }

    @Override
    public void destroyView() {
        mCollectionProgramView = null;
    }

    /**
     * On success the view gets back the same Program instance passed in, not one read from
     * storage.
     */
    public void addProgram(Program program) {
        mRepository.addProgram(program)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    // The Disposable is ignored, so the save cannot be cancelled from this
                    // presenter.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        if (mCollectionProgramView != null) {
                            mCollectionProgramView.onProgramAddedSuccessfully(program);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCollectionProgramView != null) {
                            mCollectionProgramView.onFailedAddingProgram(e);
                        }
                    }
                });
    }
}
