/*
 * Draws a horizontal dashed line in a light gray fill colour across the view's width. The dash
 * length and the gap both equal six density-independent pixels. onSizeChanged records the size and
 * sets the stroke width to the view height, then onDraw lays the dashes from x = 0 until the width
 * is passed.
 */
package cn.com.dalvotec.xiangpi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.com.dalvotec.xiangpi.R;

public class DotView extends View {

    private int width;
    private int height;
    private int spacing;
    private Paint paint;

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public DotView(Context context) {
        super(context);
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.grayD8));
        // Converts 6 dp to pixels with rounding. At density 2 this gives 6*2+0.5 = 12.5, truncated
        // to 12 px.
        spacing = (int)(6 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until the view is wider than 10 px, which includes before the first
        // size change, when width is still 0.
        if(width > 10){
            int count = 0;
            // dashes of length spacing, separated by gaps of the same length
            while (count < width){
                // With width 50 and spacing 12, the dashes cover 0–12, 24–36 and 48–60. The last
                // dash runs past the edge and is clipped by the canvas.
                int point = count + spacing;
                canvas.drawLine(count, 0, point, 0, paint);
                count = point + spacing;
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // A stroke as thick as the view makes each dash fill the view vertically around y = 0.
        paint.setStrokeWidth(height);
        postInvalidate();
    }
}
