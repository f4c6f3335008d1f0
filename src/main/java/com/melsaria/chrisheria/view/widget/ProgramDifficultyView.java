/*
 * Renders a difficulty level as a horizontal row of four dot images, red for each level reached
 * and gray for the rest, rebuilding the row on every call.
 */
package com.melsaria.chrisheria.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.util.UIUtils;

public class ProgramDifficultyView extends LinearLayout {
    public ProgramDifficultyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDifficulty(int difficulty) {
        // Clearing first keeps repeated calls, such as rebinding a reused row, from appending more
        // dots.
        removeAllViews();
        // There are always four dots: difficulty 3 gives red, red, red, gray; 0 or negative gives
        // all gray; anything above 4 gives all red.
        for (int i = 0; i < 4; i++) {
            if (difficulty > 0) {
                ImageView iv = new ImageView(getContext());
                iv.setImageResource(R.drawable.ic_difficulty_dot_red);
                // The 2 dp top and right padding spaces the dots apart.
                iv.setPadding(0, (int) UIUtils.dp2px(getResources(), 2), (int) UIUtils.dp2px(getResources(), 2), 0);
                addView(iv);
                difficulty--;
            } else {
                ImageView iv = new ImageView(getContext());
                iv.setImageResource(R.drawable.ic_difficulty_dot_gray);
                iv.setPadding(0, (int) UIUtils.dp2px(getResources(), 2), (int) UIUtils.dp2px(getResources(), 2), 0);
                addView(iv);
            }
        }
        setOrientation(HORIZONTAL);
    }
}
