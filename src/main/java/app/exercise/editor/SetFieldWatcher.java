/*
 * Writes text typed into a set row back to that row's set: kind 0 updates the repeat count, any
 * other kind the rest time. Only afterTextChanged does anything. The text is parsed with m_2.Z,
 * and a null result is stored as 0.
 */
package app.exercise.editor;

import android.text.Editable;
import android.text.TextWatcher;

import com.melsaria.chrisheria.data.models.ExerciseSet;

import db.m_2;

public final class SetFieldWatcher implements TextWatcher {
    // 0 edits the repeat count, any other value the rest time.
    public final int kind;

    public final ExerciseSetViewHolder holder;

    public SetFieldWatcher(ExerciseSetViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    private final void notifyOnChange(int start, int count, int after, CharSequence s) {
    }

    private final void notifyBeforeChange(int start, int count, int after, CharSequence s) {
    }

    private final void notifyEdit(int start, int count, int after, CharSequence s) {
    }

    private final void notifyAfterChange(int start, int count, int after, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        ExerciseSet exSet;
        Integer rep;
        switch (kind) {
            case 0:
                exSet = holder.set;
                // With no set bound yet, the edit is dropped rather than stored.
                if (exSet != null) {
                    rep = m_2.Z(String.valueOf(s));
                    // When m_2.Z gives null for the text, 0 is stored instead, so the repeat count
                    // is never set to null.
                    exSet.setRepeat(rep != null ? rep : Integer.valueOf(0));
                }
                break;
            default:
                exSet = holder.set;
                if (exSet != null) {
                    rep = m_2.Z(String.valueOf(s));
                    // Same fallback as the repeat count: a null parse result becomes 0.
                    exSet.setRestTime(rep != null ? rep : Integer.valueOf(0));
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
