/*
 * Loads the current user's details and saves edited name and email fields through the repository,
 * reporting each outcome to an attached profile view. The read uses an observer that forwards
 * every emitted User, while the update is a Completable that signals only success or failure.
 * setView sets the view field and destroyView clears it. Each callback checks that field, so late
 * results are discarded.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.melsaria.chrisheria.model.User;
import com.melsaria.chrisheria.mvp.view.ProfileView;
import com.melsaria.chrisheria.persistance.Repository;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DefaultObserver;

import javax.inject.Inject;

public class ProfilePresenter implements BasePresenter<ProfileView> {

    /**
     * Null before setView and after destroyView; every callback tests it before use.
     */
    private ProfileView mProfileView;
    private Repository mRepository;

    @Inject
    ProfilePresenter(Repository repository) {
        mRepository = repository;
    }

    @Override
    public void setView(ProfileView view) {
        mProfileView = view;
    }

    @Override
    public void destroyView() {
        mProfileView = null;
    }

    public void getUserDetails() {
        // Each emitted User reaches the view, so a stream that emits more than once updates the
        // view each time. onComplete needs no action.
        mRepository.getUserInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<User>() {
            @Override
            public void onNext(User user) {
                if (mProfileView != null) {
                    mProfileView.onUserInfoRetrievedSuccessfully(user);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mProfileView != null) {
                    mProfileView.onFailedRetrievingUserInfo(e);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * emailChanged goes to the repository and is also captured, which is why it is final, so that
     * on completion the view learns whether the email was part of the update.
     */
    public void updateUserInfo(String firstName, String lastName, final String email, final boolean emailChanged) {
        mRepository.updateUserInfo(firstName, lastName, email, emailChanged).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                if (mProfileView != null) {
                    mProfileView.onUserUpdatedSuccessfully(emailChanged);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mProfileView != null) {
                    mProfileView.onFailedUpdatingUser(e);
                }
            }
        });
    }

}
