package com.melsaria.chrisheria.util;

/**
 * Ids made from the current time.
 */
public class TimestampUtil {

    private TimestampUtil() {
    }

    /**
     * The current time in milliseconds since the epoch, as text, e.g. "1556704800123". Used as a
     * document id, so two calls in the same millisecond give the same id.
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
