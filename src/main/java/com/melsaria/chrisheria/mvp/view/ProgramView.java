/*
 * Callbacks for a program screen: loading own Programs, loading public Programs and deleting a
 * Program. Each has a success and a failure method, and deletion success takes no arguments.
 */
package com.melsaria.chrisheria.mvp.view;

import com.melsaria.chrisheria.model.Program;

import java.util.List;

public interface ProgramView extends BaseView {
    void onProgramsRetrievedSuccessfully(List<Program> programs);

    void onPublicProgramsRetrievedSuccessfully(List<Program> programs);

    void onFailedRetrievingPrograms(Throwable throwable);

    void onFailedDeletingProgram(Throwable throwable);

    void onProgramDeletedSuccessfully();

    void onFailedRetrievingPublicPrograms(Throwable throwable);
}
