/*
 * Pairs one page of ScheduledWorkout history entries with the Firestore DocumentSnapshot of the
 * page's last item, which a later query can use as the cursor to continue after this page.
 */
package com.melsaria.chrisheria.model;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.List;

public class PaginatedWorkoutHistoryList {

    private List<ScheduledWorkout> scheduledWorkoutList;
    private DocumentSnapshot lastVisible;

    public PaginatedWorkoutHistoryList(List<ScheduledWorkout> scheduledWorkoutList, DocumentSnapshot lastVisible) {
        this.scheduledWorkoutList = scheduledWorkoutList;
        this.lastVisible = lastVisible;
    }

    public List<ScheduledWorkout> getScheduledWorkoutList() {
        return scheduledWorkoutList;
    }

    public DocumentSnapshot getLastVisible() {
        return lastVisible;
    }
}
