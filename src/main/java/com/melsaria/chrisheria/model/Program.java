package com.melsaria.chrisheria.model;

import java.util.List;

import org.parceler.Parcel;

/**
 * A training program: a public one from publicPrograms or the user's own under
 * users/{uid}/programs. difficulty is a level from 1 (Beginner) to 3 (Advanced), see ProgramUtil,
 * and duration is a count stored as programDuration. Bean-style for Parceler: Program$$Parcelable
 * rebuilds it with the no-arg constructor and the setters.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Program {

    private String id;
    private String name;
    private String imageUrl;
    private boolean proAccess;
    private String type;
    private int difficulty;
    private int duration;
    private List<Workout> workouts;

    public Program() {
    }

    public Program(String name) {
        this.name = name;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isProAccess() {
        return proAccess;
    }

    public void setProAccess(boolean proAccess) {
        this.proAccess = proAccess;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The program's workouts when they have been attached to it; null otherwise.
     */
    public List<Workout> getWorkouts() {
        return workouts;
    }

    public void setWorkouts(List<Workout> workouts) {
        this.workouts = workouts;
    }
}
