/*
 * Holds the state of a suspended ExerciseListViewModel.transform call, keeping the view model in
 * L$0, the AppEvent in L$1 and the resume point in label.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.event.AppEvent;

public final class SuspendTransformContinuation extends ContinuationImpl {

    public ExerciseListViewModel L$0;
    public AppEvent L$1;
    public Object result;
    public int label;
    public final ExerciseListViewModel this$0;

    public SuspendTransformContinuation(final ExerciseListViewModel $receiver, final ContinuationImpl $super) {
        super($super);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // Sets the sign bit of label, then re-enters transform with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.transform(null, this);
    }
}
