/*
 * Stand-in for ceryle SegmentedButton 2.x (co.ceryle.segmentedbutton, not on Maven Central): a
 * horizontal LinearLayout whose SegmentedButton children are the segments. Exactly one segment is
 * selected (the first one at start); tapping a segment or calling setPosition selects it and tells
 * the OnPositionChangedListener when the position changes.
 */
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SegmentedButtonGroup extends LinearLayout {

    /**
     * Told the new position each time the selected segment changes.
     */
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    /**
     * The segments in the order they were added. Positions index this list.
     */
    private final List<SegmentedButton> buttons = new ArrayList<>();
    private int position = 0;
    private OnPositionChangedListener onPositionChangedListener;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Every way of adding a child (inflation included) ends here. A SegmentedButton child becomes
     * the next segment and selects its position when tapped.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof SegmentedButton) {
            final SegmentedButton button = (SegmentedButton) child;
            buttons.add(button);
            button.setOnClickListener(v -> setPosition(buttons.indexOf(button)));
            button.setSelected(buttons.size() - 1 == position);
        }
    }

    public void setOnPositionChangedListener(OnPositionChangedListener onPositionChangedListener) {
        this.onPositionChangedListener = onPositionChangedListener;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Selects the segment at the position. The listener is called only when the position differs
     * from the current one.
     */
    public void setPosition(int position) {
        if (position < 0 || position >= buttons.size()) {
            throw new IndexOutOfBoundsException("No segment at position " + position + " of " + buttons.size());
        }
        if (position == this.position) return;
        this.position = position;
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setSelected(i == position);
        }
        if (onPositionChangedListener != null) {
            onPositionChangedListener.onPositionChanged(position);
        }
    }
}
