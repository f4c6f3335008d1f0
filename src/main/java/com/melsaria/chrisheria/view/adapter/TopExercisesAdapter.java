/*
 * Shows a ranked list of TopExercise entries, one item_top_exercises row each, with a 1-based
 * rank, the exercise name and a formatted use count. The list is passed in once through the
 * constructor and then read by getItemCount and onBindViewHolder. Nothing in this adapter changes
 * the list or issues a notify call.
 */
package com.melsaria.chrisheria.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.TopExercise;
import com.melsaria.chrisheria.util.UIUtils;

import java.util.List;

public class TopExercisesAdapter extends RecyclerView.Adapter<TopExercisesAdapter.TopExercisesViewHolder> {

    /**
     * Held by reference, so the caller's later changes to this list are what getItemCount and
     * binding read.
     */
    private List<TopExercise> mTopExerciseList;

    public TopExercisesAdapter(List<TopExercise> topExerciseList) {
        this.mTopExerciseList = topExerciseList;
    }

    @NonNull
    @Override
    public TopExercisesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_exercises, parent, false);
        return new TopExercisesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TopExercisesViewHolder holder, int position) {

        // The index comes from the holder's adapter position, and the rank shown is that index +
        // 1, e.g. the first entry reads "1".
        TopExercise topExercise = mTopExerciseList.get(holder.getAdapterPosition());

        holder.mListNumberTV.setText(String.valueOf(holder.getAdapterPosition() + 1));
        holder.mExerciseNameTV.setText(topExercise.getName());
        // Passes the performed count as the format argument of the exercise_used_number_of_times
        // string resource.
        holder.mUsedNumberOfTimesTV.setText(holder.mUsedNumberOfTimesTV.getContext().getString(R.string.exercise_used_number_of_times, topExercise.getPerformedCount()));

        // Only the last row is raised by 4 dp; the else branch sets a reused holder back to no
        // elevation.
        if (position == mTopExerciseList.size()-1) {
            holder.mRoot.setElevation(UIUtils.dp2px(holder.mRoot.getResources(), 4));
        } else {
            holder.mRoot.setElevation(0);
        }

    }

    @Override
    public int getItemCount() {
        return mTopExerciseList.size();
    }


    //-- View Holder --//
    public class TopExercisesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ite_tv_list_number) TextView mListNumberTV;
        @BindView(R.id.ite_tv_exercise_name) TextView mExerciseNameTV;
        @BindView(R.id.ite_tv_used_number_of_times) TextView mUsedNumberOfTimesTV;
        @BindView(R.id.itp_ll_root) LinearLayout mRoot;

        public TopExercisesViewHolder(View itemView) {
            super(itemView);

            // Binds the four fields only; these rows get no click or long-click handling.
            ButterKnife.bind(this, itemView);
        }
    }

}
