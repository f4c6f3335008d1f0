/*
 * Callbacks for a public program's detail screen: fetching its workouts as a List of Workout, and
 * downloading the program, whose success carries no data.
 */
package com.melsaria.chrisheria.mvp.view;

import com.melsaria.chrisheria.model.Workout;

import java.util.List;

public interface PublicProgramDetailsView extends BaseView {

    void onWorkoutsFromPublicProgramReceivedSuccessfully(List<Workout> workouts);

    void onFailedRetrievingWorkoutsFromPublicProgram(Throwable throwable);

    void onFailedDownloadingProgram(Throwable throwable);

    void onProgramDownloadedSuccessfully();
}
