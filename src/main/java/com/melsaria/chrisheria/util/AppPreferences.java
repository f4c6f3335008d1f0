/*
 * Stores the app's local settings in the default SharedPreferences file: cached exercise and
 * workout lists, workout-generator filter choices, a first-run flag, the signed-in user and an
 * update-reset flag. Lists and the user are written as JSON with Gson. Workouts are read back by
 * hand with org.json, while the other lists and the user are read back with Gson. Most writes
 * commit synchronously, but the reset flag is written with apply. An instance holds nothing beyond
 * the last user read or written, so separate instances see the same stored data.
 */
package com.melsaria.chrisheria.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsaria.chrisheria.model.Exercise;
import com.melsaria.chrisheria.model.User;
import com.melsaria.chrisheria.model.Workout;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppPreferences {

    /**
     * Used by the scalar getters and savers and by the user methods; the list methods fetch the
     * same default file again from mContext.
     */
    private SharedPreferences mSharedPrefs;
    /**
     * One editor is reused for every scalar save, and each save commits right after its put, which
     * leaves no pending edits in it for the next call.
     */
    private SharedPreferences.Editor mPrefsEditor;
    private Context mContext;
    /**
     * Holds the user from the last getUser or setUser call; getUser always overwrites it from
     * storage rather than returning it as a cache.
     */
    private User savedObject;

    public AppPreferences(Context context) {
        mContext = context;
        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext.getApplicationContext());
        mPrefsEditor = mSharedPrefs.edit();
    }

    public ArrayList<Exercise> getExercises() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        // With nothing stored, the default "" is handed to Gson, which returns null, so callers
        // get null rather than an empty list.
        String json = sharedPrefs.getString("exercises", "");
        Type type = new TypeToken<ArrayList<Exercise>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public void setExercises(List<Exercise> exercises) {
        SharedPreferences.Editor SharedPrefsEditor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        Gson gson = new Gson();
        // The whole list is serialized into one JSON string under "exercises", replacing any
        // earlier list.
        String json = gson.toJson(exercises);
        SharedPrefsEditor.putString("exercises", json);
        SharedPrefsEditor.commit();
    }

    public List<Workout> getWorkouts() {
        String json = PreferenceManager.getDefaultSharedPreferences(mContext).getString("workouts", "");

        List<Workout> workouts = new ArrayList<>();

        // json is never null here because the default is "". An empty or malformed value makes
        // JSONArray throw and an empty list is returned; an entry that cannot be read is skipped.
        if (json != null) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    // A missing workoutTime becomes 0, while a missing id or name skips this workout.
                    int workoutTime = jsonObject.optInt("workoutTime");

                    String dateStr = jsonObject.optString("updated");
                    // optString gives "" when the key is absent, so updated stays at the current
                    // time.
                    Date updated = new Date();
                    if (!dateStr.isEmpty()) {
                        // Gson writes the date in its default date-time form, so it is read
                        // back with the same form.
                        updated = parseUpdated(dateStr);
                    }
                    Workout workout = new Workout();
                    workout.setId(id);
                    workout.setName(name);
                    workout.setWorkoutTime(workoutTime);
                    workout.setUpdated(updated);

                    System.out.println("Workout Preference: " + name + " " + id + " " + workoutTime + " " + updated + " " + new Date());

                    workouts.add(workout);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return workouts;
    }

    /**
     * Tries the US-locale default date-time form first and, if that fails, the device locale's
     * form. A ParseException from the second attempt propagates, and getWorkouts then skips that
     * workout.
     */
    private static Date parseUpdated(String dateStr) throws ParseException {
        try {
            return DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US).parse(dateStr);
        } catch (ParseException e) {
            return DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT).parse(dateStr);
        }
    }

    public void setWorkouts(List<Workout> workouts) {
        SharedPreferences.Editor SharedPrefsEditor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        Gson gson = new Gson();
        // Gson writes every Workout field, but getWorkouts reads back only id, name, workoutTime
        // and updated, so other fields are not restored from this key.
        String json = gson.toJson(workouts);
        SharedPrefsEditor.putString("workouts", json);
        SharedPrefsEditor.commit();
    }

    public List<String> getFilterType() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = sharedPrefs.getString("workout_type", "");
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        // Returns null when nothing has been saved, as getExercises does.
        return gson.fromJson(json, type);
    }

    public void setFilterType(List<String> list) {
        SharedPreferences.Editor SharedPrefsEditor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        SharedPrefsEditor.putString("workout_type", json);
        SharedPrefsEditor.commit();
    }

    public ArrayList<String> getFilterMuscle() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = sharedPrefs.getString("workout_muscle", "");
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public void setFilterMuscle(List<String> list) {
        SharedPreferences.Editor SharedPrefsEditor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        SharedPrefsEditor.putString("workout_muscle", json);
        SharedPrefsEditor.commit();
    }

    public String getFilterStyle() {
        // Defaults to "" when no style is saved; the other scalar filters default the same way,
        // with time defaulting to 0.
        return mSharedPrefs.getString("workout_style", "");
    }

    public void saveFilterStyle(String preferenceKey) {
        mPrefsEditor.putString("workout_style", preferenceKey);
        mPrefsEditor.commit();
    }

    public String getFilterDifficulty() {
        return mSharedPrefs.getString("workout_difficulty", "");
    }

    public void saveFilterDifficulty(String preferenceKey) {
        mPrefsEditor.putString("workout_difficulty", preferenceKey);
        mPrefsEditor.commit();
    }

    public int getFilterTime() {
        return mSharedPrefs.getInt("workout_time", 0);
    }

    public void saveFilterTime(int preferenceKey) {
        mPrefsEditor.putInt("workout_time", preferenceKey);
        mPrefsEditor.commit();
    }

    public String getFilterWarmUp() {
        return mSharedPrefs.getString("warm_up", "");
    }

    public void saveFilterWarmUp(String preferenceKey) {
        mPrefsEditor.putString("warm_up", preferenceKey);
        mPrefsEditor.commit();
    }

    public boolean getFirstTime() {
        // Defaults to true, so a fresh install reports first use until setFirstTime(false) is
        // stored.
        return mSharedPrefs.getBoolean("first_time", true);
    }

    public void setFirstTime(boolean value) {
        mPrefsEditor.putBoolean("first_time", value);
        mPrefsEditor.commit();
    }

    public User getUser() {
        String json = mSharedPrefs.getString("user", "");

        // An empty string marks "no user", which is also what setUser(null) stores.
        if (json.equals("")) {
            savedObject = null;

        } else {
            Gson gson = new Gson();
            // Each call parses the stored JSON again into a new User object.
            savedObject = gson.fromJson(json, User.class);
        }

        return savedObject;
    }

    public void setUser(User user) {
        if (user == null) {
            this.mSharedPrefs.edit().putString("user", "").commit();
        } else {
            Gson gson = new Gson();
            this.mSharedPrefs.edit().putString("user", gson.toJson(user)).commit();
        }
        this.savedObject = user;
    }

    //Reset Prefs for Update
    public void resetPrefsForUpdate(boolean resetPrefs) {
        // When resetting, everything is cleared first. The flag is then written with apply, so it
        // is visible in memory at once but reaches disk asynchronously.
        if (resetPrefs)
            removePreferences();
        mPrefsEditor.putBoolean("reset_prefs", resetPrefs);
        mPrefsEditor.apply();
    }

    public boolean isPrefsResettedForUpdate() {
        return mSharedPrefs.getBoolean("reset_prefs", false);
    }

    public void removePreferences() {
        // The flag is read before clear() wipes it and written back afterwards, so clearing keeps
        // whether a reset already happened. When called from resetPrefsForUpdate(true), that
        // restored value is then overwritten with true.
        boolean prefsResettedForUpdate = isPrefsResettedForUpdate();
        mPrefsEditor.clear().commit();
        mPrefsEditor.putBoolean("reset_prefs", prefsResettedForUpdate);
        mPrefsEditor.apply();
    }
}
