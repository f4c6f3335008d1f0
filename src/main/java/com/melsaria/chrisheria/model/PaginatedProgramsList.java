/*
 * Pairs one page of Program results with the Firestore DocumentSnapshot of the page's last item,
 * which a later query can use as the starting cursor for the next page.
 */
package com.melsaria.chrisheria.model;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.List;

public class PaginatedProgramsList {

    private List<Program> programList;
    private DocumentSnapshot lastVisible;

    public PaginatedProgramsList(List<Program> programList, DocumentSnapshot lastVisible) {
        this.programList = programList;
        this.lastVisible = lastVisible;
    }

    public List<Program> getProgramList() {
        return programList;
    }

    public DocumentSnapshot getLastVisible() {
        return lastVisible;
    }
}
