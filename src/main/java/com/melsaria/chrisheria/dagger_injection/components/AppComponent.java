/*
 * Declares the Dagger component that combines AppModule and RepositoryModule under singleton scope
 * and lists every activity and fragment it can fill with dependencies. Each inject overload takes
 * one screen and sets that screen's injectable members from the component's bindings. A screen has
 * to call its overload before it reads any injected member. Which module each dependency comes
 * from is decided by the modules, not here.
 */
package com.melsaria.chrisheria.dagger_injection.components;

import com.melsaria.chrisheria.dagger_injection.modules.AppModule;
import com.melsaria.chrisheria.dagger_injection.modules.RepositoryModule;
import com.melsaria.chrisheria.view.activities.LoginActivity;
import com.melsaria.chrisheria.view.activities.ProfileActivity;
import com.melsaria.chrisheria.view.activities.PublicProgramDetailsActivity;
import com.melsaria.chrisheria.view.activities.PublicProgramsActivity;
import com.melsaria.chrisheria.view.activities.PublicWorkoutDetailsActivity;
import com.melsaria.chrisheria.view.activities.SignUpActivity;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;
import com.melsaria.chrisheria.view.activities.WorkoutDetailsActivity;
import com.melsaria.chrisheria.view.activities.WorkoutSessionActivity;
import com.melsaria.chrisheria.view.activities.WorkoutsInCollectionActivity;
import com.melsaria.chrisheria.view.fragments.CalendarFragment;
import com.melsaria.chrisheria.view.fragments.CollectionFragment;
import com.melsaria.chrisheria.view.fragments.CollectionProgramFragment;
import com.melsaria.chrisheria.view.fragments.MuscleGroupsFragment;
import com.melsaria.chrisheria.view.fragments.ProgramFragment;
import com.melsaria.chrisheria.view.fragments.TopExercisesFragment;
import com.melsaria.chrisheria.view.fragments.WorkoutHistoryFragment;
import com.melsaria.chrisheria.view.fragments.WorkoutsGroupedByDifficultyFragment;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton scope belongs to one component instance: a scoped binding is shared by everything that
 * component injects, but a second component instance builds its own copy.
 */
@Component(modules = {AppModule.class, RepositoryModule.class})
@Singleton
public interface AppComponent {
    // Dagger picks the overload by the argument's declared type at compile time. A screen should
    // therefore pass itself as its own class; if it is passed as a supertype, the members it
    // declares are not filled.
    void inject(SignUpActivity signUpActivity);

    void inject(LoginActivity loginActivity);

    void inject(WorkoutsInCollectionActivity workoutsInCollectionActivity);

    void inject(WorkoutDetailsActivity workoutDetailsActivity);

    void inject(WorkoutSessionActivity workoutSessionActivity);

    void inject(PublicWorkoutDetailsActivity publicWorkoutDetailsActivity);

    void inject(PublicProgramDetailsActivity publicProgramDetailsActivity);

    // This is the one fragment listed among the activity overloads. Declaration order has no
    // effect, because each overload is matched by parameter type alone.
    void inject(WorkoutHistoryFragment workoutHistoryFragment);

    void inject(PublicProgramsActivity publicProgramsActivity);

    void inject(ProfileActivity profileActivity);

    void inject(TabsWorkoutActivity tabsWorkoutActivity);

    void inject(CollectionFragment collectionFragment);

    void inject(ProgramFragment programFragment);

    void inject(CollectionProgramFragment collectionProgramFragment);

    void inject(CalendarFragment calendarFragment);

    void inject(TopExercisesFragment topExercisesFragment);

    void inject(MuscleGroupsFragment muscleGroupsFragment);

    void inject(WorkoutsGroupedByDifficultyFragment workoutsGroupedByDifficultyFragment);
}
