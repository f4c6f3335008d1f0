package com.melsaria.chrisheria;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's Google Play services: Robolectric's Android has none installed, so this
 * reports them present, as on the phones the app runs on (robolectric.properties applies it).
 */
@Implements(GoogleApiAvailability.class)
public class ShadowPlayServices {

  @Implementation
  protected int isGooglePlayServicesAvailable(Context context) {
    return ConnectionResult.SUCCESS;
  }
}
