/*
 * Implements many callback interfaces in one class; most methods are empty, return a constant, or
 * forward to another helper. Only the crypto factory v reads kind, so every other method behaves
 * alike across instances, and no other state is kept. The layout method fills a StaticLayout
 * builder through a fixed sequence of calls, then adds further calls gated on the SDK level.
 */
package app.compat2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.text.StaticLayout
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

/**
 * Shared implementation of several platform callbacks; [kind] selects the engine created by [v].
 */
open class PlatformCompat(@JvmField val kind: Int) :
    E3.n_2,
    K3.f_2,
    K3.k_2,
    K4.a_2,
    R0.j,
    S3.c_2,
    S4.r_2,
    T4.c_2,
    U0.v_2,
    W6.k_2,
    androidx.lifecycle.Z_2,
    Z5.c_2 {

    override fun D(fontStyle: Int, fontWeight: U0.t_2): Typeface {
        // Style 0 with the U0.t_2.f weight returns the shared default typeface; any other pair is
        // derived from the default using the weight's a value and a flag that is true only for
        // style 1.
        if (fontStyle == 0 && fontWeight == U0.t_2.f) {
            return Typeface.DEFAULT
        }
        return F1.c_2.c(Typeface.DEFAULT, fontWeight.a, fontStyle == 1)
    }

    override fun a() {}

    override fun b(params: R0.k_2): StaticLayout {
        val paint = params.c
        val width = params.d
        val text = params.a
        // Creates the builder from params.b, width, paint and text, then applies the remaining
        // params fields one call each before building.
        val builder = O4.B_2.n(params.b, width, paint, text)
        h0.g_2.j(builder, params.e)
        O4.B_2.v(builder, params.f)
        O4.B_2.C(builder, params.g)
        O4.B_2.w(builder, params.h)
        O4.B_2.D(builder, params.i)
        O4.B_2.B(builder)
        O4.B_2.x(builder, params.k)
        R0.g_2.t(builder, params.l)
        O4.B_2.u(builder, params.o)
        O4.B_2.t(builder)
        // Each call below runs only when the device's SDK level reaches its threshold, so on level
        // 27 only the level-26 call is made.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 26) {
            M4.b_2.t(builder, params.j)
        }
        if (sdkInt >= 28) {
            F1.c_2.m(builder)
        }
        if (sdkInt >= 33) {
            A6.c_2.w(builder, A6.c_2.g(A6.c_2.C(A6.c_2.f(A6.c_2.e(), params.m), params.n)))
        }
        if (sdkInt >= 35) {
            R0.h_2.a(builder)
        }
        return O4.B_2.o(builder)
    }

    override fun c(looper: Looper, playerId: N4.l_2) {}

    override fun d(item: K3.g_2) {}

    override fun e(modelClass: Class<*>): androidx.lifecycle.X_2 {
        return X1.J_2(true)
    }

    override fun f(bitmap: Bitmap, source: y3.a_2) {}

    override fun g(modelClass: Class<*>, extras: c2.b_2): androidx.lifecycle.X_2 {
        return e(modelClass)
    }

    override fun h(eventDispatcher: S4.n_2, format: M4.N_2): S4.k_2? {
        // Without format.F nothing is created; with it, a fresh S4.v_2 is built, matching i, which
        // reports 1 only in that same case.
        if (format.F == null) {
            return null
        }
        return S4.v_2(S4.j(S4.F_2(), 6001))
    }

    override fun i(format: M4.N_2): Int {
        if (format.F != null) {
            return 1
        }
        return 0
    }

    override fun j(value: Any?) {}

    override fun k(item: K3.g_2) {
        item.j()
    }

    override fun l(context: Context, moduleId: String, versions: Z5.b_2): H5.i_2 {
        // Sets c to 0 when both versions are 0, to -1 when local is at least remote, and otherwise
        // to 1; for example, local 2 and remote 5 give 1, while local 5 and remote 5 give -1.
        val selection = H5.i_2()
        selection.a = versions.b(context, moduleId)
        var result = 1
        val remoteVersion = versions.i(context, moduleId, true)
        selection.b = remoteVersion
        var localVersion = selection.a
        if (localVersion == 0) {
            localVersion = 0
            if (remoteVersion == 0) {
                result = 0
                selection.c = result
                return selection
            }
        }
        if (localVersion >= remoteVersion) {
            result = -1
        }
        selection.c = result
        return selection
    }

    override fun m(modelClass: kotlin.jvm.internal.e_2, extras: c2.b_2): androidx.lifecycle.X_2 {
        return P.i_2.a(this, modelClass, extras)
    }

    override fun n() {}

    override fun o(value: Long): Long {
        return value
    }

    override fun p(eventDispatcher: S4.n_2, format: M4.N_2): S4.q_2 {
        return S4.q_2.j
    }

    override fun q() {}

    fun r(value: Float, other: Float): Float {
        return 1.0f
    }

    override fun s(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun t(layout: StaticLayout): Boolean {
        // From level 33 the answer comes from A6.c_2.B; levels 28 to 32 report true, and older
        // levels report false.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 33) {
            return A6.c_2.B(layout)
        }
        return sdkInt >= 28
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun v(provider: Provider?): Any {
        // A kind of 21 requests a Cipher, 22 a KeyPairGenerator, and any other value a Signature,
        // all for the same name; a null provider uses the default lookup, and lookup exceptions
        // reach the caller.
        return when (kind) {
            21 -> if (provider == null) Cipher.getInstance("SHA-512") else Cipher.getInstance("SHA-512", provider)
            22 -> if (provider == null) {
                KeyPairGenerator.getInstance("SHA-512")
            } else {
                KeyPairGenerator.getInstance("SHA-512", provider)
            }
            else -> if (provider == null) Signature.getInstance("SHA-512") else Signature.getInstance("SHA-512", provider)
        }
    }
}
