/*
 * Lists the workouts of a program and, when the program is not public, adds one footer row after
 * them that appends an "Add Workout" entry when tapped. getItemCount and getItemViewType agree on
 * this layout: with isProgramPublic false there are size + 1 rows and the row at index size is the
 * footer; otherwise every row is a workout. onBindViewHolder styles workout rows by their content
 * and by whether they are last. ItemViewHolder forwards clicks, long clicks and more-icon taps to
 * one ClickListener. workoutList is the caller's list and is changed in place by the footer and by
 * removeItem.
 */
package com.melsaria.chrisheria.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.util.UIUtils;

import java.util.List;

public class ProgramDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to read the add_workout string when the footer appends a workout.
     */
    private Context context;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private List<Workout> workoutList;
    private ProgramDetailsAdapter.ClickListener mListener;
    /**
     * Set once in the constructor; it decides whether the footer exists, whether the more icon
     * shows and whether long clicks are consumed.
     */
    private boolean isProgramPublic;

    public ProgramDetailsAdapter(Context context, List<Workout> workoutList, boolean isProgramPublic) {
        this.context = context;
        this.workoutList = workoutList;
        this.isProgramPublic = isProgramPublic;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        if (viewType == TYPE_ITEM) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_program_workout, parent, false);
            return new ItemViewHolder(v);
        } else if (viewType == TYPE_FOOTER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_footer_program_workout, parent, false);
            return new FooterViewHolder(v);
        }
        // Reached only for a view type other than the two that getItemViewType returns.
        throw new RuntimeException("there is no type that matches the type "
            + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProgramDetailsAdapter.ItemViewHolder) {
            // The workout index equals the adapter position because the footer, when present,
            // always comes after the last workout.
            final int adapterPosition = holder.getAdapterPosition();
            Workout workout = workoutList.get(adapterPosition);
            final ProgramDetailsAdapter.ItemViewHolder headerHolder = (ProgramDetailsAdapter.ItemViewHolder) holder;

            if (headerHolder.textViewName != null)
                headerHolder.textViewName.setText(workout.getName());

            // Rows are numbered from 1, e.g. position 0 shows "1".
            headerHolder.workoutsNumber.setText(String.valueOf(adapterPosition + 1));

            // A placeholder named "Add Workout" hides the specs and gets 18 dp vertical padding
            // and a grey name. Other workouts restore zero padding and black text, because this
            // holder may have shown a placeholder before.
            if (workout.getName().equals("Add Workout")) {
                headerHolder.workoutSpecs.setVisibility(View.GONE);
                headerHolder.textViewName.setPadding(0, (int) UIUtils.dp2px(headerHolder.textViewName.getResources(), 18), 0, (int) UIUtils.dp2px(headerHolder.textViewName.getResources(), 18));
                headerHolder.textViewName.setTextColor(headerHolder.textViewName.getResources().getColor(R.color.greyish));
            } else {
                headerHolder.workoutSpecs.setVisibility(View.VISIBLE);
                headerHolder.textViewName.setPadding(0, 0, 0, 0);
                headerHolder.textViewName.setTextColor(headerHolder.textViewName.getResources().getColor(R.color.colorBlack));
                headerHolder.workoutTime.setText(workout.getWorkoutTime() + " min");
                // Hides the difficulty row both when the value is null and when it is the literal
                // text "null".
                if (workout.getWorkoutDifficulty() != null && !workout.getWorkoutDifficulty().equals("null")) {
                    headerHolder.workoutDifficultyRootLL.setVisibility(View.VISIBLE);
                    headerHolder.workoutDifficulty.setText(workout.getWorkoutDifficulty());
                } else {
                    headerHolder.workoutDifficultyRootLL.setVisibility(View.GONE);
                }
            }

            // The last workout gets 4 dp elevation and 6 dp side padding with no margins; every
            // other row instead gets 6 dp side margins, no padding and no elevation.
            if (adapterPosition == workoutList.size() - 1) {
                headerHolder.mRoot.setElevation(UIUtils.dp2px(headerHolder.mRoot.getResources(), 4));
                headerHolder.mRoot.setPadding((int) UIUtils.dp2px(headerHolder.mRoot.getResources(), 6), 0,
                        (int) UIUtils.dp2px(headerHolder.mRoot.getResources(), 6), 0);
                // New LayoutParams are created on each bind, so margins set for an earlier
                // position never carry over to this one.
                LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                rootLayoutParams.setMargins(0, 0, 0, 0);
                headerHolder.mRoot.setLayoutParams(rootLayoutParams);

                // With a single workout, that only row also gets the round_top_white_corners
                // background.
                if (workoutList.size() == 1) {
                    headerHolder.mRoot.setBackground(headerHolder.mRoot.getResources().getDrawable(R.drawable.round_top_white_corners));
                }
            } else {
                headerHolder.mRoot.setElevation(0);
                headerHolder.mRoot.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                rootLayoutParams.setMargins((int) UIUtils.dp2px(headerHolder.mRoot.getResources(), 6), 0,
                        (int) UIUtils.dp2px(headerHolder.mRoot.getResources(), 6), 0);
                headerHolder.mRoot.setLayoutParams(rootLayoutParams);
            }


            // The more button is hidden for public programs
            if (isProgramPublic) {
                // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                headerHolder.mMoreIV.setVisibility(View.INVISIBLE);
            } else {
                headerHolder.mMoreIV.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The listener is set again on each bind. The new workout takes the list size + 1 as
            // its id, e.g. 3 workouts give id 4, and notifyDataSetChanged rebinds every row, so
            // the previous last row loses its last-row styling.
            footerViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Workout workout = new Workout(context.getResources().
                            getString(R.string.add_workout), workoutList.size() + 1);
                    workoutList.add(workout);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A non-public program has one extra row for the footer, so an empty list still shows the
        // footer by itself.
        if (!isProgramPublic) {
            return workoutList.size() + 1;
        }
        return workoutList.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (!isProgramPublic) {
            // A position equal to the list size is one past the last workout, which is the footer;
            // with 3 workouts that is position 3.
            if (position == workoutList.size()) {
                return TYPE_FOOTER;
            }
        }

        return TYPE_ITEM;
    }

    /*
    Replaces the item at the given position with an "Add Workout" placeholder
    that keeps the id of the replaced workout.
     */
    public void removeItem(int position) {
        // A position outside the list, including the footer's position, makes get throw
        // IndexOutOfBoundsException. The row count stays the same, so only that row is rebound
        // with placeholder styling.
        Workout swipeWorkout = workoutList.get(position);
        Workout workout = new Workout("Add Workout", swipeWorkout.getId());
        workoutList.set(position, workout);
        notifyItemChanged(position);
    }



    /**
     * Holds a single listener, and a later call replaces it.
     */
    public void setOnItemClickListener(ProgramDetailsAdapter.ClickListener clickListener) {
        mListener = clickListener;
    }

    /**
     * Each callback gets the adapter position read at click time. The long-click and more
     * callbacks also get the Workout and receive the more icon as their view.
     */
    public interface ClickListener {
        void onItemClick(int position, View v);

        void onItemLongClick(Workout workout, int position, View view);

        void onMoreClicked(Workout workout, int position, View view);
    }



    //-- View Holders --//
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.detail_name)
        TextView textViewName;
        @BindView(R.id.dpw_rl_root)
        RelativeLayout mRoot;
        @BindView(R.id.lws_tv_workout_time)
        TextView workoutTime;
        @BindView(R.id.lws_tv_workout_difficulty)
        TextView workoutDifficulty;
        @BindView(R.id.lws_ll_difficulty_root)
        LinearLayout workoutDifficultyRootLL;
        @BindView(R.id.dpw_tv_workout_number)
        TextView workoutsNumber;
        @BindView(R.id.dpw_layout_workouts_specs)
        LinearLayout workoutSpecs;
        @BindView(R.id.dpw_iv_more)
        ImageView mMoreIV;

        ItemViewHolder(View v) {
            super(v);
            // Binds the eight fields and the more-icon click handler before the row's own
            // listeners are attached.
            ButterKnife.bind(this, v);

            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }


        @Override
        public void onClick(View v) {

            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                // Ignore clicks while the holder has no adapter position.
                return;
            }
            if (mListener != null) {
                mListener.onItemClick(getAdapterPosition(), v);
            }
            // Rebinds every row after each click, whether or not a listener is set.
            notifyDataSetChanged();
        }


        /*
        Long clicks are not consumed when the program is public.
         */
        @Override
        public boolean onLongClick(View v) {
            if (isProgramPublic) {
                return false;
            }
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onItemLongClick(workoutList.get(getAdapterPosition()), getAdapterPosition(), mMoreIV);
            }

            // For a non-public program the long press is consumed even when no listener is set or
            // the holder has no position.
            return true;
        }

        /**
         * Reached through the binding's listener on the more icon. It passes the icon itself as
         * the view together with the workout at the current position.
         */
        @OnClick(R.id.dpw_iv_more)
        public void onMoreClicked() {
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onMoreClicked(workoutList.get(getAdapterPosition()), getAdapterPosition(), mMoreIV);
            }
        }

    }

    /**
     * Its own onClick does nothing; adding a workout is handled by the listener that
     * onBindViewHolder sets on linearLayout.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.linear_footer)
        LinearLayout linearLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
