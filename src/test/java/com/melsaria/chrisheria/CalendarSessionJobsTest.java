/*
 * Exercises the calendar tab and the workout session from a logged-in start. Each test creates and
 * logs in one account, saves the public workout "Core and Control" and schedules it through the
 * app's Repository. It then drives the screens by tapping views or calling picker listeners, and
 * checks both the texts shown and the Firestore documents under the user. Reads of one chosen
 * collection can be made to fail through CatalogueJobsTest.FailingReads, whose path is cleared
 * before each test; an RxJava error handler set by a test is removed after it. Helpers at the end
 * turn calendar cells, list rows and sheets into dates and lists of texts for the asserts.
 */
package com.melsaria.chrisheria;

import static com.melsaria.chrisheria.Screens.follow;
import static com.melsaria.chrisheria.Screens.open;
import static com.melsaria.chrisheria.Screens.settle;
import static com.melsaria.chrisheria.Screens.tap;
import static com.melsaria.chrisheria.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.persistance.Repository;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;
import com.melsaria.chrisheria.view.activities.WorkoutSessionActivity;
import com.melsaria.chrisheria.view.fragments.CalendarFragment;
import com.melsaria.chrisheria.view.widget.CheckExerciseBottomSheetDialog;
import com.melsaria.chrisheria.view.widget.RescheduleWorkoutBottomSheetDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The calendar tab (the month with its dots, the selected day's workouts, reschedule, delete,
 * start) and the workout session (load, start, timer, tick, video, finish, quit), run from the
 * app's start with workouts scheduled through the app's Repository.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp", shadows = CatalogueJobsTest.FailingReads.class,
      instrumentedPackages = "com.google.firebase.firestore")
public class CalendarSessionJobsTest {

  /**
   * Every test logs in as this one user, so the documents paths below all hang off its uid.
   */
  private static final String EMAIL = "cal@example.com";
  private static final String PASSWORD = "secret1";
  /**
   * These formats compare dates by day or by minute. A stored 18:30:00.000 and a built 18:30 give
   * the same MINUTE text.
   */
  private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");
  private static final SimpleDateFormat MINUTE = new SimpleDateFormat("yyyy-MM-dd HH:mm");

  // Adapter positions in the session of "Core and Control": a header, then one row per exercise.
  private static final int DRAGON_FLAG_SET_1 = 1;
  private static final int HANDSTAND_SET_1 = 2;
  /**
   * Position 3 is the header of the second set, as the session test's texts show, so Dragon Flag's
   * second set comes at 4.
   */
  private static final int DRAGON_FLAG_SET_2 = 4;

  @Before
  public void serverAnswers() {
    // With no failing path set, every read succeeds unless a test sets one.
    CatalogueJobsTest.FailingReads.failing = null;
  }

  @After
  public void noErrorHandler() {
    // RxJavaPlugins holds its handler statically, so a handler set by one test would still catch
    // errors in the next.
    RxJavaPlugins.setErrorHandler(null);
  }

  @Test
  public void calendarShowsScheduledDaysAndTheSelectedDaysWorkouts() {
    TabsWorkoutActivity tabs = logIn();
    Workout saved = saveCoreAndControl();
    // The other day stays in the current month, so its dot appears on the month page that is open
    // at start.
    Date otherDay = otherDayThisMonth(0);
    schedule(saved, at(0, 7, 0));
    schedule(saved, at(0, 12, 0));
    schedule(saved, atDay(otherDay, 9, 0));

    // The toolbar title changes to the calendar's title when the tab opens.
    CalendarFragment calendar = calendarTab(tabs);
    assertEquals(tabs.getString(R.string.my_calendar),
          ((TextView) tabs.findViewById(R.id.toolbar_title)).getText().toString());
    // Today's two workouts, the latest first.
    assertEquals(Arrays.asList("Scheduled at 12:00 PM|Core and Control|45 min|Advanced",
          "Scheduled at 07:00 AM|Core and Control|45 min|Advanced"), rows(calendar));
    // Dots are read from the day cells as a set of yyyy-MM-dd strings, so today's two workouts
    // count as one dotted day.
    assertEquals(new TreeSet<>(Arrays.asList(DAY.format(new Date()), DAY.format(otherDay))),
          dottedDays(calendar));

    tapDay(calendar, otherDay);
    assertEquals(Collections.singletonList(
          "Scheduled at 09:00 AM|Core and Control|45 min|Advanced"), rows(calendar));
    // otherDayThisMonth(1) lies one day further from today and has nothing scheduled, so the empty
    // view shows in place of the list.
    tapDay(calendar, otherDayThisMonth(1));
    assertTrue(calendar.getView().findViewById(R.id.no_content).isShown());
    assertFalse(calendar.getView().findViewById(R.id.list).isShown());

    // Scheduling from a workout's screens opens the tabs on the calendar.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabsWorkoutActivity.class);
    // A fresh tabs screen opened with this extra shows the calendar directly, with today's two
    // rows.
    intent.putExtra(TabsWorkoutActivity.SHOW_CALENDAR_FRAGMENT, true);
    TabsWorkoutActivity reopened = open(TabsWorkoutActivity.class, intent);
    assertEquals(2, rows(calendarOf(reopened)).size());
  }

  @Test
  public void rescheduleMovesAWorkoutToThePickedDayAndTime() {
    TabsWorkoutActivity tabs = logIn();
    schedule(saveCoreAndControl(), at(0, 12, 0));
    CalendarFragment calendar = calendarTab(tabs);

    optionsMenuOf(calendar, 0, R.id.action_reschedule);
    RescheduleWorkoutBottomSheetDialog sheet =
          shown(tabs, RescheduleWorkoutBottomSheetDialog.class);
    // Three days from today at midnight; only its date goes into the date picker.
    Date target = at(3, 0, 0);

    sheet.getView().findViewById(R.id.picker_date).performClick();
    settle();
    // The pickers are looked up through the platform fragment manager, under the tags they were
    // shown with.
    DatePickerDialog datePicker =
          (DatePickerDialog) tabs.getFragmentManager().findFragmentByTag("DatePickerDialog");
    assertTrue(datePicker.getDialog().isShowing());
    Calendar day = Calendar.getInstance();
    day.setTime(target);
    // The date's parts go in as Calendar gives them, with a zero-based month.
    datePicker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
          day.get(Calendar.DAY_OF_MONTH));
    datePicker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok)
          .performClick();
    settle();
    // The sheet shows the picked date as dd/MM/yyyy.
    assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(target),
          text(sheet.getView(), R.id.select_date));

    sheet.getView().findViewById(R.id.picker_time).performClick();
    settle();
    TimePickerDialog timePicker =
          (TimePickerDialog) tabs.getFragmentManager().findFragmentByTag("TimePickerDialog");
    assertTrue(timePicker.getDialog().isShowing());
    // The picker's clock face is hard to drive; its listener gets what a tap on 18:30 gives.
    sheet.onTimeSet(timePicker, 18, 30, 0);
    timePicker.dismiss();
    sheet.getView().findViewById(R.id.done).performClick();
    settle();

    // The stored scheduledAt combines the picked day with 18:30.
    assertEquals(MINUTE.format(atDay(target, 18, 30)), MINUTE.format(storedDate("scheduledAt")));
    MaterialCalendarView month = calendar.getView().findViewById(R.id.calendarView);
    // The calendar selects the new day and lists the workout there at 06:30 PM; the old day loses
    // its dot.
    assertEquals(DAY.format(target), DAY.format(month.getSelectedDate().getDate()));
    assertEquals(Collections.singletonList(
          "Scheduled at 06:30 PM|Core and Control|45 min|Advanced"), rows(calendar));
    assertEquals(new TreeSet<>(Collections.singletonList(DAY.format(target))),
          dottedDays(calendar));
  }

  @Test
  public void deletingAfterARescheduleRefreshesTheDayTheCalendarShows() {
    TabsWorkoutActivity tabs = logIn();
    Workout saved = saveCoreAndControl();
    schedule(saved, at(0, 12, 0));
    schedule(saved, at(0, 7, 0));
    CalendarFragment calendar = calendarTab(tabs);

    optionsMenuOf(calendar, 0, R.id.action_reschedule);
    RescheduleWorkoutBottomSheetDialog sheet =
          shown(tabs, RescheduleWorkoutBottomSheetDialog.class);
    Calendar day = Calendar.getInstance();
    day.setTime(at(3, 0, 0));
    // The pickers' listeners get what the taps in the test above give.
    sheet.onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    sheet.onTimeSet(null, 18, 30, 0);
    sheet.getView().findViewById(R.id.done).performClick();
    settle();
    // Row 0 of the picked day is the workout just moved, so deleting it leaves that day with no
    // workouts.
    optionsMenuOf(calendar, 0, R.id.action_delete);

    // The list follows the picked day, which the calendar still shows, not today's 07:00.
    assertEquals(Collections.emptyList(), rows(calendar));
    assertTrue(calendar.getView().findViewById(R.id.no_content).isShown());
  }

  @Test
  public void deleteRemovesAWorkoutFromTheDayAndTheCalendar() {
    TabsWorkoutActivity tabs = logIn();
    schedule(saveCoreAndControl(), at(0, 12, 0));
    CalendarFragment calendar = calendarTab(tabs);

    optionsMenuOf(calendar, 0, R.id.action_delete);

    // The document is gone, the empty view replaces the list, no day carries a dot, and the
    // progress bar is hidden again.
    assertTrue(scheduledWorkouts().isEmpty());
    assertTrue(calendar.getView().findViewById(R.id.no_content).isShown());
    assertFalse(calendar.getView().findViewById(R.id.list).isShown());
    assertTrue(dottedDays(calendar).isEmpty());
    assertEquals(View.GONE, tabs.findViewById(R.id.progress_bar).getVisibility());
  }

  @Test
  public void sessionRunsTicksAndFinishesThenShowsAsCompleted() {
    TabsWorkoutActivity tabs = logIn();
    schedule(saveCoreAndControl(), at(0, 12, 0));
    String uid = Screens.preferences().getUser().getUid();
    CalendarFragment calendar = calendarTab(tabs);

    // Tapping a calendar row opens that workout's session screen.
    row(calendar, 0).performClick();
    WorkoutSessionActivity session = follow(WorkoutSessionActivity.class);
    // The first six visible texts are a set header, each exercise with its target, and then the
    // next set's header.
    assertEquals(Arrays.asList("Round 1 - Set 1", "Dragon Flag", "6 reps", "Wall Handstand Hold",
          "40 secs", "Round 1 - Set 2"),
          visibleTexts(session.findViewById(R.id.recycler_view)).subList(0, 6));
    assertEquals("Advanced", text(session, R.id.awds_tv_workout_difficulty));
    assertEquals("45 min", text(session, R.id.awds_tv_workout_time));

    // Starting stores startedAt on the scheduled workout and shows the finish control.
    tap(session, R.id.awds_ll_start_workout_included_layout);
    assertNotNull(scheduledWorkouts().get(0).getData().get("startedAt"));
    assertTrue(session.findViewById(R.id.awds_ll_finish_workout).isShown());
    String early = text(session, R.id.lssw_tv_timer);
    settle();
    // Timer texts of the same width sort by time as strings ("00:03" is greater than "00:00"), so
    // a greater text means the clock moved during settle.
    assertTrue(early + " then " + text(session, R.id.lssw_tv_timer),
          text(session, R.id.lssw_tv_timer).compareTo(early) > 0);

    check(session, DRAGON_FLAG_SET_1);
    CheckExerciseBottomSheetDialog sheet = shown(session, CheckExerciseBottomSheetDialog.class);
    assertEquals(session.getString(R.string.how_many_reps),
          text(sheet.getView(), R.id.dce_tv_question));
    SeekBar reps = sheet.getView().findViewById(R.id.dce_seekbar);
    // The reps slider starts at the exercise's target of 6 and goes up to 9.
    assertEquals(6, reps.getProgress());
    assertEquals(9, reps.getMax());
    reps.setProgress(8);
    // Saving the sheet marks the row completed with the picked 8 reps.
    sheet.getView().findViewById(R.id.dce_tv_save).performClick();
    settle();
    assertEquals("Completed - 8 reps",
          text(exerciseRow(session, DRAGON_FLAG_SET_1), R.id.detail_reps));
    // One of the nine exercise sets is done.
    assertEquals("11%", text(session, R.id.lssw_tv_completion_percentage));
    // The saved set is also written as one performed exercise document under the user.
    List<DocumentSnapshot> performed = documents("users/" + uid + "/performedExercises");
    assertEquals(1, performed.size());
    assertEquals("Dragon Flag", performed.get(0).getData().get("name"));

    tap(session, R.id.awds_ll_finish_workout);
    // The finish control opens a summary dialog; its time text is kept to compare with what gets
    // stored.
    Dialog finish = ShadowDialog.getLatestDialog();
    View summary = finish.getWindow().getDecorView();
    String shownTime = text(summary, R.id.dfws_tv_session_time);
    assertEquals("11%", text(summary, R.id.dfws_tv_completion_percentage));
    finish.findViewById(R.id.dfws_tv_finish_workout).performClick();
    settle();

    Map<String, Object> stored = scheduledWorkouts().get(0).getData();
    assertNotNull(stored.get("completedAt"));
    // One of nine sets is 11.1%, stored as the whole number 11; Firestore returns it as a Long.
    assertEquals(11L, stored.get("completionPercentage"));
    long seconds = (Long) stored.get("sessionTime");
    // sessionTime is stored in seconds, and 75 would format as "01:15", the form the summary
    // showed.
    assertEquals(shownTime, String.format("%02d:%02d", seconds / 60, seconds % 60));
    assertTrue(seconds > 0);
    assertTrue(session.isFinishing());
    // The session's RESULT_OK is handed to the tabs by returnTo, and the calendar row then shows
    // the completed workout.
    assertEquals(Activity.RESULT_OK, shadowOf(session).getResultCode());

    returnTo(tabs, session);
    String completed = rows(calendar).get(0);
    assertTrue(completed, completed.startsWith("Completed at "));
    assertTrue(completed, completed.endsWith("|Core and Control|" + shownTime + "|Advanced|11%"));
    // A completed workout's options button is INVISIBLE, so it takes space but cannot be tapped.
    assertEquals(View.INVISIBLE, row(calendar, 0).findViewById(R.id.icsw_iv_more).getVisibility());

    // The history of the progress tab lists it as well.
    tap(tabs, R.id.navigation_progress);
    View history = withText(tabs.getWindow().getDecorView(), "History");
    // The History label is climbed to its clickable parent, since the label itself does not take
    // the tap.
    while (!history.isClickable()) {
      history = (View) history.getParent();
    }
    history.performClick();
    settle();
    assertTrue(String.join("|", visibleTexts(tabs.getWindow().getDecorView()))
          .contains("|Core and Control|" + shownTime + "|"));
  }

  @Test
  public void pausingQuittingAndReopeningKeepTheSessionTime() {
    TabsWorkoutActivity tabs = logIn();
    schedule(saveCoreAndControl(), at(0, 12, 0));
    CalendarFragment calendar = calendarTab(tabs);
    row(calendar, 0).performClick();
    WorkoutSessionActivity session = follow(WorkoutSessionActivity.class);

    tap(session, R.id.awds_ll_start_workout_included_layout);
    Date startedAt = storedDate("startedAt");
    tap(session, R.id.lssw_tv_pause_workout);
    String paused = text(session, R.id.lssw_tv_timer);
    settle();
    // While paused, the timer text does not change across settle; resuming changes it.
    assertEquals(paused, text(session, R.id.lssw_tv_timer));
    tap(session, R.id.lssw_tv_resume_workout);
    assertNotEquals(paused, text(session, R.id.lssw_tv_timer));

    // Back asks first; staying keeps the clock running.
    session.onBackPressed();
    String asked = text(session, R.id.lssw_tv_timer);
    settle();
    Dialog quit = ShadowDialog.getLatestDialog();
    assertTrue(quit.isShowing());
    // While the quit question shows, the timer holds still, and it runs again after the dismiss.
    assertEquals(asked, text(session, R.id.lssw_tv_timer));
    quit.findViewById(R.id.dqsw_tv_dismiss).performClick();
    settle();
    assertNotEquals(asked, text(session, R.id.lssw_tv_timer));
    assertFalse(session.isFinishing());

    // Asked while paused, staying keeps the clock paused at its time.
    tap(session, R.id.lssw_tv_pause_workout);
    String pausedAgain = text(session, R.id.lssw_tv_timer);
    session.onBackPressed();
    settle();
    ShadowDialog.getLatestDialog().findViewById(R.id.dqsw_tv_dismiss).performClick();
    settle();
    assertEquals(pausedAgain, text(session, R.id.lssw_tv_timer));
    assertTrue(session.findViewById(R.id.lssw_tv_resume_workout).isShown());

    session.onBackPressed();
    settle();
    String left = text(session, R.id.lssw_tv_timer);
    // Exiting stores the time shown on leaving as sessionTime with no completedAt, and still
    // returns RESULT_OK.
    ShadowDialog.getLatestDialog().findViewById(R.id.dqsw_tv_exit_workout).performClick();
    settle();
    Map<String, Object> stored = scheduledWorkouts().get(0).getData();
    assertNull(stored.get("completedAt"));
    long seconds = (Long) stored.get("sessionTime");
    assertEquals(left, String.format("%02d:%02d", seconds / 60, seconds % 60));
    assertEquals(Activity.RESULT_OK, shadowOf(session).getResultCode());
    returnTo(tabs, session);
    // The row then reads "Started at" instead of "Scheduled at".
    assertTrue(rows(calendar).get(0).startsWith("Started at "));

    row(calendar, 0).performClick();
    WorkoutSessionActivity again = follow(WorkoutSessionActivity.class);
    // A reopened session shows the stored time and offers resume rather than start.
    assertEquals(left, text(again, R.id.lssw_tv_timer));
    assertEquals(again.getString(R.string.resume_workout_action),
          text(again, R.id.lsw_tv_start_workout));
    tap(again, R.id.awds_ll_start_workout_included_layout);
    assertTrue(left + " then " + text(again, R.id.lssw_tv_timer),
          text(again, R.id.lssw_tv_timer).compareTo(left) > 0);
    // Resuming does not start the workout again.
    assertEquals(startedAt, storedDate("startedAt"));
  }

  @Test
  public void anExerciseRowPlaysItsVideo() {
    TabsWorkoutActivity tabs = logIn();
    schedule(saveCoreAndControl(), at(0, 12, 0));
    row(calendarTab(tabs), 0).performClick();
    WorkoutSessionActivity session = follow(WorkoutSessionActivity.class);

    // Tapping an exercise row puts a WebView into its video container, loading that exercise's
    // video with autoplay and loop.
    exerciseRow(session, DRAGON_FLAG_SET_1).performClick();
    settle();
    FrameLayout video =
          exerciseRow(session, DRAGON_FLAG_SET_1).findViewById(R.id.ipe_fl_video_container);
    WebView player = (WebView) video.getChildAt(0);
    assertEquals("https://player.vimeo.com/video/311213632?autoplay=1&loop=1&quality=540p",
          shadowOf(player).getLastLoadedUrl());

    // Opening another row stops the first one.
    exerciseRow(session, HANDSTAND_SET_1).performClick();
    settle();
    // The first container's WebView is removed when another row opens, so only one video plays at
    // a time.
    assertFalse(video.getChildAt(0) instanceof WebView);
    ViewGroup next =
          exerciseRow(session, HANDSTAND_SET_1).findViewById(R.id.ipe_fl_video_container);
    assertTrue(next.getChildAt(0) instanceof WebView);
  }

  @Test
  public void setsAreTickedInOrderAndAClosedSheetUnticks() {
    TabsWorkoutActivity tabs = logIn();
    schedule(saveCoreAndControl(), at(0, 12, 0));
    String uid = Screens.preferences().getUser().getUid();
    row(calendarTab(tabs), 0).performClick();
    WorkoutSessionActivity session = follow(WorkoutSessionActivity.class);
    tap(session, R.id.awds_ll_start_workout_included_layout);

    // Ticking set 2 before set 1 is refused with a toast and opens no sheet.
    check(session, DRAGON_FLAG_SET_2);
    assertEquals(session.getString(
          R.string.err_cannot_complete_exercise_if_previous_round_not_completed), toast());
    assertTrue(shownSheets(session).isEmpty());

    check(session, DRAGON_FLAG_SET_1);
    // Dismissing the sheet without saving leaves the row unticked with its target text, and
    // nothing is written.
    shown(session, CheckExerciseBottomSheetDialog.class).dismiss();
    settle();
    assertTrue(exerciseRow(session, DRAGON_FLAG_SET_1)
          .findViewById(R.id.ipe_iv_check_uncompleted).isShown());
    assertEquals("6 reps", text(exerciseRow(session, DRAGON_FLAG_SET_1), R.id.detail_reps));
    assertTrue(documents("users/" + uid + "/performedExercises").isEmpty());

    // A timed exercise asks for seconds, in steps of five.
    check(session, HANDSTAND_SET_1);
    CheckExerciseBottomSheetDialog sheet = shown(session, CheckExerciseBottomSheetDialog.class);
    assertEquals(session.getString(R.string.how_many_secs),
          text(sheet.getView(), R.id.dce_tv_question));
    SeekBar secs = sheet.getView().findViewById(R.id.dce_seekbar);
    assertEquals(40, secs.getProgress());
    // The seconds slider starts at 40 with a maximum of 60. Its shown value drops to a multiple of
    // five, so 33 shows 30.
    assertEquals(60, secs.getMax());
    secs.setProgress(33);
    assertEquals("30", text(sheet.getView(), R.id.dce_tv_seekbar_value));
    sheet.getView().findViewById(R.id.dce_tv_save).performClick();
    settle();
    assertEquals("Completed - 30 secs",
          text(exerciseRow(session, HANDSTAND_SET_1), R.id.detail_reps));
    // The seconds done are stored on the exercise document under the scheduled workout, as a list
    // with one entry per completed set.
    List<DocumentSnapshot> exercises = documents("users/" + uid + "/scheduledWorkouts/"
          + scheduledWorkouts().get(0).getId() + "/exercises");
    List<Object> completedSets = new ArrayList<>();
    for (DocumentSnapshot exercise : exercises) {
      if ("Wall Handstand Hold".equals(exercise.getData().get("name"))) {
        completedSets.add(exercise.getData().get("completedSets"));
      }
    }
    assertEquals(Collections.singletonList(Collections.singletonList(30L)), completedSets);
  }

  @Test
  public void aWorkoutRemovedElsewhereCannotBeRescheduledOrFinished() {
    TabsWorkoutActivity tabs = logIn();
    schedule(saveCoreAndControl(), at(0, 12, 0));
    CalendarFragment calendar = calendarTab(tabs);
    row(calendar, 0).performClick();
    WorkoutSessionActivity session = follow(WorkoutSessionActivity.class);
    tap(session, R.id.awds_ll_start_workout_included_layout);
    // Another device deletes it.
    scheduledWorkouts().get(0).getReference().delete();
    settle();

    tap(session, R.id.awds_ll_finish_workout);
    ShadowDialog.getLatestDialog().findViewById(R.id.dfws_tv_finish_workout).performClick();
    settle();
    assertTrue(session.isFinishing());
    // Finishing a workout whose document is gone still closes the session, but with
    // RESULT_CANCELED.
    assertEquals(Activity.RESULT_CANCELED, shadowOf(session).getResultCode());

    optionsMenuOf(calendar, 0, R.id.action_reschedule);
    RescheduleWorkoutBottomSheetDialog sheet =
          shown(tabs, RescheduleWorkoutBottomSheetDialog.class);
    // Done without picking anything still tries the update, which fails on the missing document.
    // The result is an error toast, the progress bar hidden again and no document recreated.
    sheet.getView().findViewById(R.id.done).performClick();
    settle();
    assertEquals(tabs.getString(R.string.err_updating_scheduled_workout), toast());
    assertEquals(View.GONE, tabs.findViewById(R.id.progress_bar).getVisibility());
    assertTrue(scheduledWorkouts().isEmpty());
  }

  @Test
  public void calendarSaysSoWhenTheScheduleCannotBeRead() {
    TabsWorkoutActivity tabs = logIn();
    schedule(saveCoreAndControl(), at(0, 12, 0));
    // Reads of the user's scheduledWorkouts fail from here on; the schedule above was already
    // written before this.
    CatalogueJobsTest.FailingReads.failing =
          "users/" + Screens.preferences().getUser().getUid() + "/scheduledWorkouts";
    // An error the app's streams cannot deliver would end the app on a phone.
    List<Throwable> undelivered = new ArrayList<>();
    // Collects errors RxJava could not hand to any subscriber; the list staying empty shows the
    // fragment handled the failed read itself.
    RxJavaPlugins.setErrorHandler(undelivered::add);

    CalendarFragment calendar = calendarTab(tabs);

    assertEquals(Collections.emptyList(), undelivered);

    assertEquals(tabs.getString(R.string.err_retrieve_scheduled_workouts), toast());
    assertTrue(calendar.getView().findViewById(R.id.no_content).isShown());
    assertTrue(dottedDays(calendar).isEmpty());
    assertEquals(View.GONE, tabs.findViewById(R.id.progress_bar).getVisibility());
  }

  // ---- arrangement through the app's Repository -------------------------------------------

  private static TabsWorkoutActivity logIn() {
    Screens.createAccount(EMAIL, PASSWORD);
    return Screens.logInFromStart(EMAIL, PASSWORD);
  }

  /**
   * Saves the public workout "Core and Control" to the user's workouts, as its details screen
   * does, and returns the user's copy.
   */
  private static Workout saveCoreAndControl() {
    Repository repository = new Repository();
    Workout workout = new Workout("Core and Control", "Core");
    workout.setId("core-and-control");
    workout.setWorkoutDifficulty("Advanced");
    workout.setWorkoutTime(45);
    // The public exercises are loaded into the workout before it is downloaded, so the user's copy
    // carries them.
    repository.getPublicWorkoutExercises(workout).subscribe(workout::setExercises);
    // Each settle lets the asynchronous result arrive before the next call depends on it.
    settle();
    repository.downloadWorkout(workout).subscribe();
    settle();
    Workout[] saved = new Workout[1];
    // Takes the first workout listed, which is the one just saved when the user has no other.
    repository.getWorkouts().subscribe(workouts -> saved[0] = workouts.get(0));
    settle();
    return saved[0];
  }

  private static void schedule(Workout workout, Date at) {
    // The write is subscribed with no handlers, and settle lets it complete before the screens
    // read it.
    new Repository().createScheduledWorkout(workout, at).subscribe();
    settle();
  }

  /** Today plus the given days, at the given time. */
  private static Date at(int days, int hour, int minute) {
    Calendar calendar = Calendar.getInstance();
    // Adding days may roll into the next month, as three days from the 30th does.
    calendar.add(Calendar.DAY_OF_MONTH, days);
    return atDay(calendar.getTime(), hour, minute);
  }

  private static Date atDay(Date day, int hour, int minute) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(day);
    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, minute);
    // Seconds and milliseconds are zeroed so the built times match stored ones to the minute.
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTime();
  }

  /** A day of the current month other than today (the n-th after the first such day). */
  private static Date otherDayThisMonth(int n) {
    Calendar calendar = Calendar.getInstance();
    int today = calendar.get(Calendar.DAY_OF_MONTH);
    // After the 4th the day steps back, otherwise forward, so it stays in this month. On the 10th,
    // n = 0 gives the 8th and n = 1 the 7th; on the 2nd they give the 4th and 5th.
    calendar.add(Calendar.DAY_OF_MONTH, today > 4 ? -2 - n : 2 + n);
    return atDay(calendar.getTime(), 12, 0);
  }

  private static List<DocumentSnapshot> documents(String path) {
    List<DocumentSnapshot> documents = new ArrayList<>();
    // The list is filled only on success, so a failed read leaves it empty after settle.
    FirebaseFirestore.getInstance().collection(path).get()
          .addOnSuccessListener(snapshot -> documents.addAll(snapshot.getDocuments()));
    settle();
    return documents;
  }

  private static List<DocumentSnapshot> scheduledWorkouts() {
    return documents("users/" + Screens.preferences().getUser().getUid() + "/scheduledWorkouts");
  }

  /** A date field of the (first) stored scheduled workout. */
  private static Date storedDate(String field) {
    // Firestore gives date fields as Timestamp, which toDate turns into a Date.
    return ((Timestamp) scheduledWorkouts().get(0).getData().get(field)).toDate();
  }

  // ---- the screens -------------------------------------------------------------------------

  private static CalendarFragment calendarTab(TabsWorkoutActivity tabs) {
    tap(tabs, R.id.navigation_calendar);
    return calendarOf(tabs);
  }

  private static CalendarFragment calendarOf(TabsWorkoutActivity tabs) {
    CalendarFragment calendar =
          (CalendarFragment) tabs.getSupportFragmentManager().findFragmentByTag("CalendarFragment");
    assertNotNull("the calendar is not shown", calendar);
    return calendar;
  }

  private static View row(CalendarFragment calendar, int position) {
    RecyclerView list = calendar.getView().findViewById(R.id.list);
    // RecyclerView has a view holder only for rows it has laid out; other positions return null.
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** Each shown workout of the selected day as its visible texts joined by "|". */
  private static List<String> rows(CalendarFragment calendar) {
    RecyclerView list = calendar.getView().findViewById(R.id.list);
    List<String> rows = new ArrayList<>();
    // A hidden list gives no rows, so the empty state reads as an empty list.
    if (list.isShown()) {
      for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
        List<String> texts = visibleTexts(list.findViewHolderForAdapterPosition(i).itemView);
        // List.remove drops only the first separator, leaving rows like "Scheduled at 12:00
        // PM|Core and Control|45 min|Advanced".
        texts.remove("  ·  ");
        rows.add(String.join("|", texts));
      }
    }
    return rows;
  }

  /** Taps the workout's options button and then the given item of its menu. */
  private static void optionsMenuOf(CalendarFragment calendar, int position, int item) {
    row(calendar, position).findViewById(R.id.icsw_iv_more).performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    assertTrue(shadowOf(menu).isShowing());
    // The item is clicked through the menu's own listener, as a tap on it would be.
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    settle();
  }

  /** The days of the calendar's months that carry a dot, as yyyy-MM-dd. */
  private static TreeSet<String> dottedDays(CalendarFragment calendar) {
    TreeSet<String> days = new TreeSet<>();
    for (View day : dayViews(calendar.getView().findViewById(R.id.calendarView))) {
      CharSequence label = ((TextView) day).getText();
      if (label instanceof Spanned
            && ((Spanned) label).getSpans(0, label.length(), DotSpan.class).length > 0) {
        days.add(DAY.format(dateOf(day)));
      }
    }
    return days;
  }

  private static void tapDay(CalendarFragment calendar, Date date) {
    for (View day : dayViews(calendar.getView().findViewById(R.id.calendarView))) {
      // isShown skips cells on month pages that are held but not on screen.
      if (day.isShown() && DAY.format(dateOf(day)).equals(DAY.format(date))) {
        day.performClick();
        settle();
        return;
      }
    }
    throw new AssertionError("no day " + DAY.format(date) + " on the calendar");
  }

  /** The day cells of every month page the calendar holds. */
  private static List<View> dayViews(View view) {
    List<View> found = new ArrayList<>();
    // Day cells are matched by simple class name and are not searched further.
    if (view.getClass().getSimpleName().equals("DayView")) {
      found.add(view);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        found.addAll(dayViews(((ViewGroup) view).getChildAt(i)));
      }
    }
    return found;
  }

  private static Date dateOf(View dayView) {
    try {
      // getDeclaredMethod finds getDate on the cell's own class, and setAccessible lets the test
      // call it whatever its visibility.
      Method getDate = dayView.getClass().getDeclaredMethod("getDate");
      getDate.setAccessible(true);
      return ((CalendarDay) getDate.invoke(dayView)).getDate();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static View exerciseRow(WorkoutSessionActivity session, int position) {
    RecyclerView list = session.findViewById(R.id.recycler_view);
    // Scrolling to the row and settling gives it a view holder before it is looked up.
    list.scrollToPosition(position);
    settle();
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** Taps the tick box of an exercise row. */
  private static void check(WorkoutSessionActivity session, int position) {
    exerciseRow(session, position).findViewById(R.id.ipe_iv_check_uncompleted).performClick();
    settle();
  }

  private static List<Fragment> shownSheets(Activity activity) {
    List<Fragment> shown = new ArrayList<>();
    for (Fragment fragment : ((android.support.v4.app.FragmentActivity) activity)
          .getSupportFragmentManager().getFragments()) {
      // isAdded keeps only dialog fragments still attached, so a dismissed sheet no longer counts.
      if (fragment instanceof android.support.v4.app.DialogFragment && fragment.isAdded()) {
        shown.add(fragment);
      }
    }
    return shown;
  }

  /**
   * Returns the first attached dialog fragment of the type, or fails the test naming it.
   */
  private static <T extends Fragment> T shown(Activity activity, Class<T> type) {
    for (Fragment fragment : shownSheets(activity)) {
      if (type.isInstance(fragment)) {
        return type.cast(fragment);
      }
    }
    throw new AssertionError(type.getSimpleName() + " is not shown");
  }

  /** Delivers the result of a finished screen to the one that started it. */
  private static void returnTo(Activity caller, Activity finished) {
    // The finished screen's own intent stands for the request, and its code and result intent go
    // to the caller's result handler.
    shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
          shadowOf(finished).getResultIntent());
    settle();
  }

  private static String text(Activity activity, int id) {
    return text(activity.getWindow().getDecorView(), id);
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static View withText(View view, String text) {
    // A shown TextView must match exactly, with case and spaces; the first match in depth-first
    // order wins.
    if (view.isShown() && view instanceof TextView
          && ((TextView) view).getText().toString().equals(text)) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = withText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static List<String> visibleTexts(View view) {
    List<String> texts = new ArrayList<>();
    collect(view, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (!view.isShown()) {
      return;
    }
    // Empty texts are left out, so positions in the list count only non-empty labels.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
