/*
 * Signs a user in by email and password and loads the user's profile, reporting to the attached
 * LoginView on the main thread. loadUserData stores the fetched User in AppPreferences before
 * notifying the view, so the data is there by the time onGotUserInfo fires. Nothing here chains
 * the two calls; the caller decides when to call loadUserData.
 */
package com.melsaria.chrisheria.mvp.presenter;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.melsaria.chrisheria.model.User;
import com.melsaria.chrisheria.mvp.view.LoginView;
import com.melsaria.chrisheria.persistance.Repository;
import com.melsaria.chrisheria.util.AppPreferences;
import com.melsaria.chrisheria.util.UIUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginPresenter implements BasePresenter<LoginView> {

    private static final String TAG = "LoginPresenter";

    private Repository mRepository;
    private LoginView mLoginView;

    @Inject
    LoginPresenter(Repository repository) {
        this.mRepository = repository;
    }

    @Override
    public void setView(LoginView view) {
        this.mLoginView = view;
    }

    @Override
    public void destroyView() {
        mLoginView = null;
    }

    public void login(String email, String password) {
        mRepository.login(email, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Task<AuthResult>>() {
                    // The view receives the Task itself rather than a User; any unpacking of the
                    // AuthResult is left to the view.
                    @Override
                    public void onNext(Task<AuthResult> authResultTask) {
                        if (mLoginView != null) {
                            mLoginView.onSignInWithEmailAndPasswordSuccessful(authResultTask);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mLoginView != null) {
                            mLoginView.onFailedSigningInWithEmailAndPassword(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadUserData() {
        // Only this request sets subscribeOn(Schedulers.io()), so getUserInfo's upstream work
        // starts on an IO thread while results still return on the main thread.
        mRepository.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        // Saved even when no view is attached, so the User is persisted after
                        // destroyView as well.
                        new AppPreferences(UIUtils.getAppContext()).setUser(user);
                        if (mLoginView != null) {
                            mLoginView.onGotUserInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mLoginView != null) {
                            // Failures here go to the same sign-in failure callback that login
                            // uses.
                            mLoginView.onFailedSigningInWithEmailAndPassword(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
