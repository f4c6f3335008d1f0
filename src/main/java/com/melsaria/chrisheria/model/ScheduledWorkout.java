/*
 * Holds one workout as the app stores and moves it. Gson maps its fields from JSON using the
 * @SerializedName keys, and Parceler's bean mode copies it into a Parcel through its getters and
 * setters. Lists and Dates are kept as the references passed in. The getter and setter names form
 * the contract that the parcel wrapper calls, so renaming one breaks that wrapper.
 */
package com.melsaria.chrisheria.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler read values only through the getters and write them only
 * through the setters, on an instance built with the implicit no-argument constructor.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ScheduledWorkout {

  @SerializedName("name")
  private String name;

  private String id;

  private List<Round> rounds;

  @SerializedName("imageURL")
  private String imageUrl;

  @SerializedName("scheduledAt")
  private Date scheduledAt;

  @SerializedName("startedAt")
  private Date startedAt;

  @SerializedName("completedAt")
  private Date completedAt;

  @SerializedName("completionPercentage")
  private int completionPercentage;

  @SerializedName("sessionTime")
  private int sessionTime;

  @SerializedName("workoutDifficulty")
  private String workoutDifficulty;

  /**
   * Unlike the other fields, this one is public, so it can also be changed directly, not only
   * through setWorkoutTime.
   */
  @SerializedName("workoutTime")
  public int workoutTime;

  /**
   * The JSON key here is "workoutUI", not the field name.
   */
  @SerializedName("workoutUI")
  private String workoutUID;

  private List<Exercise> exercises;

  @SerializedName("programName")
  private String programName;

  @SerializedName("programUID")
  private String programUID;

  @SerializedName("workoutType")
  private List<String> workoutType;

  @SerializedName("workoutStyle")
  private String workoutStyle;

  @SerializedName("workoutMuscles")
  private List<String> workoutMuscles;

  @SerializedName("hasWarmup")
  private boolean hasWarmup = false;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getWorkoutUID() {
    return workoutUID;
  }

  public void setWorkoutUID(String workoutUID) {
    this.workoutUID = workoutUID;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * The parcel wrapper calls this name for the boolean, so it must stay as it is.
   */
  public boolean isHasWarmup() {
    return hasWarmup;
  }

  public void setHasWarmup(boolean hasWarmup) {
    this.hasWarmup = hasWarmup;
  }

  public String getWorkoutDifficulty() {
    return workoutDifficulty;
  }

  public void setWorkoutDifficulty(String workoutDifficulty) {
    this.workoutDifficulty = workoutDifficulty;
  }

  public int getWorkoutTime() {
    return workoutTime;
  }

  public void setWorkoutTime(int workoutTime) {
    this.workoutTime = workoutTime;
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

  public List<Exercise> getExercises() {
    return exercises;
  }

  public void setExercises(List<Exercise> exercises) {
    // Keeps the caller's list itself, not a copy, so later changes to that list show up here.
    this.exercises = exercises;
  }

  public List<Round> getRounds() {
    return rounds;
  }

  public void setRounds(List<Round> rounds) {
    this.rounds = rounds;
  }

  public Date getScheduledAt() {
    return scheduledAt;
  }

  public void setScheduledAt(Date scheduledAt) {
    this.scheduledAt = scheduledAt;
  }

  public Date getStartedAt() {
    return startedAt;
  }

  public void setStartedAt(Date startedAt) {
    this.startedAt = startedAt;
  }

  public Date getCompletedAt() {
    return completedAt;
  }

  public void setCompletedAt(Date completedAt) {
    this.completedAt = completedAt;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public int getSessionTime() {
    return sessionTime;
  }

  public void setSessionTime(int sessionTime) {
    this.sessionTime = sessionTime;
  }

  public int getCompletionPercentage() {
    return completionPercentage;
  }

  public void setCompletionPercentage(int completionPercentage) {
    this.completionPercentage = completionPercentage;
  }

  public String getProgramUID() {
    return programUID;
  }

  public void setProgramUID(String programUID) {
    this.programUID = programUID;
  }

  public String getProgramName() {
    return programName;
  }

  public void setProgramName(String programName) {
    this.programName = programName;
  }
}
