package com.melsaria.chrisheria.view.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

/**
 * The two pages of the workouts tab (collections, programs) with their tab titles. getItem returns
 * the page's fragment instance itself, so the host can call into a page (e.g. refresh the programs
 * list).
 */
public class CollectionProgramAdapter extends TabsPagerAdapter {

    public CollectionProgramAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The fragment manager reuses a page it restored (e.g. after the host was recreated) instead of
     * the one added here; keep that instance so getItem returns the page actually shown.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.set(position, fragment);
        return fragment;
    }
}
