/*
 * Feeds a horizontal RecyclerView with a mixed list in which Workout entries become cards and
 * PubicCollectionsFooter entries become a see-all tile. getItemViewType gives each entry a type
 * code, onCreateViewHolder builds a card at 80% of the list's width or a footer tile, and
 * onBindViewHolder fills the holder of that type. Taps go to an optional
 * PublicWorkoutAdapterInterface set through setAdapterInterface, and while it is null taps do
 * nothing. The adapter keeps the caller's list object itself rather than a copy.
 */
package com.melsaria.chrisheria.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.PubicCollectionsFooter;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.util.GlideApp;
import com.melsaria.chrisheria.util.UIUtils;

import java.util.List;

public class HorizontalPublicWorkoutsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These codes are returned by getItemViewType and matched by the switch in onBindViewHolder,
     * but onCreateViewHolder tests only FOOTER_TYPE.
     */
    private static final int COLLECTION_TYPE = 102;
    private static final int FOOTER_TYPE = 101;
    private List<Object> mPublicWorkoutsList;
    private PublicWorkoutAdapterInterface mListener;

    public HorizontalPublicWorkoutsAdapter(List<Object> mPublicWorkoutsList) {
        this.mPublicWorkoutsList = mPublicWorkoutsList;
    }

    /**
     * This can be called before or after binding, since the click handlers read mListener only
     * when tapped.
     */
    public void setAdapterInterface(PublicWorkoutAdapterInterface mListener) {
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every code except FOOTER_TYPE, including COLLECTION_TYPE, gets a workout card.
        if (viewType != FOOTER_TYPE) {
            View workoutItem = inflater.inflate(R.layout.item_public_workouts, parent, false);
            ViewGroup.LayoutParams params = workoutItem.getLayoutParams();
            // For a parent 1000 px wide the card is 800 px, truncated from 800.0. The footer keeps
            // its layout's own width.
            final int width = (int) (parent.getWidth() * 0.8);
            params.width = width;
            workoutItem.setLayoutParams(params);
            return new WorkoutViewHolder(workoutItem);
        } else {
            View footerItem = inflater.inflate(R.layout.item_featured_collections_footer, parent, false);
            return new FooterViewHolder(footerItem);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Switching on the holder's stored type keeps each cast matched to the class that
        // onCreateViewHolder made for that type.
        switch (holder.getItemViewType()) {

            case FOOTER_TYPE:

                FooterViewHolder viewHolder = (FooterViewHolder) holder;
                viewHolder.seeAllWorkouts.setText(R.string.see_all_workouts);
                // This listener is set on every bind and replaces any listener left from the
                // holder's earlier use.
                viewHolder.mRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.openPublicWorkoutsList();
                        }
                    }
                });

                break;

            case COLLECTION_TYPE:

                final WorkoutViewHolder workoutViewHolder = (WorkoutViewHolder) holder;

                // The entry is looked up through the holder's current adapter position, not the
                // position argument.
                int adapterPos = holder.getAdapterPosition();

                final Workout workout = (Workout) mPublicWorkoutsList.get(adapterPos);
                workoutViewHolder.workoutName.setText(workout.getName().toLowerCase() + " ");
                workoutViewHolder.difficultyTV.setText(workout.getWorkoutDifficulty().toLowerCase() + " ");
                // The minutes value is passed as text into the workout_mins format resource, and
                // then a trailing space is added.
                workoutViewHolder.workoutDuration.setText(workoutViewHolder.workoutDuration.getContext().
                        getString(R.string.workout_mins, String.valueOf(workout.getWorkoutTime()).toLowerCase()) + " ");
                workoutViewHolder.workoutStyle.setText(String.valueOf(workout.getWorkoutStyle()).toLowerCase() + " ");

                // Both branches set visibility, because a recycled holder would otherwise keep the
                // pro icon state of its previous workout.
                if (workout.isProAccess()) {
                    workoutViewHolder.proIcon.setVisibility(View.VISIBLE);
                } else {
                    workoutViewHolder.proIcon.setVisibility(View.GONE);
                }

                // CenterCrop runs before RoundedCorners, so the 4 dp corners, converted to pixels
                // for the screen density, are cut from the cropped image.
                RequestOptions options = new RequestOptions().
                        transforms(new CenterCrop(), new RoundedCorners((int) UIUtils.dp2px(workoutViewHolder.imageBackgroundIV.getResources(), 4)));

                // The same dark rounded drawable shows while loading and after a failed load.
                // Glide also drops any earlier request aimed at this view.
                GlideApp.with(workoutViewHolder.imageBackgroundIV.getContext())
                        .load(workout.getImageUrl())
                        .placeholder(R.drawable.rectangule_dark_round_corners)
                        .error(R.drawable.rectangule_dark_round_corners)
                        .apply(options)
                        .into(workoutViewHolder.imageBackgroundIV);

                // The listener captures the workout from this bind, so a tap reports the entry the
                // card currently shows.
                workoutViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.openSelectedPublicWorkout(workout);
                        }
                    }
                });

                break;

            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Workout and any unrecognised object map to cards. Only PubicCollectionsFooter maps to
        // the footer tile.
        if (mPublicWorkoutsList.get(position) instanceof Workout) {
            return COLLECTION_TYPE;
        } else if (mPublicWorkoutsList.get(position) instanceof PubicCollectionsFooter) {
            return FOOTER_TYPE;
        } else {
            return COLLECTION_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        return mPublicWorkoutsList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching _ViewBinding
     * class.
     */
    class WorkoutViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ifc_tv_title)
        TextView workoutName;

        @BindView(R.id.ifc_tv_set_difficulty)
        TextView difficultyTV;

        @BindView(R.id.ifc_relative_layout)
        RelativeLayout relativeLayout;

        @BindView(R.id.ifc_tv_set_style)
        TextView workoutStyle;

        @BindView(R.id.ifc_tv_set_duration)
        TextView workoutDuration;

        @BindView(R.id.lwi_iv_bg_image)
        ImageView imageBackgroundIV;

        @BindView(R.id.ifc_pro_icon)
        ImageView proIcon;

        WorkoutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ifcf_rl_root)
        RelativeLayout mRoot;

        @BindView(R.id.ifcf_tv_see_all)
        TextView seeAllWorkouts;

        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A footer tap calls openPublicWorkoutsList, and a card tap calls openSelectedPublicWorkout
     * with its bound workout.
     */
    public interface PublicWorkoutAdapterInterface {
        void openPublicWorkoutsList();
        void openSelectedPublicWorkout(Workout workout);
    }
}
