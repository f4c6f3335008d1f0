/*
 * Handles two actions on a set row of the exercise editor, chosen by kind: selecting the row's set
 * or removing it. Both read the row's current position from the holder and work on the adapter's
 * sets list. invoke builds a fresh instance of the same kind with the given completion and runs
 * its invokeSuspend at once, so the action is done before invoke returns.
 */
package app.exercise.editor;

import Ia.B_2;

import com.melsaria.chrisheria.data.models.ExerciseSet;

import java.util.List;

public final class ExerciseSetAction extends Oa.i_2 implements Va.f_2 {
    // 0 selects the holder's set, any other value removes it.
    public final int kind;

    public final ExerciseSetViewHolder holder;

    public final ExerciseSetEditAdapter state;

    /**
     * Argument order picks the kind: adapter first gives 0 (select), holder first gives 1
     * (remove).
     */
    public ExerciseSetAction(ExerciseSetEditAdapter state, ExerciseSetViewHolder holder, Ma.d_2 completion) {
        super(3, completion);
        kind = 0;
        this.state = state;
        this.holder = holder;
        
    }

    public ExerciseSetAction(ExerciseSetViewHolder holder, ExerciseSetEditAdapter state, Ma.d_2 completion) {
        super(3, completion);
        kind = 1;
        this.holder = holder;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object view, Object completion) {
        Object ret;

        switch (this.kind) {
            default:
                ExerciseSetAction delEx = new ExerciseSetAction(holder, state, (Ma.d_2) completion);
                delEx.invokeSuspend(B_2.a);
                ret = B_2.a;
                break;

            case 0:
                ExerciseSetAction exEx = new ExerciseSetAction(state, holder, (Ma.d_2) completion);
                exEx.invokeSuspend(B_2.a);
                ret = B_2.a;
                break;
        }

        return ret;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object ret;
        switch (this.kind) {
            default: {
                x0.c_2.T(result);
                ExerciseSetEditAdapter adapter = this.state;
                int position = holder.c();
                // Only positions from 1 up to the last index are removed; with four sets, position
                // 2 is removed, while position 0 or 4 leaves the list unchanged.
                if (position > 0 && position < adapter.sets.size()) {
                    List sets = adapter.sets;
                    ExerciseSet exSet = (ExerciseSet) sets.get(position);
                    // Sets without an id are only dropped from the list; sets with an id are also
                    // kept in deletedSets.
                    if (exSet.getId() != null) {
                        adapter.deletedSets.add(exSet);
                    }
                    sets.remove(position);
                    // This runs only after the list itself has shrunk, with the removed position
                    // and a count of 1.
                    adapter.a.f(position, 1);
                }
                ret = B_2.a;
                break;
            }

            case 0: {
                x0.c_2.T(result);
                ExerciseSetEditAdapter adapter = this.state;
                int position = holder.c();

                // The position is stored before the callback runs, so the callback can read it.
                adapter.selectedPosition = new Integer(position);
                adapter.onItemSelected.invoke();
                ret = B_2.a;
                break;
            }
        }

        return ret;
    }
}
