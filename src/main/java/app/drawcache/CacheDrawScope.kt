/*
 * Collects the result of CacheDrawNode's drawBlock: onDraw wraps the block in an l_2 and stores it
 * as drawResult. All unit conversions go through the density source.
 */
package app.drawcache

import P.i_2
import com.cloudinary.android.l_2
import kotlin.jvm.internal.n_2

class CacheDrawScope : c1.c_2 {
    @JvmField
    var drawResult: l_2? = null

    @JvmField
    var density: DensityProvider = DefaultDensityProvider.INSTANCE

    fun onDraw(block: Va.c_2): l_2 = l_2(26, false).apply {
        this.b = block as n_2
        drawResult = this
    }

    /**
     * Divides by the density: with c() at 2, f0(10f) gives 5f, and s multiplies back.
     */
    override fun f0(value: Float) = value / c()
    override fun e0(i: Int) = i / c()

    override fun S(value: Float): Long = i_2.i(this, f0(value))
    override fun s(value: Float): Float = c() * value
    override fun A(value: Float): Int = i_2.d(this, value)

    override fun N(value: Long) = i_2.g(value, this)
    override fun y(value: Long) = i_2.e(value, this)
    override fun H(value: Long) = i_2.h(value, this)

    override fun q(value: Long) = i_2.f(value, this)
    override fun c() = density.c().c()
    override fun k() = density.c().k()
}
