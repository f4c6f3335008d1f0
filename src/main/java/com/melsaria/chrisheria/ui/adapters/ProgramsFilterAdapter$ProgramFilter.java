/*
 * Three program filter kinds, held as constants of one enum.
 */
package com.melsaria.chrisheria.ui.adapters;

public enum ProgramsFilterAdapter$ProgramFilter {
    LEVEL,
    CATEGORY,
    CONTENT_FREE
}
