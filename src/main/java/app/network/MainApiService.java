/*
 * Gathers the app's endpoints in one interface whose methods all return Object and take a final
 * extra parameter typed by the expected result, such as DashboardApiResponse or
 * HeriaProApiDataListResponse. It covers the dashboard, programs, workouts, collections,
 * bookmarks, likes, exercises, the current user and workout sessions. Methods whose names begin
 * with delete wrap B_2 in P_2, while the other calls without a typed model use B_2 directly.
 */
package app.network;

import Ia.B_2;

import com.melsaria.chrisheria.jmrefactor.data.model.baseheriaproapi.response.HeriaProApiDataListResponse;
import com.melsaria.chrisheria.jmrefactor.data.model.baseheriaproapi.response.HeriaProApiDataResponse;
import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.ProgramDetailsCompoundModel;
import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.WorkoutDetailsCompoundModel;
import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.WorkoutSessionCompoundModels;
import com.melsaria.chrisheria.jmrefactor.data.model.model.request.BookmarkRequestApiModel;
import com.melsaria.chrisheria.jmrefactor.data.model.model.request.CreateCollectionRequestApiModel;
import com.melsaria.chrisheria.jmrefactor.data.model.model.request.EditCollectionRequestApiModel;
import com.melsaria.chrisheria.jmrefactor.data.model.model.request.RescheduleWorkoutSessionRequestApiModel;
import com.melsaria.chrisheria.jmrefactor.data.model.model.request.ScheduleWorkoutRequestApiModel;
import com.melsaria.chrisheria.jmrefactor.data.model.model.request.UpdateUserRequestApiModel;
import com.melsaria.chrisheria.jmrefactor.data.model.response.DashboardApiResponse;

import rc.P_2;

import tc.s_2;
import tc.t_2;

public interface MainApiService {

    @tc.f_2("v3/dashboard")
    Object getDashboardApi(@t_2("date") String date, Ma.d_2<? super DashboardApiResponse> continuation);

    /**
     * items is a boxed Integer and may be null, while published is a primitive and must be given.
     * The trainingSpots value goes under the bracketed name training_spots[].
     */
    @tc.f_2("v2/programs")
    Object getProgramsList(@t_2("page") int page, @t_2("items") Integer items, @t_2("published") boolean published, @t_2("training_spots[]") String trainingSpots, @t_2("category") String category,
            @t_2("search") String search, Ma.d_2<? super HeriaProApiDataListResponse> continuation);

    @tc.f_2("v1/programs/{id}")
    Object getProgramDetails(@s_2("id") int id, Ma.d_2<? super ProgramDetailsCompoundModel> continuation);

    /**
     * reset_progress is a fixed segment after the program id, so this template differs from
     * getProgramDetails only by that suffix and by its annotation.
     */
    @tc.o_2("v1/programs/{id}/reset_progress")
    Object resetProgramProgress(@s_2("id") int id, Ma.d_2<? super B_2> continuation);

    @tc.b_2("v1/programs/{id}")
    Object deleteProgram(@s_2("id") int id, Ma.d_2<? super P_2<B_2>> continuation);

    /**
     * Uses the names workout_style and categories on v2/workouts, where WorkoutsApi sends style
     * and category to the same path, so the two interfaces are not interchangeable for these
     * filters.
     */
    @tc.f_2("v2/workouts")
    Object getWorkouts(
            @t_2("page") int page,
            @t_2("youtube") boolean youtube,
            @t_2("published") boolean published,
            @t_2("items") Integer items,
            @t_2("workout_style") String workoutStyle,
            @t_2("is_free") Boolean isFree,
            @t_2("level") String level,
            @t_2("categories") String categories,
            @t_2("muscle") String muscle,
            @t_2("training_spot") String trainingSpot,
            @t_2("equipment") String equipment,
            @t_2("search") String search,
            Ma.d_2<? super HeriaProApiDataListResponse> continuation
    );

    @tc.f_2("v1/collections")
    Object getCollectionsList(@t_2("page") int page, @t_2("collection_type") String collectionType, @t_2("items") Integer items, Ma.d_2<? super HeriaProApiDataListResponse> continuation);

    @tc.o_2("v1/collections")
    Object createCollectionRequest(@tc.a_2 CreateCollectionRequestApiModel createCollectionRequestApiModel, Ma.d_2<? super HeriaProApiDataResponse> continuation);

    @tc.f_2("v1/collections/{id}/workouts")
    Object getCollectionWorkoutsList(@s_2("id") int id, @t_2("page") int page, Ma.d_2<? super HeriaProApiDataListResponse> continuation);

    @tc.p_2("v1/collections/{id}")
    Object updateCollectionDetails(@s_2("id") int id, @tc.a_2 EditCollectionRequestApiModel editCollectionRequestApiModel, Ma.d_2<? super HeriaProApiDataResponse> continuation);

    @tc.b_2("v1/collections/{id}")
    Object deleteCollectionById(@s_2("id") int id, Ma.d_2<? super P_2<B_2>> continuation);

    /**
     * One template serves every kind of entity; filled with entity "workouts" and id 5 it reads
     * v1/workouts/5/bookmarks, the same path that BookmarksApi declares for each entity
     * separately.
     */
    @tc.o_2("v1/{entity}/{id}/bookmarks")
    Object addBookmark(@s_2("entity") String entity, @s_2("id") int id, @tc.a_2 BookmarkRequestApiModel bookmarkRequestApiModel, Ma.d_2<? super B_2> continuation);

    @tc.p_2("v1/{entity}/{id}/bookmarks")
    Object updateBookmark(@s_2("entity") String entity, @s_2("id") int id, @tc.a_2 BookmarkRequestApiModel bookmarkRequestApiModel, Ma.d_2<? super B_2> continuation);

    @tc.b_2("v1/{entity}/{id}/bookmarks")
    Object deleteBookmark(@s_2("entity") String entity, @s_2("id") int id, Ma.d_2<? super P_2<B_2>> continuation);

    /**
     * Like calls follow the same entity and id scheme as the bookmark calls and as LikesApi.
     */
    @tc.o_2("v1/{entity}/{id}/likes")
    Object likeEntity(@s_2("entity") String entity, @s_2("id") int id, Ma.d_2<? super B_2> continuation);

    @tc.b_2("v1/{entity}/{id}/likes")
    Object deleteEntityLike(@s_2("entity") String entity, @s_2("id") int id, Ma.d_2<? super P_2<B_2>> continuation);

    @tc.f_2("v1/exercises")
    Object getExercisesList(@t_2("page") int page, @t_2("level") String level, @t_2("muscle") String muscle, @t_2("equipment") String equipment, @t_2("search") String search, Ma.d_2<? super HeriaProApiDataListResponse> continuation);

    /**
     * Both exercise lookups share v1/exercises; this one sends only collection_id and page, while
     * getExercisesList sends filters and no collection.
     */
    @tc.f_2("v1/exercises")
    Object getExercisesByCollection(@t_2("collection_id") int collectionId, @t_2("page") int page, Ma.d_2<? super HeriaProApiDataListResponse> continuation);

    @tc.f_2("v1/users/current")
    Object getCurrentUser(Ma.d_2<? super HeriaProApiDataResponse> continuation);

    @tc.p_2("v1/users/current")
    Object updateCurrentUser(@tc.a_2 UpdateUserRequestApiModel updateUserRequestApiModel, Ma.d_2<? super HeriaProApiDataResponse> continuation);

    @tc.o_2("v1/workouts/{id}/workout_sessions")
    Object scheduleWorkout(@s_2("id") int id, @tc.a_2 ScheduleWorkoutRequestApiModel scheduleWorkoutRequestApiModel, Ma.d_2<? super B_2> continuation);

    /**
     * userId is boxed, and year and month are passed as strings rather than numbers, so their
     * formatting is left to the caller.
     */
    @tc.f_2("v1/workout_sessions")
    Object getUserWorkoutSessions(
            @t_2("user_id") Integer userId,
            @t_2("year") String year,
            @t_2("month") String month,
            Ma.d_2<? super WorkoutSessionCompoundModels> continuation
    );

    /**
     * Takes items and page as boxed Integers, unlike the primitive page used by the other
     * listings, so either may be null.
     */
    @tc.f_2("v3/workout_sessions")
    Object getWorkoutSessions(@t_2("items") Integer items, @t_2("page") Integer page, Ma.d_2<? super WorkoutSessionCompoundModels> continuation);

    /**
     * Rescheduling and deleting share the v1/workout_sessions/{id} template and differ by
     * annotation and by whether a body is sent.
     */
    @tc.p_2("v1/workout_sessions/{id}")
    Object rescheduleWorkoutSession(@s_2("id") int id, @tc.a_2 RescheduleWorkoutSessionRequestApiModel rescheduleWorkoutSessionRequestApiModel, Ma.d_2<? super B_2> continuation);

    @tc.b_2("v1/workout_sessions/{id}")
    Object deleteWorkoutSession(@s_2("id") int id, Ma.d_2<? super P_2<B_2>> continuation);

    /**
     * getWorkoutDetails and deleteWorkout share v1/workouts/{id}, and only the delete result is
     * wrapped in P_2.
     */
    @tc.f_2("v1/workouts/{id}")
    Object getWorkoutDetails(@s_2("id") int id, Ma.d_2<? super WorkoutDetailsCompoundModel> continuation);

    @tc.b_2("v1/workouts/{id}")
    Object deleteWorkout(@s_2("id") int id, Ma.d_2<? super P_2<B_2>> continuation);
}
