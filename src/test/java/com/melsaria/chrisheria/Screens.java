package com.melsaria.chrisheria;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.melsaria.chrisheria.model.User;
import com.melsaria.chrisheria.persistance.Repository;
import com.melsaria.chrisheria.util.AppPreferences;
import com.melsaria.chrisheria.view.activities.LauncherActivity;
import com.melsaria.chrisheria.view.activities.LoginActivity;
import com.melsaria.chrisheria.view.activities.OnBoardingActivity;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;
import com.melsaria.chrisheria.view.activities.WelcomeActivity;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Test helpers that drive the app as a person would: they run what the app posted and its
 * background work, and open the screens it starts.
 */
final class Screens {

  static {
    // Work the app starts on the io scheduler runs at once on the test's thread, so that settle()
    // sees every result it posts.
    RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
  }

  private Screens() {
  }

  /**
   * Runs posted and delayed work until the app has been idle for a while (a screen that animates
   * for ever gets 20 seconds).
   */
  static void settle() {
    for (int quiet = 0, round = 0; quiet < 6 && round < 20; round++) {
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
      try {
        Thread.sleep(15);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
      quiet = shadowOf(getMainLooper()).isIdle() ? quiet + 1 : 0;
    }
  }

  static <T extends Activity> T open(Class<T> type) {
    return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
  }

  static <T extends Activity> T open(Class<T> type, Intent intent) {
    clicksEnabled();
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    settle();
    return activity;
  }

  /**
   * ButterKnife ignores clicks until a posted runnable turns them back on; a test that ends right
   * after a click drops that runnable with its looper, which would leave the next test's clicks
   * ignored (the flag is static and outlives the test).
   */
  private static void clicksEnabled() {
    try {
      Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
      enabled.setAccessible(true);
      enabled.setBoolean(null, true);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The screen the app started last, checked to be of the given type, and opened. */
  static <T extends Activity> T follow(Class<T> type) {
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("no screen was started", intent);
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return open(type, intent);
  }

  /** The class of the screen the app started last, or null. */
  static String started() {
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    return intent == null ? null : intent.getComponent().getClassName();
  }

  static void tap(Activity activity, int id) {
    activity.findViewById(id).performClick();
    settle();
  }

  static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
  }

  static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  static AppPreferences preferences() {
    return new AppPreferences(RuntimeEnvironment.getApplication());
  }

  /** Creates an account and its user document through the app's Repository; returns its uid. */
  static String createAccount(String email, String password) {
    String[] uid = new String[1];
    new Repository().createUser(email, password).subscribe(user -> uid[0] = user.getUid());
    settle();
    assertNotNull("account not created", uid[0]);
    return uid[0];
  }

  /**
   * Runs the app from its start with this existing account, as a person would: launcher, welcome,
   * log in, onboarding. Returns the Tabs screen it lands on.
   */
  static TabsWorkoutActivity logInFromStart(String email, String password) {
    open(LauncherActivity.class);
    tap(follow(WelcomeActivity.class), R.id.aw_btn_login);
    LoginActivity login = follow(LoginActivity.class);
    type(login, R.id.al_tiet_email, email);
    type(login, R.id.al_tiet_password, password);
    tap(login, R.id.al_btn_login);
    tap(follow(OnBoardingActivity.class), R.id.next);
    return follow(TabsWorkoutActivity.class);
  }

  /** Stores the signed-in user as login does, skipping onboarding unless asked. */
  static User signIn(String email, String password, boolean firstTime) {
    User user = new User();
    user.setUid(createAccount(email, password));
    user.setEmail(email);
    preferences().setUser(user);
    preferences().setFirstTime(firstTime);
    return user;
  }
}
