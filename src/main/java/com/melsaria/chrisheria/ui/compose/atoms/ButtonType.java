/*
 * Two button styles, primary and secondary, as enum constants.
 */
package com.melsaria.chrisheria.ui.compose.atoms;

public enum ButtonType {
    PRIMARY,
    SECONDARY
}
