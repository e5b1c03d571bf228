/*
 * WebView whose touch handling still runs the normal WebView logic and logs its result, but always
 * reports the event as unconsumed.
 */
package cn.com.dalvotec.xiangpi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import cn.com.dalvotec.xiangpi.util.UiUtils;

public class MyWebView extends WebView {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        UiUtils.log("touchevent" + super.onTouchEvent(ev));
        // Returning false lets parent views treat the gesture as unhandled.
        return false;
    }

}
