/*
 * Makes a four-digit code and paints it on a bitmap, and the same singleton then answers getCode.
 * A caller must therefore draw first and compare the typed input against getCode afterwards. Each
 * createBitmap replaces the previous code, and getCode gives an empty string before the first
 * drawing.
 */
package cn.com.dalvotec.xiangpi.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * A local picture code: createBitmap draws a new random code, getCode gives the code last drawn.
 */
public class CaptchaManager {
    private static final int LENGTH = 4;

    private static CaptchaManager instance;

    private Random random = new Random();
    private String code = "";

    public static synchronized CaptchaManager getInstance() {
        if (instance == null) {
            instance = new CaptchaManager();
        }
        return instance;
    }

    /**
     * Draws a new code of four digits into a bitmap of width x height dp, with a few noise lines.
     */
    public Bitmap createBitmap(Context context, int width, int height) {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes arrive in dp and are converted to pixels. Math.max keeps a zero size away from
        // Bitmap.createBitmap, which rejects it.
        int w = Math.max(1, (int) (width * density));
        int h = Math.max(1, (int) (height * density));
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            builder.append(random.nextInt(10));
        }
        code = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(h * 0.7f);
        paint.setFakeBoldText(true);
        // The width is split into LENGTH + 1 slots and digit i starts at slot i + 0.5, which
        // leaves room for the last glyph. For example, 100x40 dp at density 2 gives w 200 and step
        // 40, digits at x 20, 60, 100 and 140, text size 56 and baseline 60.
        float step = w / (float) (LENGTH + 1);
        for (int i = 0; i < LENGTH; i++) {
            // Channels below 150 keep the digits darker than the light grey background.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), h * 0.75f, paint);
        }
        paint.setStrokeWidth(density);
        for (int i = 0; i < 3; i++) {
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            canvas.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }
}
