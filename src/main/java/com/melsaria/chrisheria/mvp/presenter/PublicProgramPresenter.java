/*
 * Fetches one page of public programs at a time and gives the view both the page and a cursor for
 * the next request. The caller passes limit as the page size and lastVisible as the snapshot the
 * previous page ended on. The view receives a new lastVisible to pass back on its next call, so
 * each request continues from where the last page stopped. The view field is set and cleared by
 * setView and destroyView and is checked before each callback.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.google.firebase.firestore.DocumentSnapshot;
import com.melsaria.chrisheria.model.PaginatedProgramsList;
import com.melsaria.chrisheria.mvp.view.PublicProgramView;
import com.melsaria.chrisheria.persistance.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;

import javax.inject.Inject;

public class PublicProgramPresenter implements BasePresenter<PublicProgramView> {

    private PublicProgramView mPublicProgramView;
    private Repository mRepository;

    @Inject
    PublicProgramPresenter(Repository repository) {
        mRepository = repository;
    }

    @Override
    public void setView(PublicProgramView view) {
        mPublicProgramView = view;
    }

    @Override
    public void destroyView() {
        mPublicProgramView = null;
    }

    public void getPublicPrograms(int limit, DocumentSnapshot lastVisible) {
        // Both arguments go unchanged to the repository, which decides how limit and lastVisible
        // shape the query.
        mRepository.getPublicProgramsPaginated(limit, lastVisible).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<PaginatedProgramsList>() {
            @Override
            public void onNext(PaginatedProgramsList paginatedProgramsList) {
                if (mPublicProgramView != null) {
                    // The wrapper is unpacked here, so the view's callback takes the program list
                    // and the Firestore snapshot as two separate arguments instead of a
                    // PaginatedProgramsList.
                    mPublicProgramView.onPublicProgramsRetrievedSuccessfully(paginatedProgramsList.getProgramList(), paginatedProgramsList.getLastVisible());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mPublicProgramView != null) {
                    mPublicProgramView.onFailedRetrievingPublicPrograms(e);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
