/*
 * Shows a growing list of public workouts as cards in a RecyclerView. A card is inflated in
 * onCreateViewHolder and bound with ButterKnife in PublicWorkoutViewHolder. onBindViewHolder fills
 * the texts from the Workout for that row, loads its image with Glide, and sends taps on the card
 * to the listener set by setAllPublicWorkoutsInterface. addItems is the only way workouts enter;
 * it appends them and announces only the inserted range.
 */
package com.melsaria.chrisheria.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.util.GlideApp;
import com.melsaria.chrisheria.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class VerticalPublicWorkoutsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Append-only backing list, so rows already on screen keep their indexes.
     */
    private List<Workout> mPublicWorkoutsList = new ArrayList<>();
    /**
     * Optional; while it is null, taps are ignored.
     */
    private AllPublicWorkoutsInterface mAllPublicWorkoutsInterface;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_all_public_workouts, parent, false);
        return new PublicWorkoutViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both the list lookup and the last-row check below use this adapter position.
        final int adapterPosition = holder.getAdapterPosition();
        final Workout workout = mPublicWorkoutsList.get(adapterPosition);
        PublicWorkoutViewHolder workoutViewHolder = (PublicWorkoutViewHolder) holder;

        // Each label is lowercased with a trailing space; name, difficulty and style must be
        // non-null or toLowerCase throws.
        workoutViewHolder.titleTV.setText(workout.getName().toLowerCase() + " ");
        workoutViewHolder.difficultyTV.setText(workout.getWorkoutDifficulty().toLowerCase() + " ");
        // Example: a workout time of 45 is shown as "45 min ".
        workoutViewHolder.durationTV.setText(String.valueOf(workout.getWorkoutTime()).toLowerCase() + " min ");
        workoutViewHolder.styleTV.setText(workout.getWorkoutStyle().toLowerCase() + " ");

        // Both branches set visibility because a recycled card may still show the icon from an
        // earlier workout.
        if (workout.isProAccess()) {
            workoutViewHolder.proAccess.setVisibility(View.VISIBLE);
        } else {
            workoutViewHolder.proAccess.setVisibility(View.GONE);
        }

        // Center-crop first, then 4dp rounded corners converted to pixels for this screen,
        // matching the rounded placeholder.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners((int) UIUtils.dp2px(
                        workoutViewHolder.imageBackgroundIV.getResources(), 4)));

        // The dark rounded drawable covers both the loading state and a failed or null image URL.
        GlideApp.with(workoutViewHolder.imageBackgroundIV.getContext())
                .load(workout.getImageUrl())
                .placeholder(R.drawable.rectangule_dark_round_corners)
                .error(R.drawable.rectangule_dark_round_corners)
                .apply(requestOptions)
                .into(workoutViewHolder.imageBackgroundIV);

        // Only the whole card is clickable here; it passes the Workout captured when this row was
        // bound.
        workoutViewHolder.rootFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAllPublicWorkoutsInterface != null) {
                    mAllPublicWorkoutsInterface.onWorkoutClicked(workout);
                }
            }
        });

        // The last row gets 13dp top and bottom margins; with 8 workouts only adapter position 7
        // matches. The cast requires margin-capable layout params from the parent.
        if (adapterPosition == mPublicWorkoutsList.size() -1) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) workoutViewHolder.rootFL.getLayoutParams();
            layoutParams.setMargins(0,
                    (int) UIUtils.dp2px(workoutViewHolder.rootFL.getResources(), 13), 0,
                    (int) UIUtils.dp2px(workoutViewHolder.rootFL.getResources(), 13));
            workoutViewHolder.rootFL.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return mPublicWorkoutsList.size();
    }

    /**
     * Example: 20 shown plus 10 added gives 30, so the range starting at 30 - 10 = 20 with count
     * 10 is announced.
     */
    public void addItems(List<Workout> workoutList) {
        mPublicWorkoutsList.addAll(workoutList);
        notifyItemRangeInserted(mPublicWorkoutsList.size() - workoutList.size(), workoutList.size());
    }

    class PublicWorkoutViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iapw_fl_root)
        FrameLayout rootFL;
        @BindView(R.id.iafw_iv_image_bg)
        ImageView imageBackgroundIV;
        @BindView(R.id.iafw_tv_title)
        TextView titleTV;
        @BindView(R.id.iafw_tv_set_difficulty)
        TextView difficultyTV;
        @BindView(R.id.iafw_tv_set_duration)
        TextView durationTV;
        @BindView(R.id.iafw_tv_set_style)
        TextView styleTV;
        @BindView(R.id.iapw_iv_pro_icon)
        ImageView proAccess;

        /**
         * ButterKnife fills the annotated fields here, so every widget is set before
         * onBindViewHolder reads it.
         */
        public PublicWorkoutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setAllPublicWorkoutsInterface(AllPublicWorkoutsInterface allPublicWorkoutsInterface) {
        mAllPublicWorkoutsInterface = allPublicWorkoutsInterface;
    }

    public interface AllPublicWorkoutsInterface {
        void onWorkoutClicked(Workout workout);
    }
}
