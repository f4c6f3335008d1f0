/*
 * Runs once per emitted Integer but ignores the value: each run prepares the view model's current
 * player again with its current exercise.
 */
package app.exercise.viewmodel;

import Ia.B_2;

import M4.q_2;

/** Hands the current player and exercise to the view model's player helper. */
public final class ResultCollector extends Oa.i_2 implements Va.e_2 {
    public final ExerciseViewModel viewModel;

    public ResultCollector(ExerciseViewModel viewModel, Ma.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Ma.d_2 create(Object value, Ma.d_2 completion) {
        // The value is not stored, since invokeSuspend never reads it.
        return new ResultCollector(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        // Makes a fresh copy and runs it at once, returning the unit value.
        ResultCollector collector = (ResultCollector) create((Integer) value, (Ma.d_2) obj);
        B_2 unit = B_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x0.c_2.T(result);
        ExerciseViewModel viewModel = this.viewModel;
        q_2 player = (q_2) viewModel.player.getValue();
        // With no player yet, the run does nothing.
        if (player != null) {
            viewModel.exoUtils.prepare(player, viewModel.getExercise());
        }
        return B_2.a;
    }
}
