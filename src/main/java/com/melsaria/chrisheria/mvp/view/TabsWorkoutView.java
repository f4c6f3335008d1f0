/*
 * Success and failure callbacks for loading a User.
 */
package com.melsaria.chrisheria.mvp.view;

import com.melsaria.chrisheria.model.User;

public interface TabsWorkoutView extends BaseView {
    void onUserInfoRetrievedSuccessfully(User user);

    void onFailedRetrievingUserInfo(Throwable throwable);
}
