package com.melsaria.chrisheria.view.activities;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Root of the activity hierarchy: wraps the base context with Calligraphy so that the app's custom
 * fonts are applied to every view inflated by the activity.
 */
public abstract class CalligraphyActivity extends AppCompatActivity {

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }
}
