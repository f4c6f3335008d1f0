/*
 * Stand-in for Google Play Billing's Purchase (not on Maven Central); see BillingClient. The
 * stand-in never makes one, and the app reads none of its details.
 */
package com.android.billingclient.api;

/** A purchase the store completed. */
public class Purchase {

    private Purchase() {
    }
}
