/*
 * Builds one TextView per adapter page when setViewPager is called and keeps the views in a
 * horizontal LinearLayout inside the scroll view. Swipes and taps both end in selectTab, which
 * recolours the titles, scrolls the current one toward the middle and records currentPosition for
 * onDraw to underline. The pager must already have its adapter, and titles are built only at that
 * call.
 */
package cn.com.dalvotec.xiangpi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalvotec.xiangpi.R;

/**
 * A row of tab titles for a ViewPager, taken from its adapter's getPageTitle. The current page's
 * title is green and underlined; tapping a title turns to its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private LinearLayout tabsContainer;
    private ViewPager pager;
    private int currentPosition = 0;
    private Paint indicatorPaint;
    private float density;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the tabs stretch over the full width when they are narrower
        // than the strip.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A scroll view normally skips its own onDraw; without this line the underline would never
        // be drawn.
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.green));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        tabsContainer.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = pager.getAdapter().getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = (int) (12 * density);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            // Weight 1 on wrap-content tabs shares any spare width evenly, while a row wider than
            // the strip simply scrolls.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        // Marks the page already showing, since onPageSelected fires only for later changes.
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        currentPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.green : R.color.gray666666));
        }
        View current = tabsContainer.getChildAt(position);
        if (current != null) {
            // Scrolls so the tab's centre meets the strip's centre. A tab at left 400 and 100
            // wide, in a strip 300 wide, gives x = 400 - 100 = 300. smoothScrollTo keeps the
            // position inside the scroll range.
            smoothScrollTo(current.getLeft() - (getWidth() - current.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = tabsContainer.getChildAt(currentPosition);
        if (current != null) {
            float height = 2 * density;
            // The tab's left and right are in the container's coordinates, which are the scroll
            // view's content coordinates, so the bar scrolls along with its tab.
            canvas.drawRect(current.getLeft(), getHeight() - height, current.getRight(), getHeight(), indicatorPaint);
        }
    }
}
