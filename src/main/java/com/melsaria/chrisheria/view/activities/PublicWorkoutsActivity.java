/*
 * Shows workouts in three tabs, one per difficulty. onCreate sets the layout, binds the views with
 * ButterKnife, then sets the title and builds the pager. Binding must come before initUI and
 * setupViewPager because both use bound fields. Each tab holds a
 * WorkoutsGroupedByDifficultyFragment created with the same localized difficulty string that
 * serves as its tab title.
 */
package com.melsaria.chrisheria.view.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.view.adapter.TabsPagerAdapter;
import com.melsaria.chrisheria.view.fragments.WorkoutsGroupedByDifficultyFragment;

public class PublicWorkoutsActivity extends BaseActivity {

    @BindView(R.id.apw_tl_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.pt_tv_title)
    TextView mToolbarTitle;
    @BindView(R.id.apw_viewpager)
    ViewPager mViewPager;

    private TabsPagerAdapter mTabsPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_workouts);
        ButterKnife.bind(this);

        makeStatusBarTransparent();
        initUI();
        setupViewPager();
    }

    private void initUI() {
        mToolbarTitle.setText(R.string.chris_heria_workouts_title);
    }

    private void setupViewPager() {
        mTabsPagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        // The order of the addFragment calls fixes the tab order: beginner at index 0,
        // intermediate at 1, advanced at 2.
        mTabsPagerAdapter.addFragment(WorkoutsGroupedByDifficultyFragment.newInstance(getString(R.string.beginner)), getString(R.string.beginner));
        mTabsPagerAdapter.addFragment(WorkoutsGroupedByDifficultyFragment.newInstance(getString(R.string.intermediate)), getString(R.string.intermediate));
        mTabsPagerAdapter.addFragment(WorkoutsGroupedByDifficultyFragment.newInstance(getString(R.string.advanced)), getString(R.string.advanced));
        mViewPager.setAdapter(mTabsPagerAdapter);
        mViewPager.setCurrentItem(0);
        // Called after setAdapter so the tab layout can take its three titles from the adapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    @OnClick(R.id.pt_iv_back)
    public void goBack() {
        // The toolbar's back icon behaves like the system back key.
        onBackPressed();
    }
}
