package com.melsaria.chrisheria.model;

import java.util.List;

import org.parceler.Parcel;

/**
 * One round of a workout: a titled group of exercises repeated totalSets times. position is the
 * round's roundPosition (0 is the warm-up). Bean-style for Parceler: Round$$Parcelable rebuilds it
 * with the no-arg constructor and the setters.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Round {

    private String name;
    private int totalSets;
    private int position;
    private List<Exercise> exercises;

    public Round() {
    }

    public Round(String name, int totalSets) {
        this.name = name;
        this.totalSets = totalSets;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalSets() {
        return totalSets;
    }

    public void setTotalSets(int totalSets) {
        this.totalSets = totalSets;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<Exercise> getExercises() {
        return exercises;
    }

    public void setExercises(List<Exercise> exercises) {
        this.exercises = exercises;
    }

    /**
     * Rounds are the same round when their names match, whatever their sets, position or
     * exercises: building rounds from an exercise list relies on contains/indexOf finding the
     * round already made for a name such as "Round 2".
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Round)) {
            return false;
        }
        Round other = (Round) o;
        return name == null ? other.name == null : name.equals(other.name);
    }

    /**
     * Built from the name only, to match equals.
     */
    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
