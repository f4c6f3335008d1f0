/*
 * Builds players and loads a single URL into one, reading the HTTP data source factory from the
 * injected MediaSourceProviderImpl. createPlayer sets a track selector and a bandwidth meter on a
 * builder before wrapping it in an E_2. playVimeoExercise and playUrl follow the same path: wrap
 * the factory, build a media item for the parsed URI with mediaId as its id, turn that item into a
 * media source, then run the same five calls on the player. Both return without touching the
 * player when the URL is null, and playUrl also binds the player to the given view first.
 */
package app.media2

import E5.t_2

import G5.b_2
import G5.i_2

import H4.g_2

import I7.f_2

import M4.E_2
import M4.S_2
import M4.U_2
import M4.W_2
import M4.X_2
import M4.Y_2
import M4.Z_2
import M4.d0_2
import M4.f0_2
import M4.p_2

import R6.a0_2

import android.content.Context
import android.net.Uri

import com.google.android.exoplayer2.ui.StyledPlayerView
import com.melsaria.chrisheria.jmrefactor.data.model.model.ExerciseApiModel

import java.util.Collections

class MediaRepository(
    val context: Context,
    val cacheHolder: MediaSourceProviderImpl
) {
    /**
     * The factory is first read on the first play call and then reused by both play methods. Until
     * then, the provider's factory is not touched.
     */
    val lazyHttpFactory = lazy { cacheHolder.dataSourceFactory }

    fun createPlayer(): E_2 {
        val bandwidthMeter = t_2(context, 0).c()
        val selectionFactory = f_2(3)
        val trackSelector = C5.q_2(context, selectionFactory)
        // Builder fields may only be set before the player is built
        val playerBuilder = p_2(context).apply {
            b_2.j(!r)
            e = g_2(trackSelector, 8)
            b_2.j(!r)
            f = g_2(bandwidthMeter, 7)
            b_2.j(!r)
            r = true
        }

        return E_2(playerBuilder)
    }

    fun playVimeoExercise(player: M4.q_2, exercise: ExerciseApiModel) {
        // mediaId is read before the null check, so a missing vimeoUrl still costs nothing beyond
        // these reads.
        val mediaId = exercise.mediaId
        val vimeoUrl = exercise.vimeoUrl

        val mediaSourceFactory = i_2(lazyHttpFactory.value)
        val clippingBuilder = S_2()
        val drmBuilder = M4.V_2()
        drmBuilder.c = a0_2.x
        val emptyEntries = R6.V_2.e
        drmBuilder.g = emptyEntries
        val requestMetadata = Z_2.c
        // This return comes after the builders are made but before any player call. A null
        // vimeoUrl leaves the player with whatever source it already had.
        if (vimeoUrl == null) return

        val uri = Uri.parse(vimeoUrl)
        b_2.j(drmBuilder.b == null || drmBuilder.a != null)
        // If parsing gives null, the item is built with no local configuration.
        val localConfiguration = if (uri != null) {
            Y_2(
                uri,
                null,
                if (drmBuilder.a != null) W_2(drmBuilder) else null,
                null,
                Collections.emptyList(),
                mediaId,
                emptyEntries
            )
        } else {
            null
        }
        // mediaId is placed in the item twice: as the item id and inside the local configuration.
        val mediaSource = mediaSourceFactory.o(
            d0_2(
                mediaId,
                U_2(clippingBuilder),
                localConfiguration,
                X_2(
                    -9223372036854775807L,
                    -9223372036854775807L,
                    -9223372036854775807L,
                    -3.4028235E38f,
                    -3.4028235E38f
                ),
                f0_2.Z,
                requestMetadata
            )
        )

        // Stop, loop the new source, prepare and start playing
        (player as E_2).apply {
            // The cast above throws ClassCastException if player is not an E_2, as returned by
            // createPlayer.
            j0()
            d0(2)
            a0(mediaSource)
            V()
            c0(true)
        }
    }

    /**
     * Unlike playVimeoExercise, this takes an E_2 directly, uses Ma.g_2.v() in place of the
     * explicit X_2 values, and binds the player to the view.
     */
    fun playUrl(view: StyledPlayerView, player: E_2, url: String?, mediaId: String) {
        if (url == null) return

        val mediaSourceFactory = i_2(lazyHttpFactory.value)
        val clippingBuilder = S_2()
        val drmBuilder = M4.V_2()
        drmBuilder.c = a0_2.x
        val emptyEntries = R6.V_2.e
        drmBuilder.g = emptyEntries
        val requestMetadata = Z_2.c
        val uri = Uri.parse(url)
        b_2.j(drmBuilder.b == null || drmBuilder.a != null)
        var localConfiguration: Y_2? = null
        if (uri != null) {
            localConfiguration = Y_2(
                uri,
                null,
                if (drmBuilder.a != null) W_2(drmBuilder) else null,
                null,
                Collections.emptyList(),
                mediaId,
                emptyEntries
            )
        }
        val mediaSource = mediaSourceFactory.o(
            d0_2(mediaId, U_2(clippingBuilder), localConfiguration, Ma.g_2.v(), f0_2.Z, requestMetadata)
        )
        // The view is bound before the new source is loaded.
        view.player = player

        // Stop, loop the new source, prepare and start playing
        player.apply {
            j0()
            d0(2)
            a0(mediaSource)
            V()
            c0(true)
        }
    }

}
