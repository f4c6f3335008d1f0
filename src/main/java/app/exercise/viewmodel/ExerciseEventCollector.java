/*
 * Runs once per app event for an exercise view model and updates its bookmark flag. invoke copies
 * this collector with the event stored in item, runs invokeSuspend on the copy straight away, and
 * returns the unit value.
 */
package app.exercise.viewmodel;

import Ia.B_2;

import app.event.AppEvent;
import app.event.BookmarkStateChanged;

import com.melsaria.chrisheria.jmrefactor.data.model.baseheriaproapi.HeriaProApiEntityType;

/** Applies bookmark changes of the current exercise to the view model. */
public final class ExerciseEventCollector extends Oa.i_2 implements Va.e_2 {
    public Object item;
    public final ExerciseViewModel viewModel;

    public ExerciseEventCollector(ExerciseViewModel viewModel, Ma.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Ma.d_2 create(Object item, Ma.d_2 completion) {
        // A new instance per event keeps item from being shared between calls.
        ExerciseEventCollector continuation = new ExerciseEventCollector(this.viewModel, completion);
        continuation.item = item;
        return continuation;
    }

    @Override
    public final Object invoke(Object event, Object obj) {
        ExerciseEventCollector collector = (ExerciseEventCollector) create((AppEvent) event, (Ma.d_2) obj);
        B_2 unit = B_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x0.c_2.T(result);
        final AppEvent event = (AppEvent) this.item;
        // Other event types, and bookmark changes for other entity types or other ids, leave the
        // view model untouched.
        if (event instanceof BookmarkStateChanged) {
            BookmarkStateChanged changed = (BookmarkStateChanged) event;
            if (changed.entityType == HeriaProApiEntityType.EXERCISES && changed.entityId == this.viewModel.getExercise().getId()) {
                this.viewModel.isBookmarked.setValue(changed.newState);
            }
        }
        return B_2.a;
    }
}
