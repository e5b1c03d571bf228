/*
 * Reports vertical scroll direction to an optional listener from onScrollChanged, but only when a
 * single scroll change moves more than 40 pixels. Smaller steps report nothing, and with no
 * listener set nothing is reported at all.
 */
package cn.com.dalvotec.xiangpi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    // 如果为null，表示不需要监听ScrollView的上下滑动状态
    private ScrollDirectionListener scrollListener;

    /**
     * ScrollView的滑动方向监听器接口
     */
    public interface ScrollDirectionListener {
        /**
         * 返回ScrollView的滑动方向，1 表示向上，0 表示向下
         * <p>
         * 注意，该方法会在ScrollView的onScrollChanged()方法中调用
         */
        void onScrollDirection(int scrollDirection);
    }

    public MyScrollView(Context context) {
        // Passes no attributes, so XML styling does not apply to views built this way.
        super(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 复写监听ScrollView滑动的方法，每次滑动都会调用
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // l,t,oldl,oldt分别为当前x坐标，当前y坐标，上次x坐标,上次y坐标
        if (oldt > t) {
            // 如果监听scrollview的上下滑动状态，且当前滑动距离大于40
            // 这里可以自己定义一个值，来解决频繁反复上下滑动带来的UI显示问题
            if (scrollListener != null && (oldt - t) > 40) {
                // For example, t going from 300 to 250 is a change of 50, so 1 is reported.
                scrollListener.onScrollDirection(1);
            }
        } else if (oldt < t) {
            // 向下滚
            //当前y坐标和之前y坐标的差值大于40
            if (scrollListener != null && (t - oldt) > 40) {
                // For example, t going from 250 to 300 reports 0, while a step from 250 to 280
                // reports nothing.
                scrollListener.onScrollDirection(0);
            }
        }
    }

    /**
     * 设置监听ScrollView滑动方向的监听器
     */
    public void setScrollListener(ScrollDirectionListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
