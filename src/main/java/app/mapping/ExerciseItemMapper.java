/*
 * Coroutine block that converts one ExerciseApiModel into an ExerciseModel for display. invoke
 * asks create for a fresh instance carrying the same exercise and runs invokeSuspend on it, which
 * does the whole mapping in one step with no suspension point.
 */
package app.mapping;

import com.melsaria.chrisheria.jmrefactor.data.model.filters.BaseFilterModelExtensionsKt;
import com.melsaria.chrisheria.jmrefactor.data.model.filters.MuscleFilterModel;
import com.melsaria.chrisheria.jmrefactor.data.model.model.ExerciseApiModel;
import app.textfield.ExerciseModel;
import ui.text.CompoundStringResourceSpec;
import ui.text.RawStringResourceSpec;

import java.util.List;

public final class ExerciseItemMapper extends Oa.i_2 implements Va.e_2 {
    public final ExerciseApiModel $exercise;

    public ExerciseItemMapper(ExerciseApiModel exerciseApiModel, Ma.d_2 continuation) {
        super(2, continuation);
        this.$exercise = exerciseApiModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ExerciseItemMapper) create((fb.C_2) coroutineScope, (Ma.d_2) continuation)).invokeSuspend(Ia.B_2.a);
    }

    @Override
    public final Ma.d_2 create(Object obj, Ma.d_2 continuation) {
        return new ExerciseItemMapper(this.$exercise, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Na.a_2 coroutineSuspended = Na.a_2.COROUTINE_SUSPENDED;
        x0.c_2.T(obj);
        ExerciseApiModel exerciseApiModel = this.$exercise;
        int id = exerciseApiModel.getId();
        String name = exerciseApiModel.getName();
        // A missing name gives a null title rather than an empty string.
        RawStringResourceSpec rawStringResourceSpec = name != null ? new RawStringResourceSpec(name) : null;
        List<MuscleFilterModel> muscles = exerciseApiModel.getMuscles();
        // Null muscles give null; otherwise the muscle filters are joined into one dot-separated
        // compound string.
        CompoundStringResourceSpec muscleNames = muscles != null ? BaseFilterModelExtensionsKt.formatWithDotSeparator(muscles) : null;
        String imageUrl = exerciseApiModel.getImageUrl();
        ExerciseModel exerciseModel = new ExerciseModel(id, null, rawStringResourceSpec, muscleNames, imageUrl, true);
        Boolean isBookmarked = exerciseApiModel.isBookmarked();
        // The bookmark flag is set after construction; a null isBookmarked counts as false, so an
        // exercise with no bookmark data starts unbookmarked.
        exerciseModel.bookmarkState.setValue(isBookmarked != null ? isBookmarked.booleanValue() : false);
        return exerciseModel;
    }
}
