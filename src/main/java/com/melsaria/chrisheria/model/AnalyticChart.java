/*
 * Parcelable record that pairs a muscle name with a count and a total. Writing to and reading from
 * a parcel use the same fixed order: muscle, then count, then total. Equality and hashing look
 * only at the muscle, so two charts for one muscle with different counts are equal.
 */
package com.melsaria.chrisheria.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AnalyticChart implements Parcelable {

    /**
     * The reads must follow the order in writeToParcel exactly. Swapping the two int reads would
     * put the count into total and the total into count.
     */
    protected AnalyticChart(Parcel in){
        setMuscle(in.readString());
        setCount(in.readInt());
        setTotal(in.readInt());
    }

    public static final Creator<AnalyticChart> CREATOR = new Creator<AnalyticChart>() {
        @Override
        public AnalyticChart createFromParcel(Parcel in) {
            return new AnalyticChart(in);
        }

        @Override
        public AnalyticChart[] newArray(int size) {
            return new AnalyticChart[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getMuscle());
        dest.writeInt(getCount());
        dest.writeInt(getTotal());
    }



    private String muscle;
    private int count;
    private int total;

    public AnalyticChart(){}

    /**
     * Leaves total at 0 until setTotal is called.
     */
    public AnalyticChart(String muscle, int count){
        this.muscle = muscle;
        this.count = count;
    }

    public String getMuscle() {
        return muscle;
    }

    public void setMuscle(String muscle) {
        this.muscle = muscle;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof AnalyticChart)) {
            return false;
        }
        // Compares muscle names only. If the other object's muscle is null, this throws a
        // NullPointerException.
        return ((AnalyticChart) obj).getMuscle().equals(this.muscle);
    }

    @Override
    public int hashCode() {
        // Hashes the muscle alone to stay consistent with equals, and throws if the muscle is
        // null.
        return this.muscle.hashCode();
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
