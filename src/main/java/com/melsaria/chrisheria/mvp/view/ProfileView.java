/*
 * Callbacks for loading and updating a User; update success carries only a boolean, not the
 * updated User.
 */
package com.melsaria.chrisheria.mvp.view;

import com.melsaria.chrisheria.model.User;

public interface ProfileView extends BaseView {
    void onUserInfoRetrievedSuccessfully(User user);

    void onFailedRetrievingUserInfo(Throwable throwable);

    void onUserUpdatedSuccessfully(boolean heightUpdated);

    void onFailedUpdatingUser(Throwable throwable);
}
