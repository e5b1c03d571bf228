// Part of a stand-in for MPAndroidChart 2.2.5 (com.github.mikephil.charting), which no registry
// serves in that version: only the classes and members the app calls. Charts keep the data,
// labels, formatters and axis settings the app hands them and draw them plainly in onDraw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content, float min, float max) {
        float step = content.width() / xCount();
        List<DataSet<?>> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            LineDataSet set = (LineDataSet) sets.get(s);
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            float[] xs = new float[entries.size()];
            float[] ys = new float[entries.size()];
            Path line = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                xs[i] = content.left + step * (e.getXIndex() + 0.5f);
                ys[i] = content.bottom - content.height() * (e.getVal() - min) / (max - min);
                if (i == 0) {
                    line.moveTo(xs[i], ys[i]);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float mid = (xs[i - 1] + xs[i]) / 2;
                    line.cubicTo(mid, ys[i - 1], mid, ys[i], xs[i], ys[i]);
                } else {
                    line.lineTo(xs[i], ys[i]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(xs[xs.length - 1], content.bottom);
                fill.lineTo(xs[0], content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, paint);
            for (int i = 0; i < xs.length; i++) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(set.getCircleColorHole());
                    canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()) / 2, paint);
                }
                // Values are drawn for every point however many there are, while the library stops
                // drawing value texts once the visible entries pass its maximum visible count, 100
                // by default.
                if (data.isDrawValuesEnabled()) {
                    valuePaint(set);
                    canvas.drawText(set.getFormattedValue(entries.get(i), s, viewPortHandler), xs[i],
                            ys[i] - dp(set.getCircleRadius()) - dp(3), paint);
                }
            }
        }
    }
}
