package com.melsaria.chrisheria.util;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The app's TabLayout, declared in layouts by its class name (the workouts/programs tabs of
 * CollectionProgramFragment). It adds nothing to TabLayout.
 */
public class TabUtil extends TabLayout {

    public TabUtil(Context context) {
        super(context);
    }

    public TabUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabUtil(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
