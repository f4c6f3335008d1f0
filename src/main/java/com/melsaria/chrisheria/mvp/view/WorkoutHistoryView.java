/*
 * Callbacks for paged loading of scheduled workouts plus a User load. Success also passes
 * lastVisible, a Firestore DocumentSnapshot that can start the next page query.
 */
package com.melsaria.chrisheria.mvp.view;

import com.google.firebase.firestore.DocumentSnapshot;
import com.melsaria.chrisheria.model.ScheduledWorkout;
import com.melsaria.chrisheria.model.User;

import java.util.List;

public interface WorkoutHistoryView extends BaseView {
    void onScheduledWorkoutsRetrievedSuccessfully(List<ScheduledWorkout> scheduledWorkouts, DocumentSnapshot lastVisible);

    void onFailedRetrievingScheduledWorkouts(Throwable throwable);

    void onUserInfoRetrievedSuccessfully(User user);

    void onFailedRetrievingUserInfo(Throwable throwable);
}
