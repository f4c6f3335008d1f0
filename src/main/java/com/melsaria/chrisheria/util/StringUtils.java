package com.melsaria.chrisheria.util;

import java.util.Locale;

/**
 * Text formatting helpers.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * Formats a duration in seconds as "mm:ss", e.g. 75 gives "01:15". Minutes are not wrapped
     * into hours, so 3725 gives "62:05".
     */
    public static String getFormattedMinutesAndSeconds(int seconds) {
        int safeSeconds = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d", safeSeconds / 60, safeSeconds % 60);
    }
}
