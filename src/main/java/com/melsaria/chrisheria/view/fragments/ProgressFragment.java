/*
 * Shows three tabs (muscle groups, top exercises and workout history) in a ViewPager linked to a
 * TabLayout, inside TabsWorkoutActivity. onViewCreated binds the views and creates the preferences
 * and storage handles before the setup steps, because updateUserImage needs both. setupViewPager
 * must run before setupTab, so the tab strip finds the pager's adapter already set. The toolbar
 * step also refreshes the stored user's photo URL from storage and then shows the profile image
 * again.
 */
package com.melsaria.chrisheria.view.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.User;
import com.melsaria.chrisheria.util.AppPreferences;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;
import com.melsaria.chrisheria.view.adapter.TabsPagerAdapter;

public class ProgressFragment extends Fragment {

    @BindView(R.id.fp_tl_tabs) TabLayout mTabLayout;
    @BindView(R.id.fp_viewpager) ViewPager mViewPager;

    private TabsPagerAdapter mTabsPagerAdapter;
    private AppPreferences appPreferences;
    private FirebaseStorage mStorage;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public ProgressFragment() {
    }

    public static ProgressFragment newInstance() {
        return new ProgressFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_progress, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        appPreferences = new AppPreferences(getContext());
        mStorage = FirebaseStorage.getInstance();
        setupToolbar();
        setupViewPager();
        setupTab();
    }

    private void setupToolbar() {
        ((TabsWorkoutActivity) getActivity()).changeTitle(getString(R.string.progress));
        ((TabsWorkoutActivity) getActivity()).showProfileImage();
        ((TabsWorkoutActivity) getActivity()).showActivityToolbar(true);

        updateUserImage();
    }

    private void setupViewPager() {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mTabsPagerAdapter = new TabsPagerAdapter(getChildFragmentManager());
        mTabsPagerAdapter.addFragment(MuscleGroupsFragment.newInstance(),
                getString(R.string.muscle_groups_title));
        mTabsPagerAdapter.addFragment(TopExercisesFragment.newInstance(),
                getString(R.string.top_exercises_title));
        mTabsPagerAdapter.addFragment(WorkoutHistoryFragment.newInstance(),
                getString(R.string.workout_history_title));
        mViewPager.setAdapter(mTabsPagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Does nothing when no user is stored. Otherwise it fetches the download URL of the storage
     * object named by the user's uid, directly under the root. Only success is handled, so a
     * failed lookup leaves the stored photo unchanged.
     */
    private void updateUserImage() {
        if (appPreferences.getUser() != null) {
            mStorage.getReference()
                    .child(appPreferences.getUser().getUid())
                    .getDownloadUrl()
                    .addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri uri) {

                            // Reads the user again, because it may have been cleared while the
                            // download ran.
                            User user = appPreferences.getUser();
                            if (user == null) {
                                return;
                            }
                            user.setPhoto(uri.toString());
                            appPreferences.setUser(user);

                            // the fragment may be detached by the time the download completes
                            if (getActivity() != null) {

                                ((TabsWorkoutActivity) getActivity()).showProfileImage();

                            }

                        }
                    });

        }
    }

    private void setupTab() {
        // Creates one tab for each pager page and keeps the tab selection and the page in step.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
