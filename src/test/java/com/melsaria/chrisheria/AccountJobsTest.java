/*
 * Drives the account screens under Robolectric through the Screens helpers. Each test opens an
 * activity, types into its fields and taps its buttons. It then checks the activity started next,
 * the latest toast, the user stored in preferences, and what Firestore or the auth instance
 * recorded. Tests that need an existing account create it through Screens.createAccount or
 * Screens.signIn before opening a screen.
 */
package com.melsaria.chrisheria;

import static com.melsaria.chrisheria.Screens.follow;
import static com.melsaria.chrisheria.Screens.open;
import static com.melsaria.chrisheria.Screens.preferences;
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

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.melsaria.chrisheria.view.activities.LauncherActivity;
import com.melsaria.chrisheria.view.activities.LoginActivity;
import com.melsaria.chrisheria.view.activities.OnBoardingActivity;
import com.melsaria.chrisheria.view.activities.ResetPasswordActivity;
import com.melsaria.chrisheria.view.activities.SignUpActivity;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;
import com.melsaria.chrisheria.view.activities.WelcomeActivity;
import com.melsaria.chrisheria.view.fragments.CollectionProgramFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Start, welcome, sign up, log in, reset password and onboarding, through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

  @Test
  public void startRoutesByStoredUser() {
    // With no stored user, the launcher routes to the welcome screen.
    open(LauncherActivity.class);
    assertEquals(WelcomeActivity.class.getName(), started());

    Screens.signIn("ana@example.com", "secret1", true);
    // The two launches after signing in differ: the first goes to onboarding and the second goes
    // straight to the tabs, and the asserts expect that order.
    open(LauncherActivity.class);
    assertEquals(OnBoardingActivity.class.getName(), started());
    open(LauncherActivity.class);
    assertEquals(TabsWorkoutActivity.class.getName(), started());
  }

  @Test
  public void welcomeShowsSlidesAndOpensSignUpAndLogin() {
    WelcomeActivity welcome = open(WelcomeActivity.class);
    // The welcome pager is expected to hold three slides.
    assertEquals(3, ((ViewPager) welcome.findViewById(R.id.aw_view_pager)).getAdapter().getCount());
    tap(welcome, R.id.aw_btn_join_now);
    assertEquals(SignUpActivity.class.getName(), started());
    tap(welcome, R.id.aw_btn_login);
    assertEquals(LoginActivity.class.getName(), started());
  }

  @Test
  public void signUpCreatesAccountAndUserDocument() {
    SignUpActivity signUp = open(SignUpActivity.class);
    type(signUp, R.id.as_tiet_email, "ana@example.com");
    type(signUp, R.id.as_tiet_password, "secret1");
    type(signUp, R.id.as_tiet_confirm_password, "secret1");
    tap(signUp, R.id.as_btn_signup_email);

    String uid = preferences().getUser().getUid();
    assertNotNull(uid);
    assertEquals("ana@example.com", preferences().getUser().getEmail());
    // A one-element array lets the success lambda pass the document's fields out, since a lambda
    // can capture only effectively final locals.
    Map<String, Object>[] data = new Map[1];
    FirebaseFirestore.getInstance().collection("users").document(uid).get()
          .addOnSuccessListener(snapshot -> data[0] = snapshot.getData());
    // The read completes asynchronously, so settle runs before data[0] is checked; without it the
    // array would still hold null.
    settle();
    assertEquals("ana@example.com", data[0].get("email"));
    assertTrue(signUp.isFinishing());
    // After sign-up, onboarding is expected to be the next screen.
    follow(OnBoardingActivity.class);
  }

  @Test
  public void signUpChecksItsFieldsAndShowsAuthErrors() {
    SignUpActivity signUp = open(SignUpActivity.class);
    // Each case fixes only the field that failed last and leaves earlier fields as typed: a bad
    // email, then a five-character password, then a mismatched confirmation.
    type(signUp, R.id.as_tiet_email, "not-an-email");
    tap(signUp, R.id.as_btn_signup_email);
    assertEquals(signUp.getString(R.string.err_invalid_email_address), toast());

    type(signUp, R.id.as_tiet_email, "ana@example.com");
    // "abcde" has five characters and is refused; "abcdef" has six and passes the length check, so
    // the next failure is the confirmation.
    type(signUp, R.id.as_tiet_password, "abcde");
    tap(signUp, R.id.as_btn_signup_email);
    assertEquals(signUp.getString(R.string.err_invalid_password), toast());

    type(signUp, R.id.as_tiet_password, "abcdef");
    type(signUp, R.id.as_tiet_confirm_password, "abcdeg");
    tap(signUp, R.id.as_btn_signup_email);
    assertEquals(signUp.getString(R.string.err_passwords_dont_match), toast());

    // An account with this email is created behind the screen, so the local checks pass and the
    // sign-up fails at the auth call. The auth message becomes the toast, the screen stays open
    // and no user is stored.
    Screens.createAccount("ana@example.com", "other1");
    type(signUp, R.id.as_tiet_confirm_password, "abcdef");
    tap(signUp, R.id.as_btn_signup_email);
    assertEquals("The email address is already in use by another account.", toast());
    assertFalse(signUp.isFinishing());
    assertNull(preferences().getUser());
  }

  @Test
  public void logInLoadsTheUserAndMovesOn() {
    Screens.createAccount("ana@example.com", "secret1");
    LoginActivity login = open(LoginActivity.class);
    type(login, R.id.al_tiet_email, "ana@example.com");
    type(login, R.id.al_tiet_password, "secret1");
    tap(login, R.id.al_btn_login);

    assertEquals("ana@example.com", preferences().getUser().getEmail());
    assertEquals("null", preferences().getUser().getLocation());
    assertTrue(login.isFinishing());
    // Opening the login screen clears the stored flags, so onboarding comes first.
    follow(OnBoardingActivity.class);
  }

  @Test
  public void logInRefusesEmptyFieldsAndWrongPasswords() {
    Screens.createAccount("ana@example.com", "secret1");
    LoginActivity login = open(LoginActivity.class);
    // With both fields empty, the toast comes before any sign-in attempt.
    tap(login, R.id.al_btn_login);
    assertEquals("Fields Empty", toast());

    type(login, R.id.al_tiet_email, "ana@example.com");
    type(login, R.id.al_tiet_password, "wrong-one");
    // A wrong password leaves the screen open, and the login button is enabled again for another
    // try.
    tap(login, R.id.al_btn_login);
    assertEquals("Sign in failed.", toast());
    assertFalse(login.isFinishing());
    assertTrue(login.findViewById(R.id.al_btn_login).isEnabled());
  }

  @Test
  public void resetPasswordSendsTheMailForTheTypedAddress() {
    Screens.createAccount("ana@example.com", "secret1");
    LoginActivity login = open(LoginActivity.class);
    tap(login, R.id.al_tv_reset_password);
    // The reset link on the login screen leads to the reset screen, which follow returns so it can
    // be driven.
    ResetPasswordActivity reset = follow(ResetPasswordActivity.class);
    type(reset, R.id.arp_tiet_email, "ana@example.com");
    tap(reset, R.id.arp_btn_reset_password);

    // Exactly one reset mail is recorded, for the address typed, and the reset screen then
    // finishes.
    assertEquals(1, FirebaseAuth.getInstance().getSentPasswordResetEmails().size());
    assertEquals("ana@example.com", FirebaseAuth.getInstance().getSentPasswordResetEmails().get(0));
    assertTrue(reset.isFinishing());
  }

  @Test
  public void onboardingLeadsToTabsOnTheWorkoutsTab() {
    Screens.signIn("ana@example.com", "secret1", false);
    OnBoardingActivity onboarding = open(OnBoardingActivity.class);
    // One tap on next leads to the tabs. The tabs open with the workouts item selected and the
    // collections and programs fragment in main_content.
    tap(onboarding, R.id.next);
    TabsWorkoutActivity tabs = follow(TabsWorkoutActivity.class);
    assertEquals(R.id.navigation_workouts,
          ((BottomNavigationView) tabs.findViewById(R.id.tabs_bottom_navigation)).getSelectedItemId());
    assertTrue(tabs.getSupportFragmentManager().findFragmentById(R.id.main_content)
          instanceof CollectionProgramFragment);
  }
}
