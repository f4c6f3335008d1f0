package com.melsaria.chrisheria.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * Styled text helpers.
 */
public class SpannableUtil {

    /**
     * Relative size of the "%" sign next to the number.
     */
    private static final float PERCENT_SIGN_PROPORTION = 0.5f;

    private SpannableUtil() {
    }

    /**
     * A percentage such as 75 as the text "75%", with the "%" sign drawn at half the size of the
     * number.
     */
    public static CharSequence getSpannedPercentage(int percentage) {
        String number = String.valueOf(percentage);
        SpannableString spannable = new SpannableString(number + "%");
        spannable.setSpan(new RelativeSizeSpan(PERCENT_SIGN_PROPORTION), number.length(), number.length() + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
