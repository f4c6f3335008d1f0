/*
 * Five workout filter kinds, held as constants of one enum.
 */
package com.melsaria.chrisheria.ui.adapters;

public enum WorkoutFilterAdapter$WorkoutFilter {
    LEVEL,
    STYLE,
    CATEGORY,
    MUSCLE,
    CONTENT_FREE
}
