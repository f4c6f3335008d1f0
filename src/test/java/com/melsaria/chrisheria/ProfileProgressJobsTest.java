/*
 * Exercises the Progress tab's three pages and the profile screen end to end under Robolectric,
 * seeding data either directly in Firestore and Storage or through the app's Repository the way
 * its screens would. History-style tests first sign in and schedule, start and finish sessions
 * with the Repository, then log in from the launcher so the screens read that stored data fresh.
 * The await and first helpers make Tasks, Completables and Observables synchronous: each runs
 * settle and then asserts success. A static switch on CatalogueJobsTest.FailingReads can make
 * reads fail and is reset before each test, while layOut and rows turn a RecyclerView into a list
 * of row texts for assertions.
 */
package com.melsaria.chrisheria;

import static com.melsaria.chrisheria.Screens.follow;
import static com.melsaria.chrisheria.Screens.open;
import static com.melsaria.chrisheria.Screens.preferences;
import static com.melsaria.chrisheria.Screens.settle;
import static com.melsaria.chrisheria.Screens.tap;
import static com.melsaria.chrisheria.Screens.toast;
import static com.melsaria.chrisheria.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.melsaria.chrisheria.model.Exercise;
import com.melsaria.chrisheria.model.ScheduledWorkout;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.persistance.Repository;
import com.melsaria.chrisheria.view.activities.ProfileActivity;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;
import com.melsaria.chrisheria.view.activities.WelcomeActivity;
import com.melsaria.chrisheria.view.activities.WorkoutSessionActivity;
import com.melsaria.chrisheria.view.fragments.MuscleGroupsFragment;
import com.melsaria.chrisheria.view.fragments.ProgressFragment;
import com.melsaria.chrisheria.view.fragments.TopExercisesFragment;
import com.melsaria.chrisheria.view.fragments.WorkoutHistoryFragment;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The progress tab and its pages, and the profile screen, through the real screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CatalogueJobsTest.FailingReads.class, instrumentedPackages = "com.google.firebase.firestore")
public class ProfileProgressJobsTest {

  /**
   * JUnit creates a new test instance for each method, so each test gets its own Repository;
   * schedule and finishSession use it to write data as the screens would.
   */
  private final Repository repository = new Repository();

  /**
   * FailingReads.failing is static, so a value set by one test would carry over into the next;
   * clearing it here lets each test start with reads answered.
   */
  @Before
  public void serverAnswers() {
    CatalogueJobsTest.FailingReads.failing = null;
  }

  // ---- Progress ------------------------------------------------------------------------------

  @Test
  public void progressTabShowsStatisticsAndPhoto() {
    String uid = Screens.createAccount("ana@example.com", "secret1");
    Map<String, Object> statistics = new HashMap<>();
    // The rate 87.9 appears as "87%" below, so the shown rate drops the fraction rather than
    // rounding up to 88.
    statistics.put("performedExercisesCount", 42L);
    statistics.put("averageWorkoutCompletionRate", 87.9);
    await(user(uid).update("statistics", statistics));
    // The photo is stored under a path named by the uid before the app starts, so the toolbar has
    // a picture to load on its first display.
    await(FirebaseStorage.getInstance().getReference().child(uid)
          .putBytes(png(), new StorageMetadata.Builder().setContentType("image/png").build()));

    ProgressFragment progress = openProgressTab(logIn());
    TopExercisesFragment top = page(progress, TopExercisesFragment.class);
    assertEquals("42", text(top, R.id.fte_tv_total_exercises_done));
    selectPage(progress, 2);
    WorkoutHistoryFragment history = page(progress, WorkoutHistoryFragment.class);
    assertEquals("87%", text(history, R.id.fwh_tv_completion_rate));

    // The toolbar shows the uploaded photo, and still does when Tabs comes back to the front.
    ImageView picture = progress.getActivity().findViewById(R.id.toolbar_profile_pic);
    assertEquals(View.VISIBLE, picture.getVisibility());
    assertShowsPhoto(picture);
    // Pausing and resuming Tabs by hand replays the screen coming back to the front, so the check
    // after it covers the path the picture takes on return.
    Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
    instrumentation.callActivityOnPause(progress.getActivity());
    instrumentation.callActivityOnResume(progress.getActivity());
    settle();
    assertShowsPhoto(picture);
    // After that round trip, the stored user's photo is a local file: URI rather than the remote
    // download address.
    assertTrue(preferences().getUser().getPhoto().startsWith("file:"));
  }

  @Test
  public void progressTabStaysUpWhenItsReadsFail() {
    Screens.createAccount("ana@example.com", "secret1");
    TabsWorkoutActivity tabs = logIn();
    // The switch is set only after logging in, so the login itself reads normally and only the
    // Progress tab's later reads fail; the tab and its first page must still attach, and the
    // progress bar must not be left showing.
    CatalogueJobsTest.FailingReads.failing = "users";
    ProgressFragment progress = openProgressTab(tabs);
    assertTrue(page(progress, MuscleGroupsFragment.class).isAdded());
    assertFalse(tabs.findViewById(R.id.progress_bar).isShown());
  }

  @Test
  public void muscleGroupsSumPerformedExercisesOfTheChosenWindow() {
    // The account's earlier session, stored before this start of the app.
    Screens.signIn("ana@example.com", "secret1", false);
    finishSession("Full body", exercise("Squat", "LEGS", "Advanced", 50),
          exercise("Lunge", "LEGS", "Intermediate", 100), exercise("Crunch", "ABS", "Beginner", 25),
          exercise("Bench press", "CHEST", "Advanced", 100));

    // The session finished above falls in the current period, which the page opens on; taking 200
    // as the largest value, chest 180 scales to 90 and abs 20 scales to 10.
    MuscleGroupsFragment muscles = page(openProgressTab(logIn()), MuscleGroupsFragment.class);
    // This week: legs 50*1.8 + 100*1.1 = 200, chest 100*1.8 = 180, abs 25*0.8 = 20, scaled so
    // the largest is 100.
    assertBars(muscles, 0, 0, 100, 90, 10, 0, 0);
    View noContent = muscles.getView().findViewById(R.id.fmg_rl_no_content);
    assertEquals(View.GONE, noContent.getVisibility());
    // The window already ends at the current week, so the forward caret stays hidden until the
    // window has been moved back.
    assertEquals(View.INVISIBLE, muscles.getView().findViewById(R.id.fmg_iv_right_caret).getVisibility());

    // The week before holds nothing, and from there the window can move forward again.
    tapIn(muscles, R.id.fmg_iv_left_caret);
    assertEquals(View.VISIBLE, noContent.getVisibility());
    assertEquals(View.VISIBLE, muscles.getView().findViewById(R.id.fmg_iv_right_caret).getVisibility());

    // The Day segment switches to today.
    ((ViewGroup) muscles.getView().findViewById(R.id.fmg_sbg_selector)).getChildAt(0).performClick();
    settle();
    // Today also holds the whole session, so the day's bars equal the week's.
    assertEquals(View.GONE, noContent.getVisibility());
    assertBars(muscles, 0, 0, 100, 90, 10, 0, 0);
  }

  @Test
  public void topExercisesListsTheMostPerformedFirst() {
    // The account's earlier sessions; the server's job counts them into the top exercises.
    Screens.signIn("ana@example.com", "secret1", false);
    // Three sessions count six performed exercises in all (Push-up three times, Squat twice, Plank
    // once), which fixes both the total and the ordering checked below.
    finishSession("Monday", exercise("Squat", "LEGS", "Beginner", 10),
          exercise("Push-up", "CHEST", "Beginner", 20));
    finishSession("Wednesday", exercise("Push-up", "CHEST", "Beginner", 15),
          exercise("Plank", "ABS", "Beginner", 30));
    finishSession("Friday", exercise("Push-up", "CHEST", "Beginner", 12),
          exercise("Squat", "LEGS", "Beginner", 10));

    TopExercisesFragment top = page(openProgressTab(logIn()), TopExercisesFragment.class);
    assertEquals("6", text(top, R.id.fte_tv_total_exercises_done));
    assertEquals(View.GONE, top.getView().findViewById(R.id.fte_ll_no_content).getVisibility());
    RecyclerView list = top.getView().findViewById(R.id.fte_rv_top_exercises_list);
    // The list has to be measured and laid out by hand before view holders exist for the rows to
    // be read.
    layOut(list);
    assertEquals(3, list.getAdapter().getItemCount());
    assertEquals(Arrays.asList("1 Push-up Times performed: 3", "2 Squat Times performed: 2",
          "3 Plank Times performed: 1"), rows(list, R.id.ite_tv_list_number, R.id.ite_tv_exercise_name,
          R.id.ite_tv_used_number_of_times));
  }

  @Test
  public void workoutHistoryPagesStartedSessionsNewestFirstAndOpensOne() {
    // The account's earlier sessions, stored before this start of the app.
    Screens.signIn("ana@example.com", "secret1", false);
    // Scheduled but never started: not part of the history.
    schedule(workout("Never started"));
    // Twenty-one started sessions are one more than a page of 20, so a second page is needed to
    // show them all; the extra session that was never started checks the filtering.
    for (int i = 1; i <= 21; i++) {
      ScheduledWorkout session = schedule(workout("Session " + i));
      await(repository.startScheduledWorkout(session));
    }

    ProgressFragment progress = openProgressTab(logIn());
    selectPage(progress, 2);
    WorkoutHistoryFragment history = page(progress, WorkoutHistoryFragment.class);
    RecyclerView list = history.getView().findViewById(R.id.fwh_rc_recycler);
    layOut(list);
    // The first page of 20 reaches the end of the list, so the next page is loaded too.
    List<String> names = rows(list, R.id.iwh_tv_workout_name);
    assertEquals(21, names.size());
    // Session 21 was started last, so newest first puts it at position 0 and Session 1 at position
    // 20.
    assertEquals("Session 21", names.get(0));
    assertEquals("Session 1", names.get(20));
    assertFalse(names.contains("Never started"));

    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    // Clicking the row starts the session screen; the started intent is read from the application
    // shadow and carries the scheduled workout as a Parceler parcel under scheduled_workout.
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(WorkoutSessionActivity.class.getName(), intent.getComponent().getClassName());
    ScheduledWorkout opened = Parcels.unwrap(intent.getParcelableExtra("scheduled_workout"));
    assertEquals("Session 21", opened.getName());

    // The session ends there and hands the workout back: the history shows it updated, once.
    opened.setSessionTime(600);
    opened.setCompletionPercentage(80);
    await(repository.endScheduledWorkout(opened, true));
    // receiveResult delivers RESULT_OK for the original intent together with the updated parcel,
    // the way the session screen's finish would.
    shadowOf(progress.getActivity()).receiveResult(intent, Activity.RESULT_OK,
          new Intent().putExtra("scheduled_workout", Parcels.wrap(opened)));
    settle();
    layOut(list);
    assertEquals(names, rows(list, R.id.iwh_tv_workout_name));
    // Row 0 joins the name and progress texts, so the completion of 80 shows as "Session 21 80%".
    assertEquals("Session 21 80%", rows(list, R.id.iwh_tv_workout_name, R.id.iwh_tv_workout_progress).get(0));
  }

  @Test
  public void historyOfExactlyOnePageShowsItsRows() {
    Screens.signIn("ana@example.com", "secret1", false);
    // Exactly 20 sessions fill the first page with none left over, which is the boundary between
    // the one-page and two-page cases.
    for (int i = 1; i <= 20; i++) {
      await(repository.startScheduledWorkout(schedule(workout("Session " + i))));
    }

    ProgressFragment progress = openProgressTab(logIn());
    selectPage(progress, 2);
    WorkoutHistoryFragment history = page(progress, WorkoutHistoryFragment.class);
    RecyclerView list = history.getView().findViewById(R.id.fwh_rc_recycler);
    layOut(list);
    // The next page comes back empty: the rows stay, and the empty-state view stays hidden.
    assertEquals(20, rows(list, R.id.iwh_tv_workout_name).size());
    assertEquals(View.GONE, history.getView().findViewById(R.id.fwh_ll_no_content).getVisibility());
  }

  // ---- Profile -------------------------------------------------------------------------------

  @Test
  public void profileShowsAndSavesNameAndLocation() {
    String uid = Screens.createAccount("ana@example.com", "secret1");
    ProfileActivity profile = openProfile(logIn());
    assertEquals("ana@example.com", text(profile, R.id.ap_et_email_address));
    assertEquals("Version 1.0.1", text(profile, R.id.ap_tv_app_version));

    type(profile, R.id.ap_et_user_name, "Ana");
    type(profile, R.id.ap_et_location, "Lisbon");
    tap(profile, R.id.ap_iv_save_changes);

    assertEquals(profile.getString(R.string.account_info_updated), toast());
    assertTrue(profile.isFinishing());
    // The Firestore document is read back after the save, so the check covers the server copy and
    // not only the preferences.
    Map<String, Object> stored = data(user(uid));
    assertEquals("Ana", stored.get("name"));
    assertEquals("Lisbon", stored.get("location"));
    assertEquals("Lisbon", preferences().getUser().getLocation());

    // A new ProfileActivity is opened so the saved values must come back from storage, not from
    // the fields of the finished screen.
    profile = open(ProfileActivity.class);
    assertEquals("Ana", text(profile, R.id.ap_et_user_name));
    assertEquals("Lisbon", text(profile, R.id.ap_et_location));
  }

  @Test
  public void emailChangeReauthenticatesFirst() {
    String uid = Screens.createAccount("ana@example.com", "secret1");
    ProfileActivity profile = openProfile(logIn());

    // A malformed address fails the local check before any password prompt appears.
    type(profile, R.id.ap_et_email_address, "not-an-email");
    tap(profile, R.id.ap_iv_save_changes);
    assertEquals(profile.getString(R.string.err_invalid_email_address), toast());
    assertNull(ShadowDialog.getLatestDialog());

    type(profile, R.id.ap_et_email_address, "ana@new.example.com");
    tap(profile, R.id.ap_iv_save_changes);
    Dialog ask = ShadowDialog.getLatestDialog();
    ((TextView) ask.findViewById(R.id.dcea_et_password)).setText("wrong-one");
    // With the wrong password the reauthentication fails, so the email stays as before in both
    // Firebase Auth and the users document, and the screen stays open.
    ask.findViewById(R.id.dcea_tv_change_email).performClick();
    settle();
    assertEquals(profile.getString(R.string.err_update_email), toast());
    assertEquals("ana@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    assertEquals("ana@example.com", data(user(uid)).get("email"));
    assertFalse(profile.isFinishing());

    // The email field still holds the new address, so tapping save again reopens the password
    // prompt without retyping it.
    tap(profile, R.id.ap_iv_save_changes);
    ask = ShadowDialog.getLatestDialog();
    ((TextView) ask.findViewById(R.id.dcea_et_password)).setText("secret1");
    ask.findViewById(R.id.dcea_tv_change_email).performClick();
    settle();
    assertEquals(profile.getString(R.string.email_updated), toast());
    assertEquals("ana@new.example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    assertEquals("ana@new.example.com", data(user(uid)).get("email"));
    assertEquals("ana@new.example.com", preferences().getUser().getEmail());
    assertTrue(profile.isFinishing());
  }

  @Test
  public void changePasswordChecksTheCurrentOne() {
    Screens.createAccount("ana@example.com", "secret1");
    ProfileActivity profile = openProfile(logIn());

    tap(profile, R.id.ap_change_password_btn);
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((TextView) dialog.findViewById(R.id.dcp_et_current_password)).setText("secret1");
    ((TextView) dialog.findViewById(R.id.dcp_et_new_password)).setText("short");
    // The current password is correct here, so the toast can only come from the new password being
    // refused; the dialog stays open for another try.
    dialog.findViewById(R.id.dcp_tv_change_password).performClick();
    settle();
    assertEquals(profile.getString(R.string.err_invalid_password), toast());
    assertTrue(dialog.isShowing());

    ((TextView) dialog.findViewById(R.id.dcp_et_current_password)).setText("wrong-one");
    ((TextView) dialog.findViewById(R.id.dcp_et_new_password)).setText("secret2");
    // The new password is valid this time, so the refusal comes from the current password not
    // matching.
    dialog.findViewById(R.id.dcp_tv_change_password).performClick();
    settle();
    assertEquals(profile.getString(R.string.err_invalit_current_password), toast());
    assertFalse(profile.isFinishing());

    tap(profile, R.id.ap_change_password_btn);
    dialog = ShadowDialog.getLatestDialog();
    ((TextView) dialog.findViewById(R.id.dcp_et_current_password)).setText("secret1");
    ((TextView) dialog.findViewById(R.id.dcp_et_new_password)).setText("secret2");
    dialog.findViewById(R.id.dcp_tv_change_password).performClick();
    settle();
    assertEquals(profile.getString(R.string.password_updated), toast());
    assertTrue(profile.isFinishing());
    // Signing in again with each password proves the account's password really changed, not just
    // that the screen reported it.
    assertFalse(signsIn("ana@example.com", "secret1"));
    assertTrue(signsIn("ana@example.com", "secret2"));
  }

  @Test
  public void changePhotoUploadsThePickedImage() {
    String uid = Screens.createAccount("ana@example.com", "secret1");
    ProfileActivity profile = openProfile(logIn());
    ShadowActivity screen = shadowOf(profile);

    // The gallery needs the storage permission first; the person grants it.
    tap(profile, R.id.ap_iv_edit_image);
    // Robolectric records the permission request and starts the system permission activity, which
    // is why both are checked before granting.
    assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
          screen.getLastRequestedPermission().requestedPermissions[0]);
    assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
          screen.getNextStartedActivityForResult().intent.getAction());
    // The grant is applied to the application, and then the result callback is invoked directly,
    // as the system would after the person allows access.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    profile.onRequestPermissionsResult(screen.getLastRequestedPermission().requestCode,
          new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
          new int[] {PackageManager.PERMISSION_GRANTED});
    ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

    // The gallery answers with one of its images.
    Uri picked = Uri.parse("content://media/external/images/media/7");
    // The picked URI serves the small PNG along with a cursor that reports 90 degrees of
    // orientation, so the screen can read both the image and its rotation.
    shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));
    RoboCursor orientation = new RoboCursor();
    orientation.setColumnNames(Collections.singletonList(MediaStore.Images.ImageColumns.ORIENTATION));
    orientation.setResults(new Object[][] {{90}});
    shadowOf(profile.getContentResolver()).setCursor(picked, orientation);
    screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
    settle();

    assertEquals("Image uploaded successfully", toast());
    // The download URL arrives asynchronously and is collected into a one-slot array; the stored
    // user's photo must equal it exactly.
    Uri[] stored = new Uri[1];
    FirebaseStorage.getInstance().getReference().child(uid).getDownloadUrl()
          .addOnSuccessListener(uri -> stored[0] = uri);
    settle();
    assertNotNull("no photo stored", stored[0]);
    assertEquals(stored[0].toString(), preferences().getUser().getPhoto());
  }

  @Test
  public void privacyPolicyOpensThePageAndLogOutReturnsToWelcome() {
    Screens.createAccount("ana@example.com", "secret1");
    ProfileActivity profile = openProfile(logIn());

    // The privacy entry starts a VIEW intent with the policy page as its data.
    tap(profile, R.id.ap_layout_privacy_policy);
    Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, page.getAction());
    assertEquals("https://fitnessapp.example/privacy-policy", page.getDataString());

    tap(profile, R.id.ap_layout_logout_me);
    Intent welcome = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
    // With CLEAR_TASK on the welcome intent, back cannot return into the logged-in screens;
    // logging out also clears both the preferences user and the Firebase session.
    assertNotEquals(0, welcome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    assertTrue(profile.isFinishing());
    assertNull(preferences().getUser());
    assertNull(FirebaseAuth.getInstance().getCurrentUser());
  }

  // ---- Helpers -------------------------------------------------------------------------------

  /** Launcher, welcome, log in and onboarding to the Tabs screen. */
  private static TabsWorkoutActivity logIn() {
    return Screens.logInFromStart("ana@example.com", "secret1");
  }

  /**
   * Taps the Progress item and returns the fragment shown in main_content, failing with that
   * fragment's toString if it is anything else.
   */
  private static ProgressFragment openProgressTab(TabsWorkoutActivity tabs) {
    tap(tabs, R.id.navigation_progress);
    Fragment fragment = tabs.getSupportFragmentManager().findFragmentById(R.id.main_content);
    assertTrue(String.valueOf(fragment), fragment instanceof ProgressFragment);
    return (ProgressFragment) fragment;
  }

  /** The toolbar's picture opens the profile. */
  private static ProfileActivity openProfile(TabsWorkoutActivity tabs) {
    tap(tabs, R.id.toolbar_profile_pic);
    return follow(ProfileActivity.class);
  }

  /**
   * Selects a page tab by index and settles; in these tests, index 2 is the workout history page.
   */
  private static void selectPage(ProgressFragment progress, int index) {
    ((TabLayout) progress.getView().findViewById(R.id.fp_tl_tabs)).getTabAt(index).select();
    settle();
  }

  /**
   * Searches the Progress fragment's child fragments for the first one of the given type; a page
   * that has not been added is reported as missing.
   */
  private static <T extends Fragment> T page(ProgressFragment progress, Class<T> type) {
    for (Fragment fragment : progress.getChildFragmentManager().getFragments()) {
      if (type.isInstance(fragment)) {
        return type.cast(fragment);
      }
    }
    throw new AssertionError("no " + type.getSimpleName() + " page");
  }

  private static void tapIn(Fragment fragment, int id) {
    fragment.getView().findViewById(id).performClick();
    settle();
  }

  private static String text(Fragment fragment, int id) {
    return ((TextView) fragment.getView().findViewById(id)).getText().toString();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Glide put a loaded picture in the view, not the anonymous placeholder. */
  private static void assertShowsPhoto(ImageView picture) {
    assertTrue(String.valueOf(picture.getDrawable()), picture.getDrawable() instanceof BitmapDrawable);
    // A drawable made from a resource keeps that resource id; -1 means it came from loaded bitmap
    // data instead.
    assertEquals(-1, shadowOf(picture.getDrawable()).getCreatedFromResId());
  }

  /** Bars in the chart's order: triceps, shoulders, legs, chest, abs, biceps, back. */
  private static void assertBars(MuscleGroupsFragment muscles, float... expected) {
    HorizontalBarChart chart = muscles.getView().findViewById(R.id.fmg_horizontal_bar_chart);
    IBarDataSet set = chart.getData().getDataSets().get(0);
    // Reads each bar's y value in entry order; comparing the Arrays.toString forms makes a float
    // mismatch print both whole arrays.
    float[] actual = new float[set.getEntryCount()];
    for (int i = 0; i < actual.length; i++) {
      actual[i] = set.getEntryForIndex(i).getY();
    }
    assertEquals(Arrays.toString(expected), Arrays.toString(actual));
  }

  private static void layOut(RecyclerView list) {
    // An exact width of 1080 and a height of up to 20000 let every row of these lists fit without
    // scrolling.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    // settle lets any rows loaded because of the first layout arrive, such as the next history
    // page, and the second pass lays those out too.
    settle();
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
  }

  /** The texts of the given views of each laid-out row, joined by spaces. */
  private static List<String> rows(RecyclerView list, int... ids) {
    List<String> rows = new ArrayList<>();
    // Positions without a view holder are skipped, and a row missing any requested view is dropped
    // whole; texts are joined with single spaces, so "1", "Push-up" and "Times performed: 3" give
    // "1 Push-up Times performed: 3".
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
      if (holder == null) {
        continue;
      }
      StringBuilder row = new StringBuilder();
      for (int id : ids) {
        TextView view = holder.itemView.findViewById(id);
        if (view == null) {
          row = null;
          break;
        }
        row.append(row.length() > 0 ? " " : "").append(view.getText());
      }
      if (row != null) {
        rows.add(row.toString());
      }
    }
    return rows;
  }

  private static DocumentReference user(String uid) {
    return FirebaseFirestore.getInstance().collection("users").document(uid);
  }

  /**
   * Collects the snapshot's data into a list and returns it after settle; if the read does not
   * succeed, the list stays empty and get(0) throws.
   */
  private static Map<String, Object> data(DocumentReference document) {
    List<Map<String, Object>> data = new ArrayList<>();
    document.get().addOnSuccessListener(snapshot -> data.add(snapshot.getData()));
    settle();
    return data.get(0);
  }

  private static boolean signsIn(String email, String password) {
    // Signing out first makes the result depend only on these credentials; when they are right,
    // the account ends signed in.
    FirebaseAuth.getInstance().signOut();
    Task<?> task = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password);
    settle();
    return task.isSuccessful();
  }

  private static byte[] png() {
    // An 8 by 8 bitmap compressed to PNG gives a small image that decodes as a bitmap; it serves
    // both the Storage upload and the gallery pick.
    Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    return out.toByteArray();
  }

  private static Exercise exercise(String name, String muscleGroup, String difficulty, int reps) {
    Exercise exercise = new Exercise();
    // Ids come from the name, so "Bench press" becomes "bench-press"; each exercise has one set,
    // so a finished session records its reps once.
    exercise.setId(name.toLowerCase().replace(' ', '-'));
    exercise.setName(name);
    exercise.setMuscleGroup(muscleGroup);
    exercise.setDifficultyLevel(difficulty);
    exercise.setReps(reps);
    exercise.setTotalSets(1);
    return exercise;
  }

  private static Workout workout(String name, Exercise... exercises) {
    Workout workout = new Workout();
    // "Session 21" gets the id public-session-21; names within a test must stay distinct because
    // schedule looks workouts up by name.
    workout.setId("public-" + name.toLowerCase().replace(' ', '-'));
    workout.setName(name);
    workout.setWorkoutDifficulty("Beginner");
    workout.setWorkoutTime(30);
    workout.setWorkoutStyle("Strength");
    workout.setWorkoutType(Collections.singletonList("Calisthenics"));
    workout.setExercises(Arrays.asList(exercises));
    return workout;
  }

  /**
   * Saves the workout to the user's workouts and schedules it for now, through the Repository as
   * the details and calendar screens do; returns the scheduled workout.
   */
  private ScheduledWorkout schedule(Workout workout) {
    await(repository.downloadWorkout(workout));
    // If several saved workouts share the name, the loop keeps the last one it meets.
    Workout mine = null;
    for (Workout saved : first(repository.getWorkouts())) {
      if (saved.getName().equals(workout.getName())) {
        mine = saved;
      }
    }
    // The scheduled entry is then found by name in the first emission of the scheduled list; if
    // none matches, the helper throws.
    await(repository.createScheduledWorkout(mine, new Date()));
    for (ScheduledWorkout scheduled : first(repository.getScheduledWorkouts())) {
      if (scheduled.getName().equals(workout.getName())) {
        return scheduled;
      }
    }
    throw new AssertionError("not scheduled: " + workout.getName());
  }

  /** Runs a session of the workout to its end through the Repository, as the session screen does. */
  private void finishSession(String name, Exercise... exercises) {
    ScheduledWorkout session = schedule(workout(name, exercises));
    await(repository.startScheduledWorkout(session));
    // Each exercise of the session gets one completed set equal to its reps and is saved as
    // performed, so Squat with 50 reps records [50].
    for (Exercise exercise : first(repository.getScheduledWorkoutExercises(session))) {
      exercise.setCompletedSets(Collections.singletonList(exercise.getReps()));
      await(repository.savePerformedExercise(exercise, session));
    }
    // The time and a completion of 100 are set before ending, so the ended session carries a full
    // completion rate.
    session.setSessionTime(600);
    session.setCompletionPercentage(100);
    await(repository.endScheduledWorkout(session, true));
  }

  private static void await(Task<?> task) {
    // settle runs the pending work first; on failure, the assertion message shows the task's
    // exception.
    settle();
    assertTrue(String.valueOf(task.getException()), task.isSuccessful());
  }

  private static void await(Completable completable) {
    Throwable[] error = new Throwable[1];
    boolean[] done = new boolean[1];
    // Success and error are captured in one-element arrays so the lambdas can write them; the
    // checks run after settle, so a Completable that never finishes fails on done.
    completable.subscribe(() -> done[0] = true, e -> error[0] = e);
    settle();
    assertNull(String.valueOf(error[0]), error[0]);
    assertTrue(done[0]);
  }

  private static <T> T first(Observable<T> observable) {
    List<T> values = new ArrayList<>();
    Throwable[] error = new Throwable[1];
    // Only the first emitted value is returned; an error, or a stream that emitted nothing by the
    // time settle returns, fails the test.
    observable.subscribe(values::add, e -> error[0] = e);
    settle();
    assertNull(String.valueOf(error[0]), error[0]);
    assertFalse("nothing emitted", values.isEmpty());
    return values.get(0);
  }
}
