/*
 * Suspending three-argument block. invoke makes a fresh instance that holds the A.E0_2 argument in
 * b and m0.b_2.a in c, then runs it. State 0 launches C0_2 with e and c on d, then awaits b.f.
 * Once that gives a Boolean, it launches D0_2 with that value on d.
 */
package M

class E0_2(d: fb.C_2, e: U.Y_2, d_: Ma.d_2?) : Oa.i_2(3, d_), Va.f_2 {

    @JvmField
    var a: Int = 0

    @JvmField
    var b: A.E0_2? = null

    @JvmField
    var c: Long = 0

    @JvmField
    val d: fb.C_2 = d

    @JvmField
    val e: U.Y_2 = e

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val e0_ = o as A.E0_2
        val a1 = (o1 as m0.b_2).a
        val d_ = o2 as Ma.d_2
        val e0_1 = E0_2(d, e, d_)
        e0_1.b = e0_
        e0_1.c = a1
        return e0_1.invokeSuspend(Ia.B_2.a)
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result = o
        val a_ = Na.a_2.COROUTINE_SUSPENDED
        val a1 = a
        val d = this.d
        val e = this.e
        if (a1 != 0) {
            if (a1 != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            x0.c_2.T(result)
        } else {
            x0.c_2.T(result)
            val b = this.b
            val c = this.c
            fb.D_2.w(d, null, C0_2(e, c, null), 3)
            // The label is set before awaiting, so a resume skips the launch and goes on to read
            // the Boolean.
            a = 1
            // b is set by invoke before invokeSuspend runs, so it is non-null here.
            result = b!!.f(this)
            if (result === a_) {
                return a_
            }
        }
        val booleanValue = result as Boolean
        fb.D_2.w(d, null, D0_2(e, booleanValue, null), 3)
        return Ia.B_2.a
    }
}
