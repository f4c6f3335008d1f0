/*
 * Declares bookmark calls for workouts, programs and exercises, each keyed by an integer id in the
 * path. Methods that add or update send a BookmarkBody, while the delete methods send no body.
 * Programs have no update method here.
 */
package app.network;

import Ia.B_2;

import com.melsaria.chrisheria.data.models.BookmarkBody;

import tc.s_2;

public interface BookmarksApi {

    @tc.o_2("v1/workouts/{workoutId}/bookmarks")
    rc.c_2<B_2> addWorkoutBookmark(@s_2("workoutId") int workoutId, @tc.a_2 BookmarkBody body);

    @tc.p_2("v1/workouts/{workoutId}/bookmarks")
    rc.c_2<B_2> updateWorkoutBookmark(@s_2("workoutId") int workoutId, @tc.a_2 BookmarkBody body);

    /**
     * The delete templates name the placeholder {id} rather than the entity-specific name used by
     * the other templates, so the parameter tag has to read "id" to match.
     */
    @tc.b_2("v1/workouts/{id}/bookmarks")
    rc.c_2<B_2> deleteWorkoutBookmark(@s_2("id") int workoutId);

    @tc.o_2("v1/programs/{programId}/bookmarks")
    rc.c_2<B_2> addProgramBookmark(@s_2("programId") int programId, @tc.a_2 BookmarkBody body);

    @tc.b_2("v1/programs/{id}/bookmarks")
    rc.c_2<B_2> deleteProgramBookmark(@s_2("id") int programId);

    @tc.o_2("v1/exercises/{exerciseId}/bookmarks")
    rc.c_2<B_2> addExerciseBookmark(@s_2("exerciseId") int exerciseId, @tc.a_2 BookmarkBody body);

    @tc.p_2("v1/exercises/{exerciseId}/bookmarks")
    rc.c_2<B_2> updateExerciseBookmark(@s_2("exerciseId") int exerciseId, @tc.a_2 BookmarkBody body);

    @tc.b_2("v1/exercises/{id}/bookmarks")
    rc.c_2<B_2> deleteExerciseBookmark(@s_2("id") int exerciseId);
}
