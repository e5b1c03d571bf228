// Part of a stand-in for MPAndroidChart 2.2.5 (com.github.mikephil.charting), which no registry
// serves in that version: only the classes and members the app calls. Charts keep the data,
// labels, formatters and axis settings the app hands them and draw them plainly in onDraw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** Bars lying down: x positions run from the bottom up, values grow to the right. */
public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float min = axisMin();
        float max = axisMax();
        int xCount = xCount();
        textPaint(xAxis, Paint.Align.RIGHT);
        float labelWidth = 0;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            for (int i = 0; i < xCount; i++) {
                labelWidth = Math.max(labelWidth, paint.measureText(xLabel(i)));
            }
        }
        textPaint(axisLeft, Paint.Align.CENTER);
        float valueLabelHeight = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? paint.getTextSize() + dp(4) : 0;
        RectF content = new RectF(getPaddingLeft() + labelWidth + dp(8), getPaddingTop() + dp(8) + valueLabelHeight,
                getWidth() - getPaddingRight() - dp(24), getHeight() - getPaddingBottom() - dp(8));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        // Only the left value axis is drawn, along the top as in the library; the right axis,
        // which the library draws along the bottom, is ignored here.
        int count = axisLeft.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = min + (max - min) * i / (count - 1);
            float x = content.left + content.width() * i / (count - 1);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                line(canvas, x, content.top, x, content.bottom, axisLeft.getGridColor());
            }
            if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
                textPaint(axisLeft, Paint.Align.CENTER);
                canvas.drawText(axisLeft.getFormattedLabel(value), x, content.top - dp(4), paint);
            }
        }
        float step = content.height() / xCount;
        for (int i = 0; i < xCount; i++) {
            float y = content.bottom - step * (i + 0.5f);
            if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                line(canvas, content.left, y, content.right, y, xAxis.getGridColor());
            }
            if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
                textPaint(xAxis, Paint.Align.RIGHT);
                canvas.drawText(xLabel(i), content.left - dp(4), y + paint.getTextSize() / 3, paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            line(canvas, content.left, content.top, content.left, content.bottom, xAxis.getAxisLineColor());
        }

        List<DataSet<?>> sets = data.getDataSets();
        float barHeight = step * 0.8f / sets.size();
        float base = content.left + content.width() * (Math.max(min, 0f) - min) / (max - min);
        for (int s = 0; s < sets.size(); s++) {
            DataSet<?> set = sets.get(s);
            for (Entry e : set.getEntries()) {
                float bottom = content.bottom - step * e.getXIndex() - step * 0.1f - barHeight * s;
                float end = content.left + content.width() * (e.getVal() - min) / (max - min);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(Math.min(base, end), bottom - barHeight, Math.max(base, end), bottom, paint);
                if (data.isDrawValuesEnabled()) {
                    valuePaint(set);
                    paint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(set.getFormattedValue(e, s, viewPortHandler), Math.max(base, end) + dp(3),
                            bottom - barHeight / 2 + paint.getTextSize() / 3, paint);
                }
            }
        }
    }
}
