/*
 * Shows a splash layout and picks the next screen from stored preferences. It opens that screen
 * after a one-second delay and then closes itself. The route is decided in onCreate, before the
 * delay starts.
 */
package com.melsaria.chrisheria.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.melsaria.chrisheria.R;

public class LauncherActivity extends BaseActivity {

    private final int SPLASH_DURATION = 1000; // 1 sec

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launcher);
        startNextScreen();
    }

    private void startNextScreen() {
        if(!getPreferences().isPrefsResettedForUpdate()) {
            getPreferences().resetPrefsForUpdate(true);
        }
        Intent intent;
        // A missing user or a user without a uid goes to Welcome. A user with a uid goes to
        // onboarding on first run and to the workout tabs afterwards. The first-run flag is
        // cleared before the delay.
        if(getPreferences().getUser() == null) {
            intent = new Intent(this, WelcomeActivity.class);
        } else if(getPreferences().getUser().getUid() != null) {
            if (getPreferences().getFirstTime()) {
                intent = new Intent(this, OnBoardingActivity.class);
                getPreferences().setFirstTime(false);
            } else {
                intent = new Intent(this, TabsWorkoutActivity.class);
            }
        } else {
            intent = new Intent(this, WelcomeActivity.class);
        }
        startNextScreen(intent);
    }

    private void startNextScreen(final Intent intent) {
        // Handler() binds to the looper of the calling thread, which is the main thread when
        // called from onCreate, so the start runs on the UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startLoginActivity(intent);
            }
        }, SPLASH_DURATION);
    }

    private void startLoginActivity(Intent intent) {
        startActivity(intent);
        // finish takes the splash off the back stack, so Back from the next screen does not return
        // to it.
        finish();
    }
}
