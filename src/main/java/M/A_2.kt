/*
 * Runs a suspending block as a two-state machine. In state 0 it builds z_2 from b, d, e and f,
 * then passes it to the object from U.b_2.w(G.n_2(c, 4)), which may suspend. In state 1 it resumes
 * after that suspension. On normal completion and on a throw alike, d0_2.k(b) is called before
 * leaving.
 */
package M

class A_2(
    @JvmField val b: g0_2,
    @JvmField val c: U.Y_2,
    @JvmField val d: V0.A_2,
    @JvmField val e: Q.U_2,
    @JvmField val f: V0.k_2,
    d_: Ma.d_2?
) : Oa.i_2(2, d_), Va.e_2 {

    @JvmField
    var a: Int = 0

    override fun create(o: Any?, d_: Ma.d_2): Ma.d_2 {
        val e = this.e
        // Each run gets a fresh instance with the new continuation, so its label a starts at 0.
        return A_2(b, c, d, e, f, d_)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as fb.C_2, o1 as Ma.d_2) as A_2).invokeSuspend(Ia.B_2.a)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val a_ = Na.a_2.COROUTINE_SUSPENDED
        val a1 = a
        val b = this.b
        if (a1 != 0) {
            if (a1 != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                x0.c_2.T(o)
            } catch (e1: Throwable) {
                d0_2.k(b)
                throw e1
            }
        } else {
            x0.c_2.T(o)
            try {
                val b_ = U.b_2.w(G.n_2(c, 4))
                val z_ = z_2(b, d, e, f, 0)
                // The label is set before the possibly suspending call, so a later resume enters
                // the state-1 branch.
                a = 1
                if (b_.j(z_, this) === a_) {
                    return a_
                }
            } catch (e1: Throwable) {
                d0_2.k(b)
                throw e1
            }
        }
        d0_2.k(b)
        return Ia.B_2.a
    }
}
