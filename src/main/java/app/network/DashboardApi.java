/*
 * Declares dashboard calls across three API versions, along with exercise and program listings.
 * The public dashboard fixes public=true inside the path string itself, so callers cannot change
 * it, and the v3 dashboard takes a date string.
 */
package app.network;

import com.melsaria.chrisheria.data.models.DashboardResponse;
import com.melsaria.chrisheria.data.models.DashboardV3Response;
import com.melsaria.chrisheria.data.models.PublicDashboardResponse;
import com.melsaria.chrisheria.data.models.backend.DataListResponse;

import tc.t_2;

public interface DashboardApi {

    @tc.f_2("v1/dashboard")
    rc.c_2<DashboardResponse> getDashboard();

    @tc.f_2("v2/dashboard?public=true")
    rc.c_2<PublicDashboardResponse> getPublicDashboard();

    @tc.f_2("v3/dashboard")
    rc.c_2<DashboardV3Response> getDashboardV3(@t_2("date") String date);

    @tc.f_2("v1/exercises")
    rc.c_2<DataListResponse> getExercises(
            @t_2("page") int page,
            @t_2("muscle") String muscle,
            @t_2("equipment") String equipment,
            @t_2("level") String level,
            @t_2("search") String search
    );

    /**
     * Shares v1/exercises with getExercises but sends only search, page and a boxed bookmarked
     * flag, and puts search before page in its parameter order.
     */
    @tc.f_2("v1/exercises")
    rc.c_2<DataListResponse> searchExercises(
            @t_2("search") String search,
            @t_2("page") int page,
            @t_2("bookmarked") Boolean bookmarked
    );

    @tc.f_2("v1/programs")
    rc.c_2<DataListResponse> getPrograms(
            @t_2("level") String level,
            @t_2("public") Boolean isPublic,
            @t_2("page") int page
    );
}
