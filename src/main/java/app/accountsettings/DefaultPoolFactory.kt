/*
 * A zero-argument function that builds a new c1.f_2 from 16 on each call.
 */
package app.accountsettings

import kotlin.jvm.internal.Lambda

object DefaultPoolFactory : Lambda<c1.f_2>(0), () -> c1.f_2 {

    override fun invoke(): c1.f_2 {
        return c1.f_2(16)
    }
}
