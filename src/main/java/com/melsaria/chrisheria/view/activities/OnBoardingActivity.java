/*
 * Shows three onboarding pages in a ViewPager, with a label and a row of dots below that follow
 * the scroll position. Tapping the label always opens the workout tabs and ends onboarding. Back
 * steps to the previous page and leaves only from the first page.
 */
package com.melsaria.chrisheria.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.view.adapter.OnboardingFragmentPagerAdapter;
import com.melsaria.chrisheria.view.fragments.ScreenSlidePageFragment;

public class OnBoardingActivity extends BaseActivity {


    /**
     * This stays null until initViewPager runs in onCreate, which onBackPressed relies on.
     */
    private ViewPager pager = null;

    private TextView textViewNext;
    private TextView textViewBullets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboarding);

        initViewPager();
    }

    @Override
    public void onBackPressed() {
        // For example, from page 2 Back goes to page 1, then page 0, and only a third Back leaves.
        if (pager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }

    private void initViewPager() {
        pager = (ViewPager) findViewById(R.id.pager);
        OnboardingFragmentPagerAdapter adapter = new OnboardingFragmentPagerAdapter(getSupportFragmentManager());
        // Pages appear in the order they are added, so these calls fix indexes 0, 1 and 2, which
        // the dot cases below assume.
        adapter.addFragment(ScreenSlidePageFragment.newInstance(R.string.onboarding1_title, R.string.onboarding1, R.drawable.onboarding_workouts));
        adapter.addFragment(ScreenSlidePageFragment.newInstance(R.string.onboarding2_title, R.string.onboarding2, R.drawable.onboarding_calendar));
        adapter.addFragment(ScreenSlidePageFragment.newInstance(R.string.onboarding3_title, R.string.onboarding3, R.drawable.onboarding_progress));
        pager.setAdapter(adapter);

        textViewNext = (TextView) findViewById(R.id.next);
        // Whether the label reads SKIP or TIME TO WORKOUT, the click does the same thing: it opens
        // the tabs and finishes, so Back does not come back here.
        textViewNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OnBoardingActivity.this, TabsWorkoutActivity.class);
                startActivity(intent);
                finish();
            }
        });
        textViewBullets = (TextView) findViewById(R.id.bullets);
        // Label and bullets update from onPageScrolled, whose position is the leftmost visible
        // page, so during a swipe from page 1 to 2 they still show page 1.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // With three pages, position + 1 == 3 only on the last page, index 2; adding a page
                // needs this count and the bullet cases changed together.
                if (position+1 == 3) {
                    textViewNext.setText("TIME TO WORKOUT");
                } else {
                    textViewNext.setText("SKIP");
                }
                // A position outside 0 to 2 matches no case and keeps this empty string, which
                // blanks the dots.
                String bullets = "";
                switch (position) {
                case 0:
                    // The red dot marks the current page and gray the others; for example
                    // position 1 gives gray, red, gray.
                    bullets = "<font color=#d21e1e>&#8226;</font>" +
                            "<font color=#CCCCCC> &#8226; &#8226;</font>";
                    break;
                case 1:
                    bullets = "<font color=#CCCCCC>&#8226;</font>" +
                            "<font color=#d21e1e> &#8226;</font>" +
                            "<font color=#CCCCCC> &#8226;</font>";
                    break;
                case 2:
                    bullets = "<font color=#CCCCCC>&#8226; &#8226;</font>" +
                            "<font color=#d21e1e> &#8226;</font>";
                    break;
            }
                // Html.fromHtml turns the font tags into colored spans and each &#8226; entity
                // into a bullet character.
                textViewBullets.setText(Html.fromHtml(bullets));
            }

            // Only scrolling drives the label and dots, so selection and state changes need no
            // handling.
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


}
