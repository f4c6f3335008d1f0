/*
 * Declares workout calls: paged listing with filters, fetching one by id, generating from a
 * GenerateWorkoutBody, and updating with a CreateWorkoutBody.
 */
package app.network;

import Ia.B_2;

import com.melsaria.chrisheria.data.models.CreateWorkoutBody;
import com.melsaria.chrisheria.data.models.GenerateWorkoutBody;
import com.melsaria.chrisheria.data.models.backend.DataListResponse;
import com.melsaria.chrisheria.data.models.backend.DataResponse;

import tc.s_2;
import tc.t_2;

public interface WorkoutsApi {

    /**
     * youtube and published are primitives and must always be given, while isFree and the string
     * filters may be null.
     */
    @tc.f_2("v2/workouts")
    rc.c_2<DataListResponse> getWorkoutsList(
            @t_2("youtube") boolean youtube,
            @t_2("published") boolean published,
            @t_2("page") int page,
            @t_2("is_free") Boolean isFree,
            @t_2("level") String level,
            @t_2("category") String category,
            @t_2("style") String style,
            @t_2("muscle") String muscle,
            @t_2("search") String search
    );

    @tc.f_2("v1/workouts/{id}")
    rc.c_2<DataResponse> getWorkout(@s_2("id") int id);

    @tc.o_2("v1/workouts/generate")
    rc.c_2<DataResponse> generateWorkout(@tc.a_2 GenerateWorkoutBody body);

    @tc.p_2("v1/workouts/{id}")
    rc.c_2<B_2> updateWorkout(@s_2("id") int id, @tc.a_2 CreateWorkoutBody body);
}
