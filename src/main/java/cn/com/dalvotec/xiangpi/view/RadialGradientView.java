/*
 * Fills its whole area with a radial gradient that runs from a start color at the center to an end
 * color at the radius. Colors, radius and center come from XML attributes. onMeasure rebuilds the
 * paint from the measure spec sizes, and onDraw only paints one rectangle with that paint, so a
 * measure must come before any draw.
 */
package cn.com.dalvotec.xiangpi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import cn.com.dalvotec.xiangpi.R;

/**
 * 实现内部颜色渐变
 */
public class RadialGradientView extends View {


    private final int startColor;
    private final int endColor;

    private final float radius;
    private final float centerXRatio;
    private final float centerYRatio;

    private Paint paint;

    public RadialGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadialGradientView, 0, 0);
        // Indexes 0 to 4 are positions in the RadialGradientView styleable array. The defaults are
        // opaque red to black, a radius of one width and the center in the middle.
        startColor = a.getColor(0, 0xFFFF0000);
        endColor = a.getColor(1, 0xFF000000);
        radius = a.getFloat(2, 1.f);
        centerXRatio = a.getFloat(3, 0.5f);
        centerYRatio = a.getFloat(4, 0.5f);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // These are the sizes from the specs, not the final measured width and height.
        int dw = MeasureSpec.getSize(widthMeasureSpec);
        int dh = MeasureSpec.getSize(heightMeasureSpec);


        // A new paint and gradient are built on each measure, so they follow size changes.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //渐变的中心点，半径，起始颜色，末尾颜色，颜色交界，取样模式
        RadialGradient gradient = new RadialGradient(dw * centerXRatio, dh * centerYRatio, dw * radius,
                new int[]{startColor, endColor},
                null,
                Shader.TileMode.CLAMP);
        // Dithering reduces visible banding in the gradient.
        paint.setDither(true);
        paint.setShader(gradient);
    }
}
