/*
 * Draws three pieces on one line, left to right: a green bar for the reached part, the percent
 * label, and a grey bar for the rest. setProgress only stores the value and invalidates, and
 * onDraw recomputes every position from the current size.
 */
package cn.com.dalvotec.xiangpi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.com.dalvotec.xiangpi.R;

/**
 * A thin download progress bar (0 to 100) with the percent written after the reached part.
 */
public class NumberProgressBar extends View {
    private static final int MAX = 100;

    private int progress = 0;
    private Paint reachedPaint;
    private Paint unreachedPaint;
    private Paint textPaint;
    private Rect textBounds = new Rect();
    private float density;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        reachedPaint.setColor(ContextCompat.getColor(context, R.color.green));
        unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unreachedPaint.setColor(ContextCompat.getColor(context, R.color.grayDc));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(context, R.color.green));
        textPaint.setTextSize(12 * density);
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is one line of 12 dp text plus 4 dp; the width is whatever the parent offers.
        int height = (int) (textPaint.getFontSpacing() + 4 * density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float gap = 3 * density;
        float barHeight = 2 * density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The label and its two gaps are taken out of the track before scaling, so the label never
        // runs past the right edge. With no padding, 300 px at density 2 and a 40 px wide "50%"
        // label give (300 - 40 - 12) * 50 / 100 = 124. The text then runs from 130 to 170, and the
        // grey bar starts at 176.
        float reachedEnd = getPaddingLeft() + (width - textBounds.width() - 2 * gap) * progress / MAX;
        if (progress > 0) {
            canvas.drawRect(getPaddingLeft(), centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
        }
        float textStart = progress > 0 ? reachedEnd + gap : getPaddingLeft();
        // Text bounds are measured from the baseline, so their exact centre is negative.
        // Subtracting it puts the label's middle on centerY.
        canvas.drawText(text, textStart, centerY - textBounds.exactCenterY(), textPaint);
        float unreachedStart = textStart + textBounds.width() + gap;
        // At 100 the grey bar would start at the right edge, so it is skipped.
        if (unreachedStart < getWidth() - getPaddingRight()) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, getWidth() - getPaddingRight(),
                    centerY + barHeight / 2, unreachedPaint);
        }
    }
}
