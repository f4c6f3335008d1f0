/*
 * Three-argument callback that works through o_'s slots. When I() returns the marker U.k_2.a, it
 * creates a Q.a0_2 and a U_2 and stores each with e0. It then builds an A0_2 from both and from
 * its fields, and turns a cached handler bound to A0_2.process into the result through
 * androidx.compose.ui.input.key.a_2.a.
 */
package M

class B0_2(
    @JvmField val a: g0_2,
    @JvmField val b: Q.U_2,
    @JvmField val c: V0.z_2,
    @JvmField val d: Boolean,
    @JvmField val e: Boolean,
    @JvmField val f: V0.s_2,
    @JvmField val x: S0_2,
    @JvmField val y: I_2,
    @JvmField val z: Int
) : kotlin.jvm.internal.n_2(3), Va.f_2 {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        o as g0.q_2
        val o_ = o1 as U.o_2
        (o2 as Number).toInt()
        o_.T(851809892)
        var o3 = o_.I()
        val a = U.k_2.a
        if (o3 === a) {
            o3 = Q.a0_2()
            o_.e0(o3)
        }
        val a0_ = o3 as Q.a0_2
        var o4 = o_.I()
        if (o4 === a) {
            o4 = U_2()
            o_.e0(o4)
        }
        val u_ = o4 as U_2
        val a1 = this.a
        val b = this.b
        val x = this.x
        val c = this.c
        val d = this.d
        val e = this.e
        val f = this.f
        val y = this.y
        val z1 = z
        val a0_1 = A0_2(a1, b, c, d, e, a0_, f, x, u_, y, z1)
        // The handler is rebuilt and stored again when o_.i(a0_1) returns true or the slot is
        // still empty, so it is always bound to the current A0_2.
        val i = o_.i(a0_1)
        var o5 = o_.I()
        if (i || o5 === a) {
            val c_ = D8.c_2(1, a0_1, A0_2::class.java, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 16)
            o_.e0(c_)
            o5 = c_
        }
        val q_1 = androidx.compose.ui.input.key.a_2.a(o5 as Va.c_2)
        o_.q(false)
        return q_1
    }
}
