/*
 * Three exercise filter kinds, held as constants of one enum.
 */
package com.melsaria.chrisheria.ui.adapters;

public enum ExerciseFilterAdapter$Filter {
    EQUIPMENT,
    LEVEL,
    MUSCLE
}
