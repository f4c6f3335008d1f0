/*
 * Holds the state of a suspended ExerciseListViewModel.mapExercises call. The L$ fields keep its
 * view model, collections and iterator across suspensions, and label records where to resume.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class SuspendCollectContinuation extends ContinuationImpl {

    public ExerciseListViewModel L$0;
    public Collection L$1;
    public Iterator L$2;
    public Collection L$3;
    public Object result;
    public int label;
    public final ExerciseListViewModel this$0;

    public SuspendCollectContinuation(final ExerciseListViewModel $receiver, final ContinuationImpl $super) {
        super($super);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // Sets the sign bit of label before re-entering mapExercises with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.mapExercises(null, this);
    }
}
