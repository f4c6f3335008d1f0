/*
 * Shows the welcome screen: a three-page slide pager, an intro animation that brings in the logo,
 * shader, pager and buttons, and a bundled video looping behind them, with buttons that open
 * sign-up or login. initExoplayer builds the player on every onResume, and onPause releases it
 * every time, so each resume gets a fresh player and a paused activity holds only a released one.
 */
package com.melsaria.chrisheria.view.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.view.adapter.WelcomePagerAdapter;
import com.melsaria.chrisheria.view.fragments.WelcomeSlideFragment;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.aw_view_pager) ViewPager mViewPager;
    @BindView(R.id.aw_iv_logo) ImageView mLogo;
    @BindView(R.id.aw_iv_shader) ImageView mShader;
    @BindView(R.id.aw_ll_buttons_root) LinearLayout mButtonsLayout;
    @BindView(R.id.aw_player_view) PlayerView mPlayerView;
    /**
     * Replaced on each onResume and released on each onPause.
     */
    private ExoPlayer mSimpleExoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        setupViewPager();
        showAnimations();
    }

    /**
     * All five animators start together and differ only by start delay and duration. The logo
     * rises 500 px while fading in over 0–500 ms. From 1000 ms it moves up a quarter of the screen
     * height, e.g. 1920 / 4 = 480 px (integer division). The shader fades in at 800–1000 ms, the
     * pager rises 700 px and fades in at 1050–1450 ms, and the buttons slide up 1500 px over the
     * full 1700 ms.
     */
    private void showAnimations() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                mLogo.getTranslationY() + 500, mLogo.getTranslationY());
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mLogo, pvhY, pvhAlpha);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setDuration(500);

        // Start and end values are read now, before anything runs, so the slide begins from the
        // logo's resting position, where the first animator leaves it.
        ObjectAnimator slideObjectAnimator = ObjectAnimator.ofFloat(mLogo, "translationY",
                mLogo.getTranslationY(), mLogo.getTranslationY() - (height / 4));
        slideObjectAnimator.setDuration(500);
        slideObjectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        slideObjectAnimator.setStartDelay(1000);

        PropertyValuesHolder pagerPvhY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                mViewPager.getTranslationY() + 700, mViewPager.getTranslationY());
        PropertyValuesHolder pagerPvhAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1);
        ObjectAnimator pagerObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(mViewPager, pagerPvhY, pagerPvhAlpha);
        pagerObjectAnimator.setInterpolator(new LinearInterpolator());
        pagerObjectAnimator.setDuration(400);
        pagerObjectAnimator.setStartDelay(1050);

        ObjectAnimator buttonsObjectAnimator = ObjectAnimator.ofFloat(mButtonsLayout, "translationY",
                mButtonsLayout.getTranslationY() + 1500, mButtonsLayout.getTranslationY());
        buttonsObjectAnimator.setDuration(1700);
        buttonsObjectAnimator.setInterpolator(new LinearInterpolator());

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mShader, "alpha", 0f, 1f);
        alphaAnimator.setDuration(200);
        alphaAnimator.setStartDelay(800);

        // with() ties every animator to the first one's start; each start delay counts from that
        // moment.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator)
                .with(slideObjectAnimator)
                .with(buttonsObjectAnimator)
                .with(pagerObjectAnimator)
                .with(alphaAnimator);
        animatorSet.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initExoplayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume always runs before a pause, so the player exists here.
        mSimpleExoPlayer.release();
    }

    private void setupViewPager() {
        // Three slides are added in page order; the title and body strings go straight to each
        // slide fragment.
        WelcomePagerAdapter adapter = new WelcomePagerAdapter(getSupportFragmentManager());
        adapter.addFragment(WelcomeSlideFragment.newInstance("be at your best",
                "Access special workouts and routines\nthat give you results a whole lot faster."));
        adapter.addFragment(WelcomeSlideFragment.newInstance("maximize your results",
                "Get powerful analytics\nthat help you train smarter."));
        adapter.addFragment(WelcomeSlideFragment.newInstance("train like jordan vale",
                "Download workouts and programs\ncreated by Jordan."));
        mViewPager.setAdapter(adapter);
    }

    private void initExoplayer() {
        // Extension renderers are off, so only the built-in MediaCodec renderers decode the clip.
        mSimpleExoPlayer = new ExoPlayer.Builder(this,
                new DefaultRenderersFactory(this).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF))
                .setTrackSelector(new DefaultTrackSelector(this))
                .build();
        // The video is a bundled asset, read through the default data source (which serves
        // asset:// URIs) and the default extractors.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(this))
                .createMediaSource(MediaItem.fromUri(Uri.parse("asset:///welcome_video_m4v.m4v")));
        mSimpleExoPlayer.setMediaSource(mediaSource);
        mSimpleExoPlayer.prepare();
        // Playback starts once the player is ready, and REPEAT_MODE_ALL restarts the clip at its
        // end, so it loops while the activity stays resumed.
        mSimpleExoPlayer.setPlayWhenReady(true);
        mSimpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        // Fill stretches the video to the view's bounds regardless of its aspect ratio; controls
        // are hidden so the video acts purely as a background.
        mPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        mPlayerView.setUseController(false);
        mPlayerView.setPlayer(mSimpleExoPlayer);
    }

    @OnClick(R.id.aw_btn_join_now)
    public void onJoinNowClicked() {
        goToActivity(SignUpActivity.class);
    }

    @OnClick(R.id.aw_btn_login)
    public void onLoginClicked() {
        goToActivity(LoginActivity.class);
    }

    /**
     * Accepts any activity class; the two animation resources are the enter animation for the new
     * screen and the exit animation for this one.
     */
    private void goToActivity(Class goTo) {
        startActivity(new Intent(this, goTo));
        overridePendingTransition(R.anim.slide_in_up, R.anim.still);
    }

}
