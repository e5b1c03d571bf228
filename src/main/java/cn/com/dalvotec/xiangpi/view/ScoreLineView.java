/*
 * Draws a score line chart. Each score's full-score rate sets the height of its point, and score i
 * sits at x = stepWidth·(i+1), where stepWidth is one fifth of the width. The line starts at the
 * bottom left and ends at the bottom of the right edge, and each point gets a dot, a degree label
 * and a dashed drop line. The selected index is drawn in yellow. During drawing the dot positions
 * are recorded as "x,y" strings, and a touch-down compares against them to report which dot was
 * tapped. Tapping does not change the selection; the listener has to call setIndex.
 */
package cn.com.dalvotec.xiangpi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.bean.StuTotalScoreBean;

import java.util.ArrayList;
import java.util.List;

import static cn.com.dalvotec.xiangpi.util.CommonUtils.dpToPx;

public class ScoreLineView extends View {
    private Paint linePaint;
    private List<StuTotalScoreBean> scores;

    private Bitmap whiteDot;
    private Bitmap yellowDot;
    private Context context;
    private OnDotClickListener dotClickListener;

    private DashPathEffect dashEffect;
    private Path gridPath;
    private Path linePath;


    /**
     * Holds the top-left corner of each white dot in the translated drawing coordinates; it is
     * rebuilt on every draw.
     */
    private List<String> dotPositions = new ArrayList<String>();
    private int selectedIndex;

    public interface  OnDotClickListener{
        void onDotClick(int index);
    }

    public ScoreLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initResources();
    }

    public ScoreLineView(Context context) {
        super(context);
        this.context = context;
        initResources();
    }

    private void initResources() {
        //成绩折线的画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        //设置画笔的颜色
        linePaint.setColor(ContextCompat.getColor(context, R.color.greenD4));
        linePaint.setStyle(Paint.Style.STROKE);
        //设置画笔的宽度
        linePaint.setStrokeWidth(1);
        whiteDot = BitmapFactory.decodeResource(this.getResources(), R.drawable.white_dot);
        yellowDot = BitmapFactory.decodeResource(this.getResources(), R.drawable.yellow_dot);

        linePath = new Path();

        gridPath = new Path();
        dashEffect = new DashPathEffect(new float[]{3, 3}, 0);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制折线
        if (scores == null || scores.size() <= 0){
            return;
        }
        // Cleared on every draw so that the stored positions match the current size and scores.
        dotPositions.clear();
        int canvasWidth = getWidth();
        // 30dp at the top is reserved for labels. After the translate below, chart y = 0 lies 30dp
        // down the view and y = canvasHeight lies at the view's bottom.
        int canvasHeight = getHeight() - dpToPx(getContext(), 30);
        // Points sit at steps 1 to 4 and the line closes at step 5. For example, a width of 500
        // gives steps of 100, so points fall at x = 100, 200, 300 and 400.
        int stepWidth = canvasWidth / 5;
        int dotHalfWidth = whiteDot.getWidth() / 2;
        int dotHalfHeight = whiteDot.getHeight() / 2;

        canvas.translate(0, dpToPx(getContext(), 30));
        linePaint.setColor(ContextCompat.getColor(context, R.color.greenD4));
        //画折线图的路径
        linePath.moveTo(0, canvasHeight - (whiteDot.getHeight() / 2));

        for (int i = 0; i < scores.size(); i++) {
            StuTotalScoreBean scoreBean = scores.get(i);
            float currentRate = scoreBean.getFullScoreRate();
            // The line passes through the center of each dot. For example, with canvasHeight 300
            // and a rate of 0.8, y is 60 minus half the dot height.
            linePath.lineTo(stepWidth * (i + 1), canvasHeight - (currentRate * canvasHeight) - (dotHalfHeight));
        }

        linePath.lineTo(stepWidth * 5, canvasHeight - (whiteDot.getHeight() / 2));
        canvas.drawPath(linePath, linePaint);

        linePaint.setTextSize(dpToPx(getContext(), 14));
        for (int i = 0; i < scores.size(); i++) {
            StuTotalScoreBean scoreBean = scores.get(i);
            float currentRate = scoreBean.getFullScoreRate();
            if (i == selectedIndex) {
                // The top is one full dot height above the point, so the dot is placed higher than
                // the line's vertex by half its height.
                canvas.drawBitmap(yellowDot, stepWidth * (i + 1) - dotHalfWidth,
                        (canvasHeight - (currentRate * canvasHeight) - yellowDot.getHeight()), linePaint);
            } else {
                canvas.drawBitmap(whiteDot, stepWidth * (i + 1) - dotHalfWidth,
                        (canvasHeight - (currentRate * canvasHeight) - whiteDot.getHeight()), linePaint);
            }
            // Saved as text from float values, which is why the touch code parses them with
            // Double.
            dotPositions.add((stepWidth * (i + 1) - dotHalfWidth) + "," + (canvasHeight - (currentRate * canvasHeight) - whiteDot.getHeight()));
        }

        // FILL is used so the labels are drawn as solid text.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setTextSize(dpToPx(getContext(), 10));
        for (int i = 0; i < scores.size(); i++) {
            StuTotalScoreBean scoreBean = scores.get(i);
            float currentRate = scoreBean.getFullScoreRate();
            if (i == selectedIndex) {
                linePaint.setColor(ContextCompat.getColor(context, R.color.yellow10));
                // Each label starts 15dp left of its point and 20dp above it; for a rate of 1 this
                // lands in the reserved top band.
                canvas.drawText("等级: " + scoreBean.getScoreDegree(), stepWidth*(i + 1) - dpToPx(getContext(), 15),canvasHeight - currentRate * canvasHeight -  dpToPx(getContext(), 20),linePaint);
            }else {
                linePaint.setColor(ContextCompat.getColor(context, R.color.greenD4));
                canvas.drawText("等级: " + scoreBean.getScoreDegree(), stepWidth*(i + 1) -  dpToPx(getContext(), 15) , canvasHeight - currentRate * canvasHeight - dpToPx(getContext(), 20),linePaint);
            }
        }

        linePaint.setStyle(Paint.Style.STROKE);
        // Dashes of 3 pixels on and 3 off.
        linePaint.setPathEffect(dashEffect);
        linePaint.setColor(Color.WHITE);

        for (int i = 0; i < scores.size(); i++) {
            StuTotalScoreBean scoreBean = scores.get(i);
            float currentRate = scoreBean.getFullScoreRate();

            // A vertical dashed line drops from each point to the baseline.
            gridPath.moveTo(stepWidth * (i + 1), canvasHeight - (currentRate * canvasHeight));
            gridPath.lineTo(stepWidth * (i + 1), canvasHeight);
            canvas.drawPath(gridPath, linePaint);
        }

        // Cleared so that the next draw's line comes out solid; the color is reset to green at the
        // start of onDraw.
        linePaint.setPathEffect(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (dotClickListener != null) {
                int x = (int) event.getX();
                // 60 pixels are taken off to move the touch into the translated coordinates where
                // the positions are stored.
                int y = (int) event.getY() - 60;
                for (int i = 0; i < dotPositions.size(); i++) {
                    String s = dotPositions.get(i);
                    String[] split = s.split(",");
                    if (split.length == 2) {
                        int keyX = (int) Double.parseDouble(split[0]);
                        int keyY = (int) Double.parseDouble(split[1]);
                        int i1 = dpToPx(getContext(), 25);
                        // The hit box is ±25dp around the dot's stored top-left corner. For
                        // example, with a stored "100,150" and 25dp being 50px, taps at x 50–150
                        // and y 100–200 match. The first match wins.
                        if (x >= keyX - i1 && x <= keyX + i1 && y >= keyY - i1 && y <= keyY + i1) {
                            dotClickListener.onDotClick(i);
                            break;
                        }
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setDotOnClickListener(OnDotClickListener listener){
        this.dotClickListener = listener;
    }
    /**
     * Redraws with the new highlight; the index is not checked against the score count.
     */
    public void setIndex(int index) {
        this.selectedIndex = index;
        invalidate();
    }

    /**
     * Draws the given scores, the one at index selected. The paths are cleared so the line of
     * earlier scores is not drawn again.
     */
    public void setScores(List<StuTotalScoreBean> scores, int index) {
        this.scores = scores;
        linePath.reset();
        gridPath.reset();
        setIndex(index);
    }



}
