/*
 * Declares a single call that sends a RegisterBody to v1/users and returns a DataResponse.
 */
package app.network;

import com.melsaria.chrisheria.data.models.RegisterBody;
import com.melsaria.chrisheria.data.models.backend.DataResponse;

public interface RegisterApi {

    @tc.o_2("v1/users")
    rc.c_2<DataResponse> registerUser(@tc.a_2 RegisterBody body);
}
