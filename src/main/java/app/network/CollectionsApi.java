/*
 * Declares collection calls: paged listing filtered by collection type, creating and updating from
 * a CollectionBody, fetching and deleting by id, and listing a collection's workouts, programs and
 * exercises with optional filters. Lists come back as DataListResponse and single items as
 * DataResponse, and calls without a typed result use B_2.
 */
package app.network;

import Ia.B_2;

import com.melsaria.chrisheria.data.models.CollectionBody;
import com.melsaria.chrisheria.data.models.CreateWorkoutBody;
import com.melsaria.chrisheria.data.models.backend.DataListResponse;
import com.melsaria.chrisheria.data.models.backend.DataResponse;

import tc.s_2;
import tc.t_2;

public interface CollectionsApi {

    @tc.f_2("v1/collections")
    rc.c_2<DataListResponse> getCollections(@t_2("page") int page, @t_2("collection_type") String collectionType);

    @tc.o_2("v1/collections")
    rc.c_2<DataResponse> createCollection(@tc.a_2 CollectionBody body);

    /**
     * isFree is a boxed Boolean, so callers may pass null, and the string filters may be null as
     * well.
     */
    @tc.f_2("v1/collections/{id}/workouts")
    rc.c_2<DataListResponse> getCollectionWorkouts(
            @s_2("id") int collectionId,
            @t_2("page") int page,
            @t_2("is_free") Boolean isFree,
            @t_2("level") String level,
            @t_2("category") String category,
            @t_2("style") String style,
            @t_2("muscle") String muscle
    );

    @tc.f_2("v1/collections/{id}/programs")
    rc.c_2<DataListResponse> getCollectionPrograms(
            @s_2("id") int collectionId,
            @t_2("page") int page,
            @t_2("is_free") Boolean isFree,
            @t_2("level") String level,
            @t_2("category") String category
    );

    /**
     * Exercises are not nested under the collection path; the collection id is sent as a
     * collection_id query value on the shared v1/exercises path, which DashboardApi also queries
     * without that value.
     */
    @tc.f_2("v1/exercises")
    rc.c_2<DataListResponse> getCollectionExercises(
            @t_2("collection_id") int collectionId,
            @t_2("page") int page,
            @t_2("muscle") String muscle,
            @t_2("equipment") String equipment,
            @t_2("level") String level,
            @t_2("search") String search
    );

    @tc.f_2("v1/collections/{id}")
    rc.c_2<DataResponse> getCollection(@s_2("id") int id);

    @tc.p_2("v1/collections/{id}")
    rc.c_2<DataResponse> updateCollection(@s_2("id") int id, @tc.a_2 CollectionBody body);

    @tc.b_2("v1/collections/{id}")
    rc.c_2<B_2> deleteCollection(@s_2("id") int id);

    /**
     * Sends a CreateWorkoutBody to the same template that getCollectionWorkouts reads from.
     */
    @tc.o_2("v1/collections/{id}/workouts")
    rc.c_2<B_2> addWorkoutToCollection(@s_2("id") int collectionId, @tc.a_2 CreateWorkoutBody body);
}
