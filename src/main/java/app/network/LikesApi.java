/*
 * Declares two calls on one v1/{entity}/{id}/likes template, where the caller supplies the entity
 * segment as a string.
 */
package app.network;

import Ia.B_2;

import tc.s_2;

public interface LikesApi {

    @tc.o_2("v1/{entity}/{id}/likes")
    rc.c_2<B_2> addLike(@s_2("entity") String entity, @s_2("id") int id);

    @tc.b_2("v1/{entity}/{id}/likes")
    rc.c_2<B_2> deleteLike(@s_2("entity") String entity, @s_2("id") int id);
}
