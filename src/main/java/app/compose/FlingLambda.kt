/*
 * A two-argument suspend lambda implemented by hand as a state machine. invoke and create each
 * build a fresh FlingLambda that copies the captured state and takes the packed Long of an m0.b_2
 * argument as velocity. invokeSuspend then passes state.U and that value to
 * androidx.compose.foundation.gestures.a_2.a, and label records how far it has got.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Hand-written suspend lambda; SuspendLambda is internal to the standard library.
class FlingLambda(
    @JvmField val state: b1_2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var velocity: Long = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = FlingLambda(state, completion as Continuation<Any?>)
        lambda.velocity = (value as m0.b_2).a
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val packed = (p1 as m0.b_2).a
        val completion = p2 as Continuation<Any?>?
        val lambda = FlingLambda(state, completion)
        lambda.velocity = packed
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val value = velocity
                val target = state.U
                // Set before the call so that, if the call suspends, resuming enters branch 1 and
                // returns the call's result instead of starting it again.
                label = 1
                val outcome = androidx.compose.foundation.gestures.a_2.a(target, value, this)
                if (outcome === suspended) {
                    return suspended
                }
                return outcome
            }

            1 -> return result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
