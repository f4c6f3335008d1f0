/*
 * Measures content held in a. It reuses the previous Q0.I_2 result when every stored input and the
 * relevant constraints match, and otherwise lays out afresh through Q0.p_2. It reads the earlier
 * result between e0.s_2 calls, picks reuse or a new layout, and unpacks the packed size. When the
 * result changed it stores it in a.i, calls b and calls d0_2.v. Intrinsic sizes go through h2.a_2
 * helpers.
 */
package M

class D_2(a: g0_2, c_: Va.c_2, c2: V0.z_2, d: V0.s_2, e: c1.c_2, f1: Int) : D0.J_2 {

    @JvmField
    val a: g0_2 = a

    /**
     * The cast runs once at construction, so a c_ that is not an n_2 fails here rather than during
     * measuring.
     */
    @JvmField
    val b: kotlin.jvm.internal.n_2 = c_ as kotlin.jvm.internal.n_2

    @JvmField
    val c: V0.z_2 = c2

    @JvmField
    val d: V0.s_2 = d

    @JvmField
    val e: c1.c_2 = e

    @JvmField
    val f: Int = f1

    override fun a(o_: D0.o_2, list: List<*>, i: Int): Int {
        val a = this.a
        a.a.a(o_.getLayoutDirection())
        // a.a.a must set j first; if j is still null, this throws.
        val j = a.a.j ?: throw IllegalStateException("layoutIntrinsics must be called first")
        return d0_2.p(j.n())
    }

    override fun c(l_: D0.L_2, list: List<*>, l: Long): D0.K_2 {
        val a = this.a
        val i_ = e0.s_2.c()
        val c_: Va.c_2? = if (i_ != null) i_.e() else null
        val i_1 = e0.s_2.d(i_)
        // a.d() is called inside try, so e0.s_2.g still runs with i_, i_1 and c_ if it throws.
        val m0_: M0_2? = try {
            a.d()
        } finally {
            e0.s_2.g(i_, i_1, c_)
        }
        val a1: Q0.I_2? = if (m0_ != null) m0_.a else null
        val a2 = a.a
        val layoutDirection = l_.getLayoutDirection()
        val f1 = a2.f
        val e = a2.e
        val c2 = a2.c
        // Reuse the previous layout when its inputs and width constraints are unchanged
        var reused: Q0.I_2? = null
        if (a1 != null) {
            val b = a1.b
            if (!b.a.e()) {
                val a3 = a1.a
                if (a3.a == a2.a && a3.b.c(a2.b) && a3.c == a2.i
                        && a3.d == c2 && a3.e == e && a3.f == f1 && a3.g == a2.g
                        && a3.h == layoutDirection && a3.i == a2.h) {
                    // For reuse, j must match for the new and the old constraints; h and g must
                    // also match unless e is false and f1 is not 2.
                    val j = c1.a_2.j(l)
                    val j1 = a3.j
                    if (j == c1.a_2.j(j1)
                            && (!e && f1 != 2 || c1.a_2.h(l) == c1.a_2.h(j1) && c1.a_2.g(l) == c1.a_2.g(j1))) {
                        val f2 = a3.f
                        val g1 = a3.g
                        val a4 = a3.a
                        val b1 = a2.b
                        val c3 = a3.c
                        val d = a3.d
                        val e1 = a3.e
                        val h1 = a3.h
                        val i = a3.i
                        val h_ = Q0.H_2(a4, b1, c3, d, e1, f2, g1, h1, i, l)
                        val p1 = d0_2.p(b.d)
                        // Packs d0_2.p(b.d) into the high 32 bits and d0_2.p(b.e) into the low 32;
                        // for example, 100 and 20 give (100 shl 32) or 20.
                        val d1 = c1.b_2.d(l, (d0_2.p(b.e).toLong() and 0xffffffffL) or (p1.toLong() shl 32))
                        reused = Q0.I_2(h_, b, d1)
                    }
                }
            }
        }
        val i_3: Q0.I_2 = reused ?: run {
            a2.a(layoutDirection)
            val j = c1.a_2.j(l)
            var i: Int
            // The width limit i stays Int.MAX_VALUE unless e is true or f1 is 2, and c1.a_2.d(l)
            // holds; then it is h(l).
            if (!e && f1 != 2 || !c1.a_2.d(l)) {
                i = Int.MAX_VALUE
            } else {
                i = c1.a_2.h(l)
            }
            // With e false and f1 equal to 2, the layout gets 1 instead of c2.
            val i1 = if (!e && f1 == 2) 1 else c2
            // When the lower bound j differs from i, Z5.e_2.T fits the intrinsic value from j1.n()
            // between j and i.
            if (j != i) {
                val j1 = a2.j ?: throw IllegalStateException("layoutIntrinsics must be called first")
                i = Z5.e_2.T(d0_2.p(j1.n()), j, i)
            }
            val j1 = a2.j ?: throw IllegalStateException("layoutIntrinsics must be called first")
            val u = x0.c_2.u(0, i, 0, c1.a_2.g(l))
            val f2 = a2.f
            val p_ = Q0.p_2(j1, u, i1, f2)
            val p1 = d0_2.p(p_.d)
            // Same packing as in the reuse branch: p_.d goes in the high half and p_.e in the low
            // half.
            val d = c1.b_2.d(l, (d0_2.p(p_.e).toLong() and 0xffffffffL) or (p1.toLong() shl 32))
            val f3 = a2.f
            val g1 = a2.g
            val a3 = a2.a
            val b = a2.b
            val i2 = a2.i
            val c3 = a2.c
            val e1 = a2.e
            val h1 = a2.h
            val h_ = Q0.H_2(a3, b, i2, c3, e1, f3, g1, layoutDirection, h1, l)
            Q0.I_2(h_, p_, d)
        }
        val c3 = i_3.c
        // Unpacks the size: the high 32 bits give the first int and the low 32 bits give the
        // second.
        val intValue = (c3 shr 32).toInt()
        val intValue1 = (c3 and 0xffffffffL).toInt()
        // A result not equal to the stored one is wrapped with the old m0_.c and stored in a.i,
        // and a.p is cleared before the callback and d0_2.v run.
        if (a1 != i_3) {
            val t_ = if (m0_ != null) m0_.c else null
            val m0_1 = M0_2(i_3, t_)
            a.i.setValue(m0_1)
            a.p = false
            (this.b as Va.c_2).invoke(i_3)
            d0_2.v(a, c, this.d)
        }
        // When f is 1, the value from i_3.b.b(0) goes to e.e0; any other f passes 0.
        val i = if (f == 1) d0_2.p(i_3.b.b(0)) else 0
        val e01 = this.e.e0(i)
        val f_ = c1.f_2(e01)
        a.g.setValue(f_)
        val a3 = D0.c_2.a
        // d and e are rounded to ints, paired with D0.c_2.a and D0.c_2.b, and passed with the
        // unpacked size to l_.x.
        val integer = Math.round(i_3.d)
        val k_ = Ia.k_2(a3, integer)
        val b = D0.c_2.b
        val integer1 = Math.round(i_3.e)
        return l_.x(intValue, intValue1, Ja.B_2.J(k_, Ia.k_2(b, integer1)), k_2.e)
    }

    override fun d(o_: D0.o_2, list: List<*>, i: Int): Int {
        return h2.a_2.i(this, o_, list, i)
    }

    override fun g(o_: D0.o_2, list: List<*>, i: Int): Int {
        return h2.a_2.l(this, o_, list, i)
    }

    override fun j(o_: D0.o_2, list: List<*>, i: Int): Int {
        return h2.a_2.c(this, o_, list, i)
    }
}
