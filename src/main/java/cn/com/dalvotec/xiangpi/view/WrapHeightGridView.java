/*
 * Grid view that, when its height is wrap_content, measures tall enough to hold all its rows.
 */
package cn.com.dalvotec.xiangpi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class WrapHeightGridView extends GridView {
    public WrapHeightGridView(Context context) {
        super(context);
    }
    public WrapHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public WrapHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        // Integer.MAX_VALUE>>2 fits within the spec's size bits, and AT_MOST with it lets the grid
        // add up every row, whereas under UNSPECIFIED a GridView measures only a single row. Any
        // other height keeps the parent's spec.
        height=LayoutParams.WRAP_CONTENT == getLayoutParams().height?
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,
                        MeasureSpec.AT_MOST):heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, height);
    }
}
