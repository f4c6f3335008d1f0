/*
 * A suspend action that hides a SheetVisibilityState, built as a coroutine state machine whose
 * label records where execution resumes.
 */
package app.collections

import sheet.SheetVisibilityState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class SheetStateLambda(
    val sheetState: SheetVisibilityState,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    /**
     * Holds 0 before the first run and 1 once hide has been called; any other value is rejected.
     */
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        // Each invocation gets a fresh instance, so its label starts at 0.
        return SheetStateLambda(sheetState, completion as Continuation<Any?>)
    }

    override fun invoke(completion: Continuation<Any?>): Any? {
        return (create(completion) as SheetStateLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Set before calling hide, so a suspended call resumes in the label 1 branch.
                label = 1
                // When hide suspends, the marker is returned and this object is resumed later;
                // otherwise execution falls through to return Unit.
                if (SheetVisibilityState.hide(sheetState, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> {
                // On resumption, a failed hide is rethrown here.
                result.throwOnFailure()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
