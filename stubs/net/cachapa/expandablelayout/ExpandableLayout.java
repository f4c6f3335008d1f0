/*
 * Stand-in for net.cachapa:expandablelayout (ExpandableLayout, not on Maven Central): a FrameLayout
 * that shows its content when expanded and is GONE when collapsed. It starts collapsed, like the
 * library's default. Changes are immediate; the library's height animation is left out.
 */
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    private boolean expanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setExpanded(false);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Expands a collapsed layout and collapses an expanded one.
     */
    public void toggle() {
        setExpanded(!expanded);
    }

    public void collapse() {
        setExpanded(false);
    }

    /**
     * The stand-in never animates, so animate only says what the caller asked for.
     */
    public void collapse(boolean animate) {
        setExpanded(false);
    }

    private void setExpanded(boolean expand) {
        expanded = expand;
        setVisibility(expand ? VISIBLE : GONE);
    }
}
