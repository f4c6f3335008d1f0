/*
 * Holds one exercise entry read from JSON by Gson: the exercise's descriptive fields plus two
 * performance counters, performedCount and performedRepsCount. Each field maps to the JSON key in
 * its SerializedName annotation, and the getters and setters only read and write the fields, with
 * no checks or derived values.
 */
package com.melsaria.chrisheria.model;

import com.google.gson.annotations.SerializedName;

/**
 * With no declared constructor, Gson and callers use the implicit no-argument one; keys absent
 * from the JSON leave strings null and ints 0.
 */
public class TopExercise {

    @SerializedName("id")
    private String id;
    @SerializedName("difficultyLevel")
    private String difficultyLevel;
    @SerializedName("muscleGroup")
    private String muscleGroup;
    @SerializedName("name")
    private String name;
    @SerializedName("performedCount")
    private int performedCount;
    @SerializedName("performedRepsCount")
    private int performedRepsCount;
    @SerializedName("repeatHigh")
    private int repeatHigh;
    @SerializedName("repeatLow")
    private int repeatLow;
    /**
     * The key is "style" and the field is style, whereas SimpleExercise calls the same idea
     * workoutStyle, so copying between them needs an explicit mapping.
     */
    @SerializedName("style")
    private String style;
    @SerializedName("timeHigh")
    private int timeHigh;
    @SerializedName("timeLow")
    private int timeLow;
    /**
     * The JSON key is "type" while the field is workoutType; renaming the field keeps the mapping,
     * but changing the annotation value breaks it.
     */
    @SerializedName("type")
    private String workoutType;
    @SerializedName("videoURL")
    private String videoURL;
    @SerializedName("warmUp")
    private String warmUp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPerformedCount() {
        return performedCount;
    }

    public void setPerformedCount(int performedCount) {
        this.performedCount = performedCount;
    }

    public int getPerformedRepsCount() {
        return performedRepsCount;
    }

    public void setPerformedRepsCount(int performedRepsCount) {
        this.performedRepsCount = performedRepsCount;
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

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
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

    public String getWorkoutType() {
        return workoutType;
    }

    public void setWorkoutType(String workoutType) {
        this.workoutType = workoutType;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public String getWarmUp() {
        return warmUp;
    }

    public void setWarmUp(String warmUp) {
        this.warmUp = warmUp;
    }
}
