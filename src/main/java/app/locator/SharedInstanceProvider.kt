/*
 * Each call returns the result of a() on the object f_2.d().b yields for the k_2 class, cast to
 * k_2.
 */
package app.locator

import V7.b_2
import V7.k_2
import Y6.f_2

class SharedInstanceProvider : () -> b_2 {

    companion object {
        val instance = SharedInstanceProvider()
    }

    override fun invoke(): b_2 {
        return (f_2.d().b(k_2::class.java) as k_2).a()
    }
}
