/*
 * Holds one workout's data, with Gson field names for JSON mapping and bean-style getters and
 * setters that Workout$$Parcelable calls for every field. The constructors repeat the
 * field-initializer defaults: 60 for workoutTime, "intermediate" difficulty and "calisthenics &
 * weights" style. Identity rests on the id string alone, since equals and hashCode both use only
 * getId.
 */
package com.melsaria.chrisheria.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler move state through getters and setters, so a property needs
 * both for its value to survive parceling.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Workout {

    @SerializedName(value = "created")
    private Date created;
    @SerializedName(value = "proAccess")
    private boolean proAccess;
    @SerializedName(value = "workoutType")
    private List<String> workoutType;
    @SerializedName(value = "workoutMuscles")
    private List<String> workoutMuscles;
    @SerializedName(value = "name")
    private String name;
    /**
     * Public, unlike the other fields, so code can read or set it without the accessors.
     */
    @SerializedName(value = "workoutTime")
    public int workoutTime = 60;
    @SerializedName(value = "collection")
    private String collection;
    /**
     * The JSON key is "imageURL" while the field and its accessors use imageUrl.
     */
    @SerializedName(value = "imageURL")
    private String imageUrl;
    private List<Round> rounds;
    @SerializedName(value = "publicWorkoutIsPro")
    private boolean publicWorkoutIsPro;
    @SerializedName(value = "publicWorkoutUID")
    private String publicWorkoutUID;

    @SerializedName(value = "hasWarmup")
    private boolean hasWarmup;

    @SerializedName(value = "workoutDifficulty")
    private String workoutDifficulty = "intermediate";

    @SerializedName(value = "workoutStyle")
    private String workoutStyle = "calisthenics & weights";

    private String id;
    private Date updated;

    private List<Exercise> exercises;

    /**
     * No-argument constructor used by Workout$$Parcelable.read; it keeps only the
     * field-initializer defaults.
     */
    public Workout() {
    }

    /**
     * Uses the position as the id, so position 3 gives id "3", and two Workouts built from the
     * same position are equal under equals.
     */
    public Workout(String name, int position) {
        this.name = name;
        this.id = String.valueOf(position);
        this.workoutTime = 60;
        this.workoutDifficulty = "intermediate";
        this.workoutStyle = "calisthenics & weights";
    }

    public Workout(String name, String collection) {
        // A random UUID id makes this Workout unequal to every other instance unless its id is
        // changed later.
        setId(UUID.randomUUID().toString());
        this.name = name;
        this.collection = collection;
        this.workoutTime = 60;
        this.workoutDifficulty = "intermediate";
        this.workoutStyle = "calisthenics & weights";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a new empty list when none is set; adding to that list does not store it, so callers
     * must pass a list back through setExercises.
     */
    public List<Exercise> getExercises() {
        if (exercises != null) {
            return exercises;
        } else {
            return new ArrayList<>();
        }
    }

    public void setExercises(List<Exercise> exercises) {
        this.exercises = exercises;
    }

    public List<Round> getRounds() {
        return rounds;
    }

    public void setRounds(List<Round> rounds) {
        this.rounds = rounds;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public int getWorkoutTime() {
        return workoutTime;
    }

    public void setWorkoutTime(int workoutTime) {
        this.workoutTime = workoutTime;
    }

    public boolean isHasWarmup() {
        return hasWarmup;
    }

    public void setHasWarmup(boolean hasWarmup) {
        this.hasWarmup = hasWarmup;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkoutDifficulty() {
        return workoutDifficulty;
    }

    public void setWorkoutDifficulty(String workoutDifficulty) {
        this.workoutDifficulty = workoutDifficulty;
    }

    public String getWorkoutStyle() {
        return workoutStyle;
    }

    public void setWorkoutStyle(String workoutStyle) {
        this.workoutStyle = workoutStyle;
    }

    public List<String> getWorkoutType() {
        return workoutType;
    }

    public void setWorkoutType(List<String> workoutType) {
        this.workoutType = workoutType;
    }

    public List<String> getWorkoutMuscles() {
        return workoutMuscles;
    }

    public void setWorkoutMuscles(List<String> workoutMuscles) {
        this.workoutMuscles = workoutMuscles;
    }

    public boolean isProAccess() {
        return proAccess;
    }

    public void setProAccess(boolean proAccess) {
        this.proAccess = proAccess;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public String getPublicWorkoutUID() {
        return publicWorkoutUID;
    }

    public void setPublicWorkoutUID(String publicWorkoutUID) {
        this.publicWorkoutUID = publicWorkoutUID;
    }

    public boolean isPublicWorkoutIsPro() {
        return publicWorkoutIsPro;
    }

    public void setPublicWorkoutIsPro(boolean publicWorkoutIsPro) {
        this.publicWorkoutIsPro = publicWorkoutIsPro;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof Workout)) {
            return false;
        }

        final Workout workoutToCompare = (Workout) obj;

        // Only id is compared: a Workout whose id is null equals no other instance, and two
        // Workouts with the same id are equal whatever their other fields hold.
        return workoutToCompare.getId() != null && workoutToCompare.getId().equals(this.getId());
    }

    /**
     * Matches equals by using only getId; changing the id after a Workout is put in a hash set or
     * map moves it to a different bucket.
     */
    @Override
    public int hashCode() {
        return this.getId().hashCode();
    }
}
