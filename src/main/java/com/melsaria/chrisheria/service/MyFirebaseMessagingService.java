/*
 * Handles each incoming Firebase Cloud Messaging message in one method. It stops early without a
 * notification part, builds a tap intent, ensures the announcements channel on Android O and
 * later, then posts title and body under one fixed id.
 */
package com.melsaria.chrisheria.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.util.NotificationUtils;
import com.melsaria.chrisheria.view.activities.LauncherActivity;

/**
 * Turns each received message that carries a notification part into a notification that opens
 * LauncherActivity.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Data-only messages have no notification part and are dropped here. This also keeps the
        // later getNotification() calls from returning null.
        if (remoteMessage.getNotification() == null) {
            return;
        }

        Intent intent = new Intent(this, LauncherActivity.class);
        // If LauncherActivity is already in the task, the activities above it are closed and the
        // existing instance receives the intent instead of a new one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // From Android S a PendingIntent must say whether it is mutable; this one never changes.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

        // Channels exist only from API 26, and on those versions a notification posted to a
        // missing channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils.createNotificationChannel(this, R.string.notification_channel_id_announcements,
                    R.string.notification_channel_announcements, NotificationManager.IMPORTANCE_LOW);
        }

        // This channel id must be the same string resource used to create the channel above.
        Notification notification = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id_announcements))
                .setContentTitle(remoteMessage.getNotification().getTitle())
                .setContentText(remoteMessage.getNotification().getBody())
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(remoteMessage.getNotification().getBody()))
                .setAutoCancel(true)
                .build();

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The fixed id makes each new message replace the previous notification instead of
        // stacking.
        notificationManager.notify(123, notification);
    }
}
