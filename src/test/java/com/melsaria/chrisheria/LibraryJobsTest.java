/*
 * Robolectric tests of the user's library screens, backed by Firestore documents read through the
 * same paths the app uses. Each test starts from the launcher, fills the library through
 * Repository the way the save and download screens do, and then opens TabsWorkoutActivity again.
 * It then drives rows, popup menus, confirmations and the schedule sheet, and checks both the
 * views and the stored documents. The FailingReads shadow holds a path in a static field; it is
 * cleared before each test and set only by the last test. Helpers at the end act on the latest
 * popup or alert and block on a single value emitted by a Repository call.
 */
package com.melsaria.chrisheria;

import static com.melsaria.chrisheria.CatalogueJobsTest.dialog;
import static com.melsaria.chrisheria.CatalogueJobsTest.documents;
import static com.melsaria.chrisheria.CatalogueJobsTest.page;
import static com.melsaria.chrisheria.CatalogueJobsTest.press;
import static com.melsaria.chrisheria.CatalogueJobsTest.redDots;
import static com.melsaria.chrisheria.CatalogueJobsTest.row;
import static com.melsaria.chrisheria.CatalogueJobsTest.rowTexts;
import static com.melsaria.chrisheria.CatalogueJobsTest.shown;
import static com.melsaria.chrisheria.CatalogueJobsTest.startFromLauncher;
import static com.melsaria.chrisheria.CatalogueJobsTest.tapRow;
import static com.melsaria.chrisheria.CatalogueJobsTest.text;
import static com.melsaria.chrisheria.CatalogueJobsTest.uid;
import static com.melsaria.chrisheria.Screens.follow;
import static com.melsaria.chrisheria.Screens.settle;
import static com.melsaria.chrisheria.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.firebase.Timestamp;
import com.melsaria.chrisheria.model.Exercise;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.persistance.Repository;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.view.activities.ProgramDetailsActivity;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;
import com.melsaria.chrisheria.view.activities.WorkoutDetailsActivity;
import com.melsaria.chrisheria.view.activities.WorkoutsInCollectionActivity;
import com.melsaria.chrisheria.view.fragments.CalendarFragment;
import com.melsaria.chrisheria.view.widget.ScheduleWorkoutBottomSheetDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The user's own library from the Workouts tab: collections (rename), workouts in a collection,
 * workout details (rounds, delete, schedule), programs (delete) and program details. The library
 * is filled the way the catalogue screens save into it (Repository.downloadWorkout and
 * downloadProgram); every job then starts from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CatalogueJobsTest.FailingReads.class,
      instrumentedPackages = "com.google.firebase.firestore")
public class LibraryJobsTest {

  /**
   * JUnit creates a new test instance for each test, so each test gets its own Repository.
   */
  private final Repository repository = new Repository();

  @Before
  public void serverAnswers() {
    // The static failing path would otherwise carry over from an earlier test in the same run.
    CatalogueJobsTest.FailingReads.failing = null;
  }

  @Test
  public void collectionsGroupMyWorkoutsAndRenameOneThroughTheApi() {
    TabsWorkoutActivity tabs = startFromLauncher();
    save("core-and-control", "Core");
    save("weighted-strength", "Core");
    save("leg-day-conditioning", "legs");
    save("bodyweight-basics", "abs");
    // A null collection saves the workout without one.
    save("dumbbell-starter", null);
    // The tabs are opened again after saving, so the screen under test is one created after the
    // library holds these workouts.
    tabs = Screens.open(TabsWorkoutActivity.class);

    // One row per collection, by name ignoring case; a workout without a collection is in none.
    RecyclerView rows = page(tabs, 0).getView().findViewById(R.id.list);
    // Four collection rows are counted over five saved workouts (1 + 2 + 1), because the workout
    // saved with a null collection adds no row.
    assertEquals(Arrays.asList("abs | 1 saved", "Core | 2 saved", "legs | 1 saved"), rowTexts(rows));
    assertFalse(shown(page(tabs, 0).getView().findViewById(R.id.no_content)));

    // Row 1 is "Core", so the rename acts on the collection that holds two workouts.
    row(rows, 1).findViewById(R.id.ic_iv_more).performClick();
    pick(R.id.action_rename);
    Dialog rename = dialog(tabs, "EditValueDialog");
    assertEquals(tabs.getString(R.string.rename_collection), ((TextView) rename.findViewById(R.id.first_title)).getText().toString());
    assertEquals("Core", ((TextView) rename.findViewById(R.id.name)).getText().toString());
    ((TextView) rename.findViewById(R.id.name)).setText("Upper");
    rename.findViewById(R.id.done).performClick();
    settle();

    assertFalse(rename.isShowing());
    // After the rename, "Upper" sorts after "legs", and the count of 2 moves with it.
    assertEquals(Arrays.asList("abs | 1 saved", "legs | 1 saved", "Upper | 2 saved"), rowTexts(rows));
    List<Object> collections = new ArrayList<>();
    for (Map<String, Object> workout : documents("users/" + uid() + "/workouts").values()) {
      collections.add(workout.get("collection"));
    }
    // The rename is written to every workout document that was in the collection, not only to the
    // list row.
    assertEquals(2, collections.stream().filter("Upper"::equals).count());
    assertFalse(collections.contains("Core"));
  }

  @Test
  public void workoutsOfACollectionAreListedOpenedAndScheduled() {
    TabsWorkoutActivity tabs = startFromLauncher();
    save("core-and-control", "Core");
    save("weighted-strength", "Core");
    save("leg-day-conditioning", "legs");
    tabs = Screens.open(TabsWorkoutActivity.class);

    // Row 0 is "Core", which sorts before "legs" when case is ignored.
    tapRow(page(tabs, 0).getView().findViewById(R.id.list), 0);
    WorkoutsInCollectionActivity collection = follow(WorkoutsInCollectionActivity.class);
    assertEquals("Core", text(collection, R.id.toolbar_title));
    assertTrue(collection.findViewById(R.id.toolbar_title).getWidth() > 0);
    RecyclerView workouts = collection.findViewById(R.id.list);
    // The order of workouts inside a collection is not asserted, so only the count and the
    // membership are checked.
    List<String> names = rowTexts(workouts, R.id.iwl_tv_workout_name);
    assertEquals(2, names.size());
    assertTrue(names.containsAll(Arrays.asList("Core and Control", "Weighted Strength")));

    // The row to tap is found by name, because the row order is not fixed.
    tapRow(workouts, names.indexOf("Weighted Strength"));
    WorkoutDetailsActivity details = follow(WorkoutDetailsActivity.class);
    // The detail title shows the name in lower case followed by a trailing space.
    assertEquals("weighted strength ", text(details, R.id.lwi_tv_title));

    // The calendar icon schedules the workout: date and time are both needed.
    row(workouts, names.indexOf("Core and Control")).findViewById(R.id.iwl_iv_calendar).performClick();
    settle();
    // The target time is tomorrow at 07:30:00.000, so its minute is exact.
    Date when = tomorrowAt(7, 30);
    chooseDateAndTime(collection, when);
    assertTrue(collection.isFinishing());

    Map<String, Map<String, Object>> scheduled = documents("users/" + uid() + "/scheduledWorkouts");
    assertEquals(1, scheduled.size());
    String id = scheduled.keySet().iterator().next();
    assertEquals("Core and Control", scheduled.get(id).get("name"));
    // The sheet keeps the seconds of the moment it opened.
    assertEquals(when.getTime() / 60000, ((Timestamp) scheduled.get(id).get("scheduledAt")).toDate().getTime() / 60000);
    // A workout scheduled from a collection carries no program id.
    assertNull(scheduled.get(id).get("programUID"));
    // The workout's three exercises are copied into a subcollection under the scheduled document.
    assertEquals(3, documents("users/" + uid() + "/scheduledWorkouts/" + id + "/exercises").size());
  }

  @Test
  public void workoutDetailsShowItsRoundsAndDeleteIt() {
    TabsWorkoutActivity tabs = startFromLauncher();
    save("weighted-strength", "Core");
    save("core-and-control", "Core");
    tabs = Screens.open(TabsWorkoutActivity.class);
    WorkoutDetailsActivity details = openWorkout(tabs, "Core and Control");

    assertEquals("advanced ", text(details, R.id.lwi_tv_set_difficulty));
    assertEquals("45 min ", text(details, R.id.lwi_tv_set_duration));
    assertEquals("strength ", text(details, R.id.lwi_tv_set_type));
    RecyclerView rounds = details.findViewById(R.id.recycler_view);
    // Each round header row is followed by its exercise rows; row 4 is Pistol Squat.
    assertEquals(Arrays.asList("Round 1 - 3 sets", "Dragon Flag | 6 reps", "Wall Handstand Hold | 40 secs",
          "Round 2 - 3 sets", "Pistol Squat | 6 reps"), rowTexts(rounds));
    assertFalse(details.findViewById(R.id.progress_bar).isShown());
    // Tapping an exercise row puts a WebView into that row's video container.
    tapRow(rounds, 4);
    FrameLayout video = row(rounds, 4).findViewById(R.id.ipe_fl_video_container);
    assertTrue(video.getChildAt(0) instanceof WebView);

    // The id is read before the delete, because the screen finishes afterwards.
    String id = this.<Workout>extra(details, "workout").getId();
    press(details, R.id.tt_edit);
    pick(R.id.action_delete);
    confirm();

    assertTrue(details.isFinishing());
    Intent home = shadowOf(details).getNextStartedActivity();
    assertEquals(TabsWorkoutActivity.class.getName(), home.getComponent().getClassName());
    // The home intent carries FLAG_ACTIVITY_CLEAR_TOP, tested by masking it out of the flags.
    assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    assertEquals("Workout has been deleted!", toast());
    Map<String, Map<String, Object>> library = documents("users/" + uid() + "/workouts");
    assertFalse(library.containsKey(id));
    assertEquals(1, library.size());
    // The workout's exercises subcollection is emptied along with its document.
    assertTrue(documents("users/" + uid() + "/workouts/" + id + "/exercises").isEmpty());
    // The in-memory list kept by HeriaApp no longer holds the deleted workout either.
    for (Workout workout : HeriaApp.getWorkouts()) {
      assertFalse(id.equals(workout.getId()));
    }
    // The tabs are opened with the intent that the details screen started, as the app would open
    // them.
    tabs = Screens.open(TabsWorkoutActivity.class, home);
    // Weighted Strength, saved first, is the only workout left in Core.
    assertEquals(Arrays.asList("Core | 1 saved"), rowTexts(page(tabs, 0).getView().findViewById(R.id.list)));
  }

  @Test
  public void programDayIsScheduledWithItsProgramAndListedInTheCalendar() {
    TabsWorkoutActivity tabs = startFromLauncher();
    download("calisthenics-foundations");
    tabs = Screens.open(TabsWorkoutActivity.class);
    // Page 1 of the tabs is the programs list, and row 0 is the only downloaded program.
    tapRow(page(tabs, 1).getView().findViewById(R.id.list), 0);
    ProgramDetailsActivity program = follow(ProgramDetailsActivity.class);
    tapRow(program.findViewById(R.id.list), 0);
    WorkoutDetailsActivity details = follow(WorkoutDetailsActivity.class);

    press(details, R.id.awds_tv_schedule_workout);
    ScheduleWorkoutBottomSheetDialog sheet = sheet(details);
    // Pressing Done before any date or time is chosen shows a toast and writes no document.
    sheet.getDialog().findViewById(R.id.done).performClick();
    settle();
    assertEquals(details.getString(R.string.you_need_to_select_the_date_and_the_time), toast());
    assertTrue(documents("users/" + uid() + "/scheduledWorkouts").isEmpty());

    // The chosen time is today at 23:55; seconds and milliseconds are left unchanged.
    Calendar today = Calendar.getInstance();
    today.set(Calendar.HOUR_OF_DAY, 23);
    today.set(Calendar.MINUTE, 55);
    chooseDateAndTime(details, today.getTime());

    // Stored with its program, and with the exercises of the user's copy of that day.
    assertTrue(details.isFinishing());
    Map<String, Map<String, Object>> scheduled = documents("users/" + uid() + "/scheduledWorkouts");
    assertEquals(1, scheduled.size());
    String id = scheduled.keySet().iterator().next();
    Program mine = extra(details, "program");
    assertEquals(mine.getId(), scheduled.get(id).get("programUID"));
    assertEquals("Calisthenics Foundations", scheduled.get(id).get("programName"));
    // The scheduled entry points at the program's day by its workout id.
    assertEquals("push", scheduled.get(id).get("workoutUID"));
    assertEquals(today.getTimeInMillis() / 60000,
          ((Timestamp) scheduled.get(id).get("scheduledAt")).toDate().getTime() / 60000);
    // Four exercises are copied from the user's copy of that program day.
    assertEquals(4, documents("users/" + uid() + "/scheduledWorkouts/" + id + "/exercises").size());

    // The finishing details screen starts the tabs screen, which is then switched to the calendar
    // tab.
    TabsWorkoutActivity home = follow(TabsWorkoutActivity.class);
    ((BottomNavigationView) home.findViewById(R.id.tabs_bottom_navigation)).setSelectedItemId(R.id.navigation_calendar);
    settle();
    Fragment calendar = home.getSupportFragmentManager().findFragmentById(R.id.main_content);
    assertTrue(calendar instanceof CalendarFragment);
    // Today's list holds it (the list sits below the month view, out of this small window).
    RecyclerView todays = calendar.getView().findViewById(R.id.list);
    assertTrue(shown(todays));
    // The adapter counts one entry even though the list lies outside this small window.
    assertEquals(1, todays.getAdapter().getItemCount());
    assertFalse(shown(calendar.getView().findViewById(R.id.no_content)));
  }

  @Test
  public void programDetailsShowTheHeaderAndWorkoutsByDayAndRemoveOne() {
    TabsWorkoutActivity tabs = startFromLauncher();
    download("weighted-calisthenics-peak");
    tabs = Screens.open(TabsWorkoutActivity.class);

    tapRow(page(tabs, 1).getView().findViewById(R.id.list), 0);
    ProgramDetailsActivity program = follow(ProgramDetailsActivity.class);
    assertEquals("weighted calisthenics peak ", text(program, R.id.lwi_tv_title));
    // Difficulty is shown as three red dots, and the text version is hidden.
    assertEquals(3, redDots(program.findViewById(R.id.lwi_pdv_set_difficulty)));
    assertFalse(program.findViewById(R.id.lwi_tv_set_difficulty).isShown());
    assertEquals("28 days ", text(program, R.id.lwi_tv_set_duration));
    assertEquals("weighted calisthenics ", text(program, R.id.lwi_tv_set_type));
    RecyclerView days = program.findViewById(R.id.list);
    // Each day row reads: day number, name, duration, a separator dot and difficulty; a final row
    // offers "+ Add workout".
    assertEquals(Arrays.asList("1 | Day 1 - Upper Strength | 60 min | · | Advanced",
          "2 | Day 2 - Lower Strength | 60 min | · | Advanced", "3 | Day 3 - Arms and Core | 45 min | · | Advanced",
          "+ Add workout"), rowTexts(days));
    assertFalse(program.findViewById(R.id.progress_bar).isShown());

    // A day opens with the program; its exercises come from the user's copy of the program.
    tapRow(days, 1);
    WorkoutDetailsActivity day = follow(WorkoutDetailsActivity.class);
    assertEquals("Weighted Calisthenics Peak", this.<Program>extra(day, "program").getName());
    assertEquals(Arrays.asList("Round 1 - 3 sets", "Weighted Step-Up | 10 reps", "Pistol Squat | 6 reps",
          "Round 2 - 3 sets", "Dragon Flag | 6 reps"), rowTexts(day.findViewById(R.id.recycler_view)));

    // Deleting it there removes it from the program only.
    String programId = this.<Program>extra(day, "program").getId();
    press(day, R.id.tt_edit);
    pick(R.id.action_delete);
    confirm();
    assertTrue(day.isFinishing());
    // Only the day documents "arms" and "upper" remain, sorted so the set order does not matter.
    // The deleted day's exercises are gone, and the user's standalone workouts stay empty.
    assertEquals(Arrays.asList("arms", "upper"), sorted(documents("users/" + uid() + "/programs/" + programId + "/workouts").keySet()));
    assertTrue(documents("users/" + uid() + "/programs/" + programId + "/workouts/lower/exercises").isEmpty());
    assertTrue(documents("users/" + uid() + "/workouts").isEmpty());
  }

  @Test
  public void programsTabListsMyProgramsByNameAndDeletesOne() {
    TabsWorkoutActivity tabs = startFromLauncher();
    download("weighted-calisthenics-peak");
    download("calisthenics-foundations");
    tabs = Screens.open(TabsWorkoutActivity.class);
    RecyclerView programs = page(tabs, 1).getView().findViewById(R.id.list);
    // Programs are listed by name, so Calisthenics Foundations comes first even though it was
    // downloaded second.
    assertEquals(Arrays.asList("Calisthenics Foundations", "Weighted Calisthenics Peak"),
          rowTexts(programs, R.id.ip_tv_program_name));
    assertFalse(shown(page(tabs, 1).getView().findViewById(R.id.no_content)));

    // Row 0 is Calisthenics Foundations, so that program is the one deleted.
    row(programs, 0).findViewById(R.id.ip_iv_more).performClick();
    pick(R.id.action_delete);
    assertEquals(tabs.getString(R.string.confirm_delete_program), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    confirm();

    // The toast uses the workout_has_been_deleted string even when a program is deleted.
    assertEquals(tabs.getString(R.string.workout_has_been_deleted), toast());
    assertEquals(Arrays.asList("Weighted Calisthenics Peak"), rowTexts(programs, R.id.ip_tv_program_name));
    Map<String, Map<String, Object>> mine = documents("users/" + uid() + "/programs");
    assertEquals(1, mine.size());
    // The remaining document keeps the public id of the program it was downloaded from.
    assertEquals("weighted-calisthenics-peak", mine.values().iterator().next().get("publicProgramUID"));
  }

  @Test
  public void failedLibraryLoadsLeaveTheirScreensAsTheViewsSay() {
    TabsWorkoutActivity tabs = startFromLauncher();
    save("core-and-control", "Core");
    download("calisthenics-foundations");
    tabs = Screens.open(TabsWorkoutActivity.class);
    WorkoutDetailsActivity details = openWorkout(tabs, "Core and Control");
    // The workout is kept so its details can be reopened later with the same extra.
    Workout workout = extra(details, "workout");
    tapRow(page(tabs, 1).getView().findViewById(R.id.list), 0);
    // The program intent is taken from the application's started activities instead of being
    // followed, so the screen can be opened after reads are set to fail.
    Intent programIntent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // From here the FailingReads path is "users", the root of every library document read below.
    CatalogueJobsTest.FailingReads.failing = "users";

    // The tabs keep what they had and say the reload failed.
    ShadowToast.reset();
    TabsWorkoutActivity again = Screens.open(TabsWorkoutActivity.class);
    assertTrue(ShadowToast.showedToast(again.getString(R.string.err_retrieving_workouts)));
    assertTrue(ShadowToast.showedToast(again.getString(R.string.err_retrieving_programs)));
    assertFalse(again.findViewById(R.id.progress_bar).isShown());

    // A program's workouts: a message; a workout's exercises: no rounds.
    ProgramDetailsActivity program = Screens.open(ProgramDetailsActivity.class, programIntent);
    assertEquals(program.getString(R.string.err_failed_retrieving_workouts), toast());
    assertFalse(program.findViewById(R.id.progress_bar).isShown());
    // The workout is wrapped with Parcels under "workout", which is the same extra that extra()
    // unwraps.
    WorkoutDetailsActivity empty = Screens.open(WorkoutDetailsActivity.class,
          new Intent(tabs, WorkoutDetailsActivity.class).putExtra("workout", Parcels.wrap(workout)));
    assertEquals(0, ((RecyclerView) empty.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    assertFalse(empty.findViewById(R.id.progress_bar).isShown());
  }

  // ---------------------------------------------------------------------------------------------

  /** Collections tab, the collection of that workout, then the workout. */
  private WorkoutDetailsActivity openWorkout(TabsWorkoutActivity tabs, String name) {
    RecyclerView collections = page(tabs, 0).getView().findViewById(R.id.list);
    tapRow(collections, 0);
    WorkoutsInCollectionActivity collection = follow(WorkoutsInCollectionActivity.class);
    RecyclerView workouts = collection.findViewById(R.id.list);
    tapRow(workouts, rowTexts(workouts, R.id.iwl_tv_workout_name).indexOf(name));
    return follow(WorkoutDetailsActivity.class);
  }

  /**
   * In the schedule sheet that is showing: the date row opens the date picker and the time row
   * the time picker; the pickers' choices are handed to the sheet as the pickers do, then Done.
   */
  private void chooseDateAndTime(AppCompatActivity activity, Date when) {
    ScheduleWorkoutBottomSheetDialog sheet = sheet(activity);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(when);

    // The pickers are framework dialog fragments, so they are looked up by tag in
    // getFragmentManager, not in the support manager.
    sheet.getDialog().findViewById(R.id.picker_date).performClick();
    settle();
    DatePickerDialog datePicker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("DatePickerDialog");
    assertNotNull(datePicker);
    // Calendar.MONTH is zero-based, and it is passed on as the date picker reports it.
    sheet.onDateSet(datePicker, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
          calendar.get(Calendar.DAY_OF_MONTH));
    datePicker.dismiss();

    sheet.getDialog().findViewById(R.id.picker_time).performClick();
    settle();
    TimePickerDialog timePicker = (TimePickerDialog) activity.getFragmentManager().findFragmentByTag("TimePickerDialog");
    assertNotNull(timePicker);
    // Seconds are always passed as 0; the sheet keeps its own seconds, as the schedule test shows.
    sheet.onTimeSet(timePicker, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);
    timePicker.dismiss();
    settle();

    // Both labels must have changed from their placeholders before Done is pressed.
    assertFalse("Select date".equals(((TextView) sheet.getDialog().findViewById(R.id.select_date)).getText().toString()));
    assertFalse("Select time".equals(((TextView) sheet.getDialog().findViewById(R.id.select_time)).getText().toString()));
    sheet.getDialog().findViewById(R.id.done).performClick();
    settle();
  }

  /**
   * Returns the first schedule sheet among the support fragments, and fails the test with an
   * AssertionError if none is attached.
   */
  private static ScheduleWorkoutBottomSheetDialog sheet(AppCompatActivity activity) {
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof ScheduleWorkoutBottomSheetDialog) {
        return (ScheduleWorkoutBottomSheetDialog) fragment;
      }
    }
    throw new AssertionError("no schedule sheet");
  }

  private static Date tomorrowAt(int hour, int minute) {
    Calendar calendar = Calendar.getInstance();
    // Adding to DAY_OF_MONTH rolls over month and year ends; seconds and milliseconds are zeroed
    // so the result is an exact minute.
    calendar.add(Calendar.DAY_OF_MONTH, 1);
    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, minute);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTime();
  }

  /** Picks an item of the popup menu that is showing. */
  private static void pick(int itemId) {
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    assertNotNull("no menu", menu);
    // The menu's listener is called directly with the item found by id, and settle then runs the
    // work it queued.
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    settle();
  }

  /** Answers yes in the confirmation that is showing. */
  private static void confirm() {
    AlertDialog confirmation = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(confirmation.isShowing());
    confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
  }

  @SuppressWarnings("unchecked")
  private <T> T extra(android.app.Activity activity, String name) {
    // The cast is unchecked: asking for the wrong T fails with a ClassCastException where the
    // caller uses the value.
    return (T) Parcels.unwrap(activity.getIntent().getParcelableExtra(name));
  }

  private static List<String> sorted(java.util.Collection<String> values) {
    // The values are copied, so the caller's collection is not reordered.
    List<String> list = new ArrayList<>(values);
    java.util.Collections.sort(list);
    return list;
  }

  /** Saves a public workout into the user's collection as the save dialog does. */
  private void save(String publicWorkoutId, String collection) {
    Workout workout = null;
    // This looks through the first 20 public workouts of each difficulty; if an id appeared twice,
    // the later match would win.
    for (String difficulty : Arrays.asList("Beginner", "Intermediate", "Advanced")) {
      for (Workout candidate : first(repository.getPublicWorkoutsPaginated(20, null, difficulty)).getWorkoutList()) {
        if (candidate.getId().equals(publicWorkoutId)) {
          workout = candidate;
        }
      }
    }
    assertNotNull(publicWorkoutId, workout);
    // Exercises are attached before downloadWorkout, so they are saved with the workout.
    List<Exercise> exercises = first(repository.getPublicWorkoutExercises(workout));
    workout.setExercises(exercises);
    workout.setCollection(collection);
    // A one-element array lets the error callback store the error, because a lambda cannot assign
    // a local variable.
    Throwable[] error = new Throwable[1];
    repository.downloadWorkout(workout).subscribe(() -> { }, e -> error[0] = e);
    settle();
    // The message is the text of the error, which helps when the save fails.
    assertNull(String.valueOf(error[0]), error[0]);
  }

  /** Downloads a public program into the user's programs as its details screen does. */
  private void download(String publicProgramId) {
    Program program = null;
    for (Program candidate : first(repository.getLatestPublicPrograms())) {
      if (candidate.getId().equals(publicProgramId)) {
        program = candidate;
      }
    }
    assertNotNull(publicProgramId, program);
    // Any download error is rethrown as an AssertionError inside the error callback.
    repository.downloadProgram(program).subscribe(() -> { }, e -> { throw new AssertionError(e); });
    settle();
  }

  private static <T> T first(io.reactivex.Observable<T> observable) {
    List<T> values = new ArrayList<>();
    // Emissions are collected, and settle runs the pending work; exactly one value must arrive,
    // otherwise the test fails.
    observable.subscribe(values::add, e -> { throw new AssertionError(e); });
    settle();
    assertEquals(1, values.size());
    return values.get(0);
  }
}
