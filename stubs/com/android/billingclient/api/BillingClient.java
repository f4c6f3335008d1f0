/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing 1.x, not on
 * Maven Central). There is no Play Store here, so no purchase ever goes through: setup and every
 * purchase flow answer BILLING_UNAVAILABLE, on the main thread. Nothing here can make a purchase;
 * a pro user is the server's doing (it writes the user's proMembership after a real purchase).
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

/** The app's connection to the store. */
public class BillingClient {

    /** Play Billing's response codes (those the app and this stand-in use). */
    public @interface BillingResponse {
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
    }

    /** Play Billing's product types (those the app uses). */
    public @interface SkuType {
        String SUBS = "subs";
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder();
    }

    /** Answers the setup with BILLING_UNAVAILABLE once the main thread gets to it. */
    public void startConnection(@NonNull final BillingClientStateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(BillingResponse.BILLING_UNAVAILABLE);
            }
        });
    }

    /**
     * Returns BILLING_UNAVAILABLE and, as Play Billing does with a failed flow, also hands it to
     * the purchases listener (with no purchases) on the main thread.
     */
    public int launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.BILLING_UNAVAILABLE, null);
            }
        });
        return BillingResponse.BILLING_UNAVAILABLE;
    }

    /** Builds a client; as with Play Billing, a purchases listener is required. */
    public static final class Builder {

        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException(
                        "Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
