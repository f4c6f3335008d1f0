/*
 * A two-argument suspending action that rebuilds roundExercisesById in the store from the
 * workout's round exercise list. create builds a new action bound to the same details and store.
 * invoke uses create, runs invokeSuspend with the unit value, and returns unit. invokeSuspend
 * calls T on its result, then replaces the map's contents when the list has entries.
 */
package app.workout5;

import Ia.B_2;

import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.RoundExerciseCompoundModel;
import com.melsaria.chrisheria.jmrefactor.data.model.model.compound.WorkoutDetailsCompoundModel;

import fb.C_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LoadRoundExercisesAction extends Oa.i_2 implements Va.e_2 {
    public final WorkoutDetailsCompoundModel $workoutDetails;
    public final WorkoutDetailsStore this$0;

    public LoadRoundExercisesAction(Ma.d_2 completion, WorkoutDetailsCompoundModel workoutDetails,
                      WorkoutDetailsStore store) {
        super(2, completion);
        this.$workoutDetails = workoutDetails;
        this.this$0 = store;
    }

    @Override
    public final Ma.d_2 create(Object value, Ma.d_2 completion) {
        return new LoadRoundExercisesAction(completion, $workoutDetails, this$0);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is cast but never read. Each call builds a new action, so runs share
        // only the store.
        LoadRoundExercisesAction action = (LoadRoundExercisesAction) create((C_2) scope, (Ma.d_2) completion);
        B_2 unit = B_2.a;
        // Ignoring the result is possible here because invokeSuspend always returns B_2.a and
        // never returns the suspended marker.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Na.a_2 suspended = Na.a_2.COROUTINE_SUSPENDED;
        x0.c_2.T(result);
        List<RoundExerciseCompoundModel> roundExercisesCompound = $workoutDetails.getRoundExercisesCompound();
        // A null or empty list leaves the existing map contents untouched instead of clearing
        // them.
        if (roundExercisesCompound != null && !roundExercisesCompound.isEmpty()) {
            // Clearing first removes ids that are not in the new list.
            this$0.roundExercisesById.clear();
            Map roundExercisesById = this$0.roundExercisesById;
            int capacity = Ja.B_2.H(Ja.n_2.p0((Iterable) roundExercisesCompound, 10));
            // The capacity is whatever H returns for the list, but never less than 16.
            Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            // Index the round exercises by the id of their round exercise
            for (RoundExerciseCompoundModel roundExercise : roundExercisesCompound) {
                // A repeated id keeps the last round exercise in list order, and LinkedHashMap
                // keeps that key where it was first inserted.
                map.put(roundExercise.getRoundExercise().getId(), roundExercise);
            }
            // Because the map was cleared above, it now holds only the entries from this list.
            roundExercisesById.putAll(map);
        }
        return B_2.a;
    }
}
