/*
 * Image view that reports vertical drag distance to the fragment's adjustViewPagerHeight, measured
 * from where the touch began.
 */
package cn.com.dalvotec.xiangpi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import cn.com.dalvotec.xiangpi.fragment.TestXFragment;

public class SlideImageView extends ImageView {
    private int startY;
    private TestXFragment testFragment;

    public SlideImageView(Context context) {
        super(context);
    }

    public SlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int newY=(int)event.getY();  //获取图片当前Y轴坐标
        switch (event.getAction())  //判断屏幕点击事件
        {
            case MotionEvent.ACTION_DOWN: //按下
                startY=newY;
                break;
            case MotionEvent.ACTION_MOVE:  //滑动
                // The offset is taken from the touch-down point, not the previous move: down at
                // y=100, then moves to 130 and 120, report 30 and then 20.
                int currentY=newY-startY;  //滑动后图片Y轴坐标减去滑动前图片Y轴坐标 得到图片滑动位置
                if(testFragment != null) {
                    testFragment.adjustViewPagerHeight(currentY);
                }
                break;
        }
        // Returning true for every action keeps this view receiving the move events of the
        // gesture.
        return true;
    }

    public void setTestFragment(TestXFragment testFragment) {
        this.testFragment = testFragment;
    }
}
