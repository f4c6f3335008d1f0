/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not on Maven Central): a
 * view that draws its BarData as horizontal bars. The x axis runs up the side (first x at the
 * bottom) with its labels from the axis value formatter; the left value axis runs along the top
 * and the right one along the bottom, each with grid lines and labels. No touch gestures and no
 * animation: the zoom settings are only kept, and animateY redraws at once.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class HorizontalBarChart extends View {

    /**
     * The library's colours for grid and axis lines and for the no-data text.
     */
    private static final int GRID_COLOR = Color.GRAY;
    private static final int NO_DATA_COLOR = Color.rgb(247, 189, 51);
    /**
     * Space in dp between labels and the content area.
     */
    private static final float LABEL_GAP_DP = 4f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private BarData data;
    private String noDataText = "No chart data available.";
    private boolean doubleTapToZoomEnabled = true;
    private boolean scaleEnabled = true;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shown in the middle while there is no data. An empty text leaves the chart blank.
     */
    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /**
     * Kept like the library; this chart has no touch zoom to switch.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void clear() {
        setData(null);
    }

    /**
     * The library grows the bars over the duration; here the bars are redrawn at full length.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setColor(NO_DATA_COLOR);
                paint.setTextSize(dp(12f));
                paint.setTypeface(null);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }

        float gap = dp(LABEL_GAP_DP);
        float barHalf = data.getBarWidth() / 2f;
        float xLow = data.getXMin() - barHalf;
        float xHigh = data.getXMax() + barHalf;
        float[] xLabels = labelValues(xAxis, xLow, xHigh);
        float[] leftLabels = labelValues(axisLeft, valueMin(axisLeft), valueMax(axisLeft));
        float[] rightLabels = labelValues(axisRight, valueMin(axisRight), valueMax(axisRight));

        // The content area is what is left after the label bands and the legend/description row.
        RectF content = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (showsLabels(xAxis)) {
            float labelWidth = widestLabel(xAxis, xLabels) + gap;
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) content.left += labelWidth;
            else content.right -= labelWidth;
        }
        if (showsLabels(axisLeft)) content.top += textHeight(axisLeft) + gap;
        if (showsLabels(axisRight)) content.bottom -= textHeight(axisRight) + gap;
        // Value labels are centred on their value, so the end labels need half their width free.
        float halfLabel = Math.max(showsLabels(axisLeft) ? widestLabel(axisLeft, leftLabels) / 2f : 0,
                showsLabels(axisRight) ? widestLabel(axisRight, rightLabels) / 2f : 0);
        content.left = Math.max(content.left, getPaddingLeft() + halfLabel);
        content.right = Math.min(content.right, getWidth() - getPaddingRight() - halfLabel);
        float footer = Math.max(legend.isEnabled() ? textHeight(legend) : 0,
                description.isEnabled() ? textHeight(description) : 0);
        if (footer > 0) content.bottom -= footer + gap;
        if (content.width() <= 0 || content.height() <= 0) return;

        drawValueAxis(canvas, axisLeft, leftLabels, content, true, gap);
        drawValueAxis(canvas, axisRight, rightLabels, content, false, gap);
        drawXAxis(canvas, xLabels, content, xLow, xHigh, gap);
        drawBars(canvas, content, xLow, xHigh, gap);
        drawFooter(canvas, content, gap);
    }

    /**
     * Grid lines, zero line, axis line and labels of a value axis; the left axis sits on the top
     * edge of the content, the right axis on the bottom edge.
     */
    private void drawValueAxis(Canvas canvas, YAxis axis, float[] labels, RectF content, boolean top, float gap) {
        if (!axis.isEnabled()) return;
        float min = valueMin(axis);
        float max = valueMax(axis);
        setLinePaint();
        if (axis.isDrawGridLinesEnabled()) {
            for (float value : labels) {
                float x = valueToPx(value, min, max, content);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && min <= 0 && max >= 0) {
            float x = valueToPx(0, min, max, content);
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            float y = top ? content.top : content.bottom;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        if (showsLabels(axis)) {
            setTextPaint(axis, Paint.Align.CENTER);
            float y = top ? content.top - gap - paint.descent()
                    : content.bottom + gap - paint.ascent();
            for (float value : labels) {
                canvas.drawText(axis.getFormattedLabel(value), valueToPx(value, min, max, content), y, paint);
            }
        }
    }

    /**
     * Grid lines, axis line and labels of the x axis, which runs up the left (BOTTOM) or right
     * (TOP) edge of the content.
     */
    private void drawXAxis(Canvas canvas, float[] labels, RectF content, float xLow, float xHigh, float gap) {
        if (!xAxis.isEnabled()) return;
        boolean left = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        setLinePaint();
        if (xAxis.isDrawGridLinesEnabled()) {
            for (float value : labels) {
                float y = xToPx(value, xLow, xHigh, content);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        if (showsLabels(xAxis)) {
            setTextPaint(xAxis, left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? content.left - gap : content.right + gap;
            float centre = (paint.ascent() + paint.descent()) / 2f;
            for (float value : labels) {
                canvas.drawText(xAxis.getFormattedLabel(value), x, xToPx(value, xLow, xHigh, content) - centre, paint);
            }
        }
    }

    /**
     * One rectangle per entry from the axis minimum (or zero, when the range holds it) to the
     * entry's value, on the left axis's scale, in the data set's colour.
     */
    private void drawBars(Canvas canvas, RectF content, float xLow, float xHigh, float gap) {
        float min = valueMin(axisLeft);
        float max = valueMax(axisLeft);
        float base = valueToPx(Math.max(min, Math.min(max, 0f)), min, max, content);
        float halfWidth = data.getBarWidth() / 2f;
        canvas.save();
        canvas.clipRect(content);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float end = valueToPx(entry.getY(), min, max, content);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(Math.min(base, end), xToPx(entry.getX() + halfWidth, xLow, xHigh, content),
                        Math.max(base, end), xToPx(entry.getX() - halfWidth, xLow, xHigh, content), paint);
                if (data.isDrawValuesEnabled()) {
                    setTextPaint(axisLeft, Paint.Align.LEFT);
                    paint.setColor(Color.DKGRAY);
                    float y = xToPx(entry.getX(), xLow, xHigh, content) - (paint.ascent() + paint.descent()) / 2f;
                    canvas.drawText(String.format("%.1f", entry.getY()), Math.max(base, end) + gap, y, paint);
                }
            }
        }
        canvas.restore();
    }

    /**
     * The legend (a colour square and the label of each data set) on the left and the
     * description on the right, in the row below the content.
     */
    private void drawFooter(Canvas canvas, RectF content, float gap) {
        float bottom = getHeight() - getPaddingBottom();
        if (legend.isEnabled()) {
            setTextPaint(legend, Paint.Align.LEFT);
            float square = textHeight(legend);
            float x = getPaddingLeft();
            for (IBarDataSet set : data.getDataSets()) {
                paint.setColor(set.getEntryCount() > 0 ? set.getColor(0) : GRID_COLOR);
                canvas.drawRect(x, bottom - square, x + square, bottom, paint);
                x += square + gap;
                paint.setColor(legend.getTextColor());
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, bottom - paint.descent(), paint);
                x += paint.measureText(label) + 2 * gap;
            }
        }
        if (description.isEnabled()) {
            setTextPaint(description, Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight(), bottom - paint.descent(), paint);
        }
    }

    private float valueMin(YAxis axis) {
        return axis.getAxisMinimum(Math.min(0f, data.getYMin()));
    }

    /**
     * The fixed maximum, or the data maximum; never equal to the minimum.
     */
    private float valueMax(YAxis axis) {
        float min = valueMin(axis);
        float max = axis.getAxisMaximum(data.getYMax());
        return max > min ? max : min + 1f;
    }

    private static float valueToPx(float value, float min, float max, RectF content) {
        return content.left + (value - min) / (max - min) * content.width();
    }

    /**
     * The x axis grows upwards, so the lowest x is at the bottom.
     */
    private static float xToPx(float x, float xLow, float xHigh, RectF content) {
        return content.bottom - (x - xLow) / (xHigh - xLow) * content.height();
    }

    /**
     * The values that get a label (and a grid line) between min and max: about the axis's label
     * count, spaced by a rounded step (1, 2, 5, 10, 20...) as the library does.
     */
    private static float[] labelValues(AxisBase axis, float min, float max) {
        double range = Math.abs(max - min);
        if (range == 0) return new float[]{min};
        double interval = roundToSignificant(range / axis.getLabelCount());
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) interval = Math.floor(10 * magnitude);

        List<Float> values = new ArrayList<>();
        double first = Math.ceil(min / interval) * interval;
        for (double value = first; value <= max + interval * 1e-6; value += interval) {
            values.add((float) value);
        }
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) result[i] = values.get(i);
        return result;
    }

    /**
     * Rounds to one significant digit, e.g. 16.7 to 20 and 0.233 to 0.2.
     */
    private static double roundToSignificant(double number) {
        double magnitude = Math.pow(10, 1 - (int) Math.ceil(Math.log10(number)));
        return Math.round(number * magnitude) / magnitude;
    }

    private static boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float widestLabel(AxisBase axis, float[] labels) {
        setTextPaint(axis, Paint.Align.LEFT);
        float widest = 0;
        for (float value : labels) widest = Math.max(widest, paint.measureText(axis.getFormattedLabel(value)));
        return widest;
    }

    private float textHeight(ComponentBase component) {
        setTextPaint(component, Paint.Align.LEFT);
        return paint.descent() - paint.ascent();
    }

    private void setTextPaint(ComponentBase component, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(component.getTextSize()));
        paint.setTypeface(component.getTypeface());
        paint.setColor(component.getTextColor());
        paint.setTextAlign(align);
    }

    private void setLinePaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(GRID_COLOR);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
