/*
 * Static helper that passes an Outline and a Path unchanged to j.c. It keeps no state.
 */
package app.outline;

import android.graphics.Outline;
import android.graphics.Path;

import q0.j;

public abstract class OutlineClips {
    public static void applyPath(Outline outline, Path path) {
        j.c(outline, path);
    }
}
