/*
 * Hosts the main tabbed screen, where the bottom navigation bar swaps one fragment at a time into
 * the main_content container. CollectionProgramFragment receives this activity as its
 * InterfaceReplace, and the onReplaceFragment overloads use it to install further fragments,
 * optionally on the back stack. mIsResumed is set in onResume and cleared in onPause, and it gates
 * tab switches, back-stack clearing and fragment replacement so no transaction is committed while
 * paused. workout and program hold the selection last recorded by onReplaceFragment, and
 * addCollection forwards them to CreateWorkoutActivity.
 */
package com.melsaria.chrisheria.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.interfaces.InterfaceReplace;
import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.User;
import com.melsaria.chrisheria.model.Workout;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.presenter.TabsWorkoutPresenter;
import com.melsaria.chrisheria.mvp.view.TabsWorkoutView;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.AppPreferences;
import com.melsaria.chrisheria.util.GlideApp;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.util.UIUtils;
import com.melsaria.chrisheria.util.UserUtil;
import com.melsaria.chrisheria.view.fragments.CalendarFragment;
import com.melsaria.chrisheria.view.fragments.CollectionProgramFragment;
import com.melsaria.chrisheria.view.fragments.MembershipInfoFragment;
import com.melsaria.chrisheria.view.fragments.ProgressFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import org.parceler.Parcels;

public class TabsWorkoutActivity extends BasePresenterActivity implements TabsWorkoutView,
                                                                          InterfaceReplace {

  /**
   * Boolean intent extra; when true, onCreate replaces the default workouts fragment with the
   * calendar fragment, but the bottom bar keeps the workouts item selected.
   */
  public static final String           SHOW_CALENDAR_FRAGMENT = "SHOW_CALENDAR_FRAGMENT";
  @BindView(R.id.tabs_bottom_navigation)
  public              BottomNavigationView mBottomNavigationView;
  @Inject
  TabsWorkoutPresenter mPresenter;
  @BindView(R.id.toolbar_pro_label)
  ImageView       mProLabel;
  @BindView(R.id.progress_bar)
  ProgressBar     progressBar;
  @BindView(R.id.toolbar_profile_pic)
  CircleImageView profileImage;

  private Workout           workout;
  private Program           program;
  /**
   * Assigned only in showCollectionsProgramTab; the calendar, progress and membership methods
   * reuse it, so that method must run first, which initUI ensures.
   */
  private FragmentManager   fragmentManager;
  /**
   * Last fragment installed by a tab method. The onReplaceFragment parameter of the same name
   * shadows this field, so fragments placed there are not recorded here.
   */
  private Fragment          fragment;
  private InterfaceReplace  interfaceReplace;
  /**
   * True between onResume and onPause; guarded transactions and back-stack pops are skipped when
   * false, avoiding commits after the state is saved.
   */
  private boolean mIsResumed;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tabs_workout);
    initUI();
    initListeners();
    subscribeToFirebaseAnnouncementsTopic();
    // Runs after initUI, so fragmentManager is set and the calendar fragment replaces the workouts
    // fragment committed there.
    if (getIntent().getBooleanExtra(SHOW_CALENDAR_FRAGMENT, false)) {
      showCalendarTab();
    }
    mPresenter.getUserDetails();
  }

  @Override
  protected BasePresenter getPresenter() {
    return mPresenter;
  }

  @Override
  protected void injectAppComponent() {
    HeriaApp.getAppComponent().inject(this);
  }

  @OnClick(R.id.toolbar_profile_pic)
  public void goToProfile() {
    goToProfileActivity();
  }

  private void goToProfileActivity(){
    Intent intent = new Intent(this, ProfileActivity.class);
    startActivity(intent);
  }

  private void initUI() {
    ButterKnife.bind(this);
    makeStatusBarTransparent();
    // Must be set before showCollectionsProgramTab, which hands it to the collection fragment.
    interfaceReplace = this;
    showCollectionsProgramTab();
    // Pro users get the menu resource named without membership, all others the one named with
    // membership.
    mBottomNavigationView
          .inflateMenu(UserUtil.isUserPro() ? R.menu.home_tabs_without_membership : R.menu.home_tabs_with_membership);
    // No listener is attached yet, since initListeners runs after initUI, so this selection does
    // not replace the workouts fragment a second time.
    mBottomNavigationView.setSelectedItemId(R.id.navigation_workouts);
    UIUtils.disableShiftMode(mBottomNavigationView);
    UIUtils.setBottomViewFont(mBottomNavigationView);
    // A null tint list keeps each icon's own colors instead of the default selected and unselected
    // tint.
    mBottomNavigationView.setItemIconTintList(null);
  }

  private void initListeners() {
    mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
      @Override
      public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each branch clears the back stack before replacing the tab fragment, so a tab switch
        // drops any pushed screens. While paused nothing is replaced, yet returning true still
        // marks the item as selected.
        switch (item.getItemId()) {
          case R.id.navigation_workouts:
            if (mIsResumed) {
              clearBackStack();
              showCollectionsProgramTab();
            }
            break;
          case R.id.navigation_calendar:
            if (mIsResumed) {
              clearBackStack();
              showCalendarTab();
            }
            break;
          case R.id.navigation_progress:
            if (mIsResumed) {
              clearBackStack();
              showProgressTab();
            }
            break;
          case R.id.navigation_membership:
            if (mIsResumed) {
              clearBackStack();
              showMembershipInfo();
            }
            break;
        }
        return true;
      }
    });
  }

  /**
   * Called from onResume when the progress tab is showing; it reveals the toolbar photo and shows
   * the pro badge only for pro users.
   */
  public void showProfileImage() {
    CircleImageView profile = (CircleImageView) findViewById(R.id.toolbar_profile_pic);

    profile.setVisibility(View.VISIBLE);
    // The current drawable serves as placeholder, so the old picture stays until the new one
    // loads; a failed load shows the anonymous icon.
    GlideApp.with(this)
            .load(getPreferences().getUser().getPhoto())
            .placeholder(profile.getDrawable())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.ic_profile_anonymous)
            .into(profile);

    if(UserUtil.isUserPro()) {
      mProLabel.setVisibility(View.VISIBLE);
    } else {
      mProLabel.setVisibility(View.GONE);
    }
  }

  /**
   * Has no mIsResumed check of its own; the navigation listener checks before calling, and
   * onCreate calls it during creation.
   */
  private void showCalendarTab() {
    fragment = CalendarFragment.newInstance();
    fragmentManager.beginTransaction()
                   .replace(R.id.main_content, fragment, "CalendarFragment")
                   .commit();
  }

  public void showCollectionsProgramTab() {
    // Refreshes the manager that the other tab methods reuse.
    fragmentManager = getSupportFragmentManager();
    fragment = CollectionProgramFragment.newInstance(interfaceReplace);
    fragmentManager.beginTransaction()
                   .replace(R.id.main_content, fragment, "CollectionProgramFragment")
                   .commit();
  }

  /**
   * Selecting the item fires the navigation listener, which clears the back stack and shows the
   * collections fragment when resumed.
   */
  public void goToCollectionsProgramTab() {
     mBottomNavigationView.setSelectedItemId(R.id.navigation_workouts);
  }

  public void showProgressTab() {
    fragment = ProgressFragment.newInstance();
    fragmentManager.beginTransaction()
                   .replace(R.id.main_content, fragment, "ProgressFragment")
                   .commit();
  }

  private void showMembershipInfo() {
    fragment = MembershipInfoFragment.newInstance();
    fragmentManager.beginTransaction()
                   .replace(R.id.main_content, fragment, "MembershipInfoFragment")
                   .commit();

    // Tracked on each selection of this tab made while resumed, after the replace is queued.
    AnalyticsUtils.trackClickOnPremiumTab();
  }

  /**
   * Only while resumed, clears the back stack and opens CreateWorkoutActivity with the current
   * program and workout wrapped by Parceler; either field may be null, e.g. program after the
   * Workout overload of onReplaceFragment.
   */
  public void addCollection() {
    if (mIsResumed) {
      clearBackStack();
      Intent intent = new Intent(this, CreateWorkoutActivity.class);
      intent.putExtra("program", Parcels.wrap(program));
      intent.putExtra("workout", Parcels.wrap(workout));
      startActivity(intent);
    }
  }

  public void showProgressBar(boolean show) {
    if (show) {
      progressBar.setVisibility(View.VISIBLE);
    } else {
      progressBar.setVisibility(View.GONE);
    }
  }

  /**
   * A non-null workout is recorded and program cleared, so a later addCollection sends only that
   * workout. The fragment's arguments become a new Bundle holding only date, if given. With
   * addToBackStack the tag names both the fragment and the back-stack entry; otherwise the back
   * stack is cleared first. While paused the fields and arguments still change, but no transaction
   * runs.
   */
  @Override
  public void onReplaceFragment(Workout workout, String tag, Fragment fragment, boolean addToBackStack, Long date) {
    Bundle args = new Bundle();
    if (workout != null) {
      setWorkout(workout);
      setProgram(null);
    }
    if(date != null) {
      args.putLong("date", date);
    }
    fragment.setArguments(args);
    FragmentManager fm = getSupportFragmentManager();
    if (addToBackStack) {
      if (mIsResumed) {
        fm.beginTransaction()
          .replace(R.id.main_content, fragment, tag)
          .addToBackStack(tag)
          .commit();
        showBack();
        goBack();
      }
    } else {
      if (mIsResumed) {
        clearBackStack();
        fm.beginTransaction().replace(R.id.main_content, fragment, tag).commit();
      }
    }
  }

  @Override
  public void onReplaceFragment(Program program, String tag, Fragment fragment, boolean addToBackStack, Long date) {
    Bundle args = new Bundle();
    if (program != null) {
      setProgram(program);
    }
    if(date != null) {
      args.putLong("date", date);
    }
    fragment.setArguments(args);
    FragmentManager fm = getSupportFragmentManager();
    if (addToBackStack) {
      if (mIsResumed) {
        fm.beginTransaction()
          .replace(R.id.main_content, fragment, tag)
          .addToBackStack(tag)
          .commit();
        showBack();
        goBack();
      }
    } else {
      if (mIsResumed) {
        clearBackStack();
        fm.beginTransaction().replace(R.id.main_content, fragment, tag).commit();
      }
    }
  }

  @Override
  public void onReplaceFragment(Workout workout, Program program, String question, String tag,
                                Fragment fragment, boolean addToBackStack, Long date) {
    Bundle args = new Bundle();
    if (workout != null) {
      setWorkout(workout);
    }
    if (program != null) {
      setProgram(program);
    }
    if (question != null) {
      args.putString("question", question);
    }
    fragment.setArguments(args);
    FragmentManager fm = getSupportFragmentManager();
    if (addToBackStack) {
      if (mIsResumed) {
        fm.beginTransaction()
          .replace(R.id.main_content, fragment, tag)
          .addToBackStack(tag)
          .commit();
        showBack();
        goBack();
      }
    } else {
      if (mIsResumed) {
        clearBackStack();
        fm.beginTransaction().replace(R.id.main_content, fragment, tag).commit();
      }
    }
  }

  /**
   * Pops every entry. popBackStack is asynchronous, so the count does not
   * shrink inside the loop. With 3 entries it queues 3 pops. With 0 entries nothing is
   * popped.
   */
  public void clearBackStack() {
    if(mIsResumed) {
      FragmentManager fm = getSupportFragmentManager();
      for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
        fm.popBackStack();
      }
    }
  }


  @Override
  public void onResume() {
    super.onResume();
    mIsResumed = true;
    // Because only tab fragments are tracked, the photo refreshes on resume just when the progress
    // tab is current and visible.
    if (fragment instanceof ProgressFragment && fragment.isVisible()) {
      showProfileImage();
    }
  }

  @Override
  public void onPause() {
    // Cleared before super.onPause, so callbacks made during the pause already see the paused
    // state.
    mIsResumed = false;
    super.onPause();
  }

  public Program getProgram() {
    return program;
  }

  public void setProgram(Program program) {
    this.program = program;
  }

  public Workout getWorkout() {
    return workout;
  }

  public void setWorkout(Workout workout) {
    this.workout = workout;
  }

  @Override
  public void onUserInfoRetrievedSuccessfully(User user) {
    // Stores the fetched user through AppPreferences built on the application context; the failure
    // callback below leaves any stored user unchanged.
    new AppPreferences(UIUtils.getAppContext()).setUser(user);
  }

  @Override
  public void onFailedRetrievingUserInfo(Throwable error) {
    // Do nothing
  }

  private void subscribeToFirebaseAnnouncementsTopic() {

    // Called on every onCreate; subscribing again to the same topic adds no second subscription.
    FirebaseMessaging.getInstance().subscribeToTopic("announcements");
  }

}
