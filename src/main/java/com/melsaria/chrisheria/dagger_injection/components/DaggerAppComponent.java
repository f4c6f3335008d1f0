/*
 * Implements AppComponent by chaining one memoized Repository provider into a presenter provider
 * per screen, then into a members injector per screen. Builder.build (or create) makes sure a
 * RepositoryModule exists. The private constructor then runs initialize once, which builds every
 * provider and injector in dependency order before any inject call can happen. Each inject
 * overload hands its screen to the matching injector, and that injector asks its provider for a
 * presenter. All presenters from one component share a single Repository, while the presenter
 * providers are unscoped and build a new presenter on each request.
 */
package com.melsaria.chrisheria.dagger_injection.components;

import com.melsaria.chrisheria.dagger_injection.modules.AppModule;
import com.melsaria.chrisheria.dagger_injection.modules.RepositoryModule;
import com.melsaria.chrisheria.dagger_injection.modules.RepositoryModule_ProvideRepositoryFactory;
import com.melsaria.chrisheria.mvp.presenter.CalendarPresenter;
import com.melsaria.chrisheria.mvp.presenter.CalendarPresenter_Factory;
import com.melsaria.chrisheria.mvp.presenter.CollectionPresenter;
import com.melsaria.chrisheria.mvp.presenter.CollectionPresenter_Factory;
import com.melsaria.chrisheria.mvp.presenter.CollectionProgramPresenter;
import com.melsaria.chrisheria.mvp.presenter.CollectionProgramPresenter_Factory;
import com.melsaria.chrisheria.mvp.presenter.LoginPresenter;
import com.melsaria.chrisheria.mvp.presenter.LoginPresenter_Factory;
import com.melsaria.chrisheria.mvp.presenter.MuscleGroupsPresenter;
import com.melsaria.chrisheria.mvp.presenter.MuscleGroupsPresenter_Factory;
import com.melsaria.chrisheria.mvp.presenter.ProfilePresenter;
import com.melsaria.chrisheria.mvp.presenter.ProfilePresenter_Factory;
import com.melsaria.chrisheria.mvp.presenter.ProgramPresenter;
import com.melsaria.chrisheria.mvp.presenter.ProgramPresenter_Factory;
import com.melsaria.chrisheria.mvp.presenter.PublicProgramDetailsPresenter;
import com.melsaria.chrisheria.mvp.presenter.PublicProgramDetailsPresenter_Factory;
import com.melsaria.chrisheria.mvp.presenter.PublicProgramPresenter;
import com.melsaria.chrisheria.mvp.presenter.PublicProgramPresenter_Factory;
import com.melsaria.chrisheria.mvp.presenter.PublicWorkoutDetailsPresenter;
import com.melsaria.chrisheria.mvp.presenter.PublicWorkoutDetailsPresenter_Factory;
import com.melsaria.chrisheria.mvp.presenter.SignUpPresenter;
import com.melsaria.chrisheria.mvp.presenter.SignUpPresenter_Factory;
import com.melsaria.chrisheria.mvp.presenter.TabsWorkoutPresenter;
import com.melsaria.chrisheria.mvp.presenter.TabsWorkoutPresenter_Factory;
import com.melsaria.chrisheria.mvp.presenter.TopExercisesPresenter;
import com.melsaria.chrisheria.mvp.presenter.TopExercisesPresenter_Factory;
import com.melsaria.chrisheria.mvp.presenter.WorkoutDetailsPresenter;
import com.melsaria.chrisheria.mvp.presenter.WorkoutDetailsPresenter_Factory;
import com.melsaria.chrisheria.mvp.presenter.WorkoutHistoryPresenter;
import com.melsaria.chrisheria.mvp.presenter.WorkoutHistoryPresenter_Factory;
import com.melsaria.chrisheria.mvp.presenter.WorkoutSessionPresenter;
import com.melsaria.chrisheria.mvp.presenter.WorkoutSessionPresenter_Factory;
import com.melsaria.chrisheria.mvp.presenter.WorkoutsGroupedByDifficultyPresenter;
import com.melsaria.chrisheria.mvp.presenter.WorkoutsGroupedByDifficultyPresenter_Factory;
import com.melsaria.chrisheria.mvp.presenter.WorkoutsInCollectionPresenter;
import com.melsaria.chrisheria.mvp.presenter.WorkoutsInCollectionPresenter_Factory;
import com.melsaria.chrisheria.persistance.Repository;
import com.melsaria.chrisheria.view.activities.LoginActivity;
import com.melsaria.chrisheria.view.activities.LoginActivity_MembersInjector;
import com.melsaria.chrisheria.view.activities.ProfileActivity;
import com.melsaria.chrisheria.view.activities.ProfileActivity_MembersInjector;
import com.melsaria.chrisheria.view.activities.PublicProgramDetailsActivity;
import com.melsaria.chrisheria.view.activities.PublicProgramDetailsActivity_MembersInjector;
import com.melsaria.chrisheria.view.activities.PublicProgramsActivity;
import com.melsaria.chrisheria.view.activities.PublicProgramsActivity_MembersInjector;
import com.melsaria.chrisheria.view.activities.PublicWorkoutDetailsActivity;
import com.melsaria.chrisheria.view.activities.PublicWorkoutDetailsActivity_MembersInjector;
import com.melsaria.chrisheria.view.activities.SignUpActivity;
import com.melsaria.chrisheria.view.activities.SignUpActivity_MembersInjector;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity_MembersInjector;
import com.melsaria.chrisheria.view.activities.WorkoutDetailsActivity;
import com.melsaria.chrisheria.view.activities.WorkoutDetailsActivity_MembersInjector;
import com.melsaria.chrisheria.view.activities.WorkoutSessionActivity;
import com.melsaria.chrisheria.view.activities.WorkoutSessionActivity_MembersInjector;
import com.melsaria.chrisheria.view.activities.WorkoutsInCollectionActivity;
import com.melsaria.chrisheria.view.activities.WorkoutsInCollectionActivity_MembersInjector;
import com.melsaria.chrisheria.view.fragments.CalendarFragment;
import com.melsaria.chrisheria.view.fragments.CalendarFragment_MembersInjector;
import com.melsaria.chrisheria.view.fragments.CollectionFragment;
import com.melsaria.chrisheria.view.fragments.CollectionFragment_MembersInjector;
import com.melsaria.chrisheria.view.fragments.CollectionProgramFragment;
import com.melsaria.chrisheria.view.fragments.CollectionProgramFragment_MembersInjector;
import com.melsaria.chrisheria.view.fragments.MuscleGroupsFragment;
import com.melsaria.chrisheria.view.fragments.MuscleGroupsFragment_MembersInjector;
import com.melsaria.chrisheria.view.fragments.ProgramFragment;
import com.melsaria.chrisheria.view.fragments.ProgramFragment_MembersInjector;
import com.melsaria.chrisheria.view.fragments.TopExercisesFragment;
import com.melsaria.chrisheria.view.fragments.TopExercisesFragment_MembersInjector;
import com.melsaria.chrisheria.view.fragments.WorkoutHistoryFragment;
import com.melsaria.chrisheria.view.fragments.WorkoutHistoryFragment_MembersInjector;
import com.melsaria.chrisheria.view.fragments.WorkoutsGroupedByDifficultyFragment;
import com.melsaria.chrisheria.view.fragments.WorkoutsGroupedByDifficultyFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The raw and generic Provider and MembersInjector assignments in initialize would otherwise raise
 * unchecked and rawtypes warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // This is the single memoized source of Repository for this component, and every presenter
  // provider reads from it. It is therefore assigned first in initialize.
  private Provider<Repository> provideRepositoryProvider;

  // This provider is unscoped: each get() builds a new SignUpPresenter wired to the shared
  // repository provider. Every presenter provider field below follows the same pattern for its own
  // screen.
  private Provider<SignUpPresenter> signUpPresenterProvider;

  // This field captures the sign-up presenter provider at initialize time, and
  // inject(SignUpActivity) delegates to it. Each remaining MembersInjector field pairs with the
  // presenter provider declared just before it.
  private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<WorkoutsInCollectionPresenter> workoutsInCollectionPresenterProvider;

  private MembersInjector<WorkoutsInCollectionActivity> workoutsInCollectionActivityMembersInjector;

  private Provider<WorkoutDetailsPresenter> workoutDetailsPresenterProvider;

  private MembersInjector<WorkoutDetailsActivity> workoutDetailsActivityMembersInjector;

  private Provider<WorkoutSessionPresenter> workoutSessionPresenterProvider;

  private MembersInjector<WorkoutSessionActivity> workoutSessionActivityMembersInjector;

  private Provider<PublicWorkoutDetailsPresenter> publicWorkoutDetailsPresenterProvider;

  private MembersInjector<PublicWorkoutDetailsActivity> publicWorkoutDetailsActivityMembersInjector;

  private Provider<PublicProgramDetailsPresenter> publicProgramDetailsPresenterProvider;

  private MembersInjector<PublicProgramDetailsActivity> publicProgramDetailsActivityMembersInjector;

  private Provider<WorkoutHistoryPresenter> workoutHistoryPresenterProvider;

  private MembersInjector<WorkoutHistoryFragment> workoutHistoryFragmentMembersInjector;

  private Provider<PublicProgramPresenter> publicProgramPresenterProvider;

  private MembersInjector<PublicProgramsActivity> publicProgramsActivityMembersInjector;

  private Provider<ProfilePresenter> profilePresenterProvider;

  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  private Provider<TabsWorkoutPresenter> tabsWorkoutPresenterProvider;

  private MembersInjector<TabsWorkoutActivity> tabsWorkoutActivityMembersInjector;

  private Provider<CollectionPresenter> collectionPresenterProvider;

  private MembersInjector<CollectionFragment> collectionFragmentMembersInjector;

  private Provider<ProgramPresenter> programPresenterProvider;

  private MembersInjector<ProgramFragment> programFragmentMembersInjector;

  private Provider<CollectionProgramPresenter> collectionProgramPresenterProvider;

  private MembersInjector<CollectionProgramFragment> collectionProgramFragmentMembersInjector;

  private Provider<CalendarPresenter> calendarPresenterProvider;

  private MembersInjector<CalendarFragment> calendarFragmentMembersInjector;

  private Provider<TopExercisesPresenter> topExercisesPresenterProvider;

  private MembersInjector<TopExercisesFragment> topExercisesFragmentMembersInjector;

  private Provider<MuscleGroupsPresenter> muscleGroupsPresenterProvider;

  private MembersInjector<MuscleGroupsFragment> muscleGroupsFragmentMembersInjector;

  private Provider<WorkoutsGroupedByDifficultyPresenter> workoutsGroupedByDifficultyPresenterProvider;

  private MembersInjector<WorkoutsGroupedByDifficultyFragment> workoutsGroupedByDifficultyFragmentMembersInjector;

  // Only Builder.build reaches this constructor, and build guarantees repositoryModule is non-null
  // before initialize reads it.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  // The new builder starts with no module set. build supplies a default RepositoryModule if
  // repositoryModule(...) was never called.
  public static Builder builder() {
    return new Builder();
  }

  // Shorthand for a component with the default RepositoryModule. Memoization is per component, so
  // two calls return two components, each with its own Repository.
  public static AppComponent create() {
    return new Builder().build();
  }

  // Order matters because each create call captures the field's value at that moment. A provider
  // must be assigned before anything that takes it. Moving the repository line below a presenter
  // line, or a presenter line below its injector, would hand null to that factory instead of the
  // provider.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck.provider wraps the module's factory. The first get() calls the module's provide
    // method, and later get() calls return that same Repository, guarded by double-checked locking
    // across threads. This wrapper is what makes the repository a singleton for this component.
    this.provideRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRepositoryFactory.create(builder.repositoryModule));
    // The factory receives the provider, not a Repository, so nothing is created here. The
    // repository is first built when some presenter is first requested.
    this.signUpPresenterProvider = SignUpPresenter_Factory.create(provideRepositoryProvider);
    // The injector keeps the presenter provider and asks it for a presenter on each injectMembers
    // call. Two SignUpActivity instances injected one after another therefore get two different
    // presenters backed by one Repository.
    this.signUpActivityMembersInjector = SignUpActivity_MembersInjector.create(signUpPresenterProvider);
    this.loginPresenterProvider = LoginPresenter_Factory.create(provideRepositoryProvider);
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
    this.workoutsInCollectionPresenterProvider = WorkoutsInCollectionPresenter_Factory.create(provideRepositoryProvider);
    this.workoutsInCollectionActivityMembersInjector = WorkoutsInCollectionActivity_MembersInjector.create(workoutsInCollectionPresenterProvider);
    this.workoutDetailsPresenterProvider = WorkoutDetailsPresenter_Factory.create(provideRepositoryProvider);
    this.workoutDetailsActivityMembersInjector = WorkoutDetailsActivity_MembersInjector.create(workoutDetailsPresenterProvider);
    this.workoutSessionPresenterProvider = WorkoutSessionPresenter_Factory.create(provideRepositoryProvider);
    this.workoutSessionActivityMembersInjector = WorkoutSessionActivity_MembersInjector.create(workoutSessionPresenterProvider);
    this.publicWorkoutDetailsPresenterProvider = PublicWorkoutDetailsPresenter_Factory.create(provideRepositoryProvider);
    this.publicWorkoutDetailsActivityMembersInjector = PublicWorkoutDetailsActivity_MembersInjector.create(publicWorkoutDetailsPresenterProvider);
    this.publicProgramDetailsPresenterProvider = PublicProgramDetailsPresenter_Factory.create(provideRepositoryProvider);
    this.publicProgramDetailsActivityMembersInjector = PublicProgramDetailsActivity_MembersInjector.create(publicProgramDetailsPresenterProvider);
    this.workoutHistoryPresenterProvider = WorkoutHistoryPresenter_Factory.create(provideRepositoryProvider);
    this.workoutHistoryFragmentMembersInjector = WorkoutHistoryFragment_MembersInjector.create(workoutHistoryPresenterProvider);
    this.publicProgramPresenterProvider = PublicProgramPresenter_Factory.create(provideRepositoryProvider);
    this.publicProgramsActivityMembersInjector = PublicProgramsActivity_MembersInjector.create(publicProgramPresenterProvider);
    this.profilePresenterProvider = ProfilePresenter_Factory.create(provideRepositoryProvider);
    this.profileActivityMembersInjector = ProfileActivity_MembersInjector.create(profilePresenterProvider);
    this.tabsWorkoutPresenterProvider = TabsWorkoutPresenter_Factory.create(provideRepositoryProvider);
    this.tabsWorkoutActivityMembersInjector = TabsWorkoutActivity_MembersInjector.create(tabsWorkoutPresenterProvider);
    this.collectionPresenterProvider = CollectionPresenter_Factory.create(provideRepositoryProvider);
    this.collectionFragmentMembersInjector = CollectionFragment_MembersInjector.create(collectionPresenterProvider);
    this.programPresenterProvider = ProgramPresenter_Factory.create(provideRepositoryProvider);
    this.programFragmentMembersInjector = ProgramFragment_MembersInjector.create(programPresenterProvider);
    this.collectionProgramPresenterProvider = CollectionProgramPresenter_Factory.create(provideRepositoryProvider);
    this.collectionProgramFragmentMembersInjector = CollectionProgramFragment_MembersInjector.create(collectionProgramPresenterProvider);
    this.calendarPresenterProvider = CalendarPresenter_Factory.create(provideRepositoryProvider);
    this.calendarFragmentMembersInjector = CalendarFragment_MembersInjector.create(calendarPresenterProvider);
    this.topExercisesPresenterProvider = TopExercisesPresenter_Factory.create(provideRepositoryProvider);
    this.topExercisesFragmentMembersInjector = TopExercisesFragment_MembersInjector.create(topExercisesPresenterProvider);
    this.muscleGroupsPresenterProvider = MuscleGroupsPresenter_Factory.create(provideRepositoryProvider);
    this.muscleGroupsFragmentMembersInjector = MuscleGroupsFragment_MembersInjector.create(muscleGroupsPresenterProvider);
    // This is the last repository-to-presenter-to-injector chain. Any new screen pair needs the
    // same two steps here, placed after provideRepositoryProvider is assigned.
    this.workoutsGroupedByDifficultyPresenterProvider = WorkoutsGroupedByDifficultyPresenter_Factory.create(provideRepositoryProvider);
    this.workoutsGroupedByDifficultyFragmentMembersInjector = WorkoutsGroupedByDifficultyFragment_MembersInjector.create(workoutsGroupedByDifficultyPresenterProvider);
  }

  // Delegates to the injector built in initialize, which sets the activity's injectable members.
  // The activity must call this before reading those members. Every overload below follows the
  // same delegation with its own injector.
  @Override
  public void inject(SignUpActivity signUpActivity) {
    signUpActivityMembersInjector.injectMembers(signUpActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(WorkoutsInCollectionActivity workoutsInCollectionActivity) {
    workoutsInCollectionActivityMembersInjector.injectMembers(workoutsInCollectionActivity);
  }

  @Override
  public void inject(WorkoutDetailsActivity workoutDetailsActivity) {
    workoutDetailsActivityMembersInjector.injectMembers(workoutDetailsActivity);
  }

  @Override
  public void inject(WorkoutSessionActivity workoutSessionActivity) {
    workoutSessionActivityMembersInjector.injectMembers(workoutSessionActivity);
  }

  @Override
  public void inject(PublicWorkoutDetailsActivity publicWorkoutDetailsActivity) {
    publicWorkoutDetailsActivityMembersInjector.injectMembers(publicWorkoutDetailsActivity);
  }

  @Override
  public void inject(PublicProgramDetailsActivity publicProgramDetailsActivity) {
    publicProgramDetailsActivityMembersInjector.injectMembers(publicProgramDetailsActivity);
  }

  // The fragment overload works exactly like the activity ones. Its position among them has no
  // effect, because resolution is by parameter type.
  @Override
  public void inject(WorkoutHistoryFragment workoutHistoryFragment) {
    workoutHistoryFragmentMembersInjector.injectMembers(workoutHistoryFragment);
  }

  @Override
  public void inject(PublicProgramsActivity publicProgramsActivity) {
    publicProgramsActivityMembersInjector.injectMembers(publicProgramsActivity);
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    profileActivityMembersInjector.injectMembers(profileActivity);
  }

  @Override
  public void inject(TabsWorkoutActivity tabsWorkoutActivity) {
    tabsWorkoutActivityMembersInjector.injectMembers(tabsWorkoutActivity);
  }

  @Override
  public void inject(CollectionFragment collectionFragment) {
    collectionFragmentMembersInjector.injectMembers(collectionFragment);
  }

  @Override
  public void inject(ProgramFragment programFragment) {
    programFragmentMembersInjector.injectMembers(programFragment);
  }

  @Override
  public void inject(CollectionProgramFragment collectionProgramFragment) {
    collectionProgramFragmentMembersInjector.injectMembers(collectionProgramFragment);
  }

  @Override
  public void inject(CalendarFragment calendarFragment) {
    calendarFragmentMembersInjector.injectMembers(calendarFragment);
  }

  @Override
  public void inject(TopExercisesFragment topExercisesFragment) {
    topExercisesFragmentMembersInjector.injectMembers(topExercisesFragment);
  }

  @Override
  public void inject(MuscleGroupsFragment muscleGroupsFragment) {
    muscleGroupsFragmentMembersInjector.injectMembers(muscleGroupsFragment);
  }

  @Override
  public void inject(WorkoutsGroupedByDifficultyFragment workoutsGroupedByDifficultyFragment) {
    // Last overload: like the others, it reads a field that initialize already set, so it works on
    // any fully built component.
    workoutsGroupedByDifficultyFragmentMembersInjector.injectMembers(workoutsGroupedByDifficultyFragment);
  }

  // Holds the module instances the component needs. Only RepositoryModule is stored, because it is
  // the only module instance initialize reads.
  public static final class Builder {
    /**
     * Null until repositoryModule(...) sets it or build fills in a default.
     */
    private RepositoryModule repositoryModule;

    private Builder() {
    }

    /**
     * Each call constructs a new component. Two build calls on the same builder share this module
     * instance but memoize separate Repository objects.
     */
    public AppComponent build() {
      // Filling in the default here means callers may skip configuration entirely. A module passed
      // earlier through repositoryModule(...) is kept unchanged.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // A null argument is rejected with NullPointerException right away. A non-null one is not
      // kept, and the same builder is returned for chaining.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Lets callers supply their own RepositoryModule, such as one configured for tests. It takes
     * effect only if called before build, since build reads the field once when it constructs the
     * component.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // Null is rejected here with NullPointerException. Without this check it would be replaced
      // silently by the default module in build.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
