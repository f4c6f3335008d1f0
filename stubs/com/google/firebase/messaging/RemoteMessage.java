/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage, used because Firebase isn't served
 * here. In-memory: a notification message built by a test.
 */
package com.google.firebase.messaging;

import android.support.annotation.Nullable;

/** A received message with its notification part. */
public class RemoteMessage {

    private final Notification notification;

    /**
     * Test hook, not a Firebase API: a notification message with this title and body, to hand to
     * {@link FirebaseMessagingService#onMessageReceived(RemoteMessage)}.
     */
    public RemoteMessage(@Nullable String title, @Nullable String body) {
        this.notification = new Notification(title, body);
    }

    /** The notification part of the message. */
    @Nullable
    public Notification getNotification() {
        return notification;
    }

    /** The title and body shown to the user. */
    public static class Notification {

        private final String title;

        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }
    }
}
