package com.melsaria.chrisheria.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.StringRes;

/**
 * Notification channel setup.
 */
public class NotificationUtils {

    private NotificationUtils() {
    }

    /**
     * Creates (or updates) the notification channel whose id and user-visible name are the given
     * string resources. Channels exist from Android O on; before that this does nothing.
     */
    public static void createNotificationChannel(Context context, @StringRes int channelIdRes, @StringRes int channelNameRes, int importance) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            NotificationChannel channel = new NotificationChannel(context.getString(channelIdRes),
                    context.getString(channelNameRes), importance);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
