/*
 * Drives the workout screens end to end under Robolectric by tapping real views, then checks both
 * what the screens show and the documents written to Firestore. Each test creates an account
 * through Screens and logs in, opens CreateWorkoutActivity and then EditWorkoutActivity, and calls
 * follow() to take each activity the previous tap started. Results between activities are handed
 * over by hand with receiveResult, because a test activity does not get them on its own. settle()
 * follows every action so that pending UI work and Firestore callbacks finish before the next
 * read. The static helpers read the editor's adapter as text rows and read stored documents as
 * maps.
 */
package com.melsaria.chrisheria;

import static com.melsaria.chrisheria.Screens.follow;
import static com.melsaria.chrisheria.Screens.settle;
import static com.melsaria.chrisheria.Screens.started;
import static com.melsaria.chrisheria.Screens.tap;
import static com.melsaria.chrisheria.Screens.toast;
import static com.melsaria.chrisheria.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.melsaria.chrisheria.model.AddWarmUpHeader;
import com.melsaria.chrisheria.model.Exercise;
import com.melsaria.chrisheria.model.Section;
import com.melsaria.chrisheria.model.SimpleExercise;
import com.melsaria.chrisheria.util.UserUtil;
import com.melsaria.chrisheria.view.activities.CreateWorkoutActivity;
import com.melsaria.chrisheria.view.activities.EditWorkoutActivity;
import com.melsaria.chrisheria.view.activities.ProgramDetailsActivity;
import com.melsaria.chrisheria.view.activities.SearchActivity;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;
import com.melsaria.chrisheria.view.activities.WorkoutDetailsActivity;
import com.melsaria.chrisheria.view.activities.WorkoutsInCollectionActivity;
import com.mikepenz.fastadapter.AbstractAdapter;
import com.mikepenz.fastadapter.IItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creating a workout (build your own; the generator is kept for pro users), editing it and saving
 * it into a collection or a program, and creating a program, from the Workouts tab through the
 * real screens. GeneratorJobsTest covers the generator and uses the helpers here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class EditWorkoutJobsTest {

  /**
   * Every test and workoutsTab use this one account, and each creates it before logging in with
   * it.
   */
  private static final String EMAIL = "ana@example.com";
  private static final String PASSWORD = "secret1";

  @Test
  public void createOffersAnEmptyWorkoutAndKeepsTheGeneratorForPro() {
    // Without pro membership, the create screen has to show its upgrade banner.
    CreateWorkoutActivity create = createWorkout(workoutsTab(false));
    assertEquals(View.VISIBLE, create.findViewById(R.id.acw_tv_upgrade_to_pro).getVisibility());

    tap(create, R.id.acw_fl_build_your_own);
    EditWorkoutActivity editor = follow(EditWorkoutActivity.class);
    // A new workout starts with the add-warm-up header and a single round of 3 sets, which rows()
    // renders as these two strings.
    assertEquals(Arrays.asList("+ warm-up", "Round 1 (3)"), rows(editor));
    assertEquals("", ((TextView) editor.findViewById(R.id.name_workout)).getText().toString());
    assertEquals(View.GONE, editor.findViewById(R.id.toolbar_iv_refresh_generator).getVisibility());

    // For a non-pro user the generator tile opens a limit dialog and no activity, so started()
    // must be null.
    tap(create, R.id.acw_fl_workout_generator);
    Dialog limit = ShadowDialog.getLatestDialog();
    assertTrue(limit.isShowing());
    assertNull(started());
    limit.findViewById(R.id.dwgle_tv_upgrade_to_pro).performClick();
    settle();
    // The pro flow answers in a dialog of its own: no purchase goes through here.
    Dialog answer = ShadowDialog.getLatestDialog();
    assertFalse(limit.isShowing());
    assertTrue(answer != limit && answer.isShowing());
    answer.dismiss();

    tap(create, R.id.acw_tv_upgrade_to_pro);
    // The upgrade banner opens yet another dialog, and the user stays non-pro because no purchase
    // is made.
    assertTrue(ShadowDialog.getLatestDialog() != answer && ShadowDialog.getLatestDialog().isShowing());
    assertFalse(UserUtil.isUserPro());
    assertNull(started());
  }

  @Test
  public void buildAWorkoutEditItAndSaveItIntoANewCollection() {
    String uid = Screens.createAccount(EMAIL, PASSWORD);
    TabsWorkoutActivity tabs = Screens.logInFromStart(EMAIL, PASSWORD);
    EditWorkoutActivity editor = buildYourOwn(tabs);
    View screen = editor.getWindow().getDecorView();

    addExerciseAtTheEnd(editor);
    SearchActivity search = follow(SearchActivity.class);
    type(search, R.id.edit_search, "squat");
    settle();
    // The order of the search results is asserted as well, not just which results appear.
    assertEquals(Arrays.asList("Bodyweight Squat", "Jump Squat", "Goblet Squat", "Pistol Squat"),
          names(search));
    pick(editor, search, "Goblet Squat");
    addExerciseAtTheEnd(editor);
    pick(editor, search("plank"), "Plank");
    assertEquals(Arrays.asList("+ warm-up", "Round 1 (3)", "Goblet Squat", "Plank"), rows(editor));

    // Reps through the value dialog, sets with the round's plus button.
    setReps(editor, 3, "45");
    // Position 3 is Plank: 0 is the warm-up header, 1 is Round 1, 2 is Goblet Squat and 3 is
    // Plank. Adapter positions and rows() indices line up because the footer is always last.
    assertEquals(45, ((Exercise) items(editor).get(3)).getReps());
    // Position 1 is round 1's header, and its plus button raises the sets from 3 to 4, which later
    // shows as "Round 1 (4)".
    row(screen, R.id.recycler_view, 1).findViewById(R.id.si_b_plus_sets).performClick();
    settle();

    // A second round, and a warm-up whose exercise is added from the first round's header.
    click(screen, "+ Add round");
    addExerciseAtTheEnd(editor);
    pick(editor, search("push-up"), "Push-Up");
    click(screen, "+ Add warm-up");
    // Once the warm-up section takes position 0, position 1 is round 1's header. The next
    // assertion shows that Jumping Jacks still lands under the warm-up.
    row(screen, R.id.recycler_view, 1).findViewById(R.id.si_rl_add_exercise).performClick();
    settle();
    pick(editor, search("jumping"), "Jumping Jacks");
    assertEquals(Arrays.asList("Warm Up (3)", "Jumping Jacks", "Round 1 (4)", "Goblet Squat", "Plank",
          "Round 2 (3)", "Push-Up"), rows(editor));

    // Dragging the warm-up's only exercise into round 1 leaves the warm-up empty, so it goes.
    editor.itemTouchOnMove(1, 2);
    editor.itemTouchDropped(1, 2);
    settle();
    assertEquals(Arrays.asList("+ warm-up", "Round 1 (4)", "Jumping Jacks", "Goblet Squat", "Plank",
          "Round 2 (3)", "Push-Up"), rows(editor));

    // Position 4 is Plank. After Plank is deleted, position 4 is round 2's header, so the next tap
    // deletes round 2 together with Push-Up.
    row(screen, R.id.recycler_view, 4).findViewById(R.id.delete_item).performClick();
    settle();
    row(screen, R.id.recycler_view, 4).findViewById(R.id.delete_round).performClick();
    settle();
    assertEquals(Arrays.asList("+ warm-up", "Round 1 (4)", "Jumping Jacks", "Goblet Squat"), rows(editor));

    saveInto(editor, "Leg day", "New collection", "Legs");

    List<Map<String, Object>> workouts = documents("users/" + uid + "/workouts");
    assertEquals(1, workouts.size());
    assertEquals("Leg day", workouts.get(0).get("name"));
    assertEquals("Legs", workouts.get(0).get("collection"));
    // hasWarmup is false because the warm-up was emptied and removed before saving.
    assertEquals(false, workouts.get(0).get("hasWarmup"));
    List<String> saved = new ArrayList<>();
    // Each exercise becomes one string of the form "position name round N xSets". The strings are
    // sorted, so the assertion does not depend on the order the query returns them in.
    for (Map<String, Object> exercise : documents("users/" + uid + "/workouts/" + workouts.get(0).get("_id") + "/exercises")) {
      saved.add(exercise.get("exercisePosition") + " " + exercise.get("name") + " round "
            + exercise.get("roundPosition") + " x" + exercise.get("totalSets"));
    }
    Collections.sort(saved);
    // exercisePosition counts from 0 and roundPosition from 1. Both exercises carry round 1's 4
    // sets.
    assertEquals(Arrays.asList("0 Jumping Jacks round 1 x4", "1 Goblet Squat round 1 x4"), saved);

    // After a save the app returns to the tabs screen, where the new collection has to appear.
    TabsWorkoutActivity home = follow(TabsWorkoutActivity.class);
    List<String> shown = texts(home.getWindow().getDecorView());
    assertTrue(shown.toString(), shown.contains("Legs"));
  }

  @Test
  public void editASavedWorkoutFromItsDetailsAndSaveItInPlace() {
    String uid = Screens.createAccount(EMAIL, PASSWORD);
    TabsWorkoutActivity tabs = Screens.logInFromStart(EMAIL, PASSWORD);
    EditWorkoutActivity editor = buildYourOwn(tabs);
    addExerciseAtTheEnd(editor);
    pick(editor, search("plank"), "Plank");
    // This workout gets a warm-up (Torso Twists), so its saved hasWarmup is expected to be true.
    click(editor.getWindow().getDecorView(), "+ Add warm-up");
    row(editor.getWindow().getDecorView(), R.id.recycler_view, 1).findViewById(R.id.si_rl_add_exercise).performClick();
    settle();
    pick(editor, search("torso"), "Torso Twists");
    saveInto(editor, "Core", "New collection", "Abs");

    // A second workout, without a warm-up, into the collection that now exists.
    editor = buildYourOwn(follow(TabsWorkoutActivity.class));
    addExerciseAtTheEnd(editor);
    pick(editor, search("push"), "Push-Up");
    // A null new-collection name means the picker row "Abs" selects the existing collection, so no
    // name dialog opens.
    saveInto(editor, "Chest", "Abs", null);
    tabs = follow(TabsWorkoutActivity.class);
    assertTrue(texts(tabs.getWindow().getDecorView()).contains("Abs"));

    click(tabs.getWindow().getDecorView(), "Abs");
    WorkoutsInCollectionActivity collection = follow(WorkoutsInCollectionActivity.class);
    click(collection.getWindow().getDecorView(), "Chest");
    WorkoutDetailsActivity details = follow(WorkoutDetailsActivity.class);
    tap(details, R.id.tt_edit);
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    // The popup's listener is called directly with the edit item, which acts as choosing that item
    // from the menu.
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_edit));
    editor = follow(EditWorkoutActivity.class);
    assertEquals("Chest", ((TextView) editor.findViewById(R.id.name_workout)).getText().toString());
    // Reopening a saved workout rebuilds its name and rows from storage.
    assertEquals(Arrays.asList("+ warm-up", "Round 1 (3)", "Push-Up"), rows(editor));

    setReps(editor, 2, "30");
    type(editor, R.id.name_workout, "Chest day");
    tap(editor, R.id.save_button);
    assertTrue(editor.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    // Each result is passed up by hand, from editor to details to the collection list. Details
    // finishes when it receives RESULT_OK and forwards its own result, which makes the collection
    // list show the new name.
    shadowOf(details).receiveResult(editor.getIntent(), Activity.RESULT_OK, shadowOf(editor).getResultIntent());
    settle();
    assertTrue(details.isFinishing());
    shadowOf(collection).receiveResult(details.getIntent(), Activity.RESULT_OK, shadowOf(details).getResultIntent());
    settle();
    assertTrue(texts(collection.getWindow().getDecorView()).contains("Chest day"));

    Map<String, String> names = new HashMap<>();
    for (Map<String, Object> workout : documents("users/" + uid + "/workouts")) {
      // Collection and hasWarmup are folded into one string per workout name, so one map equality
      // checks both workouts at once.
      names.put((String) workout.get("name"), workout.get("collection") + " " + workout.get("hasWarmup"));
      if ("Chest day".equals(workout.get("name"))) {
        List<Map<String, Object>> exercises = documents("users/" + uid + "/workouts/" + workout.get("_id") + "/exercises");
        assertEquals(1, exercises.size());
        // Firestore returns numbers as Long, so the value goes through Number before it is
        // compared.
        assertEquals(30L, ((Number) exercises.get(0).get("reps")).longValue());
        assertEquals(1L, ((Number) exercises.get(0).get("roundPosition")).longValue());
      }
    }
    Map<String, String> expected = new HashMap<>();
    expected.put("Core", "Abs true");
    expected.put("Chest day", "Abs false");
    assertEquals(expected, names);
  }

  @Test
  public void newProgramIsListedOpensAndTakesAGeneratedWorkout() {
    String uid = Screens.createAccount(EMAIL, PASSWORD);
    TabsWorkoutActivity tabs = Screens.logInFromStart(EMAIL, PASSWORD);
    tap(tabs, R.id.fcp_fab_new_program);
    Dialog dialog = ShadowDialog.getLatestDialog();
    // The dialog's field is filled directly and not through type(), because the field lives in the
    // dialog's window, not in an activity.
    enter(dialog.getWindow().getDecorView(), R.id.dnp_et_program_name, "Summer");
    dialog.findViewById(R.id.rb_type_weights).performClick();
    dialog.findViewById(R.id.rb_difficulty_advanced).performClick();
    dialog.findViewById(R.id.dnp_save).performClick();
    settle();
    assertFalse(dialog.isShowing());
    assertTrue(texts(tabs.getWindow().getDecorView()).contains("Summer"));

    // Saving the program opens its details screen.
    ProgramDetailsActivity program = follow(ProgramDetailsActivity.class);
    View screen = program.getWindow().getDecorView();
    // The details screen lists the name and type in lower case, as the assertion shows.
    assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("summer", "weights")));
    click(screen, "+ Add workout");
    click(screen, "Add Workout");
    EditWorkoutActivity editor = follow(EditWorkoutActivity.class);
    // Adding a workout to a program opens the editor already filled in. The only check is that
    // there are more than 4 rows, since the content is generated.
    assertTrue(rows(editor).toString(), rows(editor).size() > 4);
    type(editor, R.id.name_workout, "Day 1");
    tap(editor, R.id.save_button);

    assertTrue(texts(follow(ProgramDetailsActivity.class).getWindow().getDecorView()).contains("Day 1"));
    // Reopening the program from the tabs must still list "Day 1", so the workout was read back
    // from what was saved.
    click(tabs.getWindow().getDecorView(), "Summer");
    assertTrue(texts(follow(ProgramDetailsActivity.class).getWindow().getDecorView()).contains("Day 1"));
    List<Map<String, Object>> programs = documents("users/" + uid + "/programs");
    assertEquals(1, programs.size());
    List<Map<String, Object>> workouts = documents("users/" + uid + "/programs/" + programs.get(0).get("_id") + "/workouts");
    assertEquals(1, workouts.size());
    assertEquals("Day 1", workouts.get(0).get("name"));
  }

  @Test
  public void editorRemovesEmptiedRoundsRenumbersAndGuardsItsFirstSlots() {
    Screens.createAccount(EMAIL, PASSWORD);
    EditWorkoutActivity editor = buildYourOwn(Screens.logInFromStart(EMAIL, PASSWORD));
    View screen = editor.getWindow().getDecorView();
    // Each pair is a search word and the exercise picked from its results, one pair per round.
    String[][] rounds = {{"plank", "Plank"}, {"burpee", "Burpee"}, {"pull", "Pull-Up"}};
    for (int i = 0; i < rounds.length; i++) {
      if (i > 0) {
        // The first round already exists, so "+ Add round" is tapped only for rounds 2 and 3.
        click(screen, "+ Add round");
      }
      addExerciseAtTheEnd(editor);
      pick(editor, search(rounds[i][0]), rounds[i][1]);
    }
    assertEquals(Arrays.asList("+ warm-up", "Round 1 (3)", "Plank", "Round 2 (3)", "Burpee",
          "Round 3 (3)", "Pull-Up"), rows(editor));

    // Removing the only exercise of round 2 removes that round; round 3 becomes round 2.
    row(screen, R.id.recycler_view, 4).findViewById(R.id.delete_item).performClick();
    settle();
    assertEquals(Arrays.asList("+ warm-up", "Round 1 (3)", "Plank", "Round 2 (3)", "Pull-Up"), rows(editor));

    // Sets go down to 1 and no further.
    for (int i = 0; i < 3; i++) {
      // Three taps starting at 3 sets give 2, then 1, then 1 again, because the count stops at 1.
      row(screen, R.id.recycler_view, 1).findViewById(R.id.si_b_minus_sets).performClick();
      settle();
    }
    assertEquals("Round 1 (1)", rows(editor).get(1));

    // Without a warm-up, nothing is dropped onto the header or the first round's heading.
    editor.itemTouchOnMove(2, 1);
    editor.itemTouchOnMove(2, 0);
    settle();
    assertEquals(Arrays.asList("+ warm-up", "Round 1 (1)", "Plank", "Round 2 (3)", "Pull-Up"), rows(editor));
    // Moving round 1's only exercise down empties round 1, which is removed on the drop.
    editor.itemTouchOnMove(2, 3);
    editor.itemTouchDropped(2, 3);
    settle();
    assertEquals(Arrays.asList("+ warm-up", "Round 1 (3)", "Plank", "Pull-Up"), rows(editor));
  }

  @Test
  public void harmlessMistakesAreCheckedWhereTheScreensCheckThem() {
    String uid = Screens.createAccount(EMAIL, PASSWORD);
    TabsWorkoutActivity tabs = Screens.logInFromStart(EMAIL, PASSWORD);
    EditWorkoutActivity editor = buildYourOwn(tabs);

    // An empty search lists the whole exercise library, a word nothing has lists nothing, and
    // leaving without a pick changes nothing.
    addExerciseAtTheEnd(editor);
    SearchActivity search = search("zzz");
    // A word that matches nothing produces an empty list, not an error.
    assertEquals(Collections.emptyList(), names(search));
    type(search, R.id.edit_search, "");
    settle();
    // Clearing the query lists the whole library of 45 exercises.
    assertEquals(45, names(search).size());
    tap(search, R.id.toolbar_back);
    assertTrue(search.isFinishing());
    // The back button's result is delivered like a pick would be, and it must leave the editor's
    // rows unchanged.
    shadowOf(editor).receiveResult(search.getIntent(), shadowOf(search).getResultCode(),
          shadowOf(search).getResultIntent());
    settle();
    assertEquals(Arrays.asList("+ warm-up", "Round 1 (3)"), rows(editor));

    // No name: a toast, and no collection picker.
    Dialog before = ShadowDialog.getLatestDialog();
    tap(editor, R.id.save_button);
    assertEquals(editor.getString(R.string.enter_workout_name_before_saving), toast());
    assertEquals(before, ShadowDialog.getLatestDialog());

    // A new collection without a name is not saved, and its dialog stays open.
    type(editor, R.id.name_workout, "Nameless");
    tap(editor, R.id.save_button);
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "New collection");
    // The new-collection name dialog is the fragment tagged "collection", as saveInto also
    // expects.
    DialogFragment collection = (DialogFragment) editor.getFragmentManager().findFragmentByTag("collection");
    enter(collection.getDialog().getWindow().getDecorView(), R.id.name, "");
    collection.getDialog().findViewById(R.id.done).performClick();
    settle();
    // With an empty name the dialog stays open, the editor keeps running and no workout document
    // is written.
    assertTrue(collection.getDialog().isShowing());
    assertFalse(editor.isFinishing());
    assertEquals(0, documents("users/" + uid + "/workouts").size());

    // A program needs a name, a type and a difficulty.
    tap(tabs, R.id.fcp_fab_new_program);
    Dialog program = ShadowDialog.getLatestDialog();
    program.findViewById(R.id.dnp_save).performClick();
    settle();
    // A save with no name, type or difficulty is refused with a toast.
    assertEquals(tabs.getString(R.string.new_program_dialog), toast());
    enter(program.getWindow().getDecorView(), R.id.dnp_et_program_name, "Summer");
    program.findViewById(R.id.rb_type_weights).performClick();
    // A name and a type without a difficulty are still refused: the dialog stays open, no screen
    // starts and no program is stored.
    program.findViewById(R.id.dnp_save).performClick();
    settle();
    assertTrue(program.isShowing());
    assertNull(started());
    assertEquals(0, documents("users/" + uid + "/programs").size());
  }

  // ---------------------------------------------------------------------------------------------

  /** Creates the account (pro when asked, written as the server would) and logs in from the start. */
  static TabsWorkoutActivity workoutsTab(boolean pro) {
    // The account is created first so that its uid can be used to write membership before login.
    String uid = Screens.createAccount(EMAIL, PASSWORD);
    if (pro) {
      Map<String, Object> membership = new HashMap<>();
      membership.put("proMembership", true);
      // Setting proMembership on the user's document makes the user pro. settle() lets the write
      // finish before the login reads it.
      FirebaseFirestore.getInstance().collection("users").document(uid).update(membership);
      settle();
    }
    return Screens.logInFromStart(EMAIL, PASSWORD);
  }

  /** The Workouts tab's add-workout button. */
  static CreateWorkoutActivity createWorkout(TabsWorkoutActivity tabs) {
    // The new-workout button starts CreateWorkoutActivity, which follow() takes.
    tap(tabs, R.id.fcp_fab_new_workout);
    return follow(CreateWorkoutActivity.class);
  }

  /** The editor's list as text ("+ warm-up", "Round 1 (3)", exercise names), without its footer. */
  static List<String> rows(EditWorkoutActivity editor) {
    // Section titles are trimmed and shown with their set count, so "Round 1" with 3 sets becomes
    // "Round 1 (3)". Any other item kind, such as the footer, is skipped.
    List<String> rows = new ArrayList<>();
    for (IItem item : items(editor)) {
      if (item instanceof AddWarmUpHeader) {
        rows.add("+ warm-up");
      } else if (item instanceof Section) {
        rows.add(((Section) item).title.trim() + " (" + ((Section) item).sets + ")");
      } else if (item instanceof Exercise) {
        rows.add(((Exercise) item).getName());
      }
    }
    return rows;
  }

  @SuppressWarnings("unchecked")
  static List<IItem> items(Activity activity) {
    // The cast assumes the list's adapter is a FastAdapter AbstractAdapter of IItem. The editor
    // and the search screen both use R.id.recycler_view for it.
    AbstractAdapter<IItem> adapter =
          (AbstractAdapter<IItem>) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
    List<IItem> items = new ArrayList<>();
    // The items are copied position by position, so the indices returned match adapter positions,
    // including the footer row at the end.
    for (int i = 0; i < adapter.getItemCount(); i++) {
      items.add(adapter.getItem(i));
    }
    return items;
  }

  private static EditWorkoutActivity buildYourOwn(TabsWorkoutActivity tabs) {
    // The build-your-own tile opens an empty editor.
    tap(createWorkout(tabs), R.id.acw_fl_build_your_own);
    return follow(EditWorkoutActivity.class);
  }

  /**
   * Names the workout and saves it into the collection picked by its row, or, for "New
   * collection", into a collection of the given new name.
   */
  static void saveInto(EditWorkoutActivity editor, String name, String row, String newCollection) {
    // The name is typed first, because saving without one only shows a toast.
    type(editor, R.id.name_workout, name);
    tap(editor, R.id.save_button);
    // The save button's picker is the latest dialog, and the collection or "New collection" is
    // chosen by its shown text.
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), row);
    if (newCollection != null) {
      DialogFragment dialog = (DialogFragment) editor.getFragmentManager().findFragmentByTag("collection");
      enter(dialog.getDialog().getWindow().getDecorView(), R.id.name, newCollection);
      dialog.getDialog().findViewById(R.id.done).performClick();
      settle();
    }
    // A finishing editor shows that the save went through. A refused save would fail here.
    assertTrue(editor.isFinishing());
  }

  /** Sets the reps of the exercise at position through the value dialog its reps open. */
  private static void setReps(EditWorkoutActivity editor, int position, String reps) {
    // position is an adapter position, and its reps field opens the dialog tagged "set_reps_secs".
    row(editor.getWindow().getDecorView(), R.id.recycler_view, position).findViewById(R.id.detail_reps).performClick();
    settle();
    DialogFragment dialog = (DialogFragment) editor.getFragmentManager().findFragmentByTag("set_reps_secs");
    // The value dialog reuses the same name and done ids as the collection name dialog.
    enter(dialog.getDialog().getWindow().getDecorView(), R.id.name, reps);
    dialog.getDialog().findViewById(R.id.done).performClick();
    settle();
  }

  /** The footer's add-exercise row, which adds to the last round. */
  private static void addExerciseAtTheEnd(EditWorkoutActivity editor) {
    View screen = editor.getWindow().getDecorView();
    // The last adapter item is the footer, so index size - 1 reaches the footer's add-exercise
    // row.
    row(screen, R.id.recycler_view, items(editor).size() - 1).findViewById(R.id.fw_rl_add_exercise).performClick();
    settle();
  }

  /** Opens the search screen from the editor's last add-exercise tap and searches. */
  private static SearchActivity search(String text) {
    // This takes the SearchActivity that the last add-exercise tap started, so an add-exercise tap
    // must come just before it.
    SearchActivity search = follow(SearchActivity.class);
    type(search, R.id.edit_search, text);
    settle();
    return search;
  }

  /** The exercise names the search screen lists. */
  private static List<String> names(SearchActivity search) {
    List<String> names = new ArrayList<>();
    for (IItem item : items(search)) {
      // Every search row is cast to SimpleExercise. The list indices match adapter positions,
      // which pick() relies on.
      names.add(((SimpleExercise) item).getName());
    }
    return names;
  }

  /** Ticks the named exercise on the search screen and hands the result back to the editor. */
  private static void pick(EditWorkoutActivity editor, SearchActivity search, String name) {
    View list = search.findViewById(R.id.recycler_view);
    // The exercise's index in names() is used directly as its adapter position.
    int position = names(search).indexOf(name);
    assertTrue(name + " not listed", position >= 0);
    // Ticking the check icon picks the exercise and finishes the search screen, which the next
    // assertion checks.
    row(list, R.id.recycler_view, position).findViewById(R.id.ipe_iv_check_uncompleted).performClick();
    settle();
    assertTrue(search.isFinishing());
    // The search result is passed to the editor by hand, as the real return would pass it.
    shadowOf(editor).receiveResult(search.getIntent(), shadowOf(search).getResultCode(),
          shadowOf(search).getResultIntent());
    settle();
  }

  /** The documents of a collection in the Firestore stand-in, each with its id as "_id". */
  static List<Map<String, Object>> documents(String path) {
    List<Map<String, Object>> documents = new ArrayList<>();
    // The listener fills the list. settle() lets the query complete first, and if it never
    // succeeds the list comes back empty.
    FirebaseFirestore.getInstance().collection(path).get().addOnSuccessListener(snapshot -> {
      for (QueryDocumentSnapshot document : snapshot) {
        Map<String, Object> data = new HashMap<>(document.getData());
        // The document id is stored under "_id" so that callers can build subcollection paths such
        // as "/workouts/<id>/exercises".
        data.put("_id", document.getId());
        documents.add(data);
      }
    });
    settle();
    return documents;
  }

  private static void enter(View root, int id, String text) {
    ((TextView) root.findViewById(id)).setText(text);
  }

  /** The texts shown under root, in order. */
  private static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    // A view that is not shown is skipped along with all of its children. The result is in
    // depth-first order, and each text is trimmed.
    if (view.isShown()) {
      if (view instanceof TextView) {
        texts.add(((TextView) view).getText().toString().trim());
      }
      if (view instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
          texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
      }
    }
    return texts;
  }

  /** The view of the list row at position, scrolled into sight. */
  private static View row(View root, int listId, int position) {
    RecyclerView list = root.findViewById(listId);
    // Scrolling first makes the RecyclerView bind a holder for the position. Without it,
    // findViewHolderForAdapterPosition can return null for rows that are off screen.
    list.scrollToPosition(position);
    settle();
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    assertNotNull("no row at " + position, holder);
    return holder.itemView;
  }

  /** Taps the shown text under root, as a person would: its nearest clickable view. */
  static void click(View root, String text) {
    View view = find(root, text);
    assertNotNull("'" + text + "' is not shown", view);
    // Walking up the parents reaches the nearest clickable ancestor. If none is clickable, the
    // click goes to the topmost View in the chain.
    while (!view.isClickable() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    view.performClick();
    settle();
  }

  private static View find(View view, String text) {
    // Hidden subtrees are never searched. The first shown TextView whose trimmed text equals the
    // given text wins, in depth-first order.
    if (!view.isShown()) {
      return null;
    }
    if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
