/*
 * Callbacks for paged public program loads; with the Programs, success passes a Firestore
 * DocumentSnapshot that can act as the cursor for the next page.
 */
package com.melsaria.chrisheria.mvp.view;

import com.google.firebase.firestore.DocumentSnapshot;
import com.melsaria.chrisheria.model.Program;

import java.util.List;

public interface PublicProgramView extends BaseView {

    void onPublicProgramsRetrievedSuccessfully(List<Program> programs, DocumentSnapshot documentSnapshot);

    void onFailedRetrievingPublicPrograms(Throwable throwable);
}
