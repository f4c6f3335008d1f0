/*
 * Declares one call that sends a Report body to v1/{entity}/{id}/reports, with the entity segment
 * supplied as a string.
 */
package app.network;

import Ia.B_2;

import com.melsaria.chrisheria.data.models.Report;

import tc.s_2;

public interface ReportsApi {

    @tc.o_2("v1/{entity}/{id}/reports")
    rc.c_2<B_2> reportEntity(@s_2("entity") String entity, @s_2("id") int id, @tc.a_2 Report body);
}
