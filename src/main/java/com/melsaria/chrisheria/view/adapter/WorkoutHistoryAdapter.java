/*
 * Lists a user's scheduled workouts with their progress and the time each was completed or
 * started. Rows come in through addItems, which appends them and announces the new range, or are
 * all removed by clearItems. onBindViewHolder fills each row and formats its timestamp through
 * getFormattedString, which reads mResources. That field is set in the view holder's constructor,
 * so it relies on a holder having been created, as RecyclerView does before any bind. Taps on a
 * row go to the WorkoutHistoryInterface listener, which is read when the tap happens.
 */
package com.melsaria.chrisheria.view.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.ScheduledWorkout;
import com.melsaria.chrisheria.util.SpannableUtil;
import com.melsaria.chrisheria.util.StringUtils;
import com.melsaria.chrisheria.util.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WorkoutHistoryAdapter extends RecyclerView.Adapter<WorkoutHistoryAdapter.WorkoutHistoryViewHolder> {

    /**
     * Rows in display order; new rows are added only at the end.
     */
    private List<ScheduledWorkout> mScheduledWorkoutList = new ArrayList<>();
    /**
     * Filled in by the WorkoutHistoryViewHolder constructor and used for the date strings.
     */
    private Resources mResources;
    /**
     * Optional; while it is null, taps on a row are ignored.
     */
    private WorkoutHistoryInterface mWorkoutHistoryInterface;

    @Override
    public WorkoutHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_workout_history, parent, false);

        return new WorkoutHistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(WorkoutHistoryViewHolder holder, int position) {

        // Captured as final so the click listener below reports this exact row even after the
        // holder is rebound to another one.
        final ScheduledWorkout scheduledWorkout =
                mScheduledWorkoutList.get(holder.getAdapterPosition());

        holder.mWorkoutNameTV.setText(scheduledWorkout.getName());
        holder.mWorkoutDifficultyTV.setText(scheduledWorkout.getWorkoutDifficulty());
        holder.mWorkoutTimeTV.setText(StringUtils.getFormattedMinutesAndSeconds(scheduledWorkout.getSessionTime()));
        // The same completion percentage drives both the progress bar and the styled percentage
        // text beside it.
        holder.mWorkoutProgressPB.setProgress(scheduledWorkout.getCompletionPercentage());
        holder.mWorkoutProgressTV.setText(SpannableUtil.getSpannedPercentage(
                scheduledWorkout.getCompletionPercentage()));
        holder.mScheduledAtTV.setText(getFormattedString(scheduledWorkout));

        // Only the last row is raised by 4dp; the else resets elevation, because a recycled holder
        // may have been the last row before.
        if (position == mScheduledWorkoutList.size() - 1) {
            holder.mRoot.setElevation(UIUtils.dp2px(holder.mRoot.getResources(), 4));
        } else {
            holder.mRoot.setElevation(0);
        }

        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWorkoutHistoryInterface != null) {
                    mWorkoutHistoryInterface.onWorkoutClicked(scheduledWorkout);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mScheduledWorkoutList.size();
    }

    /**
     * Example: 12 rows plus 6 new gives 18, so rows 12 to 17 are announced (start 18 - 6 = 12,
     * count 6).
     */
    public void addItems(List<ScheduledWorkout> scheduledWorkoutList) {
        mScheduledWorkoutList.addAll(scheduledWorkoutList);
        notifyItemRangeInserted(mScheduledWorkoutList.size() - scheduledWorkoutList.size(),
                scheduledWorkoutList.size());
    }

    /** Drops every row, for a reload that starts again from the first page. */
    public void clearItems() {
        mScheduledWorkoutList.clear();
        // A range notification would need the old size, so the whole set is refreshed instead;
        // getItemCount now returns 0 and every row goes away.
        notifyDataSetChanged();
    }

    /**
     * Chooses the completion time when there is one, else the start time. The date pattern gives a
     * short weekday, a two-digit day and a short month; the time pattern gives a 12-hour clock
     * with an AM/PM marker, both in the default locale.
     */
    private String getFormattedString(ScheduledWorkout scheduledWorkout) {
        SimpleDateFormat dateFormat =
                new SimpleDateFormat("EEE, dd MMM", Locale.getDefault());
        SimpleDateFormat timeFormat =
                new SimpleDateFormat("hh:mm a", Locale.getDefault());

        String formattedDate;
        String formattedTime;
        if (scheduledWorkout.getCompletedAt() != null) {
            formattedDate = dateFormat.format(scheduledWorkout.getCompletedAt());
            formattedTime = timeFormat.format(scheduledWorkout.getCompletedAt());
            return mResources.getString(R.string.completed_on_at,formattedDate,
                    formattedTime);
        } else {
            // This branch is reached only when completedAt is null, so startedAt must be non-null
            // here.
            formattedDate = dateFormat.format(scheduledWorkout.getStartedAt());
            formattedTime = timeFormat.format(scheduledWorkout.getStartedAt());
            return mResources.getString(R.string.started_on_at, formattedDate, formattedTime);
        }
    }

    public void setWorkoutHistoryInterface(WorkoutHistoryInterface workoutHistoryInterface) {
        mWorkoutHistoryInterface = workoutHistoryInterface;
    }

    public interface WorkoutHistoryInterface {
        void onWorkoutClicked(ScheduledWorkout scheduledWorkout);
    }

    /**
     * Non-static, so its constructor can write the adapter's mResources.
     */
    public class WorkoutHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iwh_workout_progress)
        ProgressBar mWorkoutProgressPB;
        @BindView(R.id.iwh_tv_workout_progress)
        TextView mWorkoutProgressTV;
        @BindView(R.id.iwh_tv_scheduled_at)
        TextView mScheduledAtTV;
        @BindView(R.id.iwh_tv_workout_name)
        TextView mWorkoutNameTV;
        @BindView(R.id.lws_tv_workout_time)
        TextView mWorkoutTimeTV;
        @BindView(R.id.lws_tv_workout_difficulty)
        TextView mWorkoutDifficultyTV;
        @BindView(R.id.icsw_rl_root)
        RelativeLayout mRoot;

        public WorkoutHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every new holder writes the same adapter field; any of them gives the Resources that
            // getFormattedString needs.
            mResources = mWorkoutNameTV.getResources();
        }
    }
}
