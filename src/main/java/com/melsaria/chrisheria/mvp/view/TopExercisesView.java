/*
 * Callbacks for two loads on one screen, a List of TopExercise and a User, each with its own
 * success and failure method.
 */
package com.melsaria.chrisheria.mvp.view;

import com.melsaria.chrisheria.model.TopExercise;
import com.melsaria.chrisheria.model.User;

import java.util.List;

public interface TopExercisesView extends BaseView {

    void onTopExercisesRetrievedSuccessfully(List<TopExercise> topExercises);

    void onFailedRetrievingTopExercises(Throwable throwable);

    void onUserInfoRetrievedSuccessfully(User user);

    void onFailedRetrievingUserInfo(Throwable throwable);
}
