/*
 * Stand-in for Google Play Billing's BillingFlowParams (not on Maven Central); see BillingClient.
 */
package com.android.billingclient.api;

import android.support.annotation.NonNull;

/** What a purchase flow is to buy: a product id and its type. */
public class BillingFlowParams {

    private final String sku;

    private final String skuType;

    private BillingFlowParams(String sku, String skuType) {
        this.sku = sku;
        this.skuType = skuType;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private String sku;

        private String skuType;

        private Builder() {
        }

        @NonNull
        public Builder setSku(@NonNull String sku) {
            this.sku = sku;
            return this;
        }

        @NonNull
        public Builder setType(@NonNull String type) {
            this.skuType = type;
            return this;
        }

        @NonNull
        public BillingFlowParams build() {
            return new BillingFlowParams(sku, skuType);
        }
    }
}
