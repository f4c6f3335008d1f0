/*
 * Builds one brush at class load. Two colours, q_2.b(0, d) and then q_2.d, go through m_2.k0 and
 * are passed to a_2.D.
 */
package app.theme;

import Ja.m_2;

import app.dispatch3.q_2;
import app.dispatch3.z_2;

public abstract class ThemeBrushes {
    public static final z_2 backgroundBrush;

    static {
        long endColor = q_2.d;
        long startColor = q_2.b(0.0F, endColor);
        backgroundBrush = com.google.android.gms.common.api.internal.a_2.D(m_2.k0(
                new q_2[]{new q_2(startColor), new q_2(endColor)}));
    }
}
