package com.melsaria.chrisheria.util;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.dagger_injection.components.AppComponent;
import com.melsaria.chrisheria.dagger_injection.components.DaggerAppComponent;
import com.melsaria.chrisheria.dagger_injection.modules.AppModule;
import com.melsaria.chrisheria.model.Workout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The Application (named in the manifest). It builds the Dagger component that every screen
 * injects from, and holds the in-memory state that screens share: the user's workouts and the
 * collection counts last loaded by CollectionFragment.
 */
public class HeriaApp extends Application {

    /**
     * Font applied by Calligraphy to every text view that does not set its own fontPath.
     */
    public static final String DEFAULT_FONT_PATH = "fonts/AvenirNext-Regular.ttf";

    private static HeriaApp sInstance;
    private static AppComponent sAppComponent;

    private static List<Workout> sWorkouts = new ArrayList<>();
    private static Map<String, Integer> sCollections = new TreeMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // A new process starts with nothing loaded.
        sWorkouts = new ArrayList<>();
        sCollections = new TreeMap<>();

        // CalligraphyActivity wraps each activity's context; this sets the font it applies.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(DEFAULT_FONT_PATH)
                .setFontAttrId(R.attr.fontPath)
                .build());

        // AnalyticsUtils logs through AppEventsLogger, which needs the SDK set up with the app id
        // from the manifest.
        FacebookSdk.sdkInitialize(this);

        // The Repository inside is created lazily, on the first injection, so the app context is
        // already available to it through getAppContext().
        sAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public static HeriaApp getInstance() {
        return sInstance;
    }

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    public static Context getAppContext() {
        return sInstance.getApplicationContext();
    }

    /**
     * The user's workouts as last loaded by CollectionFragment; empty until then. The list is the
     * shared one, so removing from it changes what other screens see.
     */
    public static List<Workout> getWorkouts() {
        return sWorkouts;
    }

    /**
     * Keeps a copy of the given list; null clears it.
     */
    public static void setWorkouts(List<Workout> workouts) {
        sWorkouts = workouts == null ? new ArrayList<Workout>() : new ArrayList<>(workouts);
    }

    /**
     * Replaces the workout at index position of the shared list.
     */
    public static void updateWorkout(Workout workout, int position) {
        sWorkouts.set(position, workout);
    }

    /**
     * Workout count per collection name, in the map's key order; empty until CollectionFragment
     * has loaded the workouts.
     */
    public static Map<String, Integer> getCollections() {
        return sCollections;
    }

    public static void setCollections(Map<String, Integer> collections) {
        sCollections = collections == null ? new TreeMap<String, Integer>() : collections;
    }
}
