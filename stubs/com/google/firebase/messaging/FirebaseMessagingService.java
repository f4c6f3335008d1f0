/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, used because Firebase isn't
 * served here. Nothing delivers messages by itself: a test hands a RemoteMessage to
 * onMessageReceived of the service it created.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.NonNull;

/** Base of the app's messaging service; subclasses react to received messages. */
public class FirebaseMessagingService extends Service {

    /** Called for each message that arrives while the app runs; does nothing by default. */
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
    }

    /** Not bindable, as Firebase's service. */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
