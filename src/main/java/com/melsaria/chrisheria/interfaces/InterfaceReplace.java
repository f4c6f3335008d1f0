/*
 * Callback contract for swapping in a Fragment. Each call passes a title, an allow-state-loss flag
 * and a Long id, along with a Workout, a Program, or both plus a tag.
 */
package com.melsaria.chrisheria.interfaces;

import android.support.v4.app.Fragment;

import com.melsaria.chrisheria.model.Program;
import com.melsaria.chrisheria.model.Workout;

public interface InterfaceReplace {
    void onReplaceFragment(Workout workout, String title, Fragment f, boolean allowStateLoss, Long id);
    void onReplaceFragment(Program program, String title, Fragment f, boolean allowStateLoss, Long id);
    void onReplaceFragment(Workout workout, Program program, String title, String tag, Fragment fragment, boolean allowStateLoss, Long id);
}
