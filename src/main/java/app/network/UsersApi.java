/*
 * Reads the current user and sends a User body to v1/users/current, and fetches any user by
 * integer id.
 */
package app.network;

import com.melsaria.chrisheria.data.models.User;
import com.melsaria.chrisheria.data.models.backend.DataResponse;

import tc.s_2;

public interface UsersApi {

    @tc.f_2("v1/users/current")
    rc.c_2<DataResponse> getCurrentUser();

    @tc.p_2("v1/users/current")
    rc.c_2<DataResponse> updateCurrentUser(@tc.a_2 User body);

    @tc.f_2("v1/users/{id}")
    rc.c_2<DataResponse> getUser(@s_2("id") int id);
}
