// Stand-in for PinnedHeaderListView (com.plistview), which no registry serves: a ListView over a
// SectionedBaseAdapter that keeps the current section's header pinned at its top, pushed up by
// the next section's header as that one scrolls in.
package com.plistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    private SectionedBaseAdapter sectionedAdapter;
    private View pinnedHeader;
    private int pinnedSection = -1;
    private float pinnedOffset;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A later setOnScrollListener call replaces this listener and stops the pinning, whereas
        // the library keeps its own listener and forwards to the caller's.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        sectionedAdapter = adapter instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) adapter : null;
        pinnedHeader = null;
        pinnedSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int first = firstVisibleItem - getHeaderViewsCount();
        if (sectionedAdapter == null || first < 0 || first >= sectionedAdapter.getCount() || visibleItemCount == 0) {
            pinnedSection = -1;
            return;
        }
        int section = sectionedAdapter.getSectionForPosition(first);
        pinnedHeader = sectionedAdapter.getSectionHeaderView(section, pinnedHeader, this);
        pinnedSection = section;
        measureHeader(pinnedHeader);
        pinnedOffset = 0;
        // The next section's header row, once on screen, pushes the pinned one up.
        for (int i = 1; i < visibleItemCount; i++) {
            int p = first + i;
            if (p < sectionedAdapter.getCount() && sectionedAdapter.isSectionHeader(p)) {
                View child = getChildAt(i);
                if (child != null && child.getTop() < pinnedHeader.getMeasuredHeight()) {
                    pinnedOffset = child.getTop() - pinnedHeader.getMeasuredHeight();
                }
                break;
            }
        }
        invalidate();
    }

    private void measureHeader(View header) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (sectionedAdapter == null || pinnedHeader == null || pinnedSection < 0) {
            return;
        }
        int saved = canvas.save();
        canvas.translate(getPaddingLeft(), pinnedOffset);
        canvas.clipRect(0, 0, pinnedHeader.getMeasuredWidth(), pinnedHeader.getMeasuredHeight());
        pinnedHeader.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
