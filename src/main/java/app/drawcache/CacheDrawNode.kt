/*
 * Builds a cached draw result once by running drawBlock against drawScope, then replays that
 * result on every draw until a lifecycle hook calls resetDraw. The node also supplies density,
 * layout direction and size to the scope, which is why init points drawScope.density at it.
 */
package app.drawcache

import F0.K_2
import F0.n0_2
import F0.p_2

class CacheDrawNode(
    @JvmField val drawScope: CacheDrawScope,
    @JvmField var drawBlock: Va.c_2,
) : g0.p_2(), n0_2,
    DensityProvider,
    p_2 {

    @JvmField
    var drawn: Boolean = false

    init {
        drawScope.density = this
    }

    override fun X(scope: K_2) {
        if (!drawn) {
            // Cleared first so that only an onDraw call made by drawBlock can pass the check
            // below.
            drawScope.drawResult = null
            // trigger cache drawing
            F0.f_2.t(this) {
                drawBlock(drawScope)
            }

            if (drawScope.drawResult == null) {
                throw com.google.android.gms.internal.play_billing.b_2.c("DrawResult not defined, did you forget to call onDraw?")
            } else {
                drawn = true
            }
        }
        val drawResult = drawScope.drawResult!!
        (drawResult.b as Va.c_2).invoke(scope)
    }

    override fun z() {
        resetDraw()
    }

    override fun n0() {
        // nothing to do
    }

    override fun m0() {
        resetDraw()
    }

    override fun W() {
        resetDraw()
    }

    override fun o0() {
        resetDraw()
    }

    /**
     * Forces the next X call to rebuild the cache.
     */
    fun resetDraw() {
        drawn = false
        drawScope.drawResult = null
        F0.f_2.m(this)
    }

    override fun c(): c1.c_2 {
        return F0.f_2.x(this).P
    }

    override fun getLayoutDirection(): c1.m_2 {
        return F0.f_2.x(this).Q
    }

    override fun d(): Long {
        return Xa.a_2.U(
            F0.f_2.v(
                this,
                128,
            ).c
        )
    }
}
