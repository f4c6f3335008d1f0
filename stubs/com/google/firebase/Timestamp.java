/*
 * Stand-in for Firebase's com.google.firebase.Timestamp, used because Firebase isn't served here.
 * In-memory: a point in time with second and nanosecond parts, as Firestore stores date fields.
 */
package com.google.firebase;

import android.support.annotation.NonNull;

import java.util.Date;

/**
 * A moment in UTC. Firestore hands date fields back as Timestamps; Dates written are turned into
 * Timestamps by the Firestore stand-in, and its queries order and compare them through
 * {@link #compareTo(Timestamp)}.
 */
public final class Timestamp implements Comparable<Timestamp> {

    private final long seconds;

    private final int nanoseconds;

    /**
     * Keeps the date's precision (milliseconds); times before 1970 get a negative second count
     * and a positive nanosecond part, like Firebase.
     */
    public Timestamp(@NonNull Date date) {
        long millis = date.getTime();
        long secs = Math.floorDiv(millis, 1000L);
        this.seconds = secs;
        this.nanoseconds = (int) (millis - secs * 1000L) * 1000000;
    }

    /** The current time of the device clock. */
    @NonNull
    public static Timestamp now() {
        return new Timestamp(new Date());
    }

    /** A new Date for this moment; precision below a millisecond is dropped. */
    @NonNull
    public Date toDate() {
        return new Date(seconds * 1000L + nanoseconds / 1000000);
    }

    @Override
    public int compareTo(@NonNull Timestamp other) {
        if (seconds != other.seconds) {
            return seconds < other.seconds ? -1 : 1;
        }
        return Integer.compare(nanoseconds, other.nanoseconds);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Timestamp && compareTo((Timestamp) other) == 0;
    }

    @Override
    public int hashCode() {
        return 37 * (int) (seconds ^ (seconds >>> 32)) + nanoseconds;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanoseconds + ")";
    }
}
