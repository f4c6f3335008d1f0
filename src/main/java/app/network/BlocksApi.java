/*
 * Lists blocks page by page, and declares two calls on the same v1/users/{id}/blocks template that
 * differ only in their annotation type.
 */
package app.network;

import Ia.B_2;

import com.melsaria.chrisheria.data.models.backend.DataListResponse;

import tc.s_2;
import tc.t_2;

public interface BlocksApi {

    @tc.f_2("v1/blocks")
    rc.c_2<DataListResponse> getBlocks(@t_2("page") int page);

    @tc.b_2("v1/users/{id}/blocks")
    rc.c_2<B_2> unblockUser(@s_2("id") int userId);

    @tc.o_2("v1/users/{id}/blocks")
    rc.c_2<B_2> blockUser(@s_2("id") int userId);
}
