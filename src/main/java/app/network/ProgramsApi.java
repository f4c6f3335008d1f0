/*
 * Declares program editing calls: paging programs by publish state with filters, fetching,
 * creating and updating a program, adding parts, adding workouts to a part, sorting a part's
 * workouts, and deleting parts or whole programs. Creating a program and adding parts or workouts
 * return DataResponse, while the update, sort and delete calls return B_2.
 */
package app.network;

import Ia.B_2;

import com.melsaria.chrisheria.data.models.CreateProgramBody;
import com.melsaria.chrisheria.data.models.CreateRestWorkoutBody;
import com.melsaria.chrisheria.data.models.CreateWorkoutBody;
import com.melsaria.chrisheria.data.models.CreateWorkoutEmptyBody;
import com.melsaria.chrisheria.data.models.ProgramPartBody;
import com.melsaria.chrisheria.data.models.SortWorkoutsBody;
import com.melsaria.chrisheria.data.models.UpdateProgramBody;
import com.melsaria.chrisheria.data.models.backend.DataListResponse;
import com.melsaria.chrisheria.data.models.backend.DataResponse;

import tc.s_2;
import tc.t_2;

public interface ProgramsApi {

    @tc.f_2("v2/programs")
    rc.c_2<DataListResponse> getProgramsPage(
            @t_2("published") boolean published,
            @t_2("page") int page,
            @t_2("is_free") Boolean isFree,
            @t_2("level") String level,
            @t_2("category") String category
    );

    @tc.f_2("v1/programs/{id}")
    rc.c_2<DataResponse> getProgram(@s_2("id") int id);

    @tc.o_2("v1/programs")
    rc.c_2<DataResponse> createProgram(@tc.a_2 CreateProgramBody body);

    @tc.p_2("v1/programs/{id}")
    rc.c_2<B_2> updateProgram(@s_2("id") int id, @tc.a_2 UpdateProgramBody body);

    @tc.o_2("v1/programs/{id}/program_parts")
    rc.c_2<DataResponse> addProgramPart(@s_2("id") int id, @tc.a_2 ProgramPartBody body);

    /**
     * Three methods target this same v1/program_parts/{id}/workouts template and differ by body
     * type: CreateWorkoutBody, CreateWorkoutEmptyBody with an extra workout_id query value, or
     * CreateRestWorkoutBody. In each the part id is a boxed Integer.
     */
    @tc.o_2("v1/program_parts/{id}/workouts")
    rc.c_2<DataResponse> addWorkoutToProgramPart(@s_2("id") Integer id, @tc.a_2 CreateWorkoutBody body);

    @tc.o_2("v1/program_parts/{id}/workouts")
    rc.c_2<DataResponse> addEmptyWorkout(@s_2("id") Integer id, @t_2("workout_id") int workoutId, @tc.a_2 CreateWorkoutEmptyBody body);

    @tc.o_2("v1/program_parts/{id}/workouts")
    rc.c_2<DataResponse> addRestWorkout(@s_2("id") Integer id, @tc.a_2 CreateRestWorkoutBody body);

    /**
     * Needs both the program id and the part id, each matched to its own placeholder name.
     */
    @tc.b_2("v1/programs/{programId}/program_parts/{programPartId}")
    rc.c_2<B_2> deleteProgramPart(@s_2("programId") int programId, @s_2("programPartId") Integer programPartId);

    /**
     * sort is a fixed segment after the part id, and the new order travels in a SortWorkoutsBody.
     */
    @tc.p_2("v1/program_parts/{programPartId}/workouts/sort")
    rc.c_2<B_2> sortProgramWorkouts(@s_2("programPartId") Integer programPartId, @tc.a_2 SortWorkoutsBody body);

    @tc.b_2("v1/programs/{programId}")
    rc.c_2<B_2> deleteProgram(@s_2("programId") int programId);
}
