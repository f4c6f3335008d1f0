/*
 * Robolectric tests that drive the pro workout generator through its real activities, using shared
 * helpers for taps, clicks and reading rows and stored documents. The first test answers every
 * setup step and checks the filters stored in preferences. It then checks the generated editor
 * list, its refresh, the demo video sheet, and the documents written on save. The second test
 * checks that Next starts nothing until the step has an answer. Call order matters: each follow
 * picks up the activity started by the tap before it.
 */
package com.melsaria.chrisheria;

import static com.melsaria.chrisheria.EditWorkoutJobsTest.click;
import static com.melsaria.chrisheria.EditWorkoutJobsTest.createWorkout;
import static com.melsaria.chrisheria.EditWorkoutJobsTest.documents;
import static com.melsaria.chrisheria.EditWorkoutJobsTest.items;
import static com.melsaria.chrisheria.EditWorkoutJobsTest.rows;
import static com.melsaria.chrisheria.EditWorkoutJobsTest.saveInto;
import static com.melsaria.chrisheria.EditWorkoutJobsTest.workoutsTab;
import static com.melsaria.chrisheria.Screens.follow;
import static com.melsaria.chrisheria.Screens.preferences;
import static com.melsaria.chrisheria.Screens.started;
import static com.melsaria.chrisheria.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.melsaria.chrisheria.model.Exercise;
import com.melsaria.chrisheria.model.Section;
import com.melsaria.chrisheria.view.activities.CreateWorkoutActivity;
import com.melsaria.chrisheria.view.activities.EditWorkoutActivity;
import com.melsaria.chrisheria.view.activities.SetupWorkoutActivity;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;
import com.melsaria.chrisheria.view.widget.VideoPlayerBottomSheetDialog;
import com.mikepenz.fastadapter.IItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The pro workout generator: its six questions, the workout it generates from the exercise library
 * and generates again, through the real screens (helpers in EditWorkoutJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class GeneratorJobsTest {

  @Test
  public void generatorAsksSixQuestionsThenGeneratesAndRefreshesAWorkout() {
    CreateWorkoutActivity create = createWorkout(workoutsTab(true));
    assertEquals(View.GONE, create.findViewById(R.id.acw_tv_upgrade_to_pro).getVisibility());
    tap(create, R.id.acw_fl_workout_generator);
    SetupWorkoutActivity step = follow(SetupWorkoutActivity.class);
    // The first step carries the question key "one" in its intent, and its quit button returns to
    // the tabs screen.
    assertEquals("one", step.getIntent().getStringExtra("question"));
    tap(step, R.id.qs_iv_quit_setup);
    assertEquals(TabsWorkoutActivity.class.getName(), started());

    // Each inner array lists the labels ticked on one step, in step order; the third step ticks
    // two muscle groups.
    String[][] answers = {{"Calisthenics"}, {"Strength"}, {"LEGS", "ABS"}, {"30 minutes"},
        {"Warm-up"}, {"Beginner"}};
    for (int i = 0; i < answers.length; i++) {
      // On the first pass the loop reuses the step already held from the generator tap; every
      // later pass follows the step that the previous Next started.
      if (i > 0) {
        step = follow(SetupWorkoutActivity.class);
      }
      for (String answer : answers[i]) {
        click(step.getWindow().getDecorView(), answer);
      }
      tap(step, R.id.button_next);
    }
    assertEquals(Collections.singletonList("Calisthenics"), preferences().getFilterType());
    assertEquals("Strength", preferences().getFilterStyle());
    assertEquals(Arrays.asList("LEGS", "ABS"), preferences().getFilterMuscle());
    // The "30 minutes" label is stored as the number 30.
    assertEquals(30, preferences().getFilterTime());
    assertEquals("Warm-up", preferences().getFilterWarmUp());
    assertEquals("Beginner", preferences().getFilterDifficulty());

    EditWorkoutActivity editor = follow(EditWorkoutActivity.class);
    List<String> first = rows(editor);
    assertGenerated(editor);
    View refresh = editor.findViewById(R.id.toolbar_iv_refresh_generator);
    assertEquals(View.VISIBLE, refresh.getVisibility());
    // The refresh icon's right edge equals its parent's width, so it sits at the far end of the
    // toolbar, while the title still keeps a positive width.
    assertEquals(((View) refresh.getParent()).getWidth(), refresh.getRight());
    assertTrue(editor.findViewById(R.id.toolbar_title).getWidth() > 0);

    tap(editor, R.id.toolbar_iv_refresh_generator);
    assertGenerated(editor);
    // After a refresh, the row texts must differ from those of the first generated list.
    assertNotEquals(first, rows(editor));

    // Tapping an exercise plays its demo in the video sheet.
    Exercise shown = (Exercise) items(editor).get(2);
    click(editor.getWindow().getDecorView(), shown.getName());
    VideoPlayerBottomSheetDialog video = null;
    // The last video sheet among the fragments is kept; if none is found, video stays null and the
    // assertion below fails with a NullPointerException.
    for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof VideoPlayerBottomSheetDialog) {
        video = (VideoPlayerBottomSheetDialog) fragment;
      }
    }
    assertTrue(video.getArguments().getString("VIDEO_URL_KEY").startsWith(
          "https://player.vimeo.com/video/" + shown.getVideoURL().split("/")[3]));
    video.dismiss();

    // Saved, the warm-up is round 0 and the two rounds follow it.
    saveInto(editor, "Quick legs", "New collection", "Generated");
    // Saved workouts are Firestore documents under users/<uid>/workouts.
    String workouts = "users/" + preferences().getUser().getUid() + "/workouts";
    Map<String, Object> workout = documents(workouts).get(0);
    assertEquals(Arrays.asList("Quick legs", "Generated", true),
          Arrays.asList(workout.get("name"), workout.get("collection"), workout.get("hasWarmup")));
    List<Long> rounds = new ArrayList<>();
    for (Map<String, Object> exercise : documents(workouts + "/" + workout.get("_id") + "/exercises")) {
      rounds.add((Long) exercise.get("roundPosition"));
    }
    Collections.sort(rounds);
    // There are nine exercises: three in round 0, which is the warm-up, and three in each of
    // rounds 1 and 2. Sorting makes the check independent of document order.
    assertEquals(Arrays.asList(0L, 0L, 0L, 1L, 1L, 1L, 2L, 2L, 2L), rounds);
  }

  @Test
  public void generatorQuestionsNeedAnAnswer() {
    CreateWorkoutActivity create = createWorkout(workoutsTab(true));
    tap(create, R.id.acw_fl_workout_generator);
    SetupWorkoutActivity step = follow(SetupWorkoutActivity.class);
    // For each of the first two questions, Next with no answer starts nothing; after one answer is
    // ticked, Next opens the following step.
    for (String question : new String[] {"one", "two"}) {
      tap(step, R.id.button_next);
      assertNull(started());
      click(step.getWindow().getDecorView(), question.equals("one") ? "Weights" : "HIIT");
      tap(step, R.id.button_next);
      step = follow(SetupWorkoutActivity.class);
    }
    // Unticking the only answer leaves none again.
    click(step.getWindow().getDecorView(), "BACK");
    click(step.getWindow().getDecorView(), "BACK");
    tap(step, R.id.button_next);
    assertNull(started());
    // Only the answers given on the first two steps were stored.
    assertEquals(Collections.singletonList("Weights"), preferences().getFilterType());
    assertEquals("HIIT", preferences().getFilterStyle());
  }

  /**
   * 30 minutes give 3 exercises a round: a warm-up round of warm-up exercises, then two rounds of
   * calisthenics for the legs or abs.
   */
  private static void assertGenerated(EditWorkoutActivity editor) {
    // Only sections and exercises are kept, so any other adapter rows do not shift the indexes.
    List<IItem> items = new ArrayList<>();
    for (IItem item : items(editor)) {
      if (item instanceof Section || item instanceof Exercise) {
        items.add(item);
      }
    }
    // The list holds 12 items: 3 section headers plus 3 exercises under each.
    assertEquals(12, items.size());
    for (int i = 0; i < items.size(); i++) {
      IItem item = items.get(i);
      // Every index divisible by 4 is a header: 0 gives "Warm Up", 4 gives "Round 1" (4/4) and 8
      // gives "Round 2"; indexes 1 to 3 are warm-up exercises, and 5 to 7 and 9 to 11 are round
      // exercises.
      if (i % 4 == 0) {
        assertEquals(i == 0 ? "Warm Up" : "Round " + i / 4, ((Section) item).title);
      } else if (i < 4) {
        assertEquals("Warm-up", ((Exercise) item).getWarmUp());
      } else {
        Exercise exercise = (Exercise) item;
        assertEquals("Calisthenics", exercise.getWorkoutType());
        // The muscle group is passed as the failure message, so a wrong group shows its value.
        assertTrue(exercise.getMuscleGroup(), Arrays.asList("LEGS", "ABS").contains(exercise.getMuscleGroup()));
        assertEquals("No Warm-up", exercise.getWarmUp());
      }
    }
  }
}
