/*
 * Keeps its own back stack of Robolectric activity controllers and moves it the way the system
 * would. start pushes the launcher; after each step, settle drains the main looper, opening every
 * started activity and popping every finished one. show then prints the top screen and saves its
 * picture. perform, find and show look at a showing dialog or popup menu before the activity, so
 * steps reach whatever is on top. Pictures are numbered by one counter for the whole run.
 */
package com.melsaria.chrisheria;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.melsaria.chrisheria.view.activities.LauncherActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * README's start command: runs the app from LauncherActivity under Robolectric with the stand-ins, as a
 * person would, and shows each screen: its visible text on stdout and a PNG under target/screens.
 * The person's steps come from -Dapp.steps, separated by ';': "tap:TEXT-OR-VIEW-ID",
 * "type:VIEW-ID=TEXT", "back", "wait:MILLISECONDS".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

  static {
    // The app's io work runs at once on the main thread here, so each step sees its results.
    RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
  }

  /**
   * The top of the deque is the screen in front: starts push it and finishes pop it.
   */
  private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
  /**
   * Pictures go under this directory, which start creates if it is missing.
   */
  private final File shots = new File("target/screens");
  /**
   * Number of the next picture; it becomes a two-digit prefix so the files sort in the order they
   * were taken.
   */
  private int shot;
  /**
   * Last toast printed. ShadowToast keeps reporting the latest toast, so the same text is not
   * printed again after later steps.
   */
  private String lastToast;

  @Test
  public void start() throws Exception {
    shots.mkdirs();
    screens.push(Robolectric.buildActivity(LauncherActivity.class).setup());
    settle();
    show("start");
    // Without -Dapp.steps only the start screen is shown. Blank pieces, such as the one after a
    // trailing ';', are skipped.
    for (String step : System.getProperty("app.steps", "").split(";")) {
      if (!step.trim().isEmpty()) {
        perform(step.trim());
        settle();
        show(step.trim());
      }
    }
  }

  private void perform(String step) {
    // Everything after the first ':' is the argument, so a typed text may itself contain ':'.
    // "back" takes no argument.
    String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    // A showing popup menu takes a tap first. Its item whose title matches, ignoring case, is
    // dismissed and then clicked through the menu's listener. With no match, the tap falls through
    // to the views.
    if (step.startsWith("tap:") && menu != null && shadowOf(menu).isShowing()) {
      for (int i = 0; i < menu.getMenu().size(); i++) {
        MenuItem item = menu.getMenu().getItem(i);
        if (item.getTitle().toString().equalsIgnoreCase(arg)) {
          menu.dismiss();
          shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
          return;
        }
      }
    }
    if (step.startsWith("tap:")) {
      View view = find(arg);
      // Climbs from a matched label to the nearest clickable ancestor, because a text inside a
      // button or row often does not handle clicks itself. If no ancestor is clickable, the
      // topmost view gets the click.
      while (!view.isClickable() && view.getParent() instanceof View) {
        view = (View) view.getParent();
      }
      view.performClick();
    } else if (step.startsWith("type:")) {
      // The split limit of 2 keeps any later '=' inside the text: "type:note=a=b" sets "a=b".
      // Without any '=', the second element is missing and indexing throws.
      String[] idAndText = arg.split("=", 2);
      ((TextView) find(idAndText[0])).setText(idAndText[1]);
    } else if (step.equals("back")) {
      // Back goes to a showing dialog before the activity, as the system gives it to the window in
      // front.
      Dialog dialog = showingDialog();
      if (dialog != null) {
        dialog.onBackPressed();
      } else {
        top().onBackPressed();
      }
    } else if (step.startsWith("wait:")) {
      // Advances the main looper's clock by the given milliseconds, running whatever was posted
      // for that span.
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
    } else {
      throw new IllegalArgumentException("unknown step " + step);
    }
  }

  /**
   * Runs what the app posted, waiting for its background work, and follows every screen it starts
   * or finishes.
   */
  private void settle() throws InterruptedException {
    // Stops after 10 quiet rounds in a row, after 30 rounds in all, or when the stack empties.
    // Each round idles one second of looper time, so settling spans at most 30 seconds. Any start
    // or finish resets the quiet count.
    for (int quiet = 0, round = 0; quiet < 10 && round < 30 && !screens.isEmpty(); round++) {
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
      // A short real pause gives work on other threads time to post back to the main looper before
      // the next check.
      Thread.sleep(20);
      // Only one started intent is taken per round, so a chain of starts is followed one screen
      // per round.
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      // An intent with no component, such as an implicit view action, is only printed and never
      // opened.
      if (next != null && next.getComponent() == null) {
        System.out.println("   [opens outside the app] " + next.getAction() + " " + next.getDataString());
      } else if (next != null) {
        open(next);
        quiet = 0;
      } else if (top().isFinishing()) {
        // The finished screen is destroyed, and its result code and intent reach the screen below
        // as an activity result. That screen is then restarted and resumed, as after a real
        // return.
        ActivityController<? extends Activity> done = screens.pop();
        Activity finished = done.get();
        done.pause().stop().destroy();
        if (!screens.isEmpty()) {
          Intent result = shadowOf(finished).getResultIntent();
          shadowOf(top()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), result);
          screens.peek().restart().resume();
        }
        quiet = 0;
      } else if (shadowOf(getMainLooper()).isIdle()) {
        quiet++;
      }
    }
  }

  /**
   * Applies the intent's task flags to the stack. CLEAR_TASK empties it. CLEAR_TOP pops down to an
   * existing instance of the target: with SINGLE_TOP that instance gets the intent and is reused,
   * otherwise it is destroyed too and a new one is built. Without a matching instance, CLEAR_TOP
   * changes nothing.
   */
  private void open(Intent intent) {
    int flags = intent.getFlags();
    if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
      while (!screens.isEmpty()) {
        screens.pop().pause().stop().destroy();
      }
    } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
      String target = intent.getComponent().getClassName();
      // Iterates a copy because the body pops from screens while looping.
      for (ActivityController<? extends Activity> c : new ArrayList<>(screens)) {
        if (c.get().getClass().getName().equals(target)) {
          while (!screens.peek().get().getClass().getName().equals(target)) {
            screens.pop().pause().stop().destroy();
          }
          if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            screens.peek().newIntent(intent).restart().resume();
            return;
          }
          screens.pop().pause().stop().destroy();
          break;
        }
      }
    }
    if (!screens.isEmpty()) {
      // The covered screen is paused and stopped but kept, so it can be restarted when the new one
      // finishes.
      screens.peek().pause().stop();
    }
    try {
      Class<? extends Activity> type =
            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      // setup takes the new activity through create, start, resume and visible with the intent
      // before it becomes the top.
      screens.push(Robolectric.buildActivity(type, intent).setup());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  private Activity top() {
    return screens.peek().get();
  }

  /** The dialog on top: the last one shown that is still showing. */
  private Dialog showingDialog() {
    List<Dialog> shown = ShadowDialog.getShownDialogs();
    for (int i = shown.size() - 1; i >= 0; i--) {
      if (shown.get(i).isShowing()) {
        return shown.get(i);
      }
    }
    return null;
  }

  private View find(String idOrText) {
    Dialog dialog = showingDialog();
    // The search root is a showing dialog's window when there is one, otherwise the top activity's
    // window.
    View root = dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    // The argument is tried first as a view id name in the app's package; getIdentifier returns 0
    // for an unknown name. If that fails, or the id is not under the root, the visible texts are
    // searched.
    int id = top().getResources().getIdentifier(idOrText, "id", top().getPackageName());
    View found = id != 0 ? root.findViewById(id) : null;
    if (found == null) {
      found = findText(root, idOrText);
    }
    if (found == null) {
      throw new IllegalStateException("nothing called '" + idOrText + "' on " + top().getLocalClassName());
    }
    return found;
  }

  private static View findText(View view, String text) {
    // Hidden or fully off-window views and their children are skipped, so text on a pager page
    // that is scrolled away cannot be tapped.
    if (!onScreen(view)) {
      return null;
    }
    // Matching ignores case and surrounding spaces, and the first match in depth-first order wins.
    if (view instanceof TextView && ((TextView) view).getText().toString().trim().equalsIgnoreCase(text)) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findText(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private void show(String step) throws Exception {
    if (screens.isEmpty()) {
      System.out.println("== " + step + " -> the app closed");
      return;
    }
    Activity activity = top();
    System.out.println("== " + step + " -> " + activity.getClass().getSimpleName());
    List<String> texts = new ArrayList<>();
    // Drawn first: a frame runs the views' pending scrolls (a ViewPager's page change), so the text
    // is that of the picture.
    Bitmap picture = draw(activity.getWindow().getDecorView());
    collect(activity.getWindow().getDecorView(), texts);
    System.out.println("   " + String.join(" | ", texts));
    // draw gives null for a window not laid out yet, and save then writes nothing.
    save(picture, activity.getClass().getSimpleName());
    Dialog dialog = showingDialog();
    if (dialog != null) {
      texts.clear();
      picture = draw(dialog.getWindow().getDecorView());
      collect(dialog.getWindow().getDecorView(), texts);
      System.out.println("   [dialog] " + String.join(" | ", texts));
      save(picture, activity.getClass().getSimpleName() + "-dialog");
    }
    // Only the titles of a showing menu are printed; no picture is taken of it.
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    if (menu != null && shadowOf(menu).isShowing()) {
      texts.clear();
      for (int i = 0; i < menu.getMenu().size(); i++) {
        texts.add(menu.getMenu().getItem(i).getTitle().toString());
      }
      System.out.println("   [menu] " + String.join(" | ", texts));
    }
    String toast = ShadowToast.getTextOfLatestToast();
    if (toast != null && !toast.equals(lastToast)) {
      System.out.println("   [toast] " + toast);
      lastToast = toast;
    }
  }

  /** Views scrolled or paged out of the window are not seen. */
  private static boolean onScreen(View view) {
    return view.isShown() && view.getGlobalVisibleRect(new Rect());
  }

  private static void collect(View view, List<String> texts) {
    if (!onScreen(view)) {
      return;
    }
    if (view instanceof EditText) {
      EditText edit = (EditText) view;
      // An edit field prints in brackets: its text when it has some, otherwise its hint, so an
      // empty field still shows what it is for.
      texts.add(edit.getText().length() > 0 ? "[" + edit.getText() + "]" : "[" + edit.getHint() + "]");
    } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      // Line breaks become spaces so each text stays on the one output line.
      texts.add(((TextView) view).getText().toString().replace('\n', ' '));
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), texts);
      }
    }
  }

  private static Bitmap draw(View root) {
    // A view that is not laid out has zero size, and createBitmap rejects zero dimensions, so no
    // picture is taken.
    if (root.getWidth() == 0 || root.getHeight() == 0) {
      return null;
    }
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    // A white background fills the areas the views leave unpainted, which would otherwise be
    // transparent in the PNG.
    bitmap.eraseColor(Color.WHITE);
    root.draw(new Canvas(bitmap));
    return bitmap;
  }

  private void save(Bitmap bitmap, String name) throws Exception {
    if (bitmap == null) {
      return;
    }
    // The counter grows with every picture, dialog pictures included; the fourth picture, of a
    // login screen, would be 03-LoginActivity.png.
    File file = new File(shots, String.format("%02d-%s.png", shot++, name));
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value has no effect here.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("   (picture: " + file.getPath() + ")");
  }
}
