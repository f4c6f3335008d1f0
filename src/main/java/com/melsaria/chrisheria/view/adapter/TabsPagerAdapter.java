/*
 * Holds a ViewPager's pages and their tab titles in two parallel lists. addFragment appends to
 * both lists together, so the page and the title at one position stay aligned. getItem, getCount
 * and getPageTitle read the lists by that position.
 */
package com.melsaria.chrisheria.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tabbed ViewPager; each page's title is the label its tab shows (TabLayout
 * setupWithViewPager reads getPageTitle).
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Package-visible so a subclass in this package can put another instance at a position; index
     * i here matches index i in mTitles.
     */
    final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
