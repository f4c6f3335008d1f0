/*
 * Stand-in for ceryle SegmentedButton 2.x (co.ceryle.segmentedbutton, not on Maven Central): one
 * segment of a SegmentedButtonGroup, a centred text label (android:text) that shows white on grey
 * while selected and grey on transparent otherwise.
 */
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SegmentedButton extends TextView {

    /**
     * The library's default selector colour.
     */
    private static final int SELECTOR_COLOR = Color.GRAY;
    private static final int TEXT_COLOR = Color.DKGRAY;
    private static final int SELECTED_TEXT_COLOR = Color.WHITE;

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        showSelection(false);
    }

    /**
     * The group selects its segments through this, which also repaints the segment.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        showSelection(selected);
    }

    private void showSelection(boolean selected) {
        setBackgroundColor(selected ? SELECTOR_COLOR : Color.TRANSPARENT);
        setTextColor(selected ? SELECTED_TEXT_COLOR : TEXT_COLOR);
    }
}
