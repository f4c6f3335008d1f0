/*
 * Saves the state of a suspended WorkoutDetailsStore.loadItems call. On resume it stores the
 * value, sets the sign bit of label, and calls loadItems with its store, null and itself. L$0 and
 * L$1 hold a store and an ArrayList between suspensions.
 */
package app.workout5;

import java.util.ArrayList;

public final class WorkoutContinuation extends Oa.c_2 {
    public WorkoutDetailsStore L$0;
    public ArrayList L$1;
    public Object result;
    public int label;
    public final WorkoutDetailsStore this$0;

    public WorkoutContinuation(WorkoutDetailsStore store, Oa.c_2 completion) {
        super(completion);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return WorkoutDetailsStore.loadItems(this$0, null, this);
    }
}
