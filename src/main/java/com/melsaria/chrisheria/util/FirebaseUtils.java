/*
 * Checks whether Google Play services can be used on this device. When they cannot, it tells the
 * user through the activity: the library's dialog if the problem is one the user can resolve,
 * otherwise a long toast with the error text. It returns true only when the check succeeds.
 */
package com.melsaria.chrisheria.util;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class FirebaseUtils {

    public static boolean isGooglePlayServicesAvailable(Activity activity) {
        // Availability is checked against UIUtils.getAppContext(), while the dialog and toast use
        // the passed activity.
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(UIUtils.getAppContext());
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        } else {
            // Resolvable results get the library's error dialog; request code 1 is the value the
            // activity receives back when that dialog's flow finishes.
            if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
                Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, resultCode, 1);
                // getErrorDialog can return null, in which case nothing is shown and false is
                // still returned.
                if (dialog != null) {
                    //This dialog will help the user update to the latest GooglePlayServices
                    dialog.show();
                }
            } else {
                Toast.makeText(activity, "Google Play Services not available: " + GoogleApiAvailability.getInstance().getErrorString(resultCode), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }
    
}
