/*
 * Stand-in for Google Play Billing's PurchasesUpdatedListener (not on Maven Central); see
 * BillingClient.
 */
package com.android.billingclient.api;

import android.support.annotation.Nullable;

import java.util.List;

/** Hears how a purchase flow ended. */
public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(@BillingClient.BillingResponse int responseCode,
                            @Nullable List<Purchase> purchases);
}
