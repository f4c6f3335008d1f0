package com.melsaria.chrisheria.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.melsaria.chrisheria.model.User;

/**
 * The pro-membership gate. Pro content (workouts and programs with proAccess) is opened only for
 * users for whom isUserPro() is true.
 */
public class UserUtil {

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
     * Starts the purchase of a pro membership. No store is connected yet, so every purchase ends
     * unpaid: the user is told it could not be completed and the membership stays as it was.
     */
    public static void startUpgradeToProFlow(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Upgrade to Pro")
                .setMessage("The purchase could not be completed. Your membership has not changed.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
