/*
 * Row holder for one exercise set: its constructor hooks one watcher to the reps field and one to
 * the rest-time field, and both write into the set field.
 */
package app.exercise.editor;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.decoration.BindingViewHolder;

import bindings.ItemBinding;

import com.melsaria.chrisheria.data.models.ExerciseSet;

public final class ExerciseSetViewHolder extends BindingViewHolder {
    /**
     * Null until something assigns it; while null, both watchers ignore text changes.
     */
    public ExerciseSet set;

    public final ItemBinding binding;

    public ExerciseSetViewHolder(ItemBinding binding) {
        super(binding);
        this.binding = binding;
        ((AppCompatEditText) binding.repsInput).addTextChangedListener(new SetFieldWatcher(this, 0));
        ((AppCompatEditText) binding.restTimeInput).addTextChangedListener(new SetFieldWatcher(this, 1));
    }
}
