// Stand-in for HackyViewPager (com.blocker.photo), a small ViewPager subclass that no registry
// serves. Like such pagers it swallows the IllegalArgumentException that ViewPager's touch
// handling can throw while a zoomable photo inside it handles multi-touch.
package com.blocker.photo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
