/*
 * A text view that draws glyphs from an icon-font asset and turns vertical drags into height
 * changes. On each move it passes the offset from the down point to the attached fragment's
 * adjustViewPagerHeight. The offset adds up across the gesture rather than per move: down at 10,
 * then moves to 40 and 55, send 30 and then 45. It always returns true, so it receives the whole
 * gesture.
 */
package cn.com.dalvotec.xiangpi.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import cn.com.dalvotec.xiangpi.fragment.TestXFragment;

public class SlideIconView extends TextView {

    private TestXFragment fragment;
    private int downY;
    private Context context;

    public SlideIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initIconFont();
    }
    private void initIconFont(){
        // Each instance loads the font from assets again.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        this.setTypeface(font);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Local Y relative to this view.
        int moveY =(int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = moveY;
                break;
            case MotionEvent.ACTION_MOVE:
                int offY = moveY - downY;
                if(fragment!= null){
                    fragment.adjustViewPagerHeight(offY);
                }
                break;

            default:
                break;
        }
        // Every touch is consumed, even with no fragment attached.
        return true;
    }

    public void setTestFragment(TestXFragment fragment){
        this.fragment = fragment;
    }
}
