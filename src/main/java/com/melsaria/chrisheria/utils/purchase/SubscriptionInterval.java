/*
 * Defines two fixed constants for a subscription's repeat period, either monthly or yearly.
 */
package com.melsaria.chrisheria.utils.purchase;

public enum SubscriptionInterval {

    MONTH, YEAR
}
