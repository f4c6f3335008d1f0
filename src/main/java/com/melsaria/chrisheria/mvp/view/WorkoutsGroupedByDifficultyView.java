/*
 * Callbacks for paged public Workout loads; success also passes lastVisible, a DocumentSnapshot
 * usable as the cursor for the next page.
 */
package com.melsaria.chrisheria.mvp.view;

import com.google.firebase.firestore.DocumentSnapshot;
import com.melsaria.chrisheria.model.Workout;

import java.util.List;

public interface WorkoutsGroupedByDifficultyView extends BaseView {
    void onPublicWorkoutsRetrievedSuccessfully(List<Workout> workouts, DocumentSnapshot lastVisible);

    void onFailedRetrievingPublicWorkouts(Throwable throwable);
}
