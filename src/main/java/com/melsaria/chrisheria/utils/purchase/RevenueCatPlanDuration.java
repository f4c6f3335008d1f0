/*
 * Two purchase plan durations, monthly and yearly, as enum constants.
 */
package com.melsaria.chrisheria.utils.purchase;

public enum RevenueCatPlanDuration {
    MONTHLY,
    YEARLY
}
