/*
 * Callback switching on a: mode 0 returns G0.W_2(b, 4), and any other mode calls b.p() and returns
 * Ia.B_2.a.
 */
package M

class B_2(b: Q.U_2, a: Int) : kotlin.jvm.internal.n_2(1), Va.c_2 {

    @JvmField
    val a: Int = a

    @JvmField
    val b: Q.U_2 = b

    override fun invoke(o: Any?): Any? {
        when (this.a) {
            0 -> {
                o as U.F_2
                return G0.W_2(b, 4)
            }
            else -> {
                (o as m0.b_2).a
                b.p()
                return Ia.B_2.a
            }
        }
    }
}
