/*
 * Provides card colour and shape constants built from ThemeColors, and DrawCard. DrawCard opens a
 * group with a fixed key. It then either passes cardColors, a typography value,
 * ThemeDimens.cardPadding and the content to b_2.c, or calls composer.O(). Last, it stores content
 * and i in the scope returned by composer.s(), if there is one.
 */
package app.theme;

import E.I_2;

import R.K_2;
import R.N_2;
import R.Z_2;
import R.f_2;

import U.o_2;
import U.p0_2;

import app.dispatch3.q_2;

public abstract class CardDefaults {
    public static final R.d_2 cardColors = f_2.c(
            ThemeColors.colorTone2,
            ThemeColors.colorTone2,
            ThemeColors.colorTone3,
            q_2.g,
            4056
    );
    public static final K_2 cardShape = new K_2(
            ThemeColors.colorTone4,
            new T.b_2(0.16F, 0.24F, 0.08F, 0.24F)
    );

    public static final void DrawCard(c0.c_2 content, o_2 composer, int i) {
        composer.V(-1957822337);
        // Only the case where (i & 11) equals 2 and y() is true skips drawing. For example, i = 2
        // with y() true goes to O(), while i = 0 always draws.
        if ((i & 11) != 2 || !composer.y()) {
            Z_2 typography = unnamed.b_2.a;
            N_2 shapes = ThemeDimens.cardPadding;
            android.support.v4.media.session.b_2.c(CardDefaults.cardColors, typography, shapes, content, composer, 3510);
        } else {
            composer.O();
        }
        p0_2 scope = composer.s();
        // A null scope means nothing is stored and the call simply ends.
        if (scope != null) {
            scope.d = new I_2(content, i, 5);
        }
    }
}
