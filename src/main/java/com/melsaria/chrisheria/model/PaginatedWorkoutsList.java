/*
 * Pairs one page of Workout results with the Firestore DocumentSnapshot of the page's last item,
 * which a later query can use as the cursor for the following page.
 */
package com.melsaria.chrisheria.model;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.List;

public class PaginatedWorkoutsList {

    private List<Workout> workoutList;
    private DocumentSnapshot lastVisible;

    public PaginatedWorkoutsList(List<Workout> workoutList, DocumentSnapshot lastVisible) {
        this.workoutList = workoutList;
        this.lastVisible = lastVisible;
    }

    public List<Workout> getWorkoutList() {
        return workoutList;
    }

    public DocumentSnapshot getLastVisible() {
        return lastVisible;
    }
}
