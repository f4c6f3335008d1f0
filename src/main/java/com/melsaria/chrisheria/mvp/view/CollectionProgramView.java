/*
 * Success and failure callbacks for adding a Program; success hands back the Program.
 */
package com.melsaria.chrisheria.mvp.view;

import com.melsaria.chrisheria.model.Program;

public interface CollectionProgramView extends BaseView {
    void onProgramAddedSuccessfully(Program program);

    void onFailedAddingProgram(Throwable throwable);

}
