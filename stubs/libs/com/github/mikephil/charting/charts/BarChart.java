// Part of a stand-in for MPAndroidChart 2.2.5 (com.github.mikephil.charting), which no registry
// serves in that version: only the classes and members the app calls. Charts keep the data,
// labels, formatters and axis settings the app hands them and draw them plainly in onDraw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** Vertical bars; the bars of several data sets stand side by side at each x position. */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content, float min, float max) {
        float step = content.width() / xCount();
        List<DataSet<?>> sets = data.getDataSets();
        float barWidth = step * 0.8f / sets.size();
        float base = content.bottom - content.height() * (Math.max(min, 0f) - min) / (max - min);
        for (int s = 0; s < sets.size(); s++) {
            DataSet<?> set = sets.get(s);
            for (Entry e : set.getEntries()) {
                float left = content.left + step * e.getXIndex() + step * 0.1f + barWidth * s;
                float top = content.bottom - content.height() * (e.getVal() - min) / (max - min);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(left, Math.min(top, base), left + barWidth, Math.max(top, base), paint);
                if (data.isDrawValuesEnabled()) {
                    valuePaint(set);
                    // The value text always sits above the bar's upper edge, even for a negative
                    // bar, which the library labels below the bar by default.
                    canvas.drawText(set.getFormattedValue(e, s, viewPortHandler), left + barWidth / 2, Math.min(top, base) - dp(3), paint);
                }
            }
        }
    }
}
