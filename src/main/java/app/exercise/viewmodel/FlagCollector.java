/*
 * Runs once per emitted Boolean: invoke copies the collector with the value stored in item and
 * runs invokeSuspend on that copy at once.
 */
package app.exercise.viewmodel;

import Ia.B_2;

/** Copies the bookmarked flag into the view model, treating null as false. */
public final class FlagCollector extends Oa.i_2 implements Va.e_2 {
    public Object item;
    public final ExerciseViewModel viewModel;

    public FlagCollector(ExerciseViewModel viewModel, Ma.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Ma.d_2 create(Object item, Ma.d_2 completion) {
        // Each value gets its own instance, so item is never shared between values.
        FlagCollector continuation = new FlagCollector(this.viewModel, completion);
        continuation.item = item;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        FlagCollector collector = (FlagCollector) create((Boolean) value, (Ma.d_2) obj);
        B_2 unit = B_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x0.c_2.T(result);
        final Boolean it = (Boolean) this.item;
        // Example: a null item stores false, TRUE stores true.
        Boolean bookmarked = it != null ? it.booleanValue() : false;
        this.viewModel.isBookmarked.setValue(bookmarked);
        return B_2.a;
    }
}
