package com.melsaria.chrisheria.view.adapter;

import android.support.v4.app.FragmentManager;

/**
 * Pages of the onboarding screen, in the order they are added (the same paging as the welcome
 * screen's).
 */
public class OnboardingFragmentPagerAdapter extends WelcomePagerAdapter {

    public OnboardingFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
