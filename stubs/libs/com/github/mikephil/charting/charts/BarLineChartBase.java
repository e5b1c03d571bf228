// Part of a stand-in for MPAndroidChart 2.2.5 (com.github.mikephil.charting), which no registry
// serves in that version: only the classes and members the app calls. Charts keep the data,
// labels, formatters and axis settings the app hands them and draw them plainly in onDraw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/** Charts with a value axis on the left and right and labelled x positions. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    protected float axisMin() {
        float min = axisLeft.getAxisMinValue();
        return Float.isNaN(min) ? Math.min(0f, dataMin()) : min;
    }

    protected float axisMax() {
        float max = axisLeft.getAxisMaxValue();
        if (Float.isNaN(max)) {
            max = dataMax();
        }
        return max <= axisMin() ? axisMin() + 1f : max;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float min = axisMin();
        float max = axisMax();
        int count = axisLeft.getLabelCount();
        textPaint(axisLeft, Paint.Align.RIGHT);
        float leftLabelWidth = 0;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            // Exactly count labels are placed at evenly spaced values from min to max, whereas the
            // library rounds the spacing to tidy steps unless the label count is forced.
            for (int i = 0; i < count; i++) {
                leftLabelWidth = Math.max(leftLabelWidth, paint.measureText(axisLeft.getFormattedLabel(min + (max - min) * i / (count - 1))));
            }
        }
        textPaint(xAxis, Paint.Align.CENTER);
        float xLabelHeight = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? paint.getTextSize() + dp(4) : 0;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        RectF content = new RectF(getPaddingLeft() + leftLabelWidth + dp(8),
                getPaddingTop() + dp(8) + (bottom ? 0 : xLabelHeight),
                getWidth() - getPaddingRight() - dp(8),
                getHeight() - getPaddingBottom() - dp(8) - (bottom ? xLabelHeight : 0));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        // value axis: horizontal grid lines and left labels
        for (int i = 0; i < count; i++) {
            float value = min + (max - min) * i / (count - 1);
            float y = content.bottom - content.height() * i / (count - 1);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                line(canvas, content.left, y, content.right, y, axisLeft.getGridColor());
            }
            if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
                textPaint(axisLeft, Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getFormattedLabel(value), content.left - dp(4), y + paint.getTextSize() / 3, paint);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            line(canvas, content.left, content.top, content.left, content.bottom, axisLeft.getAxisLineColor());
        }
        // Only the right axis line is drawn; its labels, grid lines and own minimum and maximum
        // are ignored, unlike the library, which labels the right axis by default.
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            line(canvas, content.right, content.top, content.right, content.bottom, axisRight.getAxisLineColor());
        }

        // x positions: vertical grid lines and labels
        int xCount = xCount();
        float step = content.width() / xCount;
        int skip = labelSkip(step, xCount);
        for (int i = 0; i < xCount; i++) {
            float x = content.left + step * (i + 0.5f);
            if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                line(canvas, x, content.top, x, content.bottom, xAxis.getGridColor());
            }
            if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() && i % skip == 0) {
                textPaint(xAxis, Paint.Align.CENTER);
                float y = bottom ? content.bottom + paint.getTextSize() + dp(2) : content.top - dp(4);
                canvas.drawText(xLabel(i), x, y, paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            float y = bottom ? content.bottom : content.top;
            line(canvas, content.left, y, content.right, y, xAxis.getAxisLineColor());
        }

        drawData(canvas, content, min, max);
    }

    /** Every how many x labels one is drawn, so that labels keep their space apart. */
    protected int labelSkip(float step, int xCount) {
        textPaint(xAxis, Paint.Align.CENTER);
        float widest = 0;
        for (int i = 0; i < xCount; i++) {
            widest = Math.max(widest, paint.measureText(xLabel(i)));
        }
        float needed = widest + xAxis.getSpaceBetweenLabels() * paint.measureText("h");
        return Math.max(1, (int) Math.ceil(needed / step));
    }

    protected void line(Canvas canvas, float x1, float y1, float x2, float y2, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.7f));
        paint.setColor(color);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /** Draws the data sets inside the content rectangle, whose height spans min to max. */
    protected abstract void drawData(Canvas canvas, RectF content, float min, float max);
}
