/*
 * Defines two fixed constants for a plan's eligibility, either a default trial or no offer.
 */
package com.melsaria.chrisheria.utils.purchase;

public enum RevenueCatPlanEligibility {
    TRIAL_DEFAULT, NO_OFFER;

}
