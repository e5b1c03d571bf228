/*
 * Draws a row of black strip images with a white strip on top at a movable x position, for example
 * as a paging indicator. The caller supplies the strip count, the spacing between strips and the
 * white strip's offset through update(), which triggers a redraw.
 */
package cn.com.dalvotec.xiangpi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.com.dalvotec.xiangpi.R;

public class MoveCircle extends View {

    private float offset = 0;
    private float step = 0;
    private int count = 0;
    private Paint paint = new Paint();
    private Bitmap whiteStrip = BitmapFactory.decodeResource(getResources(), R.drawable.ic_strip_white);
    private Bitmap blackStrip = BitmapFactory.decodeResource(getResources(), R.drawable.ic_strip_black);

    public MoveCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * offset is the white strip's x in pixels, count is how many black strips to draw and step is
     * the x distance between them.
     */
    public void update(float offset, int count, float step) {
        this.offset = offset;
        this.count = count;
        this.step = step;
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // With count 3 and step 40, black strips are drawn at x = 0, 40 and 80.
        for(int i = 0; i < count; i++) {
            canvas.drawBitmap(blackStrip, step * i, 0, paint);
        }
        // The white strip is drawn after the black ones so it appears on top of them. It is
        // skipped when count is 0.
        if(count > 0) canvas.drawBitmap(whiteStrip, offset, 0, paint);
    }
}
