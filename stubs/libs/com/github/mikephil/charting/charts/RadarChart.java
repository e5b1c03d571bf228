// Part of a stand-in for MPAndroidChart 2.2.5 (com.github.mikephil.charting), which no registry
// serves in that version: only the classes and members the app calls. Charts keep the data,
// labels, formatters and axis settings the app hands them and draw them plainly in onDraw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;

import java.util.List;

/** A web with one spoke per x label; each data set is a polygon over the spokes. */
public class RadarChart extends Chart<RadarData> {

    private final YAxis yAxis = new YAxis();
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    /** Spoke width in dp. */
    public void setWebLineWidth(float width) {
        this.webLineWidth = width;
    }

    /** Width of the inner web rings in dp. */
    public void setWebLineWidthInner(float width) {
        this.webLineWidthInner = width;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        int spokes = xCount();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        textPaint(xAxis, Paint.Align.CENTER);
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - paint.getTextSize() * 2 - dp(8);
        if (radius <= 0) {
            return;
        }
        float min = Float.isNaN(yAxis.getAxisMinValue()) ? Math.min(0f, dataMin()) : yAxis.getAxisMinValue();
        float max = Float.isNaN(yAxis.getAxisMaxValue()) ? dataMax() : yAxis.getAxisMaxValue();
        if (max <= min) {
            max = min + 1f;
        }

        paint.setStyle(Paint.Style.STROKE);
        // The web is drawn fully opaque, while the library draws it with alpha 150 by default.
        paint.setColor(Color.rgb(122, 122, 122));
        paint.setStrokeWidth(dp(webLineWidth));
        for (int i = 0; i < spokes; i++) {
            canvas.drawLine(cx, cy, cx + px(radius, i, spokes), cy + py(radius, i, spokes), paint);
        }
        paint.setStrokeWidth(dp(webLineWidthInner));
        // The label count only sets how many rings are drawn; the y axis labels themselves are
        // never drawn, unlike the library, which writes them along the first spoke by default.
        int rings = yAxis.getLabelCount() - 1;
        for (int r = 1; r <= rings; r++) {
            float rr = radius * r / rings;
            Path ring = new Path();
            for (int i = 0; i < spokes; i++) {
                if (i == 0) {
                    ring.moveTo(cx + px(rr, i, spokes), cy + py(rr, i, spokes));
                } else {
                    ring.lineTo(cx + px(rr, i, spokes), cy + py(rr, i, spokes));
                }
            }
            ring.close();
            canvas.drawPath(ring, paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            textPaint(xAxis, Paint.Align.CENTER);
            float lr = radius + paint.getTextSize();
            for (int i = 0; i < spokes; i++) {
                canvas.drawText(xLabel(i), cx + px(lr, i, spokes), cy + py(lr, i, spokes) + paint.getTextSize() / 3, paint);
            }
        }

        List<DataSet<?>> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            RadarDataSet set = (RadarDataSet) sets.get(s);
            Path shape = new Path();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float rr = radius * (e.getVal() - min) / (max - min);
                float x = cx + px(rr, e.getXIndex(), spokes);
                float y = cy + py(rr, e.getXIndex(), spokes);
                if (first) {
                    shape.moveTo(x, y);
                    first = false;
                } else {
                    shape.lineTo(x, y);
                }
            }
            shape.close();
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(shape, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(shape, paint);
            if (data.isDrawValuesEnabled()) {
                valuePaint(set);
                for (Entry e : set.getEntries()) {
                    float rr = radius * (e.getVal() - min) / (max - min);
                    canvas.drawText(set.getFormattedValue(e, s, viewPortHandler), cx + px(rr, e.getXIndex(), spokes),
                            cy + py(rr, e.getXIndex(), spokes) - dp(3), paint);
                }
            }
        }
    }

    private static float px(float r, int i, int n) {
        return (float) (r * Math.sin(2 * Math.PI * i / n));
    }

    private static float py(float r, int i, int n) {
        return (float) (-r * Math.cos(2 * Math.PI * i / n));
    }
}
