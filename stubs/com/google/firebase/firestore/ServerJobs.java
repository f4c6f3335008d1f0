/*
 * Part of the stand-in for Cloud Firestore, used because Firebase isn't served here: the server's
 * jobs (Cloud Functions in the real project) that keep each user's statistics and top exercises
 * up to date as the app writes its sessions. The app itself only reads those documents.
 */
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Recounts a user's statistics and top exercises after a commit wrote to their sessions. */
final class ServerJobs {

    private static final Pattern SESSION_WRITE =
            Pattern.compile("users/([^/]+)/(performedExercises|scheduledWorkouts)/[^/]+");

    /** The exercise fields a top exercise carries, as getTopExercises reads them. */
    private static final String[] EXERCISE_FIELDS = {"name", "videoURL", "type", "style",
            "difficultyLevel", "muscleGroup", "warmUp", "repeatHigh", "repeatLow", "timeHigh", "timeLow"};

    private ServerJobs() {
    }

    static void afterCommit(TreeMap<String, Map<String, Object>> documents, Set<String> paths) {
        Set<String> users = new HashSet<>();
        for (String path : paths) {
            Matcher matcher = SESSION_WRITE.matcher(path);
            if (matcher.matches()) {
                users.add(matcher.group(1));
            }
        }
        for (String uid : users) {
            recount(documents, "users/" + uid);
        }
    }

    private static void recount(TreeMap<String, Map<String, Object>> documents, String user) {
        if (!documents.containsKey(user)) {
            return;
        }
        // Top exercises: one document per exercise name, counting its performances and reps.
        documents.subMap(user + "/topExercises/", user + "/topExercises0").clear();
        long performed = 0;
        for (Map<String, Object> log : collection(documents, user + "/performedExercises").values()) {
            performed++;
            String path = user + "/topExercises/" + String.valueOf(log.get("name")).replace('/', '_');
            Map<String, Object> top = documents.get(path);
            if (top == null) {
                top = new HashMap<>();
                for (String field : EXERCISE_FIELDS) {
                    if (log.containsKey(field)) {
                        top.put(field, log.get(field));
                    }
                }
                top.put("performedCount", 0L);
                top.put("performedRepsCount", 0L);
                documents.put(path, top);
            }
            top.put("performedCount", (Long) top.get("performedCount") + 1);
            Object reps = log.get("reps");
            top.put("performedRepsCount", (Long) top.get("performedRepsCount")
                    + (reps instanceof Number ? ((Number) reps).longValue() : 0));
        }

        // Sessions: started, completed, and the average completion of every ended session.
        long started = 0;
        long completed = 0;
        long ended = 0;
        long percentages = 0;
        for (Map<String, Object> session : collection(documents, user + "/scheduledWorkouts").values()) {
            started += session.get("startedAt") != null ? 1 : 0;
            completed += session.get("completedAt") != null ? 1 : 0;
            if (session.get("completionPercentage") instanceof Number) {
                ended++;
                percentages += ((Number) session.get("completionPercentage")).longValue();
            }
        }
        Map<String, Object> statistics = new HashMap<>();
        statistics.put("performedExercisesCount", performed);
        statistics.put("startedWorkoutsCount", started);
        statistics.put("completedWorkoutsCount", completed);
        statistics.put("averageWorkoutCompletionRate", ended == 0 ? 0L : Math.round((double) percentages / ended));
        Map<String, Object> userDocument = new HashMap<>(documents.get(user));
        userDocument.put("statistics", statistics);
        documents.put(user, userDocument);
    }

    /** The documents directly in a collection (not in its subcollections). */
    private static Map<String, Map<String, Object>> collection(TreeMap<String, Map<String, Object>> documents,
                                                               String path) {
        Map<String, Map<String, Object>> result = new HashMap<>();
        SortedMap<String, Map<String, Object>> range = documents.subMap(path + "/", path + "0");
        for (Map.Entry<String, Map<String, Object>> entry : range.entrySet()) {
            if (entry.getKey().indexOf('/', path.length() + 1) < 0) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
