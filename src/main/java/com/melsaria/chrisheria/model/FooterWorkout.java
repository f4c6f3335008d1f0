/*
 * A non-draggable footer row for the workout list whose add-exercise area is shown or removed
 * according to a flag. showAddExercise only records the flag, and bindView applies it the next
 * time the row is bound.
 */
package com.melsaria.chrisheria.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melsaria.chrisheria.R;
import com.mikepenz.fastadapter.IDraggable;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class FooterWorkout extends AbstractItem<FooterWorkout, FooterWorkout.ViewHolder> implements IDraggable {

    public int sets;
    public String title;

    /**
     * Defaults to true, so the add-exercise area is visible until a caller turns it off.
     */
    private boolean mShowAddExercise = true;

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);

        // GONE also frees the area's space in the layout, so the footer shrinks instead of leaving
        // a blank gap.
        if (mShowAddExercise)
            viewHolder.mAddExerciseRL.setVisibility(View.VISIBLE);
        else
            viewHolder.mAddExerciseRL.setVisibility(View.GONE);
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    /**
     * Ignores the argument; the footer stays non-draggable.
     */
    @Override
    public Object withIsDraggable(boolean draggable) {
        return false;
    }

    @Override
    public int getType() {
        return R.id.fw_ll_add_round;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.footer_workout;
    }

    /**
     * The view changes only when bindView next runs, so the list must rebind this item for a
     * change to show.
     */
    public void showAddExercise(boolean show) {
        mShowAddExercise = show;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mRootLL;
        public LinearLayout mAddRoundLL;
        public RelativeLayout mAddExerciseRL;

        /**
         * Each lookup casts to a fixed layout type; a view of another type throws
         * ClassCastException.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mRootLL = (LinearLayout)itemView.findViewById(R.id.fw_ll_root);
            mAddRoundLL = (LinearLayout) itemView.findViewById(R.id.fw_ll_add_round);
            mAddExerciseRL = (RelativeLayout) itemView.findViewById(R.id.fw_rl_add_exercise);
        }
    }
}
