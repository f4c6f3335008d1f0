/*
 * A two-argument suspend lambda implemented by hand. Each invoke goes through create, which stores
 * the first argument as receiver on a new instance. invokeSuspend then wraps that receiver and
 * owner in a b_2 callback and hands it to block. Progress lives in label, so resuming after block
 * suspended only rethrows any failure and finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Hand-written suspend lambda; SuspendLambda is internal to the standard library.
class FlowCollectLambda(
    @JvmField val block: U_2,
    @JvmField val owner: d0_2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var receiver: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = FlowCollectLambda(block, owner, completion as Continuation<Any?>)
        lambda.receiver = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as o_2?, p2 as Continuation<*>) as FlowCollectLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = receiver as o_2?
                val callback = b_2(1, scope, owner)
                // Advanced before block runs, so a suspension resumes into branch 1.
                label = 1
                if (block.invoke(callback, this) === suspended) {
                    return suspended
                }
            }

            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
