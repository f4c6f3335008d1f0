package com.melsaria.chrisheria.util;

import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.melsaria.chrisheria.interfaces.InterfaceList;
import com.melsaria.chrisheria.interfaces.InterfaceListGet;
import com.melsaria.chrisheria.interfaces.InterfaceSave;
import com.melsaria.chrisheria.model.Exercise;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.Workout;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Firestore calls of the workout editor and workout screens, reporting back through the
 * interfaces/* callbacks on the main thread. A user's own workouts live in users/{uid}/workouts,
 * the workouts of a user's program in users/{uid}/programs/{programId}/workouts, each with an
 * exercises subcollection; the generator draws from the top-level exercises library.
 */
public class API {

    private static final String TAG = "API";

    /**
     * The tag getExercises(InterfaceListGet, ...) delivers the saved exercises with.
     */
    public static final String EXERCISES = "exercises";

    /**
     * The warmUp value of exercises meant for the warm-up round, which is also the generator's
     * "Warm-up" answer.
     */
    private static final String WARM_UP = "Warm-up";

    /**
     * A generated workout has this many rounds (besides the warm-up) of getExercisesRound()
     * exercises each.
     */
    private static final int GENERATED_ROUNDS = 2;

    private static final int MIN_EXERCISES_PER_ROUND = 2;
    private static final int MAX_EXERCISES_PER_ROUND = 5;

    private API() {
    }

    /**
     * Exercise library for the workout generator. Reads the top-level "exercises" collection and
     * delivers, in random order, the exercises that best match the generator answers stored in
     * AppPreferences, followed by getExercisesRound() warm-up exercises when the warm-up answer
     * is "Warm-up". The flag passed to onCompletion is that warm-up answer. The delivered list is
     * also stored with AppPreferences.setExercises, the pool the editor draws added rounds from.
     * A failed read delivers an empty list.
     */
    public static void getExercises(final InterfaceList interfaceList) {
        final AppPreferences appPreferences = new AppPreferences(HeriaApp.getAppContext());
        final boolean warmUp = WARM_UP.equals(appPreferences.getFilterWarmUp());

        FirebaseFirestore.getInstance()
                .collection("exercises")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        ArrayList<IItem> items = new ArrayList<>();

                        if (task.isSuccessful()) {
                            List<Exercise> library = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                library.add(libraryExercise(document.getId(), document.getData()));
                            }

                            List<Exercise> selected = new ArrayList<>(selectMainExercises(library, appPreferences));
                            if (warmUp) {
                                selected.addAll(selectWarmUpExercises(library));
                            }

                            appPreferences.setExercises(selected);
                            items.addAll(selected);
                        } else {
                            Log.e(TAG, "getExercises: unable to read the exercise library", task.getException());
                        }

                        interfaceList.onCompletion(items, warmUp);
                    }
                });
    }

    /**
     * Exercises per round of a generated workout, from the time answer of the generator: one more
     * than the number of quarter hours, between 2 and 5. 15 minutes give 2, 30 give 3, 45 give 4
     * and 60 give 5. Without an answer the default workout time (60 minutes) is used.
     */
    public static int getExercisesRound() {
        int minutes = new AppPreferences(HeriaApp.getAppContext()).getFilterTime();
        if (minutes <= 0) {
            minutes = new Workout().getWorkoutTime();
        }
        int perRound = minutes / 15 + 1;
        return Math.max(MIN_EXERCISES_PER_ROUND, Math.min(MAX_EXERCISES_PER_ROUND, perRound));
    }

    /**
     * The saved exercises of a user's workout: from
     * users/{uid}/programs/{program}/workouts/{workout}/exercises when program is given, otherwise
     * from users/{uid}/workouts/{workout}/exercises. Delivers a List of Exercise tagged
     * "exercises"; a failed read delivers an empty list.
     */
    public static void getExercises(final InterfaceListGet interfaceListGet, Workout workout, Program program, String uid) {
        exercisesOf(workoutReference(workout, program, uid))
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        List<Exercise> exercises = new ArrayList<>();

                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                exercises.add(savedExercise(document.getId(), document.getData()));
                            }
                        } else {
                            Log.e(TAG, "getExercises: unable to read the workout's exercises", task.getException());
                        }

                        interfaceListGet.onCompletion(exercises, EXERCISES);
                    }
                });
    }

    /**
     * Saves a workout and its exercises to users/{uid}/workouts/{workout id}; see
     * saveWorkoutDocument.
     */
    public static void saveWorkout(InterfaceSave interfaceSave, Workout workout, String uid) {
        saveWorkoutDocument(interfaceSave, workoutReference(workout, null, uid), workout);
    }

    /**
     * Saves a workout and its exercises into the user's program, at
     * users/{uid}/programs/{program id}/workouts/{workout id}; see saveWorkoutDocument.
     */
    public static void saveProgram(InterfaceSave interfaceSave, Workout workout, Program program, String uid) {
        saveWorkoutDocument(interfaceSave, workoutReference(workout, program, uid), workout);
    }

    /**
     * Deletes one of the user's own workouts together with its exercises.
     */
    public static void deleteWorkout(Workout workout) {
        deleteWorkoutDocument(workoutReference(workout, null, currentUid()));
    }

    /**
     * Deletes a workout, together with its exercises, from the user's program.
     */
    public static void deleteWorkoutProgram(Workout workout, Program program) {
        deleteWorkoutDocument(workoutReference(workout, program, currentUid()));
    }

    /**
     * Renames a collection: every workout of users/{uid}/workouts whose collection is oldName gets
     * newName, in one batch, and so do the workouts held by HeriaApp. onCompletion follows the
     * commit. A failure is logged and shown, and onCompletion is not called.
     */
    public static void getCollections(final InterfaceSave interfaceSave, String uid, final String oldName, final String newName) {
        final FirebaseFirestore db = FirebaseFirestore.getInstance();

        db.collection("users")
                .document(uid)
                .collection("workouts")
                .whereEqualTo("collection", oldName)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (!task.isSuccessful()) {
                            reportFailure("Unable to rename the collection", task.getException());
                            return;
                        }

                        WriteBatch batch = db.batch();
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            Map<String, Object> update = new HashMap<>();
                            update.put("collection", newName);
                            batch.update(document.getReference(), update);
                        }

                        batch.commit()
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        for (Workout workout : HeriaApp.getWorkouts()) {
                                            if (oldName.equals(workout.getCollection())) {
                                                workout.setCollection(newName);
                                            }
                                        }
                                        interfaceSave.onCompletion();
                                    }
                                })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        reportFailure("Unable to rename the collection", e);
                                    }
                                });
                    }
                });
    }

    /**
     * Orders the workouts of a program by day: by the first number in the workout name ("Day 2"
     * before "Day 10"); names without a number come after numbered ones; equal numbers, or none,
     * fall back to the name ignoring case.
     */
    public static class WokoutDayComparator implements Comparator<Workout> {

        private static final Pattern NUMBER = Pattern.compile("\\d+");

        @Override
        public int compare(Workout workout1, Workout workout2) {
            long day1 = dayOf(workout1.getName());
            long day2 = dayOf(workout2.getName());
            if (day1 != day2) {
                return day1 < day2 ? -1 : 1;
            }
            return nameOf(workout1).compareTo(nameOf(workout2));
        }

        private static long dayOf(String name) {
            if (name != null) {
                Matcher matcher = NUMBER.matcher(name);
                if (matcher.find()) {
                    try {
                        return Long.parseLong(matcher.group());
                    } catch (NumberFormatException e) {
                        return Long.MAX_VALUE;
                    }
                }
            }
            return Long.MAX_VALUE;
        }

        private static String nameOf(Workout workout) {
            return workout.getName() == null ? "" : workout.getName().toLowerCase(Locale.ROOT);
        }
    }

    // ---------------------------------------------------------------------------------------------

    /**
     * Writes the workout document and replaces its exercises in one batch, then calls
     * onCompletion. Editing keeps the stored fields the editor does not change (such as
     * publicWorkoutUID and created); a new document also gets proAccess, publicWorkoutUID,
     * publicWorkoutIsPro and created. A workout without an id gets the new document's id.
     * A failure is logged and shown, and onCompletion is not called.
     */
    private static void saveWorkoutDocument(final InterfaceSave interfaceSave, final DocumentReference workoutRef, final Workout workout) {
        workout.setId(workoutRef.getId());
        final CollectionReference exercisesRef = exercisesOf(workoutRef);

        workoutRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> workoutTask) {
                if (!workoutTask.isSuccessful()) {
                    reportFailure("Unable to save the workout", workoutTask.getException());
                    return;
                }
                final Map<String, Object> stored = workoutTask.getResult().getData();

                exercisesRef.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> exercisesTask) {
                        if (!exercisesTask.isSuccessful()) {
                            reportFailure("Unable to save the workout", exercisesTask.getException());
                            return;
                        }

                        WriteBatch batch = FirebaseFirestore.getInstance().batch();
                        batch.set(workoutRef, workoutData(workout, stored));

                        // The old exercises go first, so an exercise saved again under its own id
                        // is deleted and then written anew.
                        for (QueryDocumentSnapshot document : exercisesTask.getResult()) {
                            batch.delete(document.getReference());
                        }
                        for (Exercise exercise : workout.getExercises()) {
                            batch.set(exercisesRef.document(exercise.getId()), exerciseData(exercise));
                        }

                        batch.commit()
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        interfaceSave.onCompletion();
                                    }
                                })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        reportFailure("Unable to save the workout", e);
                                    }
                                });
                    }
                });
            }
        });
    }

    /**
     * The workout fields Repository.downloadWorkout writes, over the stored document's fields when
     * there is one (stored is null for a new workout).
     */
    private static Map<String, Object> workoutData(Workout workout, Map<String, Object> stored) {
        Map<String, Object> data = stored == null ? new HashMap<String, Object>() : new HashMap<>(stored);
        data.put("name", workout.getName());
        data.put("collection", workout.getCollection());
        data.put("hasWarmup", workout.isHasWarmup());
        data.put("workoutTime", workout.getWorkoutTime());
        data.put("workoutDifficulty", workout.getWorkoutDifficulty());
        data.put("workoutStyle", workout.getWorkoutStyle());
        data.put("workoutMuscles", workout.getWorkoutMuscles());
        data.put("workoutType", workout.getWorkoutType());
        if (workout.getImageUrl() != null || stored == null) {
            data.put("imageURL", workout.getImageUrl());
        }
        if (stored == null) {
            data.put("proAccess", workout.isProAccess());
            data.put("publicWorkoutUID", workout.getPublicWorkoutUID());
            data.put("publicWorkoutIsPro", workout.isPublicWorkoutIsPro());
            data.put("created", Timestamp.now());
        }
        return data;
    }

    /**
     * The exercise fields Repository.downloadWorkout writes, plus warmUp, which the scheduled copy
     * and the editor read.
     */
    private static Map<String, Object> exerciseData(Exercise exercise) {
        Map<String, Object> data = new HashMap<>();
        data.put("roundPosition", exercise.getRoundPosition());
        data.put("exercisePosition", exercise.getExercisePosition());
        data.put("totalSets", exercise.getTotalSets());
        data.put("name", exercise.getName());
        data.put("videoURL", exercise.getVideoURL());
        data.put("style", exercise.getStyle());
        data.put("type", exercise.getWorkoutType());
        data.put("difficultyLevel", exercise.getDifficultyLevel());
        data.put("warmUp", exercise.getWarmUp());
        data.put("repeatHigh", exercise.getRepeatHigh());
        data.put("repeatLow", exercise.getRepeatLow());
        data.put("timeHigh", exercise.getTimeHigh());
        data.put("timeLow", exercise.getTimeLow());
        data.put("reps", exercise.getReps());
        data.put("muscleGroup", exercise.getMuscleGroup());
        return data;
    }

    /**
     * Deletes the workout's exercises and the workout document in one batch. Failures are logged.
     */
    private static void deleteWorkoutDocument(final DocumentReference workoutRef) {
        exercisesOf(workoutRef).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                WriteBatch batch = FirebaseFirestore.getInstance().batch();
                if (task.isSuccessful()) {
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        batch.delete(document.getReference());
                    }
                } else {
                    Log.e(TAG, "deleteWorkout: unable to read the exercises", task.getException());
                }
                batch.delete(workoutRef);
                batch.commit().addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e(TAG, "deleteWorkout: unable to delete the workout", e);
                    }
                });
            }
        });
    }

    /**
     * users/{uid}/workouts/{id}, or users/{uid}/programs/{program id}/workouts/{id} when program is
     * given. A workout without an id gets a new document.
     */
    private static DocumentReference workoutReference(Workout workout, Program program, String uid) {
        DocumentReference userRef = FirebaseFirestore.getInstance().collection("users").document(uid);
        CollectionReference workoutsRef = program != null
                ? userRef.collection("programs").document(program.getId()).collection("workouts")
                : userRef.collection("workouts");
        return workout.getId() != null ? workoutsRef.document(workout.getId()) : workoutsRef.document();
    }

    private static CollectionReference exercisesOf(DocumentReference workoutRef) {
        return workoutRef.collection("exercises");
    }

    private static String currentUid() {
        return new AppPreferences(HeriaApp.getAppContext()).getUser().getUid();
    }

    private static void reportFailure(String message, Exception e) {
        Log.e(TAG, message, e);
        Toast.makeText(HeriaApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    // ---------------------------------------------------------------------------------------------
    // Generator selection

    /**
     * Non-warm-up exercises ranked by how well they match the answers: the workout type weighs
     * most, then the muscle group, the difficulty and the style (an unanswered question matches
     * everything). Every exercise that matches all answers is returned; when these are fewer than a
     * generated workout needs, the best-ranked exercises up to that number are returned instead.
     * Order within the same rank is random.
     */
    private static List<Exercise> selectMainExercises(List<Exercise> library, AppPreferences appPreferences) {
        List<String> types = appPreferences.getFilterType();
        List<String> muscles = appPreferences.getFilterMuscle();
        String difficulty = appPreferences.getFilterDifficulty();
        String style = appPreferences.getFilterStyle();

        // Keyed by identity: Exercise.equals compares name and video only.
        final Map<Exercise, Integer> scores = new IdentityHashMap<>();
        List<Exercise> candidates = new ArrayList<>();
        for (Exercise exercise : library) {
            if (WARM_UP.equals(exercise.getWarmUp())) {
                continue;
            }
            int score = 0;
            score += matchesAny(exercise.getWorkoutType(), types) ? 8 : 0;
            score += matchesAny(exercise.getMuscleGroup(), muscles) ? 4 : 0;
            score += matches(exercise.getDifficultyLevel(), difficulty) ? 2 : 0;
            score += matches(exercise.getStyle(), style) ? 1 : 0;
            scores.put(exercise, score);
            candidates.add(exercise);
        }

        Collections.shuffle(candidates);
        Collections.sort(candidates, new Comparator<Exercise>() {
            @Override
            public int compare(Exercise e1, Exercise e2) {
                return scores.get(e2) - scores.get(e1);
            }
        });

        List<Exercise> fullMatches = new ArrayList<>();
        for (Exercise exercise : candidates) {
            if (scores.get(exercise) == 15) {
                fullMatches.add(exercise);
            }
        }

        int needed = GENERATED_ROUNDS * getExercisesRound();
        if (fullMatches.size() >= needed) {
            return fullMatches;
        }
        return new ArrayList<>(candidates.subList(0, Math.min(needed, candidates.size())));
    }

    /**
     * getExercisesRound() exercises marked "Warm-up", chosen at random.
     */
    private static List<Exercise> selectWarmUpExercises(List<Exercise> library) {
        List<Exercise> warmUps = new ArrayList<>();
        for (Exercise exercise : library) {
            if (WARM_UP.equals(exercise.getWarmUp())) {
                warmUps.add(exercise);
            }
        }
        Collections.shuffle(warmUps);
        return new ArrayList<>(warmUps.subList(0, Math.min(getExercisesRound(), warmUps.size())));
    }

    /**
     * True when no answer was given, or the value equals one of the answers ignoring case.
     */
    private static boolean matchesAny(String value, List<String> answers) {
        if (answers == null || answers.isEmpty()) {
            return true;
        }
        for (String answer : answers) {
            if (matches(value, answer)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when no answer was given, or the value equals the answer ignoring case.
     */
    private static boolean matches(String value, String answer) {
        if (answer == null || answer.isEmpty()) {
            return true;
        }
        return value != null && value.trim().equalsIgnoreCase(answer.trim());
    }

    // ---------------------------------------------------------------------------------------------
    // Document to Exercise

    /**
     * A new exercise built from a library document, with reps set from its ranges; uid keeps the
     * library document id, while id is the new exercise's own.
     */
    private static Exercise libraryExercise(String documentId, Map<String, Object> map) {
        Exercise exercise = new Exercise(
                String.valueOf(map.get("name")),
                String.valueOf(map.get("videoURL")),
                String.valueOf(map.get("type")),
                String.valueOf(map.get("style")),
                String.valueOf(map.get("difficultyLevel")),
                String.valueOf(map.get("muscleGroup")),
                String.valueOf(map.get("warmUp")),
                intOf(map.get("repeatHigh"), 0),
                intOf(map.get("repeatLow"), 0),
                intOf(map.get("timeHigh"), 0),
                intOf(map.get("timeLow"), 0));
        exercise.setUid(documentId);
        return exercise;
    }

    /**
     * An exercise of a saved workout, read as Repository reads workout exercises; id is the
     * document id. Missing positions read as 0, missing totalSets as 3, and missing reps are
     * derived from the ranges.
     */
    private static Exercise savedExercise(String documentId, Map<String, Object> map) {
        Exercise exercise = new Exercise();
        exercise.setId(documentId);
        exercise.setName(String.valueOf(map.get("name")));
        exercise.setExercisePosition(intOf(map.get("exercisePosition"), 0));
        exercise.setRoundPosition(intOf(map.get("roundPosition"), 0));
        exercise.setTotalSets(intOf(map.get("totalSets"), exercise.getTotalSets()));
        exercise.setVideoURL(String.valueOf(map.get("videoURL")));
        exercise.setWorkoutType(String.valueOf(map.get("type")));
        exercise.setStyle(String.valueOf(map.get("style")));
        exercise.setDifficultyLevel(String.valueOf(map.get("difficultyLevel")));
        exercise.setMuscleGroup(String.valueOf(map.get("muscleGroup")));
        exercise.setWarmUp(String.valueOf(map.get("warmUp")));
        exercise.setRepeatHigh(intOf(map.get("repeatHigh"), 0));
        exercise.setRepeatLow(intOf(map.get("repeatLow"), 0));
        exercise.setTimeHigh(intOf(map.get("timeHigh"), 0));
        exercise.setTimeLow(intOf(map.get("timeLow"), 0));
        if (map.get("reps") != null) {
            exercise.setReps(intOf(map.get("reps"), 0));
        } else {
            exercise.setRepsValue();
        }
        return exercise;
    }

    /**
     * A stored number (Firestore gives Long for whole numbers) or numeric text as an int; anything
     * else gives the fallback.
     */
    private static int intOf(Object value, int fallback) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value != null) {
            try {
                return Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
        return fallback;
    }
}
