/*
 * Stand-in for Google Play Billing's BillingClientStateListener (not on Maven Central); see
 * BillingClient.
 */
package com.android.billingclient.api;

/** Hears how the connection to the store went. */
public interface BillingClientStateListener {

    void onBillingSetupFinished(@BillingClient.BillingResponse int responseCode);

    void onBillingServiceDisconnected();
}
