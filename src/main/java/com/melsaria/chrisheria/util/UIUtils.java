package com.melsaria.chrisheria.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Small view helpers shared by the screens.
 */
public class UIUtils {

    private static final String TAG = "UIUtils";

    private UIUtils() {
    }

    /**
     * Converts density-independent pixels to pixels for the given resources' screen density.
     */
    public static float dp2px(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * The application context, for code that has no Context of its own.
     */
    public static Context getAppContext() {
        return HeriaApp.getAppContext();
    }

    /**
     * Loads a drawable resource through the application context.
     */
    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(getAppContext(), drawableRes);
    }

    /**
     * Hides the soft keyboard that the given view (usually the focused text field) opened.
     */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Keeps every bottom navigation item the same width with its label always shown, instead of
     * the shifting mode used for more than three items.
     */
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }

    /**
     * Sets the app font on the item labels of the bottom navigation. Call it after the menu has
     * been inflated. When the font asset cannot be loaded the labels keep the default font.
     */
    public static void setBottomViewFont(BottomNavigationView view) {
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(view.getContext().getAssets(), HeriaApp.DEFAULT_FONT_PATH);
        } catch (RuntimeException e) {
            Log.w(TAG, "setBottomViewFont: font not available", e);
            return;
        }

        // The labels are the TextViews inside the item views (a small and a large one per item).
        setTypeface(view, typeface);
    }

    /**
     * Applies the typeface to every TextView inside the group, at any depth.
     */
    private static void setTypeface(ViewGroup group, Typeface typeface) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            } else if (child instanceof ViewGroup) {
                setTypeface((ViewGroup) child, typeface);
            }
        }
    }
}
