/*
 * Stand-in for jp.wasabeef:recyclerview-animators (SlideInDownAnimator, not on Maven Central):
 * animates RecyclerView item changes with the support library's DefaultItemAnimator (fade in/out
 * and move) instead of the library's slide from above.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

public class SlideInDownAnimator extends DefaultItemAnimator {

    public SlideInDownAnimator() {
        super();
    }
}
