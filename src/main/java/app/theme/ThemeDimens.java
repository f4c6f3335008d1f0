/*
 * Defines spacing and size constants, each made once at class load by e_2.a. cardPadding wraps
 * three zero results in an N_2.
 */
package app.theme;

import L.e_2;

import R.N_2;

public abstract class ThemeDimens {
    public static final N_2 cardPadding;
    public static final L.d_2 spacingSmall;
    public static final L.d_2 spacingMedium;
    public static final L.d_2 spacingLarge;
    public static final L.d_2 spacingXLarge;
    public static final L.d_2 iconSize;
    public static final L.d_2 buttonHeight;
    public static final L.d_2 borderWidth;
    public static final L.d_2 cornerRadius;
    public static final L.d_2 elevation;
    public static final L.d_2 strokeWidth;
    public static final L.d_2 dividerHeight;

    static {
        // The locals zero, f and one are shared by several fields. spacingSmall, spacingLarge,
        // buttonHeight, strokeWidth and dividerHeight all come from 4. spacingMedium, iconSize,
        // borderWidth and elevation all come from 1.
        float zero = 0;
        cardPadding = new N_2(e_2.a(zero), e_2.a(zero), e_2.a(zero));
        float f = 4;
        spacingSmall = e_2.a(f);
        float one = 1;
        spacingMedium = e_2.a(one);
        spacingLarge = e_2.a(f);
        // 16 and 14 are passed directly and are not shared with any other field.
        spacingXLarge = e_2.a(16);
        iconSize = e_2.a(one);
        buttonHeight = e_2.a(f);
        borderWidth = e_2.a(one);
        cornerRadius = e_2.a(14);
        elevation = e_2.a(one);
        strokeWidth = e_2.a(f);
        dividerHeight = e_2.a(f);
    }
}
