/*
 * Robolectric tests that drive the Workouts tab and the public workout and program screens from
 * login onward, then check what the screens show and which Firestore documents end up under the
 * user. Each test starts with startFromLauncher and moves between screens by tapping views and
 * following the activity that was started. Row, dialog and text helpers find on-screen content the
 * way a person would, scrolling rows into view and climbing to the clickable ancestor before a
 * tap. The shadow of Query.get makes reads fail while the static FailingReads.failing holds a path
 * prefix, and the @Before method clears it.
 */
package com.melsaria.chrisheria;

import static com.melsaria.chrisheria.Screens.follow;
import static com.melsaria.chrisheria.Screens.preferences;
import static com.melsaria.chrisheria.Screens.settle;
import static com.melsaria.chrisheria.Screens.started;
import static com.melsaria.chrisheria.Screens.tap;
import static com.melsaria.chrisheria.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.ScheduledWorkout;
import com.melsaria.chrisheria.model.User;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.util.UserUtil;
import com.melsaria.chrisheria.view.activities.PublicProgramDetailsActivity;
import com.melsaria.chrisheria.view.activities.PublicProgramsActivity;
import com.melsaria.chrisheria.view.activities.PublicWorkoutDetailsActivity;
import com.melsaria.chrisheria.view.activities.PublicWorkoutsActivity;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;
import com.melsaria.chrisheria.view.adapter.VerticalPublicProgramsAdapter;
import com.melsaria.chrisheria.view.adapter.VerticalPublicWorkoutsAdapter;
import com.melsaria.chrisheria.view.adapter.WorkoutHistoryAdapter;
import com.melsaria.chrisheria.view.fragments.CollectionFragment;
import com.melsaria.chrisheria.view.fragments.CollectionProgramFragment;
import com.melsaria.chrisheria.view.fragments.ProgramFragment;
import com.melsaria.chrisheria.view.fragments.WorkoutsGroupedByDifficultyFragment;
import com.melsaria.chrisheria.view.widget.ProgramDifficultyView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Workouts tab's catalogue parts and the public catalogue: the latest public workouts and
 * programs, the lists by difficulty and of programs, the public workout and program details, and
 * saving them into the user's library. Every job starts from the launcher with a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CatalogueJobsTest.FailingReads.class,
      instrumentedPackages = "com.google.firebase.firestore")
public class CatalogueJobsTest {

  /**
   * The account that startFromLauncher creates and logs in with for every test.
   */
  static final String EMAIL = "ana@example.com";
  static final String PASSWORD = "secret1";

  /**
   * failing is static, so a prefix set by one test would otherwise still make reads fail in the
   * next.
   */
  @Before
  public void serverAnswers() {
    FailingReads.failing = null;
  }

  /**
   * Seed data is assumed to hold at least three public workouts and three programs, so each strip
   * has four cards with "see all" at position 3.
   */
  @Test
  public void workoutsTabShowsTheLatestCatalogueAndAnEmptyLibrary() {
    TabsWorkoutActivity tabs = startFromLauncher();
    CollectionFragment collections = page(tabs, 0);
    ProgramFragment programs = page(tabs, 1);

    // The three newest public workouts and programs by createdAt, then the "see all" card.
    RecyclerView workoutStrip = collections.getView().findViewById(R.id.fc_rv_public_workouts);
    // The last card has no ifc_tv_title, so rowTexts falls back to its ifcf_tv_see_all text; the
    // other cards match on the first id.
    assertEquals(Arrays.asList("core and control", "weighted strength", "leg day conditioning",
          "See all workouts"), rowTexts(workoutStrip, R.id.ifc_tv_title, R.id.ifcf_tv_see_all));
    RecyclerView programStrip = programs.getView().findViewById(R.id.fp_recycler_public_programs);
    assertEquals(Arrays.asList("weighted calisthenics peak", "dumbbell strength block",
          "calisthenics foundations", "See all programs"),
          rowTexts(programStrip, R.id.ipp_tv_title, R.id.ifcf_tv_see_all));

    // Nothing saved yet: both own lists show their empty state.
    assertEquals(View.VISIBLE, collections.getView().findViewById(R.id.fc_rl_root).getVisibility());
    assertTrue(shown(collections.getView().findViewById(R.id.no_content)));
    assertEquals(tabs.getString(R.string.no_collections_found),
          ((TextView) collections.getView().findViewById(R.id.nc_tv_no_content)).getText().toString());
    assertTrue(shown(programs.getView().findViewById(R.id.no_content)));
    assertEquals(tabs.getString(R.string.no_programs_found),
          ((TextView) programs.getView().findViewById(R.id.nc_tv_no_content)).getText().toString());
    // isShown also checks ancestors, so this holds even if the bar sits inside a hidden container.
    assertFalse(tabs.findViewById(R.id.progress_bar).isShown());

    // Each "see all" (header and card) opens the full list; a card opens its details.
    collections.getView().findViewById(R.id.fc_tv_see_all_public_workouts).performClick();
    assertEquals(PublicWorkoutsActivity.class.getName(), started());
    // Position 3 is the card after the three workouts, which is the "see all" card.
    tapRow(workoutStrip, 3);
    assertEquals(PublicWorkoutsActivity.class.getName(), started());
    programs.getView().findViewById(R.id.fp_tv_see_all_public_programs).performClick();
    assertEquals(PublicProgramsActivity.class.getName(), started());
    tapRow(programStrip, 3);
    assertEquals(PublicProgramsActivity.class.getName(), started());
    // Position 1 is the second newest program; its details screen receives the Program parcel
    // under the "program" extra.
    tapRow(programStrip, 1);
    assertEquals("Dumbbell Strength Block",
          this.<Program>extra(follow(PublicProgramDetailsActivity.class), "program").getName());
    tapRow(workoutStrip, 1);
    assertEquals("Weighted Strength",
          this.<Workout>extra(follow(PublicWorkoutDetailsActivity.class), "workout").getName());
  }

  /**
   * The two seed beginner workouts are newer than every extra one, so they head the list ahead of
   * the 21 added here.
   */
  @Test
  public void publicWorkoutsArePagedByDifficultyNewestFirst() {
    // 21 more beginner workouts than the seed's two, older than those: two pages of 20 and 3.
    WriteBatch batch = FirebaseFirestore.getInstance().batch();
    // Each extra is one day (86400000 ms) newer than the one before, so extra-21 is the newest of
    // them and extra-1 the oldest.
    for (int i = 1; i <= 21; i++) {
      batch.set(FirebaseFirestore.getInstance().collection("publicWorkouts").document("extra-" + i),
            publicWorkout("Extra " + i, "Beginner", new Date(1500000000000L + i * 86400000L)));
    }
    // settle runs after the commit so the writes are stored before the list screen queries them.
    batch.commit();
    settle();
    TabsWorkoutActivity tabs = startFromLauncher();
    page(tabs, 0).getView().findViewById(R.id.fc_tv_see_all_public_workouts).performClick();
    PublicWorkoutsActivity list = follow(PublicWorkoutsActivity.class);

    ViewPager pager = list.findViewById(R.id.apw_viewpager);
    // The pager is expected to hold exactly these three difficulties, in this order.
    assertEquals("[Beginner, Intermediate, Advanced]", Arrays.asList(pager.getAdapter().getPageTitle(0),
          pager.getAdapter().getPageTitle(1), pager.getAdapter().getPageTitle(2)).toString());
    RecyclerView beginners = difficultyPage(list, 0).getView().findViewById(R.id.fwgbd_rv_public_workouts);
    List<String> expected = new ArrayList<>(Arrays.asList("dumbbell starter", "bodyweight basics"));
    // Newest first: the seed pair, then extra 21 down to extra 1, 23 titles in all.
    for (int i = 21; i >= 1; i--) {
      expected.add("extra " + i);
    }
    // Scrolling to the end of the first page loads the second, after which no more is asked for.
    assertEquals(expected, rowTexts(beginners, R.id.iafw_tv_title));
    // 23 = 20 + 3: rowTexts rechecks the item count on each pass, so rows appended by the second
    // page while scrolling are also read, and a repeated load would push the count past 23.
    assertEquals(23, beginners.getAdapter().getItemCount());
    assertFalse(difficultyPage(list, 0).getView().findViewById(R.id.fwgbd_pb_loading).isShown());

    // The Advanced page is only checked after settle, once the pager has moved to it.
    pager.setCurrentItem(2);
    settle();
    RecyclerView advanced = difficultyPage(list, 2).getView().findViewById(R.id.fwgbd_rv_public_workouts);
    assertEquals(Arrays.asList("core and control", "weighted strength"), rowTexts(advanced, R.id.iafw_tv_title));
    tapRow(advanced, 0);
    assertEquals("Core and Control",
          this.<Workout>extra(follow(PublicWorkoutDetailsActivity.class), "workout").getName());
  }

  /**
   * Position 0 of the workout strip is the newest public workout, "Core and Control".
   */
  @Test
  public void publicWorkoutShowsRoundsPlaysADemoAndIsSavedToANewCollection() {
    TabsWorkoutActivity tabs = startFromLauncher();
    tapRow(page(tabs, 0).getView().findViewById(R.id.fc_rv_public_workouts), 0);
    PublicWorkoutDetailsActivity details = follow(PublicWorkoutDetailsActivity.class);

    RecyclerView rounds = details.findViewById(R.id.recycler_view);
    // With no ids each row's visible texts are joined by " | ", so the round headers are rows of
    // their own and each exercise row shows name and amount.
    assertEquals(Arrays.asList("Round 1 - 3 sets", "Dragon Flag | 6 reps", "Wall Handstand Hold | 40 secs",
          "Round 2 - 3 sets", "Pistol Squat | 6 reps"), rowTexts(rounds));
    assertTrue(details.findViewById(R.id.awds_download_workout).isShown());
    assertTrue(details.findViewById(R.id.awds_download_workout).isEnabled());
    assertFalse(details.findViewById(R.id.awds_upgrade_to_pro).isShown());

    // Tapping an exercise opens its demo video in the row.
    tapRow(rounds, 1);
    FrameLayout video = row(rounds, 1).findViewById(R.id.ipe_fl_video_container);
    assertEquals("https://player.vimeo.com/video/311213632?autoplay=1&loop=1&quality=540p",
          shadowOf((WebView) video.getChildAt(0)).getLastLoadedUrl());

    // press fails the test if the button is hidden, instead of clicking a view the user could not
    // reach.
    press(details, R.id.awds_download_workout);
    // The save dialog is found by its fragment tag; tapText matches "New collection" ignoring case
    // and taps its clickable ancestor.
    tapText(dialog(details, "SaveToCollectionDialogFragment"), "New collection");
    Dialog name = dialog(details, "collection");
    assertEquals(details.getString(R.string.new_collection),
          ((TextView) name.findViewById(R.id.first_title)).getText().toString());
    ((TextView) name.findViewById(R.id.name)).setText("Core");
    // settle lets the save and the following navigation finish before anything is checked.
    name.findViewById(R.id.done).performClick();
    settle();

    // Saved, the user is back on the Workouts tab, with the workout in its collection.
    assertTrue(details.isFinishing());
    Intent back = shadowOf(details).getNextStartedActivity();
    assertEquals(TabsWorkoutActivity.class.getName(), back.getComponent().getClassName());
    // The library is read back from Firestore itself, keyed by document id; exactly one workout
    // was saved.
    Map<String, Map<String, Object>> library = documents("users/" + uid() + "/workouts");
    assertEquals(1, library.size());
    String savedId = library.keySet().iterator().next();
    Map<String, Object> saved = library.get(savedId);
    assertEquals("Core", saved.get("collection"));
    assertEquals("Core and Control", saved.get("name"));
    // The saved copy keeps the public document id, which links it to the catalogue entry.
    assertEquals("core-and-control", saved.get("publicWorkoutUID"));
    // Three exercise documents, one for each exercise row listed above: Dragon Flag, Wall
    // Handstand Hold and Pistol Squat.
    assertEquals(3, documents("users/" + uid() + "/workouts/" + savedId + "/exercises").size());
    TabsWorkoutActivity home = Screens.open(TabsWorkoutActivity.class, back);
    RecyclerView myCollections = page(home, 0).getView().findViewById(R.id.list);
    // The collection row joins its name and count texts, "Core" and "1 saved".
    assertEquals(Arrays.asList("Core | 1 saved"), rowTexts(myCollections));
    assertFalse(shown(page(home, 0).getView().findViewById(R.id.no_content)));
  }

  /**
   * The user first saves with a blank name, then names the collection "Abs", then saves a second
   * workout into it.
   */
  @Test
  public void saveDialogOffersTheUsersCollectionsAndIgnoresAnEmptyName() {
    TabsWorkoutActivity tabs = startFromLauncher();
    tapRow(page(tabs, 0).getView().findViewById(R.id.fc_rv_public_workouts), 0);
    PublicWorkoutDetailsActivity first = follow(PublicWorkoutDetailsActivity.class);
    press(first, R.id.awds_download_workout);
    tapText(dialog(first, "SaveToCollectionDialogFragment"), "New collection");
    Dialog name = dialog(first, "collection");
    name.findViewById(R.id.done).performClick();
    settle();
    // An empty name saves nothing and keeps the dialog open.
    assertTrue(name.isShowing());
    assertTrue(documents("users/" + uid() + "/workouts").isEmpty());
    ((TextView) name.findViewById(R.id.name)).setText("Abs");
    name.findViewById(R.id.done).performClick();
    settle();

    TabsWorkoutActivity home = follow(TabsWorkoutActivity.class);
    page(home, 0).getView().findViewById(R.id.fc_tv_see_all_public_workouts).performClick();
    PublicWorkoutsActivity list = follow(PublicWorkoutsActivity.class);
    // The first Beginner row is the newest beginner workout, "Dumbbell Starter", which the last
    // assertion expects in the library.
    tapRow(difficultyPage(list, 0).getView().findViewById(R.id.fwgbd_rv_public_workouts), 0);
    PublicWorkoutDetailsActivity second = follow(PublicWorkoutDetailsActivity.class);
    press(second, R.id.awds_download_workout);
    Dialog choices = dialog(second, "SaveToCollectionDialogFragment");
    // The dialog lists "New collection" first, then the user's existing collections.
    assertEquals(Arrays.asList("New collection", "Abs"),
          rowTexts((RecyclerView) choices.findViewById(R.id.recycler_view)));
    tapText(choices, "Abs");

    home = follow(TabsWorkoutActivity.class);
    // Both saves went into the single "Abs" collection, so its row reads "2 saved".
    assertEquals(Arrays.asList("Abs | 2 saved"), rowTexts(page(home, 0).getView().findViewById(R.id.list)));
    List<Object> names = new ArrayList<>();
    // documents returns a HashMap with no fixed order, so names are compared as a set with
    // containsAll.
    for (Map<String, Object> workout : documents("users/" + uid() + "/workouts").values()) {
      assertEquals("Abs", workout.get("collection"));
      names.add(workout.get("name"));
    }
    assertTrue(names.containsAll(Arrays.asList("Core and Control", "Dumbbell Starter")));
  }

  /**
   * Strip position 1 is "Weighted Strength", which this test takes to be a pro-only workout.
   */
  @Test
  public void proWorkoutStaysLockedUnlessTheUserIsPro() {
    TabsWorkoutActivity tabs = startFromLauncher();
    RecyclerView strip = page(tabs, 0).getView().findViewById(R.id.fc_rv_public_workouts);
    tapRow(strip, 1);
    PublicWorkoutDetailsActivity locked = follow(PublicWorkoutDetailsActivity.class);

    assertTrue(locked.findViewById(R.id.lwi_iv_pro_icon).isShown());
    assertTrue(locked.findViewById(R.id.awds_pro_program).isShown());
    assertFalse(locked.findViewById(R.id.awds_download_workout).isShown());
    assertTrue(locked.findViewById(R.id.awds_upgrade_to_pro).isShown());
    // The exercises are listed, but touches are swallowed and a tap plays no demo.
    RecyclerView rounds = locked.findViewById(R.id.recycler_view);
    // The header text is compared exactly as shown, double space included.
    assertEquals("Warm Up  - 4 sets", rowTexts(rounds).get(0));
    // The list's own touch listener consumes the down event, so the rows never get it.
    assertTrue(touchSwallowed(rounds));
    tapRow(rounds, 1);
    FrameLayout video = row(rounds, 1).findViewById(R.id.ipe_fl_video_container);
    // The tap adds no WebView to the container, so no demo is loaded.
    assertFalse(video.getChildAt(0) instanceof WebView);

    // Upgrading goes to the pro flow, which answers, and leaves the user as they were.
    Dialog before = ShadowDialog.getLatestDialog();
    press(locked, R.id.awds_upgrade_to_pro);
    assertNotSame(before, ShadowDialog.getLatestDialog());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // Opening the upgrade flow does not mark the user pro.
    assertFalse(isPro());
    assertFalse(locked.isFinishing());

    // A pro member gets the workout like any other.
    User user = preferences().getUser();
    user.setProMembership("true");
    preferences().setUser(user);
    tapRow(strip, 1);
    PublicWorkoutDetailsActivity open = follow(PublicWorkoutDetailsActivity.class);
    assertTrue(open.findViewById(R.id.awds_download_workout).isShown());
    assertFalse(open.findViewById(R.id.awds_upgrade_to_pro).isShown());
    assertFalse(touchSwallowed(open.findViewById(R.id.recycler_view)));
  }

  /**
   * The first list is read by the title id, then the third program is opened through its view
   * button.
   */
  @Test
  public void publicProgramsListOpensDetailsByDayAndDownloadsIntoMyPrograms() {
    TabsWorkoutActivity tabs = startFromLauncher();
    page(tabs, 1).getView().findViewById(R.id.fp_tv_see_all_public_programs).performClick();
    PublicProgramsActivity list = follow(PublicProgramsActivity.class);
    RecyclerView programs = list.findViewById(R.id.app_rv_public_programs);
    assertEquals(Arrays.asList("weighted calisthenics peak", "dumbbell strength block",
          "calisthenics foundations"), rowTexts(programs, R.id.iapp_tv_title));
    assertFalse(list.findViewById(R.id.app_pb_loading).isShown());
    // Position 2 is the third newest program, "Calisthenics Foundations".
    row(programs, 2).findViewById(R.id.iapp_btn_view_program).performClick();
    PublicProgramDetailsActivity details = follow(PublicProgramDetailsActivity.class);

    // text does not trim, so the labels are compared with their trailing space, unlike rowTexts.
    assertEquals("calisthenics foundations ", text(details, R.id.lwi_tv_title));
    assertEquals("14 days ", text(details, R.id.lwi_tv_set_duration));
    assertEquals("calisthenics ", text(details, R.id.lwi_tv_set_type));
    // redDots counts the dot images drawn from the red resource; one red dot is expected for this
    // program.
    assertEquals(1, redDots(details.findViewById(R.id.lwi_pdv_set_difficulty)));
    RecyclerView days = details.findViewById(R.id.appd_rv_workouts);
    assertEquals(Arrays.asList("Day 1 - Upper Push", "Day 2 - Legs", "Day 3 - Pull and Core"),
          rowTexts(days, R.id.detail_name));
    assertTrue(details.findViewById(R.id.appd_download_program).isShown());
    assertFalse(details.findViewById(R.id.appd_btn_upgrade_to_pro).isShown());

    // A day opens as a public workout of the program, without its own download.
    tapRow(days, 1);
    PublicWorkoutDetailsActivity day = follow(PublicWorkoutDetailsActivity.class);
    assertEquals("Calisthenics Foundations", this.<Program>extra(day, "program").getName());
    assertFalse(day.findViewById(R.id.awds_download_workout).isShown());
    assertEquals("Round 1 - 3 sets", rowTexts(day.findViewById(R.id.recycler_view)).get(0));

    // The program details activity is still open beneath the day screen, so its download is
    // pressed directly.
    press(details, R.id.appd_download_program);
    assertTrue(details.isFinishing());
    Map<String, Map<String, Object>> mine = documents("users/" + uid() + "/programs");
    assertEquals(1, mine.size());
    String id = mine.keySet().iterator().next();
    assertEquals("calisthenics-foundations", mine.get(id).get("publicProgramUID"));
    Map<String, Map<String, Object>> workouts = documents("users/" + uid() + "/programs/" + id + "/workouts");
    assertEquals(3, workouts.size());
    // The program is copied with its three day workouts, and the "push" day brings four exercise
    // documents.
    assertEquals(4, documents("users/" + uid() + "/programs/" + id + "/workouts/push/exercises").size());

    // A fresh Workouts tab is opened so its programs page loads the new program.
    TabsWorkoutActivity home = Screens.open(TabsWorkoutActivity.class);
    assertEquals(Arrays.asList("Calisthenics Foundations"),
          rowTexts(page(home, 1).getView().findViewById(R.id.list), R.id.ip_tv_program_name));
  }

  /**
   * Position 1 of the program strip is "Dumbbell Strength Block", taken here as pro-only.
   */
  @Test
  public void proProgramStaysLockedForAUserWhoIsNotPro() {
    TabsWorkoutActivity tabs = startFromLauncher();
    tapRow(page(tabs, 1).getView().findViewById(R.id.fp_recycler_public_programs), 1);
    PublicProgramDetailsActivity details = follow(PublicProgramDetailsActivity.class);

    assertTrue(details.findViewById(R.id.lwi_iv_pro_icon).isShown());
    assertTrue(details.findViewById(R.id.appd_fl_pro_program).isShown());
    assertFalse(details.findViewById(R.id.appd_download_program).isShown());
    assertEquals(details.getString(R.string.upgrade_to_pro), text(details, R.id.appd_btn_upgrade_to_pro));
    RecyclerView days = details.findViewById(R.id.appd_rv_workouts);
    assertEquals(3, rowTexts(days, R.id.detail_name).size());
    assertTrue(touchSwallowed(days));
    tapRow(days, 0);
    // The swallowed touch leaves the day tap without effect: no activity is started.
    assertNull(started());

    press(details, R.id.appd_btn_upgrade_to_pro);
    assertFalse(isPro());
    assertTrue(documents("users/" + uid() + "/programs").isEmpty());
  }

  /**
   * Adapters are tested on their own, with no screen, by recording their range callbacks.
   */
  @Test
  public void aPageAddedToAPagedListIsReportedAsNewRows() {
    final List<String> reported = new ArrayList<>();
    // Only insert and change ranges are recorded; a whole-list refresh goes to onChanged, which is
    // not overridden and would leave no entry.
    RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        reported.add("inserted " + positionStart + "+" + itemCount);
      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount) {
        reported.add("changed " + positionStart + "+" + itemCount);
      }
    };
    VerticalPublicProgramsAdapter programs = new VerticalPublicProgramsAdapter();
    programs.registerAdapterDataObserver(observer);
    // Two items into an empty adapter are announced as 0+2; the next single item starts at the old
    // size, giving 2+1.
    programs.addItems(Arrays.asList(new Program(), new Program()));
    programs.addItems(Collections.singletonList(new Program()));
    VerticalPublicWorkoutsAdapter workouts = new VerticalPublicWorkoutsAdapter();
    workouts.registerAdapterDataObserver(observer);
    workouts.addItems(Arrays.asList(new Workout(), new Workout()));
    workouts.addItems(Collections.singletonList(new Workout()));
    WorkoutHistoryAdapter history = new WorkoutHistoryAdapter();
    history.registerAdapterDataObserver(observer);
    history.addItems(Arrays.asList(new ScheduledWorkout(), new ScheduledWorkout()));
    history.addItems(Collections.singletonList(new ScheduledWorkout()));

    // Programs, then workouts, then history: each page is announced as rows after the old ones.
    assertEquals(Arrays.asList("inserted 0+2", "inserted 2+1", "inserted 0+2", "inserted 2+1",
          "inserted 0+2", "inserted 2+1"), reported);
  }

  /**
   * Login happens first, and only then are catalogue reads made to fail.
   */
  @Test
  public void failedCatalogueLoadsLeaveTheirScreensAsTheViewsSay() {
    TabsWorkoutActivity tabs = startFromLauncher();
    // Every query on a collection path starting with "public" now fails, which covers the public
    // workout and program collections.
    FailingReads.failing = "public";

    // The Workouts tab shows its content without the latest public workouts when they don't come.
    TabsWorkoutActivity home = Screens.open(TabsWorkoutActivity.class);
    assertEquals(View.VISIBLE, page(home, 0).getView().findViewById(R.id.fc_rl_root).getVisibility());
    RecyclerView programStrip = page(home, 1).getView().findViewById(R.id.fp_recycler_public_programs);
    assertNull(programStrip.getAdapter());

    // The lists stop their spinner and show nothing.
    PublicWorkoutsActivity workouts = Screens.open(PublicWorkoutsActivity.class);
    assertFalse(difficultyPage(workouts, 0).getView().findViewById(R.id.fwgbd_pb_loading).isShown());
    assertEquals(0, rowTexts(difficultyPage(workouts, 0).getView()
          .findViewById(R.id.fwgbd_rv_public_workouts), R.id.iafw_tv_title).size());
    PublicProgramsActivity programs = Screens.open(PublicProgramsActivity.class);
    assertFalse(programs.findViewById(R.id.app_pb_loading).isShown());
    assertEquals(0, rowTexts(programs.findViewById(R.id.app_rv_public_programs), R.id.iapp_tv_title).size());
    // The programs list's loading flag is cleared, not just its spinner, so a later scroll could
    // ask again.
    assertFalse(programs.isLoading());

    // Details: no rounds and no download for a workout; a message for a program.
    Workout workout = new Workout();
    workout.setId("core-and-control");
    workout.setName("Core and Control");
    workout.setWorkoutDifficulty("Advanced");
    workout.setWorkoutStyle("Strength");
    PublicWorkoutDetailsActivity details = Screens.open(PublicWorkoutDetailsActivity.class,
          new Intent(tabs, PublicWorkoutDetailsActivity.class).putExtra("workout", Parcels.wrap(workout)));
    assertFalse(details.findViewById(R.id.progress_bar).isShown());
    // The rounds adapter exists but holds no rows, and the download stays disabled.
    assertEquals(0, ((RecyclerView) details.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    assertFalse(details.findViewById(R.id.awds_download_workout).isEnabled());
    assertEquals(tabs.getString(R.string.something_went_wrong), toast());
    Program program = new Program();
    program.setId("calisthenics-foundations");
    program.setName("Calisthenics Foundations");
    program.setType("Calisthenics");
    PublicProgramDetailsActivity programDetails = Screens.open(PublicProgramDetailsActivity.class,
          new Intent(tabs, PublicProgramDetailsActivity.class).putExtra("program", Parcels.wrap(program)));
    // A program's details report the failed workout read with a toast of their own.
    assertEquals(tabs.getString(R.string.err_failed_retrieving_workouts), toast());
    assertFalse(programDetails.findViewById(R.id.appd_progress_bar).isShown());
  }

  // ---------------------------------------------------------------------------------------------

  /**
   * The server refusing reads: while {@link #failing} is set, a query on a collection whose path
   * starts with it fails, as Firestore's reads do when they are denied.
   */
  @Implements(Query.class)
  public static class FailingReads {

    /**
     * A collection path prefix whose queries fail; null lets every query through.
     */
    static String failing;

    /**
     * The real Query instance that this shadow stands beside.
     */
    @RealObject
    private Query real;

    @Implementation
    protected Task<QuerySnapshot> get() {
      // The path is read from the query's private collectionPath field through reflection.
      String path = ReflectionHelpers.getField(real, "collectionPath");
      if (failing != null && path.startsWith(failing)) {
        // An already failed task, so the caller's failure listeners get the exception.
        return Tasks.forException(new IllegalStateException("PERMISSION_DENIED: " + path));
      }
      // @Direct calls Query's own get, skipping this shadow; calling real.get() here would come
      // back into this method.
      return reflector(QueryReflector.class, real).get();
    }

    /**
     * Reflector interface that gives direct access to Query.get.
     */
    @ForType(Query.class)
    interface QueryReflector {

      @Direct
      Task<QuerySnapshot> get();
    }
  }

  /** Creates an account and runs the app from its start to the Workouts tab with it. */
  static TabsWorkoutActivity startFromLauncher() {
    // The account is created before login, so both go through with the same email and password.
    Screens.createAccount(EMAIL, PASSWORD);
    return Screens.logInFromStart(EMAIL, PASSWORD);
  }

  /** Taps a view that a person can see. */
  static void press(Activity activity, int id) {
    // A hidden view fails the test here with "not shown" instead of being tapped.
    assertTrue("not shown", activity.findViewById(id).isShown());
    tap(activity, id);
  }

  /**
   * The uid of the user saved in preferences, used to build the paths under users/.
   */
  static String uid() {
    return preferences().getUser().getUid();
  }

  static boolean isPro() {
    return UserUtil.isUserPro();
  }

  /** A page of the Workouts tab: 0 collections, 1 programs. */
  @SuppressWarnings("unchecked")
  static <T extends Fragment> T page(TabsWorkoutActivity tabs, int position) {
    // The Workouts tab holds CollectionProgramFragment in main_content; its pager's adapter gives
    // the page fragment.
    CollectionProgramFragment host = (CollectionProgramFragment)
          tabs.getSupportFragmentManager().findFragmentById(R.id.main_content);
    ViewPager pager = host.getView().findViewById(R.id.fcp_viewpager);
    // The caller picks T, so an index that does not match the caller's type fails with a
    // ClassCastException.
    return (T) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
  }

  private static WorkoutsGroupedByDifficultyFragment difficultyPage(PublicWorkoutsActivity list, int position) {
    ViewPager pager = list.findViewById(R.id.apw_viewpager);
    return (WorkoutsGroupedByDifficultyFragment)
          ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
  }

  @SuppressWarnings("unchecked")
  private <T> T extra(Activity activity, String name) {
    // The extra is a Parceler parcel in the activity's starting intent, and unwrap returns the
    // model inside it.
    return (T) Parcels.unwrap(activity.getIntent().getParcelableExtra(name));
  }

  /**
   * The rows of a list, each scrolled into view as a person would: with ids, the text of the first
   * of those views the row has; without, the row's visible texts joined by " | ".
   */
  static List<String> rowTexts(RecyclerView list, int... ids) {
    // The item count is read again on every pass, so rows appended while scrolling, such as a next
    // page, are also read; a null adapter gives an empty list.
    List<String> texts = new ArrayList<>();
    boolean scrolled = false;
    for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
      // Only rows not yet bound are scrolled to, and settle lets the layout bind them.
      if (list.findViewHolderForAdapterPosition(i) == null) {
        list.scrollToPosition(i);
        settle();
        scrolled = true;
      }
      RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
      // A row that still has no holder after scrolling is skipped, so the list can be shorter than
      // the item count.
      if (row == null) {
        continue;
      }
      String text = null;
      // The first id found as a TextView wins; a row with none of the ids gives null and is left
      // out.
      for (int id : ids) {
        View view = row.itemView.findViewById(id);
        if (text == null && view instanceof TextView) {
          text = ((TextView) view).getText().toString().trim();
        }
      }
      if (ids.length == 0) {
        text = visibleText(row.itemView);
      }
      if (text != null) {
        texts.add(text);
      }
    }
    // The list goes back to the top only if it was moved, so later positional taps find it as a
    // person left it.
    if (scrolled) {
      list.scrollToPosition(0);
      settle();
    }
    return texts;
  }

  /** The row at a position, scrolled into view. */
  static View row(RecyclerView list, int position) {
    // Scrolls only when the row is not bound yet; a position that stays unbound after that throws
    // a NullPointerException.
    if (list.findViewHolderForAdapterPosition(position) == null) {
      list.scrollToPosition(position);
      settle();
    }
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  static void tapRow(RecyclerView list, int position) {
    // The text views in a row are usually not clickable, so the tap goes to the nearest clickable
    // ancestor, and settle runs whatever it started.
    clickable(row(list, position)).performClick();
    settle();
  }

  /** Taps the first shown text equal to {@code text} (ignoring case) in a dialog. */
  static void tapText(Dialog dialog, String text) {
    // The search starts at the dialog window's decor view and skips hidden branches.
    View found = findText(dialog.getWindow().getDecorView(), text);
    assertNotNull("nothing called " + text, found);
    clickable(found).performClick();
    settle();
  }

  /** The showing dialog of a framework DialogFragment shown with this tag. */
  static Dialog dialog(Activity activity, String tag) {
    // The framework fragment manager is searched, not the support one, so only android.app
    // DialogFragments shown with this tag are found.
    DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    assertNotNull("no dialog " + tag, fragment);
    assertTrue(fragment.getDialog().isShowing());
    return fragment.getDialog();
  }

  static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  static boolean shown(View view) {
    // Unlike isShown this checks only the view's own visibility, not its ancestors.
    return view.getVisibility() == View.VISIBLE;
  }

  /** Whether the list consumes a touch before it reaches its rows. */
  static boolean touchSwallowed(View list) {
    // A down event at (10, 10); onTouch returning true means the list's listener consumed it, and
    // no listener counts as not swallowed.
    MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
    return shadowOf(list).getOnTouchListener() != null
          && shadowOf(list).getOnTouchListener().onTouch(list, down);
  }

  static int redDots(ProgramDifficultyView dots) {
    int red = 0;
    for (int i = 0; i < dots.getChildCount(); i++) {
      // Each child is taken to be an ImageView whose drawable's source resource is compared with
      // the red dot.
      if (shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId()
            == R.drawable.ic_difficulty_dot_red) {
        red++;
      }
    }
    return red;
  }

  /** The documents of a collection, by id, as stored now. */
  static Map<String, Map<String, Object>> documents(String collectionPath) {
    // The read fills the map in its success listener, and settle lets the task finish before the
    // map is returned; a failed read leaves it empty.
    Map<String, Map<String, Object>> result = new HashMap<>();
    FirebaseFirestore.getInstance().collection(collectionPath).get()
          .addOnSuccessListener(snapshot -> {
            for (DocumentSnapshot document : snapshot.getDocuments()) {
              result.put(document.getId(), document.getData());
            }
          });
    settle();
    return result;
  }

  /**
   * A public workout document with only the fields the lists use; this test varies only name,
   * difficulty and createdAt.
   */
  private static Map<String, Object> publicWorkout(String name, String difficulty, Date created) {
    Map<String, Object> data = new HashMap<>();
    data.put("name", name);
    data.put("workoutDifficulty", difficulty);
    data.put("workoutTime", 30);
    data.put("workoutStyle", "Strength");
    data.put("workoutType", Arrays.asList("Calisthenics"));
    data.put("workoutMuscles", Arrays.asList("CHEST"));
    data.put("hasWarmup", false);
    data.put("proAccess", false);
    data.put("imageURL", "");
    // createdAt is stored as a Firestore Timestamp, the field the newest-first lists sort on.
    data.put("createdAt", new Timestamp(created));
    return data;
  }

  /**
   * Climbs parents until a clickable view; at the root, whose parent is not a View, it returns
   * that root even if it is not clickable.
   */
  private static View clickable(View view) {
    while (!view.isClickable() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    return view;
  }

  /**
   * Depth-first, returning the first match; a view that is not shown hides its whole subtree.
   */
  private static View findText(View view, String text) {
    if (!view.isShown()) {
      return null;
    }
    if (view instanceof TextView && ((TextView) view).getText().toString().trim().equalsIgnoreCase(text)) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * Texts are joined in depth-first order, so a row with a name then an amount gives "Dragon Flag
   * | 6 reps".
   */
  private static String visibleText(View view) {
    List<String> parts = new ArrayList<>();
    collectText(view, parts);
    return String.join(" | ", parts);
  }

  private static void collectText(View view, List<String> parts) {
    // Only the view's own visibility is checked, so GONE or INVISIBLE views and their children add
    // nothing.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Blank texts are skipped so they add no empty parts between the separators.
    if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
      parts.add(((TextView) view).getText().toString().trim());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectText(((ViewGroup) view).getChildAt(i), parts);
      }
    }
  }
}
