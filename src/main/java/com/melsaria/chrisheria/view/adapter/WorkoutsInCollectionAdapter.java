/*
 * Displays a list of Workout objects as rows showing name, difficulty and duration, with two
 * separate click paths. A tap on the whole row goes through the holder's onClick to the
 * ClickListener given to setOnItemClickListener, along with the row's adapter position. A tap on
 * the calendar icon looks up the workout at the row's current position and hands it to the
 * WorkoutAdapterInterface via showScheduleBottomSheet. Both listeners are supplied after
 * construction. mWorkout is shared state that every bind and every calendar tap overwrites.
 */
package com.melsaria.chrisheria.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.util.UIUtils;

import java.util.List;

public class WorkoutsInCollectionAdapter extends RecyclerView.Adapter<WorkoutsInCollectionAdapter.WorkoutViewHolder> {

    /**
     * Stored as given, not copied; getItemCount and every bind read it directly, so changes to
     * this list need an adapter notification to appear.
     */
    private List<Workout> mWorkoutList;
    /**
     * Holds whichever workout was last bound or picked by a calendar tap; one value shared by all
     * rows, not kept per row.
     */
    private Workout mWorkout;
    private Context mContext;

    private WorkoutAdapterInterface mWorkoutAdapterInterface;

    private ClickListener mClickListener;

    public WorkoutsInCollectionAdapter(Context context, List<Workout> workoutList) {
        this.mContext = context;
        this.mWorkoutList = workoutList;
    }

    public class WorkoutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iwl_tv_workout_name) TextView mWorkoutNameTV;
        @BindView(R.id.iwl_iv_calendar) ImageView mCalendarIV;
        @BindView(R.id.lws_tv_workout_difficulty) TextView mWorkoutDifficulty;
        @BindView(R.id.lws_tv_workout_time) TextView mWorkoutTime;
        @BindView(R.id.dpw_rl_root) RelativeLayout mRoot;

        public WorkoutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row view is the click target, with the holder itself as its listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A holder that is being removed or not yet laid out reports NO_POSITION, and taps on
            // it are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            mClickListener.onItemClick(getAdapterPosition(), view);
        }
    }


    @Override
    public WorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workout_list, parent, false);
        return new WorkoutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WorkoutViewHolder holder, int position) {
        // Captured at bind time for binding. The calendar handler below reads the holder's
        // position at click time instead.
        final int currentAdapterPosition = holder.getAdapterPosition();

        mWorkout = mWorkoutList.get(currentAdapterPosition);

        holder.mWorkoutNameTV.setText(mWorkout.getName());
        holder.mWorkoutDifficulty.setText(mWorkout.getWorkoutDifficulty());
        // The workout time is turned into a string and formatted into workout_mins; a time of 30,
        // for example, fills the placeholder with "30".
        holder.mWorkoutTime.setText(mContext.getString(R.string.workout_mins, String.valueOf(mWorkout.getWorkoutTime())));

        holder.mCalendarIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int clickPosition = holder.getAdapterPosition();
                if (clickPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                mWorkout = mWorkoutList.get(clickPosition);
                // The schedule callback is optional. With none set, a calendar tap only updates
                // mWorkout.
                if (mWorkoutAdapterInterface != null) {
                    mWorkoutAdapterInterface.showScheduleBottomSheet(mWorkout);
                }
            }
        });


        // Only the last row gets 4dp of elevation, converted to pixels; with five workouts, only
        // position 4 is raised. The else branch resets reused holders that were last before, which
        // would otherwise keep their elevation.
        if (position == mWorkoutList.size() - 1) {
            holder.mRoot.setElevation(UIUtils.dp2px(holder.mRoot.getResources(), 4));
        } else {
            holder.mRoot.setElevation(0);
        }

    }

    @Override
    public int getItemCount() {
        return mWorkoutList.size();
    }

    public interface ClickListener { //Click listener interface
        void onItemClick(int position, View v);
    }

    /**
     * Must be set before any row is tapped, since the holder's onClick calls this listener
     * directly.
     */
    public void setOnItemClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Optional. When it is absent, calendar taps are checked and skipped.
     */
    public void setWorkoutAdapterInterface(WorkoutAdapterInterface mWorkoutAdapterInterface) {
        this.mWorkoutAdapterInterface = mWorkoutAdapterInterface;
    }

    public interface WorkoutAdapterInterface {
        void showScheduleBottomSheet(Workout mWorkout);
    }


}
