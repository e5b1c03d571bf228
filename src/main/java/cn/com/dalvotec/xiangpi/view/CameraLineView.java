/*
 * Draws a rule-of-thirds grid across the whole view: two horizontal and two vertical lines in
 * translucent white. Every constructor sets up the single Paint the grid uses.
 */
package cn.com.dalvotec.xiangpi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CameraLineView extends View {

    private Paint paint;

    public CameraLineView(Context context) {
        super(context);
        initPaint();
    }

    public CameraLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CameraLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The alpha byte in this ARGB literal makes the lines partly transparent.
        paint.setColor(Color.parseColor("#70FFFFFF"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Integer division truncates, e.g. a width of 1000 puts lines at x = 333 and 666, which
        // leaves the last column one pixel wider.
        int widthStep = width / 3;
        int heightStep = height / 3;


        canvas.drawLine(0, heightStep, width, heightStep, paint);
        canvas.drawLine(0, heightStep * 2, width, heightStep * 2, paint);
        canvas.drawLine(widthStep, 0, widthStep, height, paint);
        canvas.drawLine(widthStep * 2, 0, widthStep * 2, height, paint);
    }
}
