/*
 * Feeds a RecyclerView with scheduled workouts, one card per list entry, built from the
 * item_calendar_scheduled_workout layout. Each bind picks one of two displays: a workout with
 * session time above zero shows a progress bar, a percentage, the elapsed time and its completed
 * or started time, while any other shows its scheduled time, planned minutes and a more-options
 * icon. Taps on that icon and on the card go to an optional CalendarAdapterInterface set through
 * setCalendarAdapterInterface. swapItems replaces the whole list, and only the last row is raised
 * with an elevation.
 */
package com.melsaria.chrisheria.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> {

    /**
     * Set by every CalendarViewHolder constructor, which runs before that holder is bound;
     * onBindViewHolder reads its string resources from here.
     */
    private Resources mResources;

    /**
     * Kept as the caller's list reference; swapItems replaces it and getItemCount reports its
     * size.
     */
    private List<ScheduledWorkout> mScheduledWorkoutList;

    private CalendarAdapterInterface mCalendarAdapterInterface;

    /**
     * Row callbacks: openOptionsMenu gets the more icon as its anchor view, openScheduledWorkout
     * gets the tapped card's workout.
     */
    public interface CalendarAdapterInterface {
        void openOptionsMenu(ScheduledWorkout scheduledWorkout, View view);

        void openScheduledWorkout(ScheduledWorkout scheduledWorkout);

        void onItemLongClicked(ScheduledWorkout scheduledWorkout, View view, int itemPosition);
    }

    public CalendarAdapter(List<ScheduledWorkout> scheduledWorkoutList) {
        mScheduledWorkoutList = scheduledWorkoutList;
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        int layout = R.layout.item_calendar_scheduled_workout;
        View view = inflater.inflate(layout, parent, false);

        return new CalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CalendarViewHolder holder, int position) {
        // The workout is read at the holder's adapter position, and these final locals are
        // captured by the click listeners set below.
        final int currentAdapterPosition = holder.getAdapterPosition();
        final ScheduledWorkout scheduledWorkout = mScheduledWorkoutList.get(currentAdapterPosition);

        // A new formatter on every bind; pattern hh:mm a gives a 12-hour time with a marker in the
        // default locale, e.g. 14:05 prints as 02:05 PM.
        SimpleDateFormat simpleDateFormat = getSimpleDateFormat();

        holder.mWorkoutNameTV.setText(scheduledWorkout.getName());
        holder.mWorkoutDifficultyTV.setText(scheduledWorkout.getWorkoutDifficulty());

        // Session time above zero marks a started workout; zero or less falls through to the
        // scheduled display.
        if (scheduledWorkout.getSessionTime() > 0) {

            // INVISIBLE keeps the icon's space in the layout while the progress block is shown.
            holder.mSeeMoreIV.setVisibility(View.INVISIBLE);
            holder.mProgressRootRL.setVisibility(View.VISIBLE);

            holder.mWorkoutProgressPB.setProgress(scheduledWorkout.getCompletionPercentage());

            holder.mWorkoutProgressTV.setText(SpannableUtil.getSpannedPercentage(scheduledWorkout.getCompletionPercentage()));
            holder.mWorkoutTimeTV.setText(StringUtils.getFormattedMinutesAndSeconds(scheduledWorkout.getSessionTime()));

            // A completed time wins over the started time when both are present.
            if (scheduledWorkout.getCompletedAt() != null) {
                holder.mScheduledAtTV.setText(mResources.getString(R.string.completed_at,
                        simpleDateFormat.format(scheduledWorkout.getCompletedAt())));
            } else {
                holder.mScheduledAtTV.setText(mResources.getString(R.string.started_at,
                        simpleDateFormat.format(scheduledWorkout.getStartedAt())));
            }

        } else {

            holder.mSeeMoreIV.setVisibility(View.VISIBLE);
            // GONE removes the progress block from the layout entirely, not just from view.
            holder.mProgressRootRL.setVisibility(View.GONE);

            holder.mScheduledAtTV.setText(mResources.getString(R.string.scheduled_at,
                    simpleDateFormat.format(scheduledWorkout.getScheduledAt().getTime())));
            // The planned minutes are joined to a fixed suffix, e.g. 45 becomes "45 min".
            holder.mWorkoutTimeTV.setText(scheduledWorkout.getWorkoutTime() + " min");

        }

        // Listeners are set again on every bind, replacing those left by the workout this recycled
        // holder showed before; with no interface set, taps do nothing.
        holder.mSeeMoreIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCalendarAdapterInterface != null) {
                    mCalendarAdapterInterface.openOptionsMenu(scheduledWorkout, holder.mSeeMoreIV);
                }
            }
        });

        holder.mRootRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCalendarAdapterInterface != null) {
                    mCalendarAdapterInterface.openScheduledWorkout(scheduledWorkout);
                }
            }
        });

        // Only the last row gets 4 dp of elevation, converted to pixels; every other row is reset
        // to 0 because a recycled holder may have been the last row earlier.
        if (position == mScheduledWorkoutList.size() - 1) {
            holder.mRootRL.setElevation(UIUtils.dp2px(
                    holder.mRootRL.getResources(), 4.0F));
        } else {
            holder.mRootRL.setElevation(0);
        }

    }

    @Override
    public int getItemCount() {
        return mScheduledWorkoutList.size();
    }

    public class CalendarViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        @BindView(R.id.icsw_rl_root)
        RelativeLayout mRootRL;

        @BindView(R.id.icsw_tv_scheduled_at)
        TextView mScheduledAtTV;

        @BindView(R.id.icsw_tv_workout_name)
        TextView mWorkoutNameTV;

        @BindView(R.id.icsw_iv_more)
        ImageView mSeeMoreIV;

        @BindView(R.id.lws_tv_workout_time)
        TextView mWorkoutTimeTV;

        @BindView(R.id.lws_tv_workout_difficulty)
        TextView mWorkoutDifficultyTV;

        @BindView(R.id.icsw_rl_progress_root)
        RelativeLayout mProgressRootRL;

        @BindView(R.id.icsw_tv_workout_progress)
        TextView mWorkoutProgressTV;

        @BindView(R.id.icsw_pb_workout_progress)
        ProgressBar mWorkoutProgressPB;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each new holder overwrites the adapter-wide resources with those of its own root
            // view.
            mResources = mRootRL.getResources();

            // The listener returns false, so a long press is not consumed and no interface
            // callback fires.
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    }

    private SimpleDateFormat getSimpleDateFormat() {
        return new SimpleDateFormat("hh:mm a");
    }

    /**
     * Swaps in the new list reference and redraws every row, with no per-item change animation.
     */
    public void swapItems(List<ScheduledWorkout> scheduledWorkouts) {
        mScheduledWorkoutList = scheduledWorkouts;
        notifyDataSetChanged();
    }

    public void setCalendarAdapterInterface(CalendarAdapterInterface calendarAdapterInterface) {
        mCalendarAdapterInterface = calendarAdapterInterface;
    }
}
