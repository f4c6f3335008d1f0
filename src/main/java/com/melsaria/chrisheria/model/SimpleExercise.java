/*
 * Models one exercise as a FastAdapter list item that can also be passed through a Parcel. The
 * constructors and the Parcel constructor fill the descriptive strings and the repeat and time
 * bounds, then derive reps through setRepsValue. bindView fills an item_play_exercise row through
 * the ViewHolder and forwards row and check-mark taps to the SimpleExerciseInterface given to
 * setListener. The FastItemAdapter passed in is read only to detect the last row. A Parcel round
 * trip carries just the twelve data fields, so the listener and adapter are null afterwards.
 */
package com.melsaria.chrisheria.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.util.UIUtils;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;
import java.util.UUID;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Equality and hash use name only, so two instances with different ids but the same name are
 * equal.
 */
public class SimpleExercise extends AbstractItem<SimpleExercise, SimpleExercise.ViewHolder> implements Parcelable {

    private String id;
    private String name;
    private String videoURL;
    private String workoutType;
    private String workoutStyle;
    private String difficultyLevel;
    private String muscleGroup;
    private String warmUp;
    private int repeatHigh;
    private int repeatLow;
    private int timeHigh;
    private int timeLow;
    /**
     * Derived from timeHigh or repeatHigh by setRepsValue and not written to the Parcel.
     */
    private int reps;
    /**
     * Set only through setListener; while it is null, taps on the row and on the check mark have
     * no effect.
     */
    private SimpleExerciseInterface mListener;
    /**
     * Used only to compare the holder position with the adapter's item count.
     */
    private FastItemAdapter<IItem> mFastAdapter;

    public void setListener(SimpleExerciseInterface listener) {
        mListener = listener;
    }

    /**
     * Keeps the caller's id. setRepsValue has to run after the four bounds are assigned because it
     * reads them.
     */
    public SimpleExercise(String id, String name, String videoURL, String workoutType, String workoutStyle, String difficultyLevel,
                          String muscleGroup, String warmUp, int repeatHigh, int repeatLow, int timeHigh, int timeLow, FastItemAdapter<IItem> fastAdapter) {
        this.id = id;
        this.name = name;
        this.videoURL = videoURL;
        this.workoutType = workoutType;
        this.workoutStyle = workoutStyle;
        this.difficultyLevel = difficultyLevel;
        this.muscleGroup = muscleGroup;
        this.warmUp = warmUp;
        this.repeatHigh = repeatHigh;
        this.repeatLow = repeatLow;
        this.timeHigh = timeHigh;
        this.timeLow = timeLow;
        setRepsValue();
        mFastAdapter = fastAdapter;
    }

    public SimpleExercise(String name, String videoURL, String workoutType, String workoutStyle, String difficultyLevel,
                          String muscleGroup, String warmUp, int repeatHigh, int repeatLow, int timeHigh, int timeLow, FastItemAdapter<IItem> fastAdapter) {
        // A random UUID string becomes the id, so each instance made this way gets a different id.
        this.id = UUID.randomUUID().toString();
        this.name = name;
        this.videoURL = videoURL;
        this.workoutType = workoutType;
        this.workoutStyle = workoutStyle;
        this.difficultyLevel = difficultyLevel;
        this.muscleGroup = muscleGroup;
        this.warmUp = warmUp;
        this.repeatHigh = repeatHigh;
        this.repeatLow = repeatLow;
        this.timeHigh = timeHigh;
        this.timeLow = timeLow;
        setRepsValue();
        mFastAdapter = fastAdapter;
    }


    /**
     * Reads values in exactly the order writeToParcel writes them: eight strings, then repeatHigh,
     * repeatLow, timeHigh, timeLow. Reordering either side shifts every later field.
     */
    protected SimpleExercise(Parcel in) {
        setId(in.readString());
        setName(in.readString());
        setVideoURL(in.readString());
        setWorkoutType(in.readString());
        setWorkoutStyle(in.readString());
        setDifficultyLevel(in.readString());
        setMuscleGroup(in.readString());
        setWarmUp(in.readString());
        setRepeatHigh(in.readInt());
        setRepeatLow(in.readInt());
        setTimeHigh(in.readInt());
        setTimeLow(in.readInt());
        // reps is not in the Parcel, so it is recomputed from the restored bounds.
        setRepsValue();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getName());
        dest.writeString(getVideoURL());
        dest.writeString(getWorkoutType());
        dest.writeString(getWorkoutStyle());
        dest.writeString(getDifficultyLevel());
        dest.writeString(getMuscleGroup());
        dest.writeString(getWarmUp());
        dest.writeInt(getRepeatHigh());
        dest.writeInt(getRepeatLow());
        dest.writeInt(getTimeHigh());
        dest.writeInt(getTimeLow());
    }

    @Override
    public void bindView(final ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        holder.itemView.getContext();

        holder.exerciseName.setText(getName());

        // Second text line joins muscle group and difficulty, e.g. "Legs - Easy"; a null value
        // prints as "null".
        holder.reps.setText(getMuscleGroup() + " - " + getDifficultyLevel());

        // Rows are recycled, so the check state is reset to uncompleted on every bind.
        holder.checkUncompleted.setVisibility(View.VISIBLE);
        holder.checkCompleted.setVisibility(View.GONE);

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh Exercise from this item's fields, passing everything
                // except id and reps.
                Exercise exercise = new Exercise(
                        getName(), getVideoURL(), getWorkoutType(), getWorkoutStyle(), getDifficultyLevel(),
                        getMuscleGroup(), getWarmUp(), getRepeatHigh(), getRepeatLow(), getTimeHigh(), getTimeLow());
                PlayVideo item = new PlayVideo(exercise, null);

                if (mListener != null) {
                    // getAdapterPosition is read at tap time, so it reflects moves since binding;
                    // RecyclerView returns NO_POSITION (-1) while the row is pending a layout
                    // update.
                    mListener.onItemClicked(item, holder.getAdapterPosition());
                }
            }
        });


        holder.checkUncompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap also leaves the icons unchanged.
                if (mListener != null) {
                    mListener.onCheckClicked(SimpleExercise.this);
                    // The swap is only visual; the item keeps no completed flag, so the next bind
                    // shows it uncompleted again.
                    holder.checkUncompleted.setVisibility(View.GONE);
                    holder.checkCompleted.setVisibility(View.VISIBLE);
                }
            }
        });

        // Add padding and elevation to the last element
        if (mFastAdapter != null && holder.getAdapterPosition() == mFastAdapter.getAdapterItemCount() - 1) {
            // Example: with 5 items, the row at position 4 gets 20dp bottom padding and 4dp
            // elevation, converted to pixels for the screen density.
            holder.root.setPadding(0, 0, 0, (int) UIUtils.dp2px(holder.root.getResources(), 20.0F));
            holder.relativeLayout.setElevation(UIUtils.dp2px(holder.relativeLayout.getResources(), 4.0F));
        } else {
            // Both values are reset on other rows because a recycled holder may have shown the
            // last row before.
            holder.root.setPadding(0, 0, 0, 0);
            holder.relativeLayout.setElevation(0f);
        }
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<SimpleExercise> CREATOR = new Creator<SimpleExercise>() {
        @Override
        public SimpleExercise createFromParcel(Parcel in) {
            return new SimpleExercise(in);
        }

        @Override
        public SimpleExercise[] newArray(int size) {
            return new SimpleExercise[size];
        }
    };

    public int getReps() {
        return reps;
    }

    public void setReps(int reps) {
        this.reps = reps;
    }

    //The unique ID for this type of item
    @Override
    public int getType() {
        // Any other item type returning this same int would be treated as this type.
        return R.id.detail_text;
    }

    //The layout to be used for this type of item
    @Override
    public int getLayoutRes() {
        return R.layout.item_play_exercise;
    }

    //The viewHolder for this item
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public String getWorkoutType() {
        return workoutType;
    }

    public void setWorkoutType(String workoutType) {
        this.workoutType = workoutType;
    }

    public String getWorkoutStyle() {
        return workoutStyle;
    }

    public void setWorkoutStyle(String workoutStyle) {
        this.workoutStyle = workoutStyle;
    }


    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public String getMuscleGroup() {
        return muscleGroup;
    }

    public void setMuscleGroup(String muscleGroup) {
        this.muscleGroup = muscleGroup;
    }

    public String getWarmUp() {
        return warmUp;
    }

    public void setWarmUp(String warmUp) {
        this.warmUp = warmUp;
    }

    public int getRepeatHigh() {
        return repeatHigh;
    }

    public void setRepeatHigh(int repeatHigh) {
        this.repeatHigh = repeatHigh;
    }

    public int getRepeatLow() {
        return repeatLow;
    }

    public void setRepeatLow(int repeatLow) {
        this.repeatLow = repeatLow;
    }

    public int getTimeHigh() {
        return timeHigh;
    }

    public void setTimeHigh(int timeHigh) {
        this.timeHigh = timeHigh;
    }

    public int getTimeLow() {
        return timeLow;
    }

    public void setTimeLow(int timeLow) {
        this.timeLow = timeLow;
    }

    @Override
    public int describeContents() {
        // No parcelled field holds a file descriptor, so no special contents flag is reported.
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof SimpleExercise)) {
            return false;
        }
        SimpleExercise exercise = (SimpleExercise) object;
        // Compares names only; a null name in the other item throws NullPointerException.
        return exercise.getName().equals(name);
    }

    @Override
    public int hashCode() {
        // Consistent with equals because both use name; a null name throws here.
        return name.hashCode();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ipe_expandable_layout)
        public ExpandableLayout expandableLayout;
        @BindView(R.id.ipe_pb_video_loading)
        public ProgressBar mVideoLoadingPB;
        @BindView(R.id.ipe_iv_play_stop)
        public ImageView mPlayOrStopIV;

        @BindView(R.id.ipe_fl_video_container)
        public FrameLayout videoContainerFL;

        /**
         * These fields are package-private; bindView and the binding class reach them from the
         * same package.
         */
        @BindView(R.id.detail_text)
        TextView exerciseName;
        @BindView(R.id.detail_reps)
        TextView reps;
        @BindView(R.id.ipe_iv_check_uncompleted)
        ImageView checkUncompleted;
        @BindView(R.id.ipe_iv_check_completed)
        ImageView checkCompleted;
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.ipe_relative_layout)
        RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The check mark passes this item, and the row tap passes a PlayVideo and the adapter
     * position.
     */
    public interface SimpleExerciseInterface {
        void onCheckClicked(SimpleExercise exercise);

        void onItemClicked(PlayVideo exercise, int position);
    }

    /**
     * Chooses timeHigh for time-based exercises and repeatHigh otherwise. Example: repeatHigh 0,
     * timeHigh 30, timeLow 20 gives reps 30; repeatHigh 12 gives 12 whatever the times; repeatHigh
     * 0 with timeLow 0 gives 0.
     */
    public void setRepsValue() {

        int currentReps = 0;

        if (isTimeBased()) {
            currentReps = getTimeHigh();

        } else {
            currentReps = getRepeatHigh();
        }

        setReps(currentReps);
    }

    /**
     * True only when repeatHigh is exactly 0 and both time bounds are positive; a negative
     * repeatHigh also counts as not time-based.
     */
    private boolean isTimeBased() {
        if (repeatHigh != 0) return false;
        if (timeHigh <= 0 || timeLow <= 0) return false;
        return true;
    }
}
