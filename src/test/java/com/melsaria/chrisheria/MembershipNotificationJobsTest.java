/*
 * Drives the app's own screens under Robolectric to check three things: a user who is not pro
 * cannot buy a membership from the app; pro-only controls switch only after the server's user
 * document gains proMembership and the app restarts; and an announcement message becomes one
 * notification that reopens the app. Each test creates an account and logs in from the launcher
 * through the Screens helpers. It then taps views and reads back dialogs, the stored user, the
 * Firestore document or the notification manager. The private helpers wrap lookups the tests
 * repeat: restarting from the launcher, reading the bottom menu, reading the showing alert's
 * message, fetching a user document after settle, and opening a featured workout by its title.
 */
package com.melsaria.chrisheria;

import static com.melsaria.chrisheria.Screens.follow;
import static com.melsaria.chrisheria.Screens.settle;
import static com.melsaria.chrisheria.Screens.started;
import static com.melsaria.chrisheria.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.melsaria.chrisheria.service.MyFirebaseMessagingService;
import com.melsaria.chrisheria.util.UserUtil;
import com.melsaria.chrisheria.view.activities.LauncherActivity;
import com.melsaria.chrisheria.view.activities.ProfileActivity;
import com.melsaria.chrisheria.view.activities.PublicWorkoutDetailsActivity;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;
import com.melsaria.chrisheria.view.fragments.MembershipInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The membership tab and the pro flow, and announcements, through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class MembershipNotificationJobsTest {

  /**
   * Both upgrade tests compare the alert against this text, so the membership tab and the workout
   * details are held to the same message.
   */
  private static final String NOT_COMPLETED =
        "The purchase could not be completed. Your membership has not changed.";

  @Test
  public void upgradeFromTheMembershipTabDoesNotGoThrough() {
    String uid = Screens.createAccount("ana@example.com", "secret1");
    TabsWorkoutActivity tabs = Screens.logInFromStart("ana@example.com", "secret1");
    assertNotNull(menu(tabs).findItem(R.id.navigation_membership));

    tap(tabs, R.id.navigation_membership);
    assertTrue(tabs.getSupportFragmentManager().findFragmentById(R.id.main_content)
          instanceof MembershipInfoFragment);
    tap(tabs, R.id.membership_info_button);

    assertEquals(NOT_COMPLETED, message(ShadowAlertDialog.getLatestAlertDialog()));
    assertFalse(UserUtil.isUserPro());
    // The failed purchase never writes the field, so the document read back has no proMembership
    // key at all and get returns null rather than false.
    assertNull(user(uid).get("proMembership"));
  }

  @Test
  public void proContentStaysLockedUntilTheServerMakesTheUserPro() {
    String uid = Screens.createAccount("ana@example.com", "secret1");
    TabsWorkoutActivity tabs = Screens.logInFromStart("ana@example.com", "secret1");

    // Not pro: the pro workout offers Upgrade, which does not go through.
    PublicWorkoutDetailsActivity details = openFeaturedWorkout(tabs, "weighted strength");
    assertEquals(View.VISIBLE, details.findViewById(R.id.awds_upgrade_to_pro).getVisibility());
    assertEquals(View.GONE, details.findViewById(R.id.awds_download_workout).getVisibility());
    tap(details, R.id.awds_upgrade_to_pro);
    assertEquals(NOT_COMPLETED, message(ShadowAlertDialog.getLatestAlertDialog()));
    assertEquals(View.VISIBLE, details.findViewById(R.id.awds_upgrade_to_pro).getVisibility());

    // The server records a real purchase. Tabs stores the refreshed user when it opens, and
    // picks its tabs from the stored user when the app starts again.
    FirebaseFirestore.getInstance().collection("users").document(uid).update("proMembership", true);
    // settle runs before the relaunch so that the update has completed by the time Tabs opens and
    // refreshes the stored user.
    settle();
    tabs = startAgain();
    assertTrue(UserUtil.isUserPro());
    // After the first restart the stored user is already pro, but the tabs were chosen from the
    // older stored copy, so the membership tab is still present; only the second restart hides it.
    assertNotNull(menu(tabs).findItem(R.id.navigation_membership));
    tabs = startAgain();
    assertNull(menu(tabs).findItem(R.id.navigation_membership));

    details = openFeaturedWorkout(tabs, "weighted strength");
    assertEquals(View.GONE, details.findViewById(R.id.awds_upgrade_to_pro).getVisibility());
    assertEquals(View.VISIBLE, details.findViewById(R.id.awds_download_workout).getVisibility());

    tap(tabs, R.id.toolbar_profile_pic);
    ProfileActivity profile = follow(ProfileActivity.class);
    assertEquals(View.GONE, profile.findViewById(R.id.ap_go_pro_layout).getVisibility());
    assertEquals(View.VISIBLE, profile.findViewById(R.id.ap_iv_user_pro_label).getVisibility());
  }

  @Test
  public void announcementShowsANotificationThatOpensTheApp() throws Exception {
    Screens.createAccount("ana@example.com", "secret1");
    Screens.logInFromStart("ana@example.com", "secret1");
    // Logging in must subscribe the device to the announcements topic; without that, server
    // messages would not reach the service used below.
    assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("announcements"));

    MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
    // Two messages are delivered so that the count check below proves the second one replaces the
    // first instead of adding a second notification.
    service.onMessageReceived(new RemoteMessage("Old news", "Superseded."));
    service.onMessageReceived(new RemoteMessage("New programs", "Three new programs are out."));

    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
          .getSystemService(Context.NOTIFICATION_SERVICE);
    ShadowNotificationManager notifications = shadowOf(manager);
    // Each message replaces the one before.
    assertEquals(1, notifications.size());
    Notification notification = notifications.getAllNotifications().get(0);
    assertEquals("announcements", notification.getChannelId());
    assertNotNull(manager.getNotificationChannel("announcements"));
    assertEquals("New programs", notification.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Three new programs are out.", notification.extras.getString(Notification.EXTRA_TEXT));

    ShadowPendingIntent open = shadowOf(notification.contentIntent);
    assertTrue(open.isActivityIntent());
    // This is a bitwise test: the PendingIntent flags must include FLAG_IMMUTABLE, whatever other
    // flags are also set.
    assertNotEquals(0, open.getFlags() & PendingIntent.FLAG_IMMUTABLE);
    assertEquals(LauncherActivity.class.getName(), open.getSavedIntent().getComponent().getClassName());
    // Tapping it opens the app at its start, which goes on to the tabs.
    notification.contentIntent.send();
    // follow picks up the launcher that the intent started, and started then reports the next
    // activity it launched, which must be the tabs for a logged-in user.
    follow(LauncherActivity.class);
    assertEquals(TabsWorkoutActivity.class.getName(), started());
  }

  /**
   * Relaunches the app from the launcher and returns the tabs screen it leads to, as a logged-in
   * user would reach it after a fresh start.
   */
  private static TabsWorkoutActivity startAgain() {
    Screens.open(LauncherActivity.class);
    return follow(TabsWorkoutActivity.class);
  }

  private static android.view.Menu menu(TabsWorkoutActivity tabs) {
    return ((BottomNavigationView) tabs.findViewById(R.id.tabs_bottom_navigation)).getMenu();
  }

  /**
   * Fails when no alert appeared or it was already dismissed; String.valueOf turns the
   * CharSequence message into a String for comparison.
   */
  private static String message(AlertDialog dialog) {
    assertNotNull("no dialog", dialog);
    assertTrue(dialog.isShowing());
    return String.valueOf(shadowOf(dialog).getMessage());
  }

  /**
   * Reads the document synchronously by collecting the snapshot into a list and running settle; if
   * the read does not succeed, the list stays empty and get(0) throws.
   */
  private static Map<String, Object> user(String uid) {
    List<Map<String, Object>> data = new ArrayList<>();
    FirebaseFirestore.getInstance().collection("users").document(uid).get()
          .addOnSuccessListener(snapshot -> data.add(snapshot.getData()));
    settle();
    return data.get(0);
  }

  /** Taps the featured workout with this title on the Workouts tab. */
  private static PublicWorkoutDetailsActivity openFeaturedWorkout(TabsWorkoutActivity tabs, String title) {
    RecyclerView list = tabs.findViewById(R.id.fc_rv_public_workouts);
    // Only rows currently laid out as children of the list are searched, so a featured workout
    // scrolled out of view is reported as missing; titles are trimmed and compared ignoring case.
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      TextView name = row.findViewById(R.id.ifc_tv_title);
      if (name != null && name.getText().toString().trim().equalsIgnoreCase(title)) {
        row.findViewById(R.id.ifc_relative_layout).performClick();
        settle();
        return follow(PublicWorkoutDetailsActivity.class);
      }
    }
    throw new AssertionError("no featured workout " + title);
  }
}
