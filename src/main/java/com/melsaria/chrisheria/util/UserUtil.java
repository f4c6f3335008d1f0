package com.melsaria.chrisheria.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.melsaria.chrisheria.model.User;

import java.util.List;

/**
 * The pro-membership gate. Pro content (workouts and programs with proAccess) is opened only for
 * users for whom isUserPro() is true.
 */
public class UserUtil {

    /** The pro membership subscription's product id in the store. */
    private static final String PRO_MEMBERSHIP_SKU = "pro_membership";

    private UserUtil() {
    }

    /**
     * True only when a user is stored and its proMembership text is "true" (any case). Repository
     * keeps proMembership as the text of the users/{uid} field, so a missing field ("null"), false
     * or any other value means not pro, as does having no stored user.
     */
    public static boolean isUserPro() {
        User user = new AppPreferences(HeriaApp.getAppContext()).getUser();
        if (user == null || user.getProMembership() == null) {
            return false;
        }
        return "true".equalsIgnoreCase(user.getProMembership().trim());
    }

    /**
     * Starts the purchase of a pro membership through Google Play Billing. A purchase makes no
     * one pro here: the server grants the membership (writes the user's proMembership) once it
     * has checked the purchase. When the store answers that the purchase did not go through, the
     * user is told so and the membership stays as it was.
     */
    public static void startUpgradeToProFlow(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final BillingClient billingClient = BillingClient.newBuilder(activity)
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
                        if (responseCode != BillingClient.BillingResponse.OK) {
                            showPurchaseNotCompleted(activity);
                        }
                    }
                })
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                if (responseCode == BillingClient.BillingResponse.OK) {
                    billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                            .setSku(PRO_MEMBERSHIP_SKU)
                            .setType(BillingClient.SkuType.SUBS)
                            .build());
                } else {
                    showPurchaseNotCompleted(activity);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Nothing is pending then; the next upgrade tap connects again.
            }
        });
    }

    /** The store's answer may come after the screen has gone; then nothing is shown. */
    private static void showPurchaseNotCompleted(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Upgrade to Pro")
                .setMessage("The purchase could not be completed. Your membership has not changed.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
