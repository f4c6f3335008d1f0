/*
 * Saves the state of a suspended WorkoutDetailsStore.processEvent call. On resume it stores the
 * value, sets the sign bit of label, and calls processEvent with a null event and itself. L$0 and
 * L$1 hold a store and an AppEvent between suspensions.
 */
package app.workout5;

import app.event.AppEvent;

public final class FetchContinuation extends Oa.c_2 {
    public WorkoutDetailsStore L$0;
    public AppEvent L$1;
    public Object result;
    public int label;
    public final WorkoutDetailsStore this$0;

    public FetchContinuation(WorkoutDetailsStore store, Oa.c_2 completion) {
        super(completion);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return this$0.processEvent(null, this);
    }
}
