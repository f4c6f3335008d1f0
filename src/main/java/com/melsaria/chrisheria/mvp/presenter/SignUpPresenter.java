/*
 * Registers a new account with an email and password through the repository and passes the
 * resulting FirebaseUser, or the failure, to an attached sign-up view. setView sets the view and
 * destroyView clears it, and each callback skips the view when it is null.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.google.firebase.auth.FirebaseUser;
import com.melsaria.chrisheria.mvp.view.SignUpView;
import com.melsaria.chrisheria.persistance.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;

import javax.inject.Inject;

public class SignUpPresenter implements BasePresenter<SignUpView> {

    private static final String TAG = "SignUpPresenter";

    /**
     * Null before setView and after destroyView.
     */
    private SignUpView mSignUpView;
    private Repository mRepository;

    @Inject
    SignUpPresenter(Repository repository) {
        mRepository = repository;
    }

    @Override
    public void setView(SignUpView view) {
        mSignUpView = view;
    }

    @Override
    public void destroyView() {
        mSignUpView = null;
    }

    public void createUser(String email, String password) {
        // The password goes straight to the repository and is not stored in this presenter. The
        // created user arrives in onNext on the main thread, and completion needs no action.
        mRepository.createUser(email, password).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<FirebaseUser>() {
            @Override
            public void onNext(FirebaseUser firebaseUser) {
                if (mSignUpView != null) {
                    mSignUpView.onCreatedUserSuccesful(firebaseUser);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mSignUpView != null) {
                    mSignUpView.onFailedCreatingUser(e);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
