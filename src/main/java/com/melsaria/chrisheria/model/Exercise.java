/*
 * An exercise model that is also a row in a FastAdapter list. Gson maps its fields through
 * SerializedName, and Parceler copies them through its getters and setters. bindView fills the
 * row. reps is derived from the repeat and time ranges by setRepsValue, which uses isTimeBased to
 * choose between them, and completedSets records the sets done. equals and hashCode look only at
 * name and videoURL, so two exercises with those alike count as equal even when their progress
 * differs.
 */
package com.melsaria.chrisheria.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.annotations.SerializedName;
import com.melsaria.chrisheria.R;
import com.mikepenz.fastadapter.IDraggable;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.parceler.Parcel;

/**
 * BEAN mode makes Parceler go through the getters and setters, so each parcelled field needs a
 * matching pair of them.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Exercise extends AbstractItem<Exercise, Exercise.ExerciseViewHolder> implements Serializable, Cloneable, IDraggable {

    @SerializedName("uid")
    private String uid;
    private String seccion;
    private String round;
    @SerializedName("roundPosition")
    private int roundPosition;
    @SerializedName("exercisePosition")
    private int exercisePosition;
    @SerializedName("totalSets")
    private int totalSets = 3;
    @SerializedName("completedSets")
    private List<Integer> completedSets = new ArrayList<>();
    @SerializedName("completedAt")
    private Date completedAt;

    @SerializedName("reps")
    private int reps;

    private int count;
    /**
     * Each new instance gets its own random id. Clones keep the original's id, and a read from a
     * parcel overwrites it with the stored one.
     */
    private String id = UUID.randomUUID().toString();
    @SerializedName("name")
    private String name;
    @SerializedName("videoURL")
    private String videoURL;
    /**
     * The JSON key is "type", not the field name.
     */
    @SerializedName("type")
    private String workoutType;
    @SerializedName("style")
    private String style;
    @SerializedName("difficultyLevel")
    private String difficultyLevel;
    @SerializedName("muscleGroup")
    private String muscleGroup;
    @SerializedName("warmUp")
    private String warmUp;
    @SerializedName("repeatHigh")
    private int repeatHigh;
    @SerializedName("repeatLow")
    private int repeatLow;
    @SerializedName("timeHigh")
    private int timeHigh;
    @SerializedName("timeLow")
    private int timeLow;

    public Exercise() {
    }

    /**
     * Fills the catalog fields, clears completedAt and then derives reps from the ranges.
     */
    public Exercise(String name, String videoURL, String workoutType, String style, String difficultyLevel, String muscleGroup, String warmUp, int repeatHigh, int repeatLow, int timeHigh, int timeLow) {
        this.name = name;
        this.videoURL = videoURL;
        this.workoutType = workoutType;
        this.style = style;
        this.difficultyLevel = difficultyLevel;
        this.muscleGroup = muscleGroup;
        this.warmUp = warmUp;
        this.repeatHigh = repeatHigh;
        this.repeatLow = repeatLow;
        this.timeHigh = timeHigh;
        this.timeLow = timeLow;
        setCompletedAt(null);
        // This must run after the range fields are set, because isTimeBased reads them.
        setRepsValue();
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the completedSets list and the
     * completedAt Date with the original; adding a set to one shows up in the other.
     */
    @Override
    public Exercise clone() throws CloneNotSupportedException {
        return (Exercise) super.clone();
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public void bindView(ExerciseViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);

        viewHolder.textViewName.setText(getName());

        // Chooses the seconds label or the reps label with the same test that setRepsValue uses,
        // so the label matches the number shown below it.
        if (isTimeBased()) {
            viewHolder.textViewRepsTitle.setText(R.string.change_secs);
        } else {
            viewHolder.textViewRepsTitle.setText(R.string.change_reps);
        }
        if (viewHolder.textViewReps != null) {
            viewHolder.textViewReps.setText(String.valueOf(getReps()));
        }
    }

    public String getSeccion() {
        return seccion;
    }

    public void setSeccion(String seccion) {
        this.seccion = seccion;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public List<Integer> getCompletedSets() {
        return completedSets;
    }

    public void setCompletedSets(List<Integer> completedSets) {
        this.completedSets = completedSets;
    }

    /**
     * Appends a value to the list; on a null list it throws NullPointerException.
     */
    public void addCompletedSet(int n) {
        completedSets.add(n);
    }

    /**
     * Removes the last entry; on an empty list the index is -1 and an IndexOutOfBoundsException is
     * thrown.
     */
    public void removeCompletedSet() {
        completedSets.remove(completedSets.size() - 1);
    }

    public int getReps() {
        return reps;
    }

    public void setReps(int reps) {
        this.reps = reps;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getRoundPosition() {
        return roundPosition;
    }

    public void setRoundPosition(int roundPosition) {
        this.roundPosition = roundPosition;
    }

    public int getTotalSets() {
        return totalSets;
    }

    public void setTotalSets(int totalSets) {
        this.totalSets = totalSets;
    }

    public Date getCompletedAt() {
        return completedAt;
    }

    public void setCompletedAt(Date completedAt) {
        this.completedAt = completedAt;
    }

    public int getExercisePosition() {
        return exercisePosition;
    }

    public void setExercisePosition(int exercisePosition) {
        this.exercisePosition = exercisePosition;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    @Override
    public ExerciseViewHolder getViewHolder(View v) {
        return new ExerciseViewHolder(v);
    }

    @Override
    public int getType() {
        return R.id.detail_text;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_edit_workout;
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

    /**
     * Only name and videoURL are compared. If the other exercise has a null name or videoURL, the
     * call on it throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Exercise)) {
            return false;
        } else {
            Exercise obj = (Exercise) o;
            if (!obj.getName().equals(name) || !obj.getVideoURL().equals(videoURL)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() * this.videoURL.hashCode();
    }

    /**
     * Example: repeatHigh 0, timeHigh 45, timeLow 30 is time based, so reps is 45. repeatHigh 12
     * gives reps 12.
     */
    public void setRepsValue() {
        this.reps = isTimeBased() ? getTimeHigh() : getRepeatHigh();
    }

    /**
     * Any nonzero repeatHigh makes the exercise rep based. Otherwise both times must be positive,
     * so timeHigh 30 with timeLow 0 is not time based and reps becomes repeatHigh, which is 0.
     */
    public boolean isTimeBased() {
        if (repeatHigh != 0) return false;
        return timeHigh > 0 && timeLow > 0;
    }

    /**
     * Ignores the argument and changes no state; isDraggable stays true.
     */
    @Override
    public Object withIsDraggable(boolean draggable) {
        return true;
    }

    //The viewHolder used for this item
    public class ExerciseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.detail_text)
        public TextView textViewName;
        @BindView(R.id.detail_reps_title)
        public TextView textViewRepsTitle;
        @BindView(R.id.detail_reps)
        public TextView textViewReps;
        @BindView(R.id.delete_item)
        public ImageView removeExerciseIV;
        @BindView(R.id.iew_expandable_layout)
        public ExpandableLayout expandableLayout;
        @BindView(R.id.iew_fl_video_container)
        public FrameLayout videoContainerFL;
        @BindView(R.id.iew_pb_video_loading)
        public ProgressBar mVideoLoadingPB;
        @BindView(R.id.iew_iv_play_stop)
        public ImageView mPlayOrStopIV;
        /**
         * Package-private, not public; the binding class can still set it because it is in the
         * same package.
         */
        @BindView(R.id.iew_ll_root)
        LinearLayout rootLL;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
