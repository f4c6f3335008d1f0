/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging, used because Firebase isn't served
 * here. In-memory: topic subscriptions of the running Application; nothing is sent anywhere.
 */
package com.google.firebase.messaging;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInRuntime;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

/** Keeps the topics this app instance subscribed to. */
public class FirebaseMessaging {

    /** Firebase's rule for topic names. */
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private static final StandInRuntime.PerApplication<FirebaseMessaging> INSTANCE =
            new StandInRuntime.PerApplication<>();

    private final Set<String> subscribedTopics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    /** The messaging of the running Application; a new Application starts with no topics. */
    @NonNull
    public static FirebaseMessaging getInstance() {
        synchronized (INSTANCE) {
            FirebaseMessaging messaging = INSTANCE.get();
            if (messaging == null) {
                messaging = new FirebaseMessaging();
                INSTANCE.set(messaging);
            }
            return messaging;
        }
    }

    /**
     * Subscribes to a topic; subscribing again changes nothing. Like Firebase, a name outside
     * [a-zA-Z0-9-_.~%]{1,900} is refused at once; a "/topics/" prefix is dropped.
     */
    @NonNull
    public synchronized Task<Void> subscribeToTopic(@NonNull String topic) {
        String name = topic != null && topic.startsWith("/topics/") ? topic.substring("/topics/".length()) : topic;
        if (name == null || !TOPIC_NAME.matcher(name).matches()) {
            throw new IllegalArgumentException("Invalid topic name: " + topic
                    + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}.");
        }
        subscribedTopics.add(name);
        return StandInRuntime.succeedLater(null);
    }

    /** Test hook, not a Firebase API: the topics subscribed to, in order. */
    @NonNull
    public synchronized Set<String> getSubscribedTopics() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(subscribedTopics));
    }
}
