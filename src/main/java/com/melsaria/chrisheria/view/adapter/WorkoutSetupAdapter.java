/*
 * Shows a list of string resources as checkable CheckBox rows and reports each check change to a
 * WorkoutSetupInterface. The checked flags live in mChecked, one per value, so rows keep their
 * state when RecyclerView reuses holders. mNumberStep chooses the row layout in onCreateViewHolder
 * and decides whether onBindViewHolder applies a per-position background. Step 1 uses the types
 * layout with backgrounds; any other step uses the plain checkbox layout. setNumberStep only
 * affects holders created or bound after it is called.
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
import com.melsaria.chrisheria.util.UIUtils;

public class WorkoutSetupAdapter extends RecyclerView.Adapter<WorkoutSetupAdapter.WorkoutSetupViewHolder> {

    /**
     * Each entry is passed to setText(int), so it is a string resource id; its index is the row
     * position.
     */
    private int[] mValues;

    private boolean[] mChecked;

    private WorkoutSetupInterface mWorkoutSetupInterface;

    private int mNumberStep = 1;

    public WorkoutSetupAdapter(int[] mValues, WorkoutSetupInterface workoutSetupInterface) {
        this.mValues = mValues;
        this.mWorkoutSetupInterface = workoutSetupInterface;
        // Sized to match mValues and filled with false, so every row starts unchecked.
        this.mChecked = new boolean[mValues.length];
    }

    @NonNull
    @Override
    public WorkoutSetupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // Read only when a holder is created, so holders that already exist keep their layout
        // after the step changes.
        if (mNumberStep == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_workout_types, parent, false);
            return new WorkoutSetupViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_workout_cb, parent, false);
            return new WorkoutSetupViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull WorkoutSetupViewHolder holder, int position) {
        holder.checkBox.setText(mValues[position]);
        // The old listener is removed before the stored state is restored. Otherwise setChecked on
        // a reused holder would fire the listener from its previous row and write into that row's
        // slot.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(mChecked[position]);

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Uses the position captured when this row was bound. The flag is stored before
                // the callback so the listener sees the updated state.
                mChecked[position] = isChecked;
                mWorkoutSetupInterface.onItemClicked(isChecked, position);
            }
        });

        // Only step 1 applies per-row backgrounds; other steps leave the inflated layout's look as
        // it is.
        if (mNumberStep == 1) {
            displayItemBackground(holder.checkBox, position);
        }
    }


    @Override
    public int getItemCount() {
        return mValues.length;
    }

    public void setNumberStep(int mNumberStep) {
        this.mNumberStep = mNumberStep;
    }

    /**
     * Positions 0, 1 and 2 each get their own selector drawable. Any other position keeps whatever
     * background the CheckBox already has.
     */
    private void displayItemBackground(CheckBox checkBox, int position) {
        switch (position) {
            case 0:
                checkBox.setBackground(UIUtils.getDrawable(R.drawable.selector_item_calisthenics));
                break;
            case 1:
                checkBox.setBackground(UIUtils.getDrawable(R.drawable.selector_item_weights));
                break;
            case 2:
                checkBox.setBackground(UIUtils.getDrawable(R.drawable.selector_item_weigthed));
                break;
        }
    }

    public interface WorkoutSetupInterface {
        void onItemClicked(boolean isChecked, int position);
    }

    class WorkoutSetupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.isw_iv_checkbox)
        CheckBox checkBox;

        public WorkoutSetupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
