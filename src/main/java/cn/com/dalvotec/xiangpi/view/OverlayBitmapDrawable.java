/*
 * Draws the base bitmap, then, when set, the public overlay bitmap on top at the origin with the
 * same paint.
 */
package cn.com.dalvotec.xiangpi.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

public class OverlayBitmapDrawable extends BitmapDrawable {

    public Bitmap bitmap;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, this.getPaint());
        }
    }
}
