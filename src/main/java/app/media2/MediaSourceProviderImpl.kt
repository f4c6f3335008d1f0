/*
 * Creates, once per instance, a disk cache under cacheDir/media, a bandwidth meter and an
 * HTTP-backed data source factory. MediaRepository reads dataSourceFactory directly. The l_2
 * method a joins a fresh upstream from that factory with the shared cache on every call.
 */
package app.media2

import E5.E_2
import E5.l_2
import E5.m_2
import E5.u_2
import E5.v_2
import E5.x_2

import F5.d_2
import F5.e_2
import F5.q_2

import Q4.a_2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import java.io.File

class MediaSourceProviderImpl(val context: Context) : l_2 {

    val cache: F5.t_2
    val bandwidthMeter: u_2
    val dataSourceFactory: v_2

    init {
        val evictor = q_2()
        val databaseProvider = a_2(context.applicationContext, "exoplayer_internal.db", null, 1)
        cache = F5.t_2(File(context.cacheDir, "media"), evictor, databaseProvider)

        bandwidthMeter = E5.t_2(context, 0).c()
        // For example, versionName "1.2" on Android 13 gives "player/1.2 (Linux;Android 13)
        // ExoPlayerLib/2.19.1". If the package lookup fails, the version becomes "?".
        val userAgent = "player/" + try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "?"
        } + " (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.19.1"
        // HTTP upstream: user agent, 8 s connect and read timeouts, cross-protocol redirects allowed
        val httpDataSourceFactory = x_2().apply {
            c = userAgent
            d = 8000
            e = 8000
            f = true
            b = bandwidthMeter
        }
        // The same bandwidthMeter instance goes to both the HTTP factory and this outer factory.
        dataSourceFactory = v_2(context, httpDataSourceFactory).apply {
            c = bandwidthMeter
        }
    }

    /**
     * Each call builds a new upstream, a new read source and a new write sink, and only the cache
     * is shared between calls.
     */
    override fun a(): m_2 {
        val upstream = dataSourceFactory.a()
        val cacheReadDataSource = E_2(false)
        val cache = this.cache
        val cacheWriteDataSink = d_2(cache)
        return e_2(cache, upstream, cacheReadDataSource, cacheWriteDataSink)
    }

}
