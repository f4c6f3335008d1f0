/*
 * Lists string resources as CheckBox rows and forwards every check change to a
 * WorkoutTypeInterface. One boolean per value in mChecked remembers each row's state, and
 * onBindViewHolder restores it on every bind so reused holders show the right value. The change
 * listener does not use the position from bind time; it asks the holder for its current adapter
 * position when the click happens.
 */
package com.melsaria.chrisheria.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsaria.chrisheria.R;

public class WorkoutTypeAdapter extends RecyclerView.Adapter<WorkoutTypeAdapter.WorkoutTypeViewHolder> {

    private int[] mValues;

    private WorkoutTypeInterface mWorkoutTypeInterface;

    private boolean[] mChecked;

    public interface WorkoutTypeInterface {
        void onItemClicked(boolean isChecked, int position);
    }

    public WorkoutTypeAdapter(int[] mValues, WorkoutTypeInterface workoutTypeInterface) {
        this.mValues = mValues;
        this.mWorkoutTypeInterface = workoutTypeInterface;
        this.mChecked = new boolean[mValues.length];

    }

    @NonNull
    @Override
    public WorkoutTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workout_type, parent, false);
        return new WorkoutTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkoutTypeViewHolder holder, int position) {
        holder.checkBox.setText(mValues[position]);
        // Detaching the listener first stops setChecked from firing the handler left over from the
        // holder's previous row.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(mChecked[position]);

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Read at click time, so a row that has moved since it was bound still updates its
                // own slot.
                int adapterPosition = holder.getAdapterPosition();
                // NO_POSITION is -1 and would index outside mChecked, so the flag is stored only
                // while the holder has a valid position.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mChecked[adapterPosition] = isChecked;
                }
                // Called even when the position is NO_POSITION, in which case the listener
                // receives -1.
                mWorkoutTypeInterface.onItemClicked(isChecked, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.length;
    }

    class WorkoutTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iwt_checkbox)
        CheckBox checkBox;

        public WorkoutTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
