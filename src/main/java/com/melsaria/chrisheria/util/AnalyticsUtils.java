/*
 * Sends app usage events to the Facebook App Events logger, with one public static method per user
 * action. Each method builds a Bundle of parameters and logs it under a fixed event name, using a
 * new logger bound to the application context. Most events add the stored user's ID and email,
 * read through AppPreferences, followed by fields of the Exercise, Workout, ScheduledWorkout or
 * Program involved. The parameterless actions go through trackEvent, which adds only those two
 * user fields. No state is kept between calls.
 */
package com.melsaria.chrisheria.util;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.melsaria.chrisheria.model.Exercise;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.ScheduledWorkout;
import com.melsaria.chrisheria.model.Workout;

import java.util.Collections;
import java.util.List;

public class AnalyticsUtils {

    /**
     * Builds a new AppPreferences on every call, so each event that adds both user fields reads
     * and parses the stored user JSON twice. Callers need a user to have been saved, because
     * getUser returns null when the stored value is empty and the chained getUid or getEmail would
     * then throw.
     */
    private static AppPreferences getPreferences() {
        return new AppPreferences(HeriaApp.getInstance().getApplicationContext());
    }

    /**
     * Login actions
     */

    // Log when user logins
    public static void trackLoginStatus(String status, String errDesc) {
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        // Login and sign-up carry no user fields, so they never read the stored user; only the
        // status and, when present, the error text are sent.
        Bundle params = new Bundle();
        params.putString("Status", status);
        // A null or empty error description leaves the "Failure message" key out entirely rather
        // than sending an empty value.
        if (errDesc != null && !errDesc.isEmpty())
            params.putString("Failure message", errDesc);
        logger.logEvent("Login", params);
    }

    // Log when user signs up
    public static void trackSignUpStatus(String status, String errDesc) {
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        // Same shape as trackLoginStatus; only the event name differs.
        Bundle params = new Bundle();
        params.putString("Status", status);
        if (errDesc != null && !errDesc.isEmpty())
            params.putString("Failure message", errDesc);
        logger.logEvent("Sign up", params);
    }

    /**
     * Create Workout actions
     */

    // Log when user creates new workout
    public static void trackCreateWorkout() {
        // Goes through trackEvent, so only the user ID and email are attached.
        trackEvent("Create workout");
    }

    // Log when user saves a workout
    public static void trackSaveWorkout() {
        trackEvent("Save workout");
    }

    // Log when an exercise is added to a workout
    public static void trackAddExercise(Exercise exercise) {
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        // Fields are copied straight from the Exercise getters with no null check, so a missing
        // value goes into the bundle as a null string.
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        params.putString("Name", exercise.getName());
        params.putString("Difficulty", exercise.getDifficultyLevel());
        params.putString("Style", exercise.getStyle());
        params.putString("Muscle Group", exercise.getMuscleGroup());
        params.putString("Warmup", exercise.getWarmUp());
        logger.logEvent("Add exercise", params);
    }

    /**
     * Workout generating actions
     */

    public static void trackWorkoutGenerator(List<String> filterType, String filterStyle, List<String> filterMuscle, int filterTime, String filterWarmup, String filterDifficulty) {
        // Both filter lists must be non-null, since they are sorted and iterated without checks.
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        String type = "";
        // Sorts the caller's list in place, so the same selection gives the same string whatever
        // order it was picked in, and the caller's list stays reordered afterwards. For example,
        // ["Legs", "Cardio"] becomes "Cardio Legs ", with a trailing space.
        Collections.sort(filterType);
        for (String s : filterType) {
            type += s + " ";
        }
        params.putString("Type", type);
        params.putString("Style", filterStyle);
        String muscle = "";
        Collections.sort(filterMuscle);
        for (String s : filterMuscle) {
            muscle += s + " ";
        }
        params.putString("Muscles", muscle);
        // Duration is the only integer-valued parameter in this class; every other value is put as
        // a string.
        params.putInt("Duration", filterTime);
        params.putString("Warmup", filterWarmup);
        params.putString("Difficulty", filterDifficulty);
        logger.logEvent("Generate workout", params);
    }

    /**
     * Scheduler actions
     */

    public static void trackClickOnSeeAllWorkouts(String where) {
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        // The caller's where string is sent unchanged under "Location".
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        params.putString("Location", where);
        logger.logEvent("Click on See all workouts", params);
    }

    public static void trackClickOnPublicWorkout(Workout workout) {
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        params.putString("Name", workout.getName());
        // The boolean pro flag is sent as the label "pro" or "free" rather than as true or false.
        params.putString("Pro access", workout.isProAccess() ? "pro" : "free");
        params.putString("Style", workout.getWorkoutStyle());
        params.putString("Difficulty", workout.getWorkoutDifficulty());
        logger.logEvent("Click on public workouts", params);
    }

    /**
     * Sends the same fields as trackClickOnPublicWorkout; only the event name differs.
     */
    public static void trackDownloadWorkout(Workout workout) {
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        params.putString("Name", workout.getName());
        params.putString("Pro access", workout.isProAccess() ? "pro" : "free");
        params.putString("Style", workout.getWorkoutStyle());
        params.putString("Difficulty", workout.getWorkoutDifficulty());
        logger.logEvent("Download workout", params);
    }

    /**
     * Adds the caller's location to the public-workout fields; trackScheduleWorkoutCompleted sends
     * the identical set under a different event name.
     */
    public static void trackScheduleWorkoutStarted(Workout workout, String where) {
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        params.putString("Location", where);
        params.putString("Name", workout.getName());
        params.putString("Pro access", workout.isProAccess() ? "pro" : "free");
        params.putString("Style", workout.getWorkoutStyle());
        params.putString("Difficulty", workout.getWorkoutDifficulty());
        logger.logEvent("Schedule workout started", params);
    }

    public static void trackScheduleWorkoutCompleted(Workout workout, String where) {
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        params.putString("Location", where);
        params.putString("Name", workout.getName());
        params.putString("Pro access", workout.isProAccess() ? "pro" : "free");
        params.putString("Style", workout.getWorkoutStyle());
        params.putString("Difficulty", workout.getWorkoutDifficulty());
        logger.logEvent("Schedule workout completed", params);
    }

    /**
     * Goes through trackEvent, as do the other parameterless scheduler, premium and tab events.
     */
    public static void trackRescheduleWorkout() {
        trackEvent("Reschedule workout");
    }

    public static void trackRemoveFromCalendar() {
        trackEvent("Remove from calendar");
    }

    /**
     * Start Workout actions
     */

    public static void trackStartWorkout(ScheduledWorkout workout) {
        // ScheduledWorkout events send no pro flag, unlike the Workout-based scheduler events.
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        params.putString("Name", workout.getName());
        params.putString("Style", workout.getWorkoutStyle());
        params.putString("Difficulty", workout.getWorkoutDifficulty());
        logger.logEvent("Start workout", params);
    }

    public static void trackResumeWorkout(ScheduledWorkout workout, int percent) {
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        // The percentage is sent as text, so 75 becomes "75".
        params.putString("Completion percentage", String.valueOf(percent));
        // Session time is formatted by StringUtils before sending; the resume and finish events
        // share this exact field set.
        params.putString("Workout time", StringUtils.getFormattedMinutesAndSeconds(workout.getSessionTime()));
        params.putString("Name", workout.getName());
        params.putString("Style", workout.getWorkoutStyle());
        params.putString("Difficulty", workout.getWorkoutDifficulty());
        logger.logEvent("Resume workout", params);
    }

    public static void trackFinishWorkout(ScheduledWorkout workout, int percent) {
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        params.putString("Completion percentage", String.valueOf(percent));
        params.putString("Workout time", StringUtils.getFormattedMinutesAndSeconds(workout.getSessionTime()));
        params.putString("Name", workout.getName());
        params.putString("Style", workout.getWorkoutStyle());
        params.putString("Difficulty", workout.getWorkoutDifficulty());
        logger.logEvent("Finish workout", params);
    }

    /**
     * Exercise actions
     */

    public static void trackPerformExercise(Exercise exercise) {
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        // Exercise events use the key "Exercise name" where other events use "Name", and their
        // Type comes from the exercise's workout type.
        params.putString("Exercise name", exercise.getName());
        params.putString("Muscle Group", exercise.getMuscleGroup());
        params.putString("Type", exercise.getWorkoutType());
        params.putString("Difficulty", exercise.getDifficultyLevel());
        logger.logEvent("Perform exercise", params);
    }

    public static void trackWatchVideo(Exercise exercise, String where) {
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        params.putString("Exercise name", exercise.getName());
        params.putString("Muscle Group", exercise.getMuscleGroup());
        params.putString("Type", exercise.getWorkoutType());
        params.putString("Difficulty", exercise.getDifficultyLevel());
        // Unlike the other events that carry a place, the caller's string goes under "Screen"
        // rather than "Location".
        params.putString("Screen", where);
        logger.logEvent("Watch video", params);
    }

    /**
     * Program actions
     */

    public static void trackClickOnSeeAllPrograms(String where) {
        // Program counterpart of trackClickOnSeeAllWorkouts, with the same three fields.
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        params.putString("Location", where);
        logger.logEvent("Click on See all programs", params);
    }

    public static void trackClickOnPublicProgram(Program program) {
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        params.putString("Name", program.getName());
        params.putString("Pro access", program.isProAccess() ? "pro" : "free");
        // Program difficulty is passed through ProgramUtil.programDifficultyToString rather than
        // being sent as stored.
        params.putString("Difficulty", ProgramUtil.programDifficultyToString(program.getDifficulty()));
        params.putString("Type", program.getType());
        logger.logEvent("Click on public program", params);
    }

    /**
     * Sends no pro flag, unlike trackClickOnPublicProgram and trackDownloadProgram.
     */
    public static void trackClickOnGetProAccessFromProgram(Program program) {
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        params.putString("Name", program.getName());
        params.putString("Difficulty", ProgramUtil.programDifficultyToString(program.getDifficulty()));
        params.putString("Type", program.getType());
        logger.logEvent("Get pro access from program", params);
    }

    /**
     * Workout counterpart of trackClickOnGetProAccessFromProgram; no pro flag is sent.
     */
    public static void trackClickOnGetProAccessOnProWorkout(Workout workout) {
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        params.putString("Name", workout.getName());
        params.putString("Style", workout.getWorkoutStyle());
        params.putString("Difficulty", workout.getWorkoutDifficulty());
        logger.logEvent("Get pro access on pro workout", params);
    }

    public static void trackDownloadProgram(Program program) {
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        params.putString("Name", program.getName());
        params.putString("Pro access", program.isProAccess() ? "pro" : "free");
        params.putString("Difficulty", ProgramUtil.programDifficultyToString(program.getDifficulty()));
        params.putString("Type", program.getType());
        logger.logEvent("Download program", params);
    }

    /**
     * Same fields as trackClickOnGetProAccessFromProgram under the "Create program" name.
     */
    public static void trackCreateProgram(Program program) {
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        params.putString("Name", program.getName());
        params.putString("Difficulty", ProgramUtil.programDifficultyToString(program.getDifficulty()));
        params.putString("Type", program.getType());
        logger.logEvent("Create program", params);
    }

    /**
     * Premium actions
     */

    public static void trackClickOnPremiumTab() {
        trackEvent("Click on premium tab");
    }

    public static void trackClickOnUpgradeToPro(String where) {
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        // The caller's where string records which spot the upgrade tap came from.
        params.putString("Location", where);
        logger.logEvent("Click on upgrade to pro", params);
    }

    /**
     * Programs actions
     */

    public static void trackClickOnProgramsTab() {
        trackEvent("Click on programs tab");
    }

    /**
     * Basic tracking event
     *
     * @param eventName the name of the event
     * @detail logs the event along with the user ID and email
     */

    private static void trackEvent(String eventName) {
        // Shared by every parameterless track method. eventName goes straight to logEvent, so the
        // exact string the caller passes is what appears in the analytics.
        AppEventsLogger logger = AppEventsLogger.newLogger(HeriaApp.getInstance().getApplicationContext());
        Bundle params = new Bundle();
        params.putString("User ID", getPreferences().getUser().getUid());
        params.putString("User email", getPreferences().getUser().getEmail());
        logger.logEvent(eventName, params);
    }

}
