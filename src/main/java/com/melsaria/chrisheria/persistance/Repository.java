package com.melsaria.chrisheria.persistance;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.melsaria.chrisheria.model.Exercise;
import com.melsaria.chrisheria.model.PaginatedProgramsList;
import com.melsaria.chrisheria.model.PaginatedWorkoutHistoryList;
import com.melsaria.chrisheria.model.PaginatedWorkoutsList;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.ScheduledWorkout;
import com.melsaria.chrisheria.model.TopExercise;
import com.melsaria.chrisheria.model.User;
import com.melsaria.chrisheria.model.UserStatistics;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.util.API;
import com.melsaria.chrisheria.util.AppPreferences;
import com.melsaria.chrisheria.util.UIUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance creates its own AppPreferences wrapper but uses the process-wide FirebaseAuth and
 * FirebaseFirestore singletons, so several repositories still talk through one database client.
 * The methods call one another only where createUser chains onto createAccount and the short
 * createScheduledWorkout overload calls the full one; the other links between methods run through
 * the documents one writes and another reads, as noted at each method.
 */
public class Repository {

    private static final String TAG = "Repository";

    /**
     * Supplies the cached User whose UID is spliced into each users/{uid} path, read at subscribe
     * time everywhere except createScheduledWorkout, which reads it when called; updateUserInfo
     * also writes the edited copy back here after the server accepts the change.
     */
    private AppPreferences appPreferences;

    /**
     * Used only by createAccount and login; no method here asks it for the current user, the UID
     * comes from appPreferences instead.
     */
    private FirebaseAuth mAuth;

    /**
     * Single Firestore client for every read, write and batch in this class; its settings are
     * fixed once in the constructor.
     */
    private FirebaseFirestore mDb;

    /**
     * Builds the preferences wrapper from the application context and configures Firestore before
     * any query goes through this instance, because Firestore accepts settings only before the
     * client is first used.
     */
    public Repository() {
        this.appPreferences = new AppPreferences(UIUtils.getAppContext());
        mAuth = FirebaseAuth.getInstance();
        mDb = FirebaseFirestore.getInstance();
        // With this flag on, date fields arrive in snapshots as com.google.firebase.Timestamp
        // rather than java.util.Date; the (Timestamp) casts applied to scheduledAt, startedAt and
        // completedAt depend on it and would throw ClassCastException without it.
        FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                .setTimestampsInSnapshotsEnabled(true)
                .build();
        mDb.setFirestoreSettings(settings);
    }

    /**
     * Signs up through Firebase Authentication and emits the completed Task, not the user, once
     * before completing. The Observable is cold, so each subscription sends a new sign-up request;
     * a second subscription with the same email therefore reaches the failure path. No scheduler
     * is applied here, createUser adds subscribeOn for its own chain.
     */
    public Observable<Task<AuthResult>> createAccount(final String email, final String password) {

        return Observable.create(new ObservableOnSubscribe<Task<AuthResult>>() {
            @Override
            public void subscribe(final ObservableEmitter<Task<AuthResult>> emitter) {
                mAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        // Only a successful task reaches the stream through this branch; a failed
                        // one is reported by the failure listener added below, which the task also
                        // calls when it fails.
                        if (task.isSuccessful()) {
                            emitter.onNext(task);
                            emitter.onComplete();
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        emitter.onError(e);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Creates the auth account and then its profile document, emitting the new FirebaseUser only
     * after both steps succeed. An error from either step ends the stream with that error; a
     * failed profile write does not remove the auth account, since nothing here deletes it.
     */
    public Observable<FirebaseUser> createUser(final String email, final String password) {
        return createAccount(email, password).flatMap(new Function<Task<AuthResult>, ObservableSource<FirebaseUser>>() {

            @Override
            public ObservableSource<FirebaseUser> apply(final Task<AuthResult> authResultTask) {
                return Observable.create(new ObservableOnSubscribe<FirebaseUser>() {
                    @Override
                    public void subscribe(final ObservableEmitter<FirebaseUser> emitter) {
                        // getResult does not throw here because createAccount forwards only tasks
                        // whose isSuccessful returned true.
                        final FirebaseUser firebaseUserCreated = authResultTask.getResult().getUser();
                        // The profile starts with an empty name, the account's email and a fixed
                        // apiVersion text; location stays absent until updateUserInfo adds it, and
                        // getUserInfo reads an absent location back as the text "null".
                        Map<String, Object> map = new HashMap<>();
                        map.put("name", "");
                        map.put("email", firebaseUserCreated.getEmail());
                        map.put("apiVersion", "1.0.1");
                        // create the document
                        mDb.collection("users").document(firebaseUserCreated.getUid())
                                .set(map)
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        // Emitting only from the success listener means
                                        // subscribers get the user once users/{uid} exists, so a
                                        // following getUserInfo finds the document.
                                        emitter.onNext(firebaseUserCreated);
                                        emitter.onComplete();
                                    }
                                })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        emitter.onError(e);
                                    }
                                });
                    }
                });
            }
        }).subscribeOn(Schedulers.io());

    }

    /**
     * Writes name, location and email onto users/{uid} and, only once Firestore accepts the
     * update, mirrors the same three values into the cached User so the local and remote copies
     * change together. Firestore's update fails when the document does not exist rather than
     * creating it, so the profile from createUser must already be there.
     */
    public Completable updateUserInfo(final String name, final String location, final String email, boolean proMembership) {
        // The field map is built at call time and captured by the subscriber, so every
        // subscription sends the same values; a null argument stores an explicit null in that
        // field rather than leaving the previous value.
        final Map infoUser = new HashMap();
        infoUser.put("name", name);
        infoUser.put("location", location);
        infoUser.put("email", email);

        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {

                mDb.collection("users")
                        .document(appPreferences.getUser().getUid())
                        .update(infoUser)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // Re-reading the cached user and changing only these three fields
                                // keeps its UID and other values as they were before it is stored
                                // back.
                                User userUpdated = appPreferences.getUser();
                                userUpdated.setName(name);
                                userUpdated.setLocation(location);
                                userUpdated.setEmail(email);

                                appPreferences.setUser(userUpdated);
                                emitter.onComplete();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        emitter.onError(e);
                    }
                });
            }
        });
    }

    /**
     * Signs in and emits the successful Task once, with the same success and failure split as
     * createAccount. It does not touch appPreferences, so the UID used by the users/{uid} methods
     * is whatever the caller caches there afterwards.
     */
    public Observable<Task<AuthResult>> login(final String email, final String password) {

        return Observable.create(new ObservableOnSubscribe<Task<AuthResult>>() {
            @Override
            public void subscribe(final ObservableEmitter<Task<AuthResult>> emitter) {
                mAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            emitter.onNext(task);
                            emitter.onComplete();
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        emitter.onError(e);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Reads every document of users/{uid}/workouts, with no ordering or limit, and emits them as
     * one list in the order the query returns them.
     */
    public Observable<List<Workout>> getWorkouts() {

        return Observable.create(new ObservableOnSubscribe<List<Workout>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Workout>> emitter) {

                CollectionReference collectionReference = mDb.collection("users")
                        .document(appPreferences.getUser().getUid())
                        .collection("workouts");

                final List<Workout> resultData = new ArrayList<>();

                collectionReference.get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (task.isSuccessful()) {

                                    // Each document becomes a Workout keyed by its document ID;
                                    // String.valueOf turns a missing name or collection into the
                                    // four-character text "null" rather than a null reference.
                                    for (DocumentSnapshot document : task.getResult()) {

                                        Workout workout = new Workout();

                                        Map<String, Object> map = document.getData();

                                        workout.setId(String.valueOf(document.getId()));
                                        workout.setName(String.valueOf(map.get("name")));

                                        workout.setCollection(String.valueOf(map.get("collection")));
                                        // hasWarmup defaults to false and is replaced only when
                                        // the field exists; a present value must be a stored
                                        // boolean for the cast to succeed.
                                        workout.setHasWarmup(false);
                                        if (map.get("hasWarmup") != null) {
                                            workout.setHasWarmup((Boolean) map.get("hasWarmup"));
                                        }
                                        // workoutTime may be stored as a number or as text, so
                                        // every run of non-digits is stripped before parsing: "45
                                        // min" becomes "45" and then 45, and a stored 30 becomes
                                        // "30" and then 30. A value with no digits at all leaves
                                        // an empty string, on which Integer.parseInt throws
                                        // NumberFormatException.
                                        Object workoutTime = map.get("workoutTime");
                                        if (workoutTime != null) {
                                            workout.setWorkoutTime(Integer.parseInt(workoutTime.toString().replaceAll("\\D+", "")));
                                        }

                                        Object imageURL = map.get("imageURL");
                                        if (imageURL != null) {
                                            workout.setImageUrl(imageURL.toString());
                                        }

                                        if (map.get("workoutStyle") != null) {
                                            workout.setWorkoutStyle(String.valueOf(map.get("workoutStyle")));
                                        }

                                        if (map.get("workoutDifficulty") != null) {
                                            workout.setWorkoutDifficulty(String.valueOf(map.get("workoutDifficulty")));
                                        }

                                        // The cast to List<String> is unchecked, so it fails only
                                        // when the value is not a List at all; a list of other
                                        // element types passes here and fails later where its
                                        // elements are read as strings. When the cast fails the
                                        // muscles are left unset.
                                        Object workoutMuscles = map.get("workoutMuscles");
                                        if (workoutMuscles != null) {
                                            try {
                                                workout.setWorkoutMuscles((List<String>) workoutMuscles);
                                            } catch (ClassCastException cce) {
                                                cce.printStackTrace();
                                                // non-recoverable
                                            }
                                        }

                                        Object workoutType = map.get("workoutType");
                                        // An empty list is installed first so workoutType is never
                                        // null afterwards, whether the field is missing or holds
                                        // the wrong type.
                                        List<String> defaultWorkoutType = new ArrayList<>();
                                        workout.setWorkoutType(defaultWorkoutType);
                                        if (workoutType != null) {
                                            try {
                                                workout.setWorkoutType((List<String>) workoutType);
                                            } catch (ClassCastException cce) {
                                                cce.printStackTrace();
                                                workout.setWorkoutType(defaultWorkoutType);
                                            }
                                        }


                                        resultData.add(workout);
                                    }

                                    emitter.onNext(resultData);

                                } else {
                                    // The failure is reported from this branch because this get
                                    // task has no separate failure listener attached.
                                    emitter.onError(new Exception("Unable to retrieve workouts"));
                                }
                                emitter.onComplete();
                            }
                        });
            }
        });

    }

    /**
     * Reads all of users/{uid}/programs and maps each document into a Program keyed by its
     * document ID, emitting one list; like getWorkouts, a failed read becomes a generic exception
     * raised from the completion listener.
     */
    public Observable<List<Program>> getPrograms() {

        return Observable.create(new ObservableOnSubscribe<List<Program>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Program>> emitter) {

                mDb.collection("users")
                        .document(appPreferences.getUser().getUid())
                        .collection("programs")
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (task.isSuccessful()) {

                                    List<Program> programs = new ArrayList<>();

                                    for (DocumentSnapshot document : task.getResult()) {

                                        Program program = new Program();

                                        Map<String, Object> stringObjectMap = document.getData();

                                        program.setId(String.valueOf(document.getId()));
                                        program.setName(String.valueOf(stringObjectMap.get("name")));

                                        // imageURL is copied without a null check, so an absent
                                        // field yields the text "null".
                                        program.setImageUrl(String.valueOf(stringObjectMap.get("imageURL")));

                                        // proAccess defaults to false when absent; a present value
                                        // must be a boolean for the cast to succeed.
                                        if (stringObjectMap.get("proAccess") != null) {
                                            program.setProAccess((Boolean) stringObjectMap.get("proAccess"));
                                        } else {
                                            program.setProAccess(false);
                                        }

                                        if (stringObjectMap.get("programType") != null) {
                                            program.setType(String.valueOf(stringObjectMap.get("programType")));
                                        }
                                        // Difficulty and duration are parsed from their text form:
                                        // a Firestore integer arrives as a Long, so 3 becomes "3"
                                        // and then 3, while a stored 3.0 arrives as a Double,
                                        // prints as "3.0" and makes parseInt throw
                                        // NumberFormatException.
                                        Object difficulty = stringObjectMap.get("programDifficulty");
                                        if (difficulty != null) {
                                            program.setDifficulty(Integer.parseInt(difficulty.toString()));
                                        }
                                        Object duration = stringObjectMap.get("programDuration");
                                        if (duration != null) {
                                            program.setDuration(Integer.parseInt(duration.toString()));
                                        }

                                        programs.add(program);
                                    }

                                    emitter.onNext(programs);

                                } else {
                                    emitter.onError(new Exception("Unable to retrieve programs"));
                                }
                                emitter.onComplete();
                            }
                        });
            }
        });

    }

    /**
     * Copies a Program into users/{uid}/programs under the program's own ID, so adding the same
     * program twice overwrites one document rather than creating a second. Unlike downloadProgram
     * it writes only the program fields and none of its workouts. The batch carries a single set,
     * so it acts like a plain set on that document.
     */
    public Completable addProgram(final Program program) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {
                Map<String, Object> stringObjectMap = new HashMap<>();
                // createdAt comes from the device clock through Timestamp.now() when the
                // subscription runs, not when addProgram is called.
                stringObjectMap.put("createdAt", Timestamp.now());
                stringObjectMap.put("imageURL", program.getImageUrl());
                // The source program's ID is kept in publicProgramUID as well as being used as the
                // document ID.
                stringObjectMap.put("publicProgramUID", program.getId());
                stringObjectMap.put("proAccess", program.isProAccess());
                stringObjectMap.put("name", program.getName());
                stringObjectMap.put("programType", program.getType());
                stringObjectMap.put("programDifficulty", program.getDifficulty());
                stringObjectMap.put("programDuration", program.getDuration());

                DocumentReference programRef = mDb.collection("users")
                        .document(appPreferences.getUser().getUid())
                        .collection("programs")
                        .document(program.getId());

                WriteBatch writeBatch = mDb.batch();
                writeBatch.set(programRef, stringObjectMap)
                        .commit()
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                emitter.onComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                emitter.onError(e);
                            }
                        });
            }
        });
    }

    /**
     * Saves a Workout with its exercises as a new document under users/{uid}/workouts, committing
     * the workout, any deletions and every exercise in one batch so a failed commit writes none of
     * them. Each subscription makes a new document, so downloading the same workout twice gives
     * two copies sharing one publicWorkoutUID. The exercises come from the Workout's own list, not
     * from a read of the public workout.
     */
    public Completable downloadWorkout(final Workout workout) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {

                // document() with no argument creates a random ID on the device without a network
                // call; that ID stays fixed for this subscription and is used for both the workout
                // and its exercises path.
                final DocumentReference workoutRef = mDb.collection("users")
                        .document(appPreferences.getUser().getUid())
                        .collection("workouts")
                        .document();

                final CollectionReference exercisesRef = workoutRef
                        .collection("exercises");

                // The exercises subcollection under that new ID is read first, and every document
                // it returns is deleted in the same batch that writes the new exercises.
                exercisesRef
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                // On an unsuccessful read nothing is written, and the failure
                                // listener at the end of this chain reports the error.
                                if (!task.isSuccessful()) {
                                    return;
                                }

                                // The batch is created inside the callback, so each subscription
                                // commits its own independent set of writes.
                                WriteBatch writeBatch = mDb.batch();

                                Map<String, Object> workoutData = new HashMap<>();
                                workoutData.put("name", workout.getName());
                                workoutData.put("collection", workout.getCollection());
                                workoutData.put("hasWarmup", workout.isHasWarmup());
                                // workoutTime is written as the model's value; the readers accept
                                // it later as a number or text because they strip non-digits
                                // before parsing.
                                workoutData.put("workoutTime", workout.getWorkoutTime());
                                workoutData.put("workoutDifficulty", workout.getWorkoutDifficulty());
                                workoutData.put("workoutStyle", workout.getWorkoutStyle());
                                workoutData.put("workoutMuscles", workout.getWorkoutMuscles());
                                workoutData.put("workoutType", workout.getWorkoutType());
                                workoutData.put("imageURL", workout.getImageUrl());
                                // proAccess and publicWorkoutIsPro both take isProAccess, and
                                // publicWorkoutUID keeps the source workout's ID because the
                                // document itself receives a new one.
                                workoutData.put("proAccess", workout.isProAccess());
                                workoutData.put("publicWorkoutUID", workout.getId());
                                workoutData.put("publicWorkoutIsPro", workout.isProAccess());
                                // The timestamp is stored under the key created, whereas the
                                // program documents written by this class use createdAt.
                                workoutData.put("created", Timestamp.now());

                                writeBatch.set(workoutRef, workoutData);

                                // Deleting every document returned by the read means that after
                                // the commit only the exercises written below sit under this
                                // workout.
                                for (DocumentSnapshot document : task.getResult()) {
                                    writeBatch.delete(document.getReference());
                                }

                                Map<String, Object> exerciseData = new HashMap<>();
                                // Each exercise document is keyed by the exercise's own ID; with
                                // an empty exercise list the loop adds nothing and the commit
                                // writes the workout document alone.
                                for (Exercise exercise : workout.getExercises()) {
                                    exerciseData.put("roundPosition", exercise.getRoundPosition());
                                    exerciseData.put("exercisePosition", exercise.getExercisePosition());
                                    exerciseData.put("totalSets", exercise.getTotalSets());
                                    exerciseData.put("completedSets ", exercise.getCompletedSets());
                                    exerciseData.put("name", exercise.getName());
                                    exerciseData.put("videoURL", exercise.getVideoURL());
                                    exerciseData.put("style", exercise.getStyle());
                                    exerciseData.put("type", exercise.getWorkoutType());
                                    exerciseData.put("difficultyLevel", exercise.getDifficultyLevel());
                                    exerciseData.put("repeatHigh", exercise.getRepeatHigh());
                                    exerciseData.put("repeatLow", exercise.getRepeatLow());
                                    exerciseData.put("timeHigh", exercise.getTimeHigh());
                                    exerciseData.put("timeLow", exercise.getTimeLow());
                                    exerciseData.put("reps", exercise.getReps());
                                    exerciseData.put("muscleGroup", exercise.getMuscleGroup());

                                    writeBatch.set(exercisesRef.document(exercise.getId()), exerciseData);
                                }

                                // The Completable finishes only after the whole batch is
                                // acknowledged, and a rejected commit surfaces as its error.
                                writeBatch.commit()
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                emitter.onComplete();
                                            }
                                        })
                                        .addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                emitter.onError(e);
                                            }
                                        });
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                emitter.onError(e);
                            }
                        });

            }
        });
    }


    /**
     * Copies a public program into the user's tree: a new program document with an auto ID and,
     * under it, each public workout with its exercises, keeping the public IDs for workouts and
     * exercises. The program and each workout go in separate batches, each atomic on its own but
     * not across batches. The Completable completes after all of them commit and errors on the
     * first failure; downloading the same program twice yields two user programs.
     */
    public Completable downloadProgram(final Program program) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {

                // Collection reference to the workouts of the public program
                final CollectionReference workoutsFromPublicProgramRef = mDb.collection("publicPrograms")
                        .document(program.getId())
                        .collection("workouts");

               // The public workouts are read once; their count sizes the completion counter, and
               // each one then drives its own exercises read and its own batch.
               workoutsFromPublicProgramRef
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {

                                // When the read fails nothing is written here; the failure
                                // listener below reports the error.
                                if (!task.isSuccessful()) {
                                    return;
                                }

                                // The download completes once the program batch and every
                                // workout batch have been committed.
                                final int[] pendingBatches = {task.getResult().size() + 1};

                                // Write batch
                                final WriteBatch programWriteBatch = mDb.batch();

                                // Reference to add program
                                final DocumentReference programReference = mDb.collection("users")
                                        .document(appPreferences.getUser().getUid())
                                        .collection("programs")
                                        .document();

                                // The copy keeps the public ID in publicProgramUID and records the
                                // public pro flag twice, as publicProgramIsPro and proAccess;
                                // createdAt is the device time at which the workouts read
                                // returned.
                                Map<String, Object> programMap = new HashMap<>();
                                programMap.put("createdAt", Timestamp.now());
                                programMap.put("imageURL", program.getImageUrl());
                                programMap.put("publicProgramUID", program.getId());
                                programMap.put("publicProgramIsPro", program.isProAccess());
                                programMap.put("proAccess", program.isProAccess());
                                programMap.put("name", program.getName());
                                programMap.put("programType", program.getType());
                                programMap.put("programDifficulty", program.getDifficulty());
                                programMap.put("programDuration", program.getDuration());


                                // Set program
                                programWriteBatch.set(programReference, programMap);

                                // Collection reference to save the workouts inside the user's program
                                final CollectionReference workoutsRef = programReference.collection("workouts");

                                // Each iteration gets a batch that stays open across an
                                // asynchronous step: the workout set is queued now, its exercises
                                // are added when their read returns, and only then is that batch
                                // committed.
                                for (final QueryDocumentSnapshot document : task.getResult()) {
                                    final WriteBatch workoutsWriteBatch = mDb.batch();
                                    // Document reference for a single workout.
                                    // NOTE: The workout document ID is the same as in the public program.
                                    final DocumentReference workoutRef = workoutsRef.document(document.getId());
                                    // Overwriting imageURL in this map changes only the data
                                    // handed to the batch; the public workout document itself is
                                    // never written by this method.
                                    Map<String, Object> workoutData = document.getData();
                                    // add program thumbnail to workout
                                    workoutData.put("imageURL", program.getImageUrl());
                                    // set the workout from the current iteration
                                    workoutsWriteBatch.set(workoutRef, workoutData);
                                    // get the exercises for current workout
                                    workoutsFromPublicProgramRef
                                            .document(document.getId())
                                            .collection("exercises")
                                            .get()
                                            .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                                @Override
                                                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                                    // If the exercises read fails, this workout's batch
                                                    // is never committed and the counter never reaches
                                                    // zero; the failure listener below ends the
                                                    // Completable through tryOnError instead.
                                                    if (!task.isSuccessful()) {
                                                        return;
                                                    }
                                                    // reference to add the list of exercises inside a workout
                                                    CollectionReference exercisesRef = workoutRef.collection("exercises");
                                                    // Loop published exercises from publicPrograms
                                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                                        // Document reference for an exercise
                                                        DocumentReference exerciseRef = exercisesRef.document(document.getId());
                                                        // Set the exercise
                                                        workoutsWriteBatch.set(exerciseRef, document.getData());
                                                    }
                                                    // Commit the workout and its exercises to the database
                                                    workoutsWriteBatch.commit()
                                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                                @Override
                                                                public void onSuccess(Void aVoid) {
                                                                    // With three public workouts the counter starts at
                                                                    // 4; the program batch and each of the three workout
                                                                    // batches decrement it once on success, in whatever
                                                                    // order their commits return, and only the fourth
                                                                    // decrement reaches 0 and completes. With no
                                                                    // workouts it starts at 1 and the program commit
                                                                    // alone completes. A one-element array is used
                                                                    // because the anonymous listeners can capture only
                                                                    // effectively final variables but must change this
                                                                    // count.
                                                                    if (--pendingBatches[0] == 0) {
                                                                        emitter.onComplete();
                                                                    }
                                                                }
                                                            })
                                                            .addOnFailureListener(new OnFailureListener() {
                                                                @Override
                                                                public void onFailure(@NonNull Exception e) {
                                                                    // tryOnError is used because several batches run in
                                                                    // parallel and more than one may fail; once the
                                                                    // first error has terminated the emitter, later
                                                                    // calls return false instead of sending the
                                                                    // exception to RxJavaPlugins as undeliverable.
                                                                    emitter.tryOnError(e);
                                                                }
                                                            });
                                                }
                                            })
                                            .addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception e) {
                                                    emitter.tryOnError(e);
                                                }
                                            });
                                }

                                // The program batch is committed after every exercises read has
                                // been started, so it runs concurrently with them; its position
                                // among the workout commits does not matter to the counter.
                                programWriteBatch.commit()
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                // All listeners in this method are added without an
                                                // executor, so Tasks runs them one at a time on the
                                                // main thread, which lets the plain int decrement
                                                // work without synchronization.
                                                if (--pendingBatches[0] == 0) {
                                                    emitter.onComplete();
                                                }
                                            }
                                        })
                                        .addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                emitter.tryOnError(e);
                                            }
                                        });

                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // The outer read's failure can use onError because at that point
                                // no batch has run and no other terminal signal can have been
                                // sent.
                                emitter.onError(e);
                            }
                        });
            }
        });
    }

    /**
     * Deletes users/{uid}/programs/{id} using the program's ID. A Firestore document delete leaves
     * subcollections in place, so the workouts and exercises copied under this program by
     * downloadProgram remain in the database after this completes.
     */
    public Completable deleteProgram(final Program program) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {

                if (program.getId() != null) {
                    mDb.collection("users")
                            .document(appPreferences.getUser().getUid())
                            .collection("programs")
                            .document(program.getId())
                            .delete()
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    emitter.onComplete();
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    emitter.onError(e);
                                }
                            });
                }
            }
        });
    }

    /**
     * Schedules a personal workout: passing a null program selects
     * users/{uid}/workouts/{workoutId}/exercises as the exercise source.
     */
    public Completable createScheduledWorkout(Workout workout, Date date) {
        return createScheduledWorkout(null, workout, date);
    }

    /**
     * Copies a workout and its exercises into a new users/{uid}/scheduledWorkouts document dated
     * at the given time. All references and the batch are built when this method is called, not on
     * subscribe, so the scheduled document's ID and the UID are fixed for the returned
     * Completable.
     */
    public Completable createScheduledWorkout(final Program program, final Workout workout, final Date date) {
        final DocumentReference scheduledWorkoutsRef = mDb.collection("users")
                .document(appPreferences.getUser().getUid())
                .collection("scheduledWorkouts")
                .document();
        final CollectionReference scheduledWorkoutExercisesRef =
                scheduledWorkoutsRef.collection("exercises");

        final CollectionReference exercisesRef;
        // The exercise source follows where the workout lives: for a program workout it is
        // users/{uid}/programs/{programId}/workouts/{workoutId}/exercises, the place
        // downloadProgram fills, otherwise the personal workouts path; the workout's ID must be
        // its document ID under that parent.
        if (program != null) {
            exercisesRef = mDb.collection("users")
                    .document(appPreferences.getUser().getUid())
                    .collection("programs")
                    .document(program.getId())
                    .collection("workouts")
                    .document(workout.getId())
                    .collection("exercises");
        } else {
            exercisesRef = mDb.collection("users")
                    .document(appPreferences.getUser().getUid())
                    .collection("workouts")
                    .document(workout.getId())
                    .collection("exercises");
        }

        final WriteBatch batch = mDb.batch();

        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {


                exercisesRef.get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                // The scheduled document is filled from the in-memory Workout, not
                                // from the read result, and is queued into the batch even when the
                                // read failed; in that case the batch is never committed, so
                                // nothing is written.
                                Map<String, Object> data = new HashMap<>();
                                data.put("workoutUID", workout.getId());
                                data.put("name", workout.getName());
                                data.put("hasWarmup", workout.isHasWarmup());
                                data.put("workoutDifficulty", workout.getWorkoutDifficulty());
                                // Descriptive fields are copied from the model into the scheduled
                                // document, so getScheduledWorkouts reads them from there without
                                // touching the source workout.
                                data.put("workoutTime", workout.getWorkoutTime());
                                data.put("workoutType", workout.getWorkoutType());
                                data.put("workoutStyle", workout.getWorkoutStyle());
                                data.put("workoutMuscles", workout.getWorkoutMuscles());
                                data.put("imageURL", workout.getImageUrl());
                                // The Date is wrapped as a Timestamp, and getScheduledWorkouts
                                // reads scheduledAt back through a Timestamp cast.
                                data.put("scheduledAt", new Timestamp(date));
                                // programUID and programName are written only for program
                                // workouts, and getScheduledWorkouts copies them back only when
                                // programUID is present.
                                if (program != null) {
                                    data.put("programUID", program.getId());
                                    data.put("programName", program.getName());
                                }

                                batch.set(scheduledWorkoutsRef, data);

                                if (task.isSuccessful()) {
                                    Map<String, Object> exerciseData = new HashMap<>();
                                    // Each source exercise is copied field by field into a new
                                    // document with an auto ID, so scheduled exercise IDs differ
                                    // from the source IDs; getScheduledWorkoutExercises returns
                                    // these new IDs and savePerformedExercise updates documents by
                                    // them. completedSets and completedAt are not copied, so a new
                                    // schedule starts without progress.
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        Map<String, Object> exercise = document.getData();
                                        exerciseData.put("roundPosition", exercise.get("roundPosition"));
                                        exerciseData.put("exercisePosition", exercise.get("exercisePosition"));
                                        exerciseData.put("totalSets", exercise.get("totalSets"));
                                        exerciseData.put("name", exercise.get("name"));
                                        exerciseData.put("videoURL", exercise.get("videoURL"));
                                        exerciseData.put("style", exercise.get("style"));
                                        exerciseData.put("type", exercise.get("type"));
                                        exerciseData.put("difficultyLevel", exercise.get("difficultyLevel"));
                                        exerciseData.put("warmUp", exercise.get("warmUp"));
                                        exerciseData.put("timeLow", exercise.get("timeLow"));
                                        exerciseData.put("timeHigh", exercise.get("timeHigh"));
                                        exerciseData.put("repeatLow", exercise.get("repeatLow"));
                                        exerciseData.put("repeatHigh", exercise.get("repeatHigh"));
                                        exerciseData.put("reps", exercise.get("reps"));
                                        exerciseData.put("muscleGroup", exercise.get("muscleGroup"));

                                        DocumentReference scheduledWorkoutExerciseRef =
                                                scheduledWorkoutExercisesRef.document();
                                        batch.set(scheduledWorkoutExerciseRef, exerciseData);

                                    }

                                    // The scheduled workout and all its exercises go in one batch,
                                    // so either the schedule appears with every exercise or
                                    // nothing is written.
                                    batch.commit()
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void aVoid) {
                                                    emitter.onComplete();
                                                }
                                            })
                                            .addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception e) {
                                                    emitter.onError(e);
                                                }
                                            });
                                } else {
                                    // A failed read ends the Completable with the task's own
                                    // exception, since this chain has no separate failure
                                    // listener.
                                    emitter.onError(task.getException());
                                }
                            }
                        });

            }
        });
    }

    /**
     * Reads every document in users/{uid}/scheduledWorkouts, without ordering or limit, and maps
     * each into a ScheduledWorkout including its optional start, completion and progress fields.
     */
    public Observable<List<ScheduledWorkout>> getScheduledWorkouts() {

        return Observable.create(new ObservableOnSubscribe<List<ScheduledWorkout>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<ScheduledWorkout>> emitter) {

                mDb.collection("users")
                        .document(appPreferences.getUser().getUid())
                        .collection("scheduledWorkouts")
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (task.isSuccessful()) {

                                    List<ScheduledWorkout> scheduledWorkoutList = new ArrayList<>();

                                    for (DocumentSnapshot document : task.getResult()) {

                                        ScheduledWorkout scheduledWorkout = new ScheduledWorkout();

                                        Map<String, Object> map = document.getData();

                                        scheduledWorkout.setId(document.getId());
                                        // workoutUID holds the source workout ID written by
                                        // createScheduledWorkout; a missing value reads as the
                                        // text "null".
                                        scheduledWorkout.setWorkoutUID(String.valueOf(map.get("workoutUID")));
                                        scheduledWorkout.setName(String.valueOf(map.get("name")));
                                        // hasWarmup is cast directly with no default, so a stored
                                        // value of another type throws ClassCastException inside
                                        // the listener.
                                        scheduledWorkout.setHasWarmup((Boolean) map.get("hasWarmup"));
                                        scheduledWorkout.setWorkoutDifficulty(String.valueOf(map.get("workoutDifficulty")));
                                        Object workoutTime = map.get("workoutTime");
                                        if (workoutTime != null) {
                                            scheduledWorkout.setWorkoutTime(Integer.parseInt(workoutTime.toString().replaceAll("\\D+", "")));
                                        }

                                        Object imageURL = map.get("imageURL");
                                        if (imageURL != null) {
                                            scheduledWorkout.setImageUrl(imageURL.toString());
                                        }

                                        // A missing sessionTime becomes 0; endScheduledWorkout is
                                        // the method here that writes it when a session ends.
                                        Object sessionTime = map.get("sessionTime");
                                        if (sessionTime != null) {
                                            scheduledWorkout.setSessionTime(Integer.parseInt(String.valueOf(sessionTime)));
                                        } else {
                                            scheduledWorkout.setSessionTime(0);
                                        }

                                        // Unlike the workout readers, difficulty and style are
                                        // copied here without null checks, so absent values read
                                        // as "null".
                                        scheduledWorkout.setWorkoutStyle(String.valueOf(map.get("workoutStyle")));

                                        Object workoutType = map.get("workoutType");
                                        List<String> defaultWorkoutType = new ArrayList<>();
                                        scheduledWorkout.setWorkoutType(defaultWorkoutType);
                                        if (workoutType != null) {
                                            try {
                                                scheduledWorkout.setWorkoutType((List<String>) workoutType);
                                            } catch (ClassCastException cce) {
                                                cce.printStackTrace();
                                                scheduledWorkout.setWorkoutType(defaultWorkoutType);
                                            }
                                        }

                                        Object workoutMuscles = map.get("workoutMuscles");
                                        if (workoutMuscles != null) {
                                            try {
                                                scheduledWorkout.setWorkoutMuscles((List<String>) workoutMuscles);
                                            } catch (ClassCastException cce) {
                                                cce.printStackTrace();
                                                // non-recoverable
                                            }
                                        }

                                        // Dates arrive as Timestamp because of the constructor's
                                        // snapshot setting and are converted to Date; scheduledAt
                                        // is written by createScheduledWorkout or
                                        // updateScheduledWorkoutDate, startedAt by
                                        // startScheduledWorkout and completedAt by
                                        // endScheduledWorkout when completed is true.
                                        if (map.get("scheduledAt") != null) {
                                            scheduledWorkout.setScheduledAt(((Timestamp) map.get("scheduledAt")).toDate());
                                        }

                                        if (map.get("startedAt") != null) {
                                            scheduledWorkout.setStartedAt(((Timestamp) map.get("startedAt")).toDate());
                                        }

                                        if (map.get("completedAt") != null) {
                                            scheduledWorkout.setCompletedAt(((Timestamp) map.get("completedAt")).toDate());
                                        }

                                        if (map.get("sessionTime") != null) {
                                            scheduledWorkout.setSessionTime(Integer.parseInt(map.get("sessionTime").toString()));
                                        }

                                        // completionPercentage is parsed from its text form, so it
                                        // must be stored as an integer; a stored fraction such as
                                        // 62.5 would print with a decimal point and parseInt would
                                        // throw NumberFormatException.
                                        if (map.get("completionPercentage") != null) {
                                            scheduledWorkout.setCompletionPercentage(Integer.parseInt(map.get("completionPercentage").toString()));
                                        }

                                        // The program name is copied under the same condition as
                                        // the program ID, so a document holding a name but no
                                        // programUID leaves the name unset.
                                        Object programUid = map.get("programUID");
                                        if (programUid != null) {
                                            scheduledWorkout.setProgramUID(String.valueOf(programUid));
                                        }

                                        Object programName = map.get("programName");
                                        if (programUid != null) {
                                            scheduledWorkout.setProgramName(String.valueOf(programName));
                                        }

                                        scheduledWorkoutList.add(scheduledWorkout);

                                    }

                                    emitter.onNext(scheduledWorkoutList);

                                } else {
                                    // When the read fails nothing is emitted here; the failure
                                    // listener below reports the error.
                                    return;
                                }
                                emitter.onComplete();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        emitter.onError(e);
                        emitter.onComplete();
                    }
                });
            }
        });

    }

    /**
     * Ends a session by writing sessionTime and completionPercentage from the passed object;
     * completedAt is added only when completed is true, so a session ended with false keeps no
     * completion time. update fails if the scheduled document no longer exists.
     */
    public Completable endScheduledWorkout(final ScheduledWorkout scheduledWorkout, final boolean completed) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {

                WriteBatch writeBatch = mDb.batch();

                Map<String, Object> data = new HashMap<>();
                data.put("sessionTime", scheduledWorkout.getSessionTime());
                data.put("completionPercentage", scheduledWorkout.getCompletionPercentage());
                if (completed) {
                    data.put("completedAt", Timestamp.now());
                }

                writeBatch.update(mDb.collection("users").document(appPreferences.getUser().getUid())
                                .collection("scheduledWorkouts")
                                .document(scheduledWorkout.getId())
                        , data);

                // The batch holds this single update, so committing it has the same effect as a
                // direct update call.
                writeBatch.commit()
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                emitter.onComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                emitter.onError(e);
                            }
                        });
            }
        });
    }

    /**
     * Moves a scheduled workout to a new date by overwriting only scheduledAt; Firestore stores
     * the Date as a timestamp, so getScheduledWorkouts reads it back through its Timestamp cast.
     */
    public Completable updateScheduledWorkoutDate(final ScheduledWorkout scheduledWorkout, final Date newDate) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {
                mDb.collection("users").document(appPreferences.getUser().getUid())
                        .collection("scheduledWorkouts")
                        .document(scheduledWorkout.getId())
                        .update("scheduledAt", newDate)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                emitter.onComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                emitter.onError(e);
                            }
                        });
            }
        });
    }

    /**
     * Stamps startedAt with the device clock through Timestamp.now().
     * getScheduledWorkoutsHistoryPaginated orders by this field, so a workout enters the history
     * once this has run.
     */
    public Completable startScheduledWorkout(final ScheduledWorkout scheduledWorkout) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {
                mDb.collection("users").document(appPreferences.getUser().getUid())
                        .collection("scheduledWorkouts")
                        .document(scheduledWorkout.getId())
                        .update("startedAt", Timestamp.now())
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                emitter.onComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                emitter.onError(e);
                            }
                        });
            }
        });
    }

    /**
     * Deletes only the scheduled workout document; its exercises subcollection is not removed by a
     * Firestore document delete.
     */
    public Completable deleteScheduledWorkout(final ScheduledWorkout scheduledWorkout) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {
                mDb.collection("users").document(appPreferences.getUser().getUid())
                        .collection("scheduledWorkouts")
                        .document(scheduledWorkout.getId())
                        .delete()
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                emitter.onComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                emitter.onError(e);
                            }
                        });
            }
        });
    }

    /**
     * Reads the exercises copied under a scheduled workout and emits them as one list; the
     * document IDs set here are the ones savePerformedExercise later updates.
     */
    public Observable<List<Exercise>> getScheduledWorkoutExercises(final ScheduledWorkout scheduledWorkout) {

        return Observable.create(new ObservableOnSubscribe<List<Exercise>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Exercise>> emitter) {

                if (scheduledWorkout.getId() == null) {
                    return;
                }

                mDb.collection("users")
                        .document(appPreferences.getUser().getUid())
                        .collection("scheduledWorkouts")
                        .document(scheduledWorkout.getId())
                        .collection("exercises")
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (task.isSuccessful()) {

                                    List<Exercise> exercises = new ArrayList<>();

                                    for (DocumentSnapshot document : task.getResult()) {

                                        Exercise exercise = new Exercise();

                                        Map<String, Object> map = document.getData();

                                        exercise.setId(String.valueOf(document.getId()));
                                        exercise.setName(String.valueOf(map.get("name")));
                                        // exercisePosition, roundPosition and totalSets are
                                        // required: toString on a missing value throws
                                        // NullPointerException, unlike the optional numbers below,
                                        // which are checked for null first.
                                        exercise.setExercisePosition(Integer.parseInt(map.get("exercisePosition").toString()));
                                        exercise.setRoundPosition(Integer.parseInt(map.get("roundPosition").toString()));
                                        exercise.setTotalSets(Integer.parseInt(map.get("totalSets").toString()));
                                        exercise.setVideoURL(String.valueOf(map.get("videoURL")));
                                        exercise.setWorkoutType(String.valueOf(map.get("type")));
                                        exercise.setStyle(String.valueOf(map.get("style")));
                                        exercise.setDifficultyLevel(String.valueOf(map.get("difficultyLevel")));
                                        exercise.setMuscleGroup(String.valueOf(map.get("muscleGroup")));
                                        // warmUp is kept as text, so a stored boolean true reads
                                        // back as "true" and an absent field as "null".
                                        exercise.setWarmUp(String.valueOf(map.get("warmUp")));
                                        Object reps = map.get("reps");
                                        if (reps != null) {
                                            exercise.setReps(Integer.parseInt(reps.toString()));
                                        }

                                        Object repeatHigh = map.get("repeatHigh");
                                        if (repeatHigh != null) {
                                            exercise.setRepeatHigh(Integer.parseInt(repeatHigh.toString()));
                                        }

                                        Object repeatLow = map.get("repeatLow");
                                        if (repeatLow != null) {
                                            exercise.setRepeatLow(Integer.parseInt(repeatLow.toString()));
                                        }

                                        Object timeHigh = map.get("timeHigh");
                                        if (timeHigh != null) {
                                            exercise.setTimeHigh(Integer.parseInt(timeHigh.toString()));
                                        }

                                        Object timeLow = map.get("timeLow");
                                        if (timeLow != null) {
                                            exercise.setTimeLow(Integer.parseInt(timeLow.toString()));
                                        }

                                        if (map.get("completedAt") != null) {
                                            exercise.setCompletedAt(((Timestamp) map.get("completedAt")).toDate());
                                        }

                                        // completedSets comes back as a List of Long, because
                                        // Firestore returns integers as Long, and is narrowed
                                        // element by element: a stored [10, 8] becomes the int
                                        // list [10, 8]. A value that is not a list, or holds
                                        // elements other than Long, throws ClassCastException
                                        // during the loop and is replaced with an empty list.
                                        Object completedSets = map.get("completedSets");
                                        if (completedSets != null) {
                                            try {
                                                List<Integer> completedSetList = new ArrayList<>();
                                                for (Long completedSet : (List<Long>) completedSets) {
                                                    // Narrowing long to int keeps the low 32 bits, which
                                                    // is exact for any count up to 2147483647.
                                                    completedSetList.add((int) (long) completedSet);
                                                }
                                                exercise.setCompletedSets(completedSetList);
                                            } catch (ClassCastException cce) {
                                                cce.printStackTrace();
                                                exercise.setCompletedSets(new ArrayList<Integer>());
                                                // non-recoverable
                                            }
                                        }

                                        exercises.add(exercise);

                                    }

                                    // Emission happens only for a successful read; a failed one is
                                    // reported by the failure listener.
                                    emitter.onNext(exercises);
                                    emitter.onComplete();
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                emitter.onError(e);
                                emitter.onComplete();
                            }
                        });
            }
        });

    }

    /**
     * Fetches the three newest public workouts by createdAt, newest first; Firestore leaves out
     * documents that lack the ordering field, so workouts without createdAt never appear here.
     */
    public Observable<List<Workout>> getLatestPublicWorkouts() {
        return Observable.create(new ObservableOnSubscribe<List<Workout>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Workout>> emitter) {
                mDb.collection("publicWorkouts")
                        .orderBy("createdAt", Query.Direction.DESCENDING)
                        .limit(3)
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                // When the read fails nothing is emitted here; the failure
                                // listener below reports the error.
                                if (!task.isSuccessful()) {
                                    return;
                                }

                                List<Workout> resultWorkouts = new ArrayList<>();

                                // The query already caps the result, so this list holds at most
                                // three workouts.
                                for (DocumentSnapshot document : task.getResult()) {

                                    Workout workout = new Workout();

                                    Map<String, Object> map = document.getData();

                                    workout.setId(document.getId());
                                    workout.setName(String.valueOf(map.get("name")));
                                    workout.setProAccess((Boolean) map.get("proAccess"));
                                    workout.setImageUrl(String.valueOf(map.get("imageURL")));
                                    workout.setHasWarmup((Boolean) map.get("hasWarmup"));
                                    workout.setProAccess((Boolean) map.get("proAccess"));

                                    // Difficulty and style stay unset when absent, while imageURL
                                    // is always set and becomes the text "null" when missing.
                                    if (map.get("workoutDifficulty") != null) {
                                        workout.setWorkoutDifficulty(String.valueOf(map.get("workoutDifficulty")));
                                    }

                                    Object workoutTime = map.get("workoutTime");
                                    if (workoutTime != null) {
                                        workout.setWorkoutTime(Integer.parseInt(workoutTime.toString().replaceAll("\\D+", "")));
                                    }

                                    if (map.get("workoutStyle") != null) {
                                        workout.setWorkoutStyle(String.valueOf(map.get("workoutStyle")));
                                    }

                                    Object workoutType = map.get("workoutType");
                                    List<String> defaultWorkoutType = new ArrayList<>();
                                    workout.setWorkoutType(defaultWorkoutType);
                                    if (workoutType != null) {
                                        try {
                                            workout.setWorkoutType((List<String>) workoutType);
                                        } catch (ClassCastException cce) {
                                            cce.printStackTrace();
                                            workout.setWorkoutType(defaultWorkoutType);
                                        }
                                    }

                                    Object workoutMuscles = map.get("workoutMuscles");
                                    if (workoutMuscles != null) {
                                        try {
                                            workout.setWorkoutMuscles((List<String>) workoutMuscles);
                                        } catch (ClassCastException cce) {
                                            cce.printStackTrace();
                                            // non-recoverable
                                        }
                                    }

                                    resultWorkouts.add(workout);
                                }

                                emitter.onNext(resultWorkouts);
                                emitter.onComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                emitter.onError(e);
                                emitter.onComplete();
                            }
                        });
            }
        });
    }


    /**
     * Fetches the three newest public programs by createdAt with the same mapping as getPrograms,
     * except that proAccess gets no false default.
     */
    public Observable<List<Program>> getLatestPublicPrograms() {
        return Observable.create(new ObservableOnSubscribe<List<Program>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Program>> emitter) {
                mDb.collection("publicPrograms")
                        .orderBy("createdAt", Query.Direction.DESCENDING)
                        .limit(3)
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                // When the read fails nothing is emitted here; the failure
                                // listener below reports the error.
                                if (!task.isSuccessful()) {
                                    return;
                                }

                                List<Program> programs = new ArrayList<>();

                                for (DocumentSnapshot document : task.getResult()) {

                                    Program program = new Program();

                                    Map<String, Object> map = document.getData();

                                    program.setId(String.valueOf(document.getId()));
                                    program.setName(String.valueOf(map.get("name")));

                                    program.setImageUrl(String.valueOf(map.get("imageURL")));

                                    program.setProAccess((Boolean) map.get("proAccess"));

                                    if (map.get("programType") != null) {
                                        program.setType(String.valueOf(map.get("programType")));
                                    }
                                    Object difficulty = map.get("programDifficulty");
                                    if (difficulty != null) {
                                        program.setDifficulty(Integer.parseInt(difficulty.toString()));
                                    }
                                    Object duration = map.get("programDuration");
                                    if (duration != null) {
                                        program.setDuration(Integer.parseInt(duration.toString()));
                                    }

                                    programs.add(program);
                                }

                                emitter.onNext(programs);
                                emitter.onComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                emitter.onError(e);
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * Returns one page of public workouts with the given difficulty, newest first, together with
     * the page's last document as the cursor for the next page. Equality on workoutDifficulty
     * combined with ordering on createdAt needs a composite index in Firestore, and the query
     * fails without one.
     */
    public Observable<PaginatedWorkoutsList> getPublicWorkoutsPaginated(final int numberOfDocuments, final DocumentSnapshot lastDocumentSnapshot,
                                                                        final String workoutDifficulty) {
        return Observable.create(new ObservableOnSubscribe<PaginatedWorkoutsList>() {
            @Override
            public void subscribe(final ObservableEmitter<PaginatedWorkoutsList> emitter) {

                CollectionReference publicWorkoutsRef = mDb.collection("publicWorkouts");

                // Paging with numberOfDocuments 10: the first call passes null and gets the 10
                // newest matching workouts, the 10th being returned as the cursor; passing that
                // cursor back applies startAfter and yields the 11th to 20th. Filter and order
                // must stay the same between calls for the cursor to mark the same position.
                Query query = lastDocumentSnapshot != null ?
                        publicWorkoutsRef
                                .orderBy("createdAt", Query.Direction.DESCENDING)
                                .whereEqualTo("workoutDifficulty", workoutDifficulty)
                                .startAfter(lastDocumentSnapshot)
                                .limit(numberOfDocuments) :
                        publicWorkoutsRef
                                .orderBy("createdAt", Query.Direction.DESCENDING)
                                .whereEqualTo("workoutDifficulty", workoutDifficulty)
                                .limit(numberOfDocuments);
                query.get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                // When the read fails nothing is emitted here; the failure
                                // listener below reports the error.
                                if (!task.isSuccessful()) {
                                    return;
                                }

                                List<Workout> resultWorkouts = new ArrayList<>();

                                for (DocumentSnapshot document : task.getResult()) {

                                    Workout workout = new Workout();

                                    Map<String, Object> map = document.getData();

                                    workout.setId(document.getId());
                                    workout.setName(String.valueOf(map.get("name")));

                                    workout.setProAccess((Boolean) map.get("proAccess"));

                                    workout.setImageUrl(String.valueOf(map.get("imageURL")));

                                    workout.setHasWarmup((Boolean) map.get("hasWarmup"));

                                    // Difficulty is copied without a check because the query
                                    // returns only documents whose workoutDifficulty equals the
                                    // requested value.
                                    workout.setWorkoutDifficulty(String.valueOf(map.get("workoutDifficulty")));

                                    Object workoutTime = map.get("workoutTime");
                                    if (workoutTime != null) {
                                        workout.setWorkoutTime(Integer.parseInt(workoutTime.toString().replaceAll("\\D+", "")));
                                    }

                                    if (map.get("workoutStyle") != null) {
                                        workout.setWorkoutStyle(String.valueOf(map.get("workoutStyle")));
                                    }

                                    Object workoutType = map.get("workoutType");
                                    List<String> defaultWorkoutType = new ArrayList<>();
                                    workout.setWorkoutType(defaultWorkoutType);
                                    if (workoutType != null) {
                                        try {
                                            workout.setWorkoutType((List<String>) workoutType);
                                        } catch (ClassCastException cce) {
                                            cce.printStackTrace();
                                            workout.setWorkoutType(defaultWorkoutType);
                                        }
                                    }

                                    Object workoutMuscles = map.get("workoutMuscles");
                                    if (workoutMuscles != null) {
                                        try {
                                            workout.setWorkoutMuscles((List<String>) workoutMuscles);
                                        } catch (ClassCastException cce) {
                                            cce.printStackTrace();
                                            // non-recoverable
                                        }
                                    }

                                    resultWorkouts.add(workout);
                                }

                                // The cursor is the page's last snapshot; an empty page leaves it
                                // null, and passing that null back would fetch the first page
                                // again, so callers treat a page shorter than requested as the
                                // end.
                                DocumentSnapshot lastVisible = null;

                                if (task.getResult().size() > 0) {
                                    lastVisible = task.getResult().getDocuments().get(task.getResult().size() - 1);
                                }

                                PaginatedWorkoutsList paginatedWorkoutsList = new PaginatedWorkoutsList(resultWorkouts, lastVisible);

                                emitter.onNext(paginatedWorkoutsList);
                                emitter.onComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                emitter.onError(e);
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * Same paging scheme as getPublicWorkoutsPaginated over publicPrograms but without a filter,
     * so ordering on createdAt alone needs only Firestore's automatic single-field index.
     */
    public Observable<PaginatedProgramsList> getPublicProgramsPaginated(final int numberOfDocuments, final DocumentSnapshot lastDocumentSnapshot) {
        return Observable.create(new ObservableOnSubscribe<PaginatedProgramsList>() {
            @Override
            public void subscribe(final ObservableEmitter<PaginatedProgramsList> emitter) {

                CollectionReference publicProgramsRef = mDb.collection("publicPrograms");

                Query query = lastDocumentSnapshot != null ?
                        publicProgramsRef
                                .orderBy("createdAt", Query.Direction.DESCENDING)
                                .startAfter(lastDocumentSnapshot)
                                .limit(numberOfDocuments) :
                        publicProgramsRef
                                .orderBy("createdAt", Query.Direction.DESCENDING)
                                .limit(numberOfDocuments);
                query.get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                // When the read fails nothing is emitted here; the failure
                                // listener below reports the error.
                                if (!task.isSuccessful()) {
                                    return;
                                }

                                List<Program> resultPrograms = new ArrayList<>();

                                for (DocumentSnapshot document : task.getResult()) {

                                    Program program = new Program();

                                    Map<String, Object> map = document.getData();

                                    program.setId(String.valueOf(document.getId()));
                                    program.setName(String.valueOf(map.get("name")));

                                    program.setImageUrl(String.valueOf(map.get("imageURL")));
                                    program.setProAccess((Boolean) map.get("proAccess"));

                                    if (map.get("programType") != null) {
                                        program.setType(String.valueOf(map.get("programType")));
                                    }
                                    Object difficulty = map.get("programDifficulty");
                                    if (difficulty != null) {
                                        program.setDifficulty(Integer.parseInt(difficulty.toString()));
                                    }
                                    Object duration = map.get("programDuration");
                                    if (duration != null) {
                                        program.setDuration(Integer.parseInt(duration.toString()));
                                    }

                                    resultPrograms.add(program);
                                }

                                DocumentSnapshot lastVisible = null;

                                if (task.getResult().size() > 0) {
                                    lastVisible = task.getResult().getDocuments().get(task.getResult().size() - 1);
                                }

                                PaginatedProgramsList paginatedProgramsList = new PaginatedProgramsList(resultPrograms, lastVisible);

                                emitter.onNext(paginatedProgramsList);
                                emitter.onComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                emitter.onError(e);
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * Reads the exercises of a public workout from publicWorkouts/{id}/exercises and maps them
     * exactly as getScheduledWorkoutExercises does, including the required position and set
     * fields.
     */
    public Observable<List<Exercise>> getPublicWorkoutExercises(final Workout workout) {
        return Observable.create(new ObservableOnSubscribe<List<Exercise>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Exercise>> emitter) {
                mDb.collection("publicWorkouts")
                        .document(workout.getId())
                        .collection("exercises")
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                // When the read fails nothing is emitted here; the failure
                                // listener below reports the error.
                                if (!task.isSuccessful()) {
                                    return;
                                }

                                List<Exercise> resultExercises = new ArrayList<>();

                                for (DocumentSnapshot document : task.getResult()) {

                                    Exercise exercise = new Exercise();

                                    Map<String, Object> map = document.getData();

                                    exercise.setId(String.valueOf(document.getId()));
                                    exercise.setName(String.valueOf(map.get("name")));

                                    // These three fields are parsed without null checks here too,
                                    // so each public exercise document must contain them.
                                    exercise.setExercisePosition(Integer.parseInt(map.get("exercisePosition").toString()));
                                    exercise.setRoundPosition(Integer.parseInt(map.get("roundPosition").toString()));
                                    exercise.setTotalSets(Integer.parseInt(map.get("totalSets").toString()));

                                    exercise.setVideoURL(String.valueOf(map.get("videoURL")));
                                    exercise.setWorkoutType(String.valueOf(map.get("type")));
                                    exercise.setStyle(String.valueOf(map.get("style")));
                                    exercise.setDifficultyLevel(String.valueOf(map.get("difficultyLevel")));

                                    exercise.setMuscleGroup(String.valueOf(map.get("muscleGroup")));
                                    exercise.setWarmUp(String.valueOf(map.get("warmUp")));

                                    Object reps = map.get("reps");
                                    if (reps != null) {
                                        exercise.setReps(Integer.parseInt(reps.toString()));
                                    }

                                    Object repeatHigh = map.get("repeatHigh");
                                    if (repeatHigh != null) {
                                        exercise.setRepeatHigh(Integer.parseInt(repeatHigh.toString()));
                                    }

                                    Object repeatLow = map.get("repeatLow");
                                    if (repeatLow != null) {
                                        exercise.setRepeatLow(Integer.parseInt(repeatLow.toString()));
                                    }

                                    Object timeHigh = map.get("timeHigh");
                                    if (timeHigh != null) {
                                        exercise.setTimeHigh(Integer.parseInt(timeHigh.toString()));
                                    }

                                    Object timeLow = map.get("timeLow");
                                    if (timeLow != null) {
                                        exercise.setTimeLow(Integer.parseInt(timeLow.toString()));
                                    }

                                    if (map.get("completedAt") != null) {
                                        exercise.setCompletedAt(((Timestamp) map.get("completedAt")).toDate());
                                    }

                                    Object completedSets = map.get("completedSets");
                                    if (completedSets != null) {
                                        try {
                                            List<Integer> completedSetList = new ArrayList<>();
                                            for (Long completedSet : (List<Long>) completedSets) {
                                                completedSetList.add((int) (long) completedSet);
                                            }
                                            exercise.setCompletedSets(completedSetList);
                                        } catch (ClassCastException cce) {
                                            cce.printStackTrace();
                                            exercise.setCompletedSets(new ArrayList<Integer>());
                                            // non-recoverable
                                        }
                                    }

                                    resultExercises.add(exercise);
                                }

                                emitter.onNext(resultExercises);
                                emitter.onComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                emitter.onError(e);
                                emitter.onComplete();
                            }
                        });

            }
        });
    }

    /**
     * Reads a workout's exercises nested in a public program at
     * publicPrograms/{programId}/workouts/{workoutId}/exercises, the same place downloadProgram
     * copies from, with the mapping used by the other exercise readers.
     */
    public Observable<List<Exercise>> getExercisesFromWorkoutInPublicProgram(final Program program, final Workout workout) {
        return Observable.create(new ObservableOnSubscribe<List<Exercise>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Exercise>> emitter) {
                mDb.collection("publicPrograms")
                        .document(program.getId())
                        .collection("workouts")
                        .document(workout.getId())
                        .collection("exercises")
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                // When the read fails nothing is emitted here; the failure
                                // listener below reports the error.
                                if (!task.isSuccessful()) {
                                    return;
                                }

                                List<Exercise> resultExercises = new ArrayList<>();

                                for (DocumentSnapshot document : task.getResult()) {

                                    Exercise exercise = new Exercise();

                                    Map<String, Object> map = document.getData();

                                    exercise.setId(String.valueOf(document.getId()));
                                    exercise.setName(String.valueOf(map.get("name")));

                                    exercise.setExercisePosition(Integer.parseInt(map.get("exercisePosition").toString()));
                                    exercise.setRoundPosition(Integer.parseInt(map.get("roundPosition").toString()));
                                    exercise.setTotalSets(Integer.parseInt(map.get("totalSets").toString()));

                                    exercise.setVideoURL(String.valueOf(map.get("videoURL")));
                                    exercise.setWorkoutType(String.valueOf(map.get("type")));
                                    exercise.setStyle(String.valueOf(map.get("style")));
                                    exercise.setDifficultyLevel(String.valueOf(map.get("difficultyLevel")));

                                    exercise.setMuscleGroup(String.valueOf(map.get("muscleGroup")));
                                    exercise.setWarmUp(String.valueOf(map.get("warmUp")));

                                    Object reps = map.get("reps");
                                    if (reps != null) {
                                        exercise.setReps(Integer.parseInt(reps.toString()));
                                    }

                                    Object repeatHigh = map.get("repeatHigh");
                                    if (repeatHigh != null) {
                                        exercise.setRepeatHigh(Integer.parseInt(repeatHigh.toString()));
                                    }

                                    Object repeatLow = map.get("repeatLow");
                                    if (repeatLow != null) {
                                        exercise.setRepeatLow(Integer.parseInt(repeatLow.toString()));
                                    }

                                    Object timeHigh = map.get("timeHigh");
                                    if (timeHigh != null) {
                                        exercise.setTimeHigh(Integer.parseInt(timeHigh.toString()));
                                    }

                                    Object timeLow = map.get("timeLow");
                                    if (timeLow != null) {
                                        exercise.setTimeLow(Integer.parseInt(timeLow.toString()));
                                    }

                                    if (map.get("completedAt") != null) {
                                        exercise.setCompletedAt(((Timestamp) map.get("completedAt")).toDate());
                                    }

                                    Object completedSets = map.get("completedSets");
                                    if (completedSets != null) {
                                        try {
                                            List<Integer> completedSetList = new ArrayList<>();
                                            for (Long completedSet : (List<Long>) completedSets) {
                                                completedSetList.add((int) (long) completedSet);
                                            }
                                            exercise.setCompletedSets(completedSetList);
                                        } catch (ClassCastException cce) {
                                            cce.printStackTrace();
                                            exercise.setCompletedSets(new ArrayList<Integer>());
                                            // non-recoverable
                                        }
                                    }

                                    resultExercises.add(exercise);
                                }

                                emitter.onNext(resultExercises);
                                emitter.onComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                emitter.onError(e);
                                emitter.onComplete();
                            }
                        });

            }
        });
    }

    /**
     * Records one performed exercise and marks its scheduled copy in a single batch: a new
     * users/{uid}/performedExercises document plus an update to
     * scheduledWorkouts/{id}/exercises/{exerciseId}. Because update fails on a missing document,
     * an exercise ID that matches no scheduled exercise makes the whole batch fail, and the
     * performed record is not written either.
     */
    public Completable savePerformedExercise(final Exercise exercise, final ScheduledWorkout scheduledWorkout) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {

                String uid = appPreferences.getUser().getUid();

                WriteBatch batch = mDb.batch();

                Map<String, Object> exercisePayload = new HashMap<>();
                exercisePayload.put("name", exercise.getName());
                exercisePayload.put("videoURL", exercise.getVideoURL());
                exercisePayload.put("warmUp", exercise.getWarmUp());
                exercisePayload.put("muscleGroup", exercise.getMuscleGroup());
                exercisePayload.put("difficultyLevel", exercise.getDifficultyLevel());
                exercisePayload.put("style", exercise.getStyle());
                exercisePayload.put("type", exercise.getWorkoutType());
                exercisePayload.put("repeatLow", exercise.getRepeatLow());
                exercisePayload.put("repeatHigh", exercise.getRepeatHigh());
                exercisePayload.put("timeLow", exercise.getTimeLow());
                exercisePayload.put("timeHigh", exercise.getTimeHigh());
                exercisePayload.put("reps", exercise.getReps());
                // This completedAt is the field getExercisesForMuscleGroups filters on, so its
                // device-clock value decides which date range includes the exercise.
                exercisePayload.put("completedAt", Timestamp.now());
                exercisePayload.put("apiVersion", "2.0");

                // The performed record gets a new auto ID on each call, so saving the same
                // exercise twice creates two records, and getExercisesForMuscleGroups returns
                // both.
                DocumentReference performedExerciseRef = mDb.collection("users")
                        .document(uid)
                        .collection("performedExercises")
                        .document();

                batch.set(performedExerciseRef, exercisePayload);

                // The scheduled exercise gets its own Timestamp.now() call, so its completedAt can
                // differ by milliseconds from the performed record's; completedSets is written as
                // given, and getScheduledWorkoutExercises expects to read it back as a list of
                // whole numbers.
                Map<String, Object> updateExercisesPayload = new HashMap<>();
                updateExercisesPayload.put("completedAt", Timestamp.now());
                updateExercisesPayload.put("completedSets", exercise.getCompletedSets());
                DocumentReference updateExercisesRef = mDb.collection("users")
                        .document(appPreferences.getUser().getUid())
                        .collection("scheduledWorkouts")
                        .document(scheduledWorkout.getId())
                        .collection("exercises")
                        .document(exercise.getId());

                batch.update(updateExercisesRef, updateExercisesPayload);

                batch.commit()
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                emitter.onComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                emitter.onError(e);
                            }
                        });

            }
        });
    }

    /**
     * Lists the workouts inside a public program, mapped like getWorkouts except that a missing
     * collection becomes an empty string, and emits them sorted with API.WokoutDayComparator.
     */
    public Observable<List<Workout>> getWorkoutsFromPublicProgram(final Program publicProgram) {
        return Observable.create(new ObservableOnSubscribe<List<Workout>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Workout>> emitter) {

                mDb.collection("publicPrograms")
                        .document(publicProgram.getId())
                        .collection("workouts")
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (task.isSuccessful()) {

                                    List<Workout> resultData = new ArrayList<>();

                                    for (DocumentSnapshot document : task.getResult()) {

                                        Workout workout = new Workout();

                                        Map<String, Object> map = document.getData();

                                        workout.setId(String.valueOf(document.getId()));
                                        workout.setName(String.valueOf(map.get("name")));

                                        // String.valueOf first stores "null" for a missing
                                        // collection, and the check below then replaces it with an
                                        // empty string.
                                        workout.setCollection(String.valueOf(map.get("collection")));
                                        if (map.get("collection") == null) {
                                            workout.setCollection("");
                                        }
                                        workout.setHasWarmup(false);
                                        if (map.get("hasWarmup") != null) {
                                            workout.setHasWarmup((Boolean) map.get("hasWarmup"));
                                        }
                                        Object workoutTime = map.get("workoutTime");
                                        if (workoutTime != null) {
                                            workout.setWorkoutTime(Integer.parseInt(workoutTime.toString().replaceAll("\\D+", "")));
                                        }

                                        if (map.get("workoutStyle") != null) {
                                            workout.setWorkoutStyle(String.valueOf(map.get("workoutStyle")));
                                        }

                                        if (map.get("workoutDifficulty") != null) {
                                            workout.setWorkoutDifficulty(String.valueOf(map.get("workoutDifficulty")));
                                        }

                                        // There is no null check here: casting null never throws,
                                        // so a missing workoutMuscles sets null, while a value
                                        // that is not a List throws ClassCastException and is
                                        // ignored.
                                        Object workoutMuscles = map.get("workoutMuscles");
                                        try {
                                            workout.setWorkoutMuscles((List<String>) workoutMuscles);
                                        } catch (ClassCastException cce) {
                                            cce.printStackTrace();
                                            // non-recoverable
                                        }

                                        Object workoutType = map.get("workoutType");
                                        List<String> defaultWorkoutType = new ArrayList<>();
                                        workout.setWorkoutType(defaultWorkoutType);
                                        if (workoutType != null) {
                                            try {
                                                workout.setWorkoutType((List<String>) workoutType);
                                            } catch (ClassCastException cce) {
                                                cce.printStackTrace();
                                                workout.setWorkoutType(defaultWorkoutType);
                                            }
                                        }


                                        resultData.add(workout);
                                    }

                                    // Sorting is skipped for an empty list; the ordering rule
                                    // itself is defined by the comparator in API.
                                    if (!resultData.isEmpty()) {
                                        Collections.sort(resultData, new API.WokoutDayComparator());
                                    }

                                    emitter.onNext(resultData);
                                    emitter.onComplete();
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                emitter.onError(e);
                                emitter.onComplete();
                            }
                        });
            }
        });

    }

    /**
     * Returns one page of the user's scheduled workouts ordered by startedAt, newest first, with
     * the page's last document as the next cursor. Firestore leaves out documents without the
     * ordering field, so workouts that startScheduledWorkout never stamped are not part of this
     * history.
     */
    public Observable<PaginatedWorkoutHistoryList> getScheduledWorkoutsHistoryPaginated(final int numberOfDocuments, final DocumentSnapshot lastDocumentSnapshot) {
        return Observable.create(new ObservableOnSubscribe<PaginatedWorkoutHistoryList>() {
            @Override
            public void subscribe(final ObservableEmitter<PaginatedWorkoutHistoryList> emitter) {
                Query query;
                // The cursor branch adds startAfter to an otherwise identical query, so each page
                // continues where the previous one stopped; with a page size of 20 the second call
                // returns the 21st to 40th most recently started workouts.
                if (lastDocumentSnapshot != null) {
                    query = mDb.collection("users")
                            .document(appPreferences.getUser().getUid())
                            .collection("scheduledWorkouts")
                            .orderBy("startedAt", Query.Direction.DESCENDING)
                            .startAfter(lastDocumentSnapshot)
                            .limit(numberOfDocuments);
                } else {
                    query = mDb.collection("users")
                            .document(appPreferences.getUser().getUid())
                            .collection("scheduledWorkouts")
                            .orderBy("startedAt", Query.Direction.DESCENDING)
                            .limit(numberOfDocuments);
                }
                query
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (task.isSuccessful()) {

                                    List<ScheduledWorkout> scheduledWorkoutList = new ArrayList<>();

                                    for (DocumentSnapshot document : task.getResult()) {

                                        ScheduledWorkout scheduledWorkout = new ScheduledWorkout();

                                        Map<String, Object> map = document.getData();

                                        scheduledWorkout.setId(document.getId());
                                        scheduledWorkout.setWorkoutUID(String.valueOf(map.get("workoutUID")));
                                        scheduledWorkout.setName(String.valueOf(map.get("name")));
                                        scheduledWorkout.setHasWarmup((Boolean) map.get("hasWarmup"));
                                        scheduledWorkout.setWorkoutDifficulty(String.valueOf(map.get("workoutDifficulty")));
                                        Object workoutTime = map.get("workoutTime");
                                        if (workoutTime != null) {
                                            scheduledWorkout.setWorkoutTime(Integer.parseInt(workoutTime.toString().replaceAll("\\D+", "")));
                                        }

                                        Object imageURL = map.get("imageURL");
                                        if (imageURL != null) {
                                            scheduledWorkout.setImageUrl(imageURL.toString());
                                        }

                                        Object sessionTime = map.get("sessionTime");
                                        if (sessionTime != null) {
                                            scheduledWorkout.setSessionTime(Integer.parseInt(String.valueOf(sessionTime)));
                                        } else {
                                            scheduledWorkout.setSessionTime(0);
                                        }

                                        scheduledWorkout.setWorkoutStyle(String.valueOf(map.get("workoutStyle")));

                                        Object workoutType = map.get("workoutType");
                                        List<String> defaultWorkoutType = new ArrayList<>();
                                        scheduledWorkout.setWorkoutType(defaultWorkoutType);
                                        if (workoutType != null) {
                                            try {
                                                scheduledWorkout.setWorkoutType((List<String>) workoutType);
                                            } catch (ClassCastException cce) {
                                                cce.printStackTrace();
                                                scheduledWorkout.setWorkoutType(defaultWorkoutType);
                                            }
                                        }

                                        if (map.get("imageURL") != null) {
                                            scheduledWorkout.setImageUrl(imageURL.toString());
                                        }

                                        Object workoutMuscles = map.get("workoutMuscles");
                                        if (workoutMuscles != null) {
                                            try {
                                                scheduledWorkout.setWorkoutMuscles((List<String>) workoutMuscles);
                                            } catch (ClassCastException cce) {
                                                cce.printStackTrace();
                                                // non-recoverable
                                            }
                                        }

                                        if (map.get("scheduledAt") != null) {
                                            scheduledWorkout.setScheduledAt(((Timestamp) map.get("scheduledAt")).toDate());
                                        }

                                        if (map.get("startedAt") != null) {
                                            scheduledWorkout.setStartedAt(((Timestamp) map.get("startedAt")).toDate());
                                        }

                                        if (map.get("completedAt") != null) {
                                            scheduledWorkout.setCompletedAt(((Timestamp) map.get("completedAt")).toDate());
                                        }

                                        if (map.get("sessionTime") != null) {
                                            scheduledWorkout.setSessionTime(Integer.parseInt(map.get("sessionTime").toString()));
                                        }

                                        if (map.get("completionPercentage") != null) {
                                            scheduledWorkout.setCompletionPercentage(Integer.parseInt(map.get("completionPercentage").toString()));
                                        }

                                        scheduledWorkoutList.add(scheduledWorkout);

                                    }

                                    // As in the public paging methods, lastVisible stays null for
                                    // an empty page.
                                    DocumentSnapshot lastVisible = null;

                                    if (task.getResult().size() > 0) {
                                        lastVisible = task.getResult().getDocuments().get(task.getResult().size() - 1);
                                    }

                                    PaginatedWorkoutHistoryList paginatedWorkoutHistoryList = new PaginatedWorkoutHistoryList(scheduledWorkoutList, lastVisible);

                                    emitter.onNext(paginatedWorkoutHistoryList);


                                } else {
                                    emitter.onError(new Exception("Unable to retrieve scheduled workouts"));

                                }
                                emitter.onComplete();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        emitter.onError(e);
                        emitter.onComplete();
                    }
                });
            }
        });


    }

    /**
     * Loads users/{uid} and maps it into a User with a nested UserStatistics, emitting a single
     * value.
     */
    public Observable<User> getUserInfo() {
        return Observable.create(new ObservableOnSubscribe<User>() {
            @Override
            public void subscribe(final ObservableEmitter<User> emitter) {
                mDb.collection("users").document(appPreferences.getUser().getUid())
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<DocumentSnapshot> task) {

                                // When the read fails nothing is emitted here; the failure
                                // listener below reports the error.
                                if (!task.isSuccessful()) {
                                    return;
                                }
                                DocumentSnapshot document = task.getResult();
                                Map<String, Object> map = document.getData();
                                // getData is null when users/{uid} does not exist, for example
                                // before createUser's profile write has landed; raising an error
                                // here replaces a User that would otherwise hold only "null"
                                // texts.
                                if (map == null) {
                                    emitter.onError(new Exception("Unable to retrieve user information"));
                                    emitter.onComplete();
                                    return;
                                }
                                User user = new User();
                                user.setUid(document.getId());
                                user.setName(String.valueOf(map.get("name")));
                                user.setEmail(String.valueOf(map.get("email")));
                                user.setLocation(String.valueOf(map.get("location")));
                                user.setApiVersion(String.valueOf(map.get("apiVersion")));
                                // proMembership is kept on User as text, so a stored boolean true
                                // becomes "true" and a missing field "null".
                                user.setProMembership(String.valueOf(map.get("proMembership")));

                                // statistics is a map nested inside the user document; when it is
                                // absent the User still gets an empty UserStatistics, so this
                                // method never leaves that property null.
                                Object userStatisticsObject = map.get("statistics");
                                if (userStatisticsObject != null) {
                                    Map<String, Object> userStatisticsMap = (Map<String, Object>) userStatisticsObject;
                                    UserStatistics userStatistics = new UserStatistics();
                                    if (userStatisticsMap.get("averageWorkoutCompletionRate") != null) {
                                        // The completion rate may be stored as a whole or a
                                        // fractional number: a Long 87 gives 87, and a Double 87.6
                                        // is truncated by intValue to 87. A value of any other
                                        // type leaves the rate unset.
                                        if (userStatisticsMap.get("averageWorkoutCompletionRate") instanceof Long) {
                                            userStatistics.setAverageWorkoutCompletionRate((int) (long) (Long) userStatisticsMap.get("averageWorkoutCompletionRate"));
                                        } else if (userStatisticsMap.get("averageWorkoutCompletionRate") instanceof Double) {
                                            userStatistics.setAverageWorkoutCompletionRate(((Double) userStatisticsMap.get("averageWorkoutCompletionRate")).intValue());
                                        }
                                    }
                                    // The three counts are cast straight to Long, so they must be
                                    // stored as integers; a fractional value would throw
                                    // ClassCastException inside the listener.
                                    if (userStatisticsMap.get("completedWorkoutsCount") != null) {
                                        userStatistics.setCompletedWorkoutsCount((int) (long) (Long) userStatisticsMap.get("completedWorkoutsCount"));
                                    }
                                    if (userStatisticsMap.get("startedWorkoutsCount") != null) {
                                        userStatistics.setStartedWorkoutsCount((int) (long) (Long) userStatisticsMap.get("startedWorkoutsCount"));
                                    }
                                    if (userStatisticsMap.get("performedExercisesCount") != null) {
                                        userStatistics.setPerformedExercisesCount((int) (long) (Long) userStatisticsMap.get("performedExercisesCount"));
                                    }
                                    user.setUserStatistics(userStatistics);
                                } else {
                                    user.setUserStatistics(new UserStatistics());
                                }

                                emitter.onNext(user);
                                emitter.onComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                emitter.onError(e);
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * Lists users/{uid}/topExercises ordered by performedCount, highest first; documents lacking
     * performedCount are left out by Firestore's ordering. No method in this class writes that
     * collection.
     */
    public Observable<List<TopExercise>> getTopExercises() {
        return Observable.create(new ObservableOnSubscribe<List<TopExercise>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<TopExercise>> emitter) {
                mDb.collection("users")
                        .document(appPreferences.getUser().getUid())
                        .collection("topExercises")
                        .orderBy("performedCount", Query.Direction.DESCENDING)
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (!task.isSuccessful()) {
                                    return;
                                }
                                List<TopExercise> topExerciseList = new ArrayList<>();

                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    TopExercise topExercise = new TopExercise();

                                    Map<String, Object> map = document.getData();

                                    topExercise.setId(String.valueOf(document.getId()));
                                    topExercise.setName(String.valueOf(map.get("name")));

                                    topExercise.setVideoURL(String.valueOf(map.get("videoURL")));
                                    topExercise.setWorkoutType(String.valueOf(map.get("type")));
                                    topExercise.setStyle(String.valueOf(map.get("style")));
                                    topExercise.setDifficultyLevel(String.valueOf(map.get("difficultyLevel")));

                                    topExercise.setMuscleGroup(String.valueOf(map.get("muscleGroup")));
                                    topExercise.setWarmUp(String.valueOf(map.get("warmUp")));

                                    // Counts and ranges are parsed from their text form, so they
                                    // must be stored as integers for parseInt to accept them.
                                    Object performedRepsCount = map.get("performedRepsCount");
                                    if (performedRepsCount != null) {
                                        topExercise.setPerformedRepsCount(Integer.parseInt(performedRepsCount.toString()));
                                    }

                                    Object performedCount = map.get("performedCount");
                                    if (performedCount != null) {
                                        topExercise.setPerformedCount(Integer.parseInt(performedCount.toString()));
                                    }

                                    Object repeatHigh = map.get("repeatHigh");
                                    if (repeatHigh != null) {
                                        topExercise.setRepeatHigh(Integer.parseInt(repeatHigh.toString()));
                                    }

                                    Object repeatLow = map.get("repeatLow");
                                    if (repeatLow != null) {
                                        topExercise.setRepeatLow(Integer.parseInt(repeatLow.toString()));
                                    }

                                    Object timeHigh = map.get("timeHigh");
                                    if (timeHigh != null) {
                                        topExercise.setTimeHigh(Integer.parseInt(timeHigh.toString()));
                                    }

                                    Object timeLow = map.get("timeLow");
                                    if (timeLow != null) {
                                        topExercise.setTimeLow(Integer.parseInt(timeLow.toString()));
                                    }

                                    topExerciseList.add(topExercise);
                                }
                                emitter.onNext(topExerciseList);
                                emitter.onComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                emitter.onError(e);
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * Reads the user's performed exercises whose completedAt lies between start and end, both ends
     * included, and returns a light Exercise per document carrying only name, muscle group,
     * difficulty and reps. With start at Monday 00:00 and end at Sunday 23:59:59, it returns every
     * exercise savePerformedExercise recorded that week. Two range filters on the same field need
     * no composite index.
     */
    public Observable<List<Exercise>> getExercisesForMuscleGroups(final Date start, final Date end) {
        return Observable.create(new ObservableOnSubscribe<List<Exercise>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Exercise>> emitter) {
                mDb.collection("users")
                        .document(appPreferences.getUser().getUid())
                        .collection("performedExercises")
                        .whereGreaterThanOrEqualTo("completedAt", new Timestamp(start))
                        .whereLessThanOrEqualTo("completedAt", new Timestamp(end))
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                // With an unsuccessful read nothing is emitted here; the failure
                                // listener below reports the error.
                                if (!task.isSuccessful()) {
                                    return;
                                }
                                List<Exercise> exerciseList = new ArrayList<>();
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    Map<String, Object> map = document.getData();
                                    // The document ID is not copied onto these objects, so they
                                    // cannot be used to address the stored records.
                                    Exercise exercise = new Exercise();
                                    exercise.setName(String.valueOf(map.get("name")));
                                    exercise.setMuscleGroup(String.valueOf(map.get("muscleGroup")));
                                    exercise.setDifficultyLevel(String.valueOf(map.get("difficultyLevel")));

                                    Object reps = map.get("reps");
                                    if (reps != null) {
                                        exercise.setReps(Integer.parseInt(reps.toString()));
                                    }

                                    exerciseList.add(exercise);
                                }
                                emitter.onNext(exerciseList);
                                emitter.onComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                emitter.onError(e);
                                emitter.onComplete();
                            }
                        });
            }
        });
    }
}
