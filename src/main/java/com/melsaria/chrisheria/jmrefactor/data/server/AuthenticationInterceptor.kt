/*
 * Attaches the stored bearer token to outgoing requests and ends the session when a response comes
 * back 401. The class is its own coroutine scope, built on job and used only to run a ten-second
 * throttle job. forceLogout checks that job under a lock, so 401s arriving inside the window
 * produce one logout, which opens RoutingActivity as a new, cleared task.
 */
package com.melsaria.chrisheria.jmrefactor.data.server

import android.content.Context
import android.content.Intent

import com.google.firebase.auth.FirebaseAuth
import com.melsaria.chrisheria.jmrefactor.screens.routing.RoutingActivity
import com.orhanobut.hawk.e_2

import hm.j0_2
import hm.v_2
import hm.w_2

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import mm.f_2

import rl.e0_2
import rl.h1_2
import rl.r1_2

import wl.u_2

import zk.h_2
import zk.k_2

class AuthenticationInterceptor(private val appContext: Context) :
    w_2,
    e0_2 {

    private val job = h_2.e()
    private var forceLogoutThrottleJob: h1_2? = null
    override val coroutineContext: k_2
        get() = (job as r1_2).J(u_2.a)

    override fun intercept(chain: v_2): j0_2 {
        chain as f_2

        val token = e_2.a.x("token") as String?
        var request = chain.e
        // Without a stored token the request is sent unchanged.
        if (token != null) {
            request = request.w().apply {
                c.a("Authorization", "Bearer $token")
            }.a()
        }

        val response = chain.b(request)

        val requestPath = (request.b as hm.u_2).h().toString()

        // An unauthorized answer to any call but the current-user lookup ends the session
        if(!requestPath.contains("v1/users/current") && response.d == 401) {
            forceLogout()
        }
        return response
    }

    /**
     * Synchronized so that checking and starting the throttle job happen as one step when several
     * request threads fail at once.
     */
    @Synchronized
    private fun forceLogout() {
        // A null job gives false here, so the first 401 always proceeds.
        if(forceLogoutThrottleJob?.b() == true) return
        startForceLogoutThrottleJob()

        e_2.a.s()
        FirebaseAuth.getInstance().c()
        appContext.startActivity(
            Intent(appContext, RoutingActivity::class.java).apply {
                // NEW_TASK is required to start an activity from a non-activity context; with
                // CLEAR_TASK the existing task is removed first.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }

    // Blocks further forced logouts for ten seconds
    private fun startForceLogoutThrottleJob() {
        forceLogoutThrottleJob = launch {
            delay(10000L)
        }
    }
}
