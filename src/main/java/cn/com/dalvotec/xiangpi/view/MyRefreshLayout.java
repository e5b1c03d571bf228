/*
 * Adds load-more to the swipe-to-refresh container. After its first layout it binds its first
 * child when that child is a ListView. Loading starts when a scroll of that list or a finger lift
 * finds four things true: more data remains, the last adapter item is visible, no load is running,
 * and the finger has moved up by at least the touch slop. Starting a load marks it as running,
 * adds or shows a footer view and calls the listener. The caller ends a load with
 * setLoading(false), which hides the footer and clears the drag, and stops further loads with
 * setHasMoreData(false).
 */
package cn.com.dalvotec.xiangpi.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.com.dalvotec.xiangpi.R;

public class MyRefreshLayout extends SwipeRefreshLayout{

    private int touchSlop;
    private View footerView;
    private ListView listView;
    boolean footerAdded;

    private float downX;
    private int touchDownY;
    private int touchMoveY;


    public interface OnLoadListener{
        void onLoad();
    }
    public OnLoadListener loadListener;
    public MyRefreshLayout(Context context) {
        this(context,null);

    }

    public MyRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Platform minimum movement in pixels before a touch counts as a scroll; it is also the
        // minimum upward drag that can start a load.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();//一个距离的概念，scrolled pixels have changed scrolling touch slop
        // Inflated once with no parent; it is only attached to the list when the first load
        // starts.
        footerView = LayoutInflater.from(context).inflate(R.layout.listview_footer, null, false);
    }
    private boolean hasMoreData = true;
    private boolean loading = false;
    private boolean shouldLoadMore(){
        // A load needs all four conditions at once; a running load or exhausted data blocks it
        // however far the user drags.
        return hasMoreData && isListAtBottom() && !loading && isDragEnough();
    }
    private boolean isListAtBottom(){//判断listview是否到底了
        // For example, with an adapter of 20 items this is true only while position 19 is the last
        // visible row.
        return listView != null && listView.getAdapter() != null && listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1;
    }
    private boolean isDragEnough(){
        // Screen Y grows downward, so this is positive for an upward drag: down at 800 and moved
        // to 760 gives 40, enough when the slop is 40 or less. After setLoading(false) both values
        // are 0, so no load starts until a new drag.
        return touchDownY - touchMoveY >= touchSlop;
    }
    private void triggerLoad(){
        if (null != loadListener) {
            // Loading is set before the callback, so scroll events that arrive while onLoad runs
            // fail shouldLoadMore and cannot start a second load.
            setLoading(true);
            loadListener.onLoad();
        }
    }

    private void getListView() {
        // Only the first child is checked; any other child leaves listView null, so load-more
        // never fires.
        View view = getChildAt(0);
        if (view instanceof ListView) {
            listView = (ListView) view;
            // This replaces any scroll listener already set on the list.
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Lets a fling that reaches the bottom after the finger lifts still start a
                    // load.
                    if (shouldLoadMore()){
                        triggerLoad();
                    }
                }
            });
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Raw screen coordinates, so the values stay comparable while the list itself
                // scrolls.
                touchDownY = (int)ev.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                touchMoveY = (int)ev.getRawY();

                break;
            }
            case MotionEvent.ACTION_UP:
                // Covers a list already at the bottom, where dragging up produces no scroll
                // callback.
                if(shouldLoadMore()){
                    triggerLoad();
                }
                break;
            default: {
                break;
            }
        }
        // Values are only recorded here; the event is still passed on to the refresh handling and
        // the children.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                MotionEvent obtain = MotionEvent.obtain(ev);
                downX = obtain.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A horizontal move past the slop is never intercepted, so the child keeps that
                // gesture and no pull-to-refresh starts from it.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout runs many times; the list is bound only once.
        if (listView == null) {
            getListView();
        }
    }

    public void setHasMoreData(boolean hasMoreData){
        this.hasMoreData = hasMoreData;
    }
    public void setLoading(boolean loading){
        this.loading = loading;
        if (this.loading) {
            // The footer is added to the list only once; later loads just make it visible again.
            if (footerAdded) {
                footerView.setVisibility(View.VISIBLE);
            } else {
                listView.addFooterView(footerView);
                footerAdded = true;
            }
        } else {
            footerView.setVisibility(GONE);
            // Cleared so that the next load needs a fresh upward drag.
            touchDownY = 0;
            touchMoveY = 0;
        }
    }

    public void setOnLoadListener(OnLoadListener loadListener){
        this.loadListener = loadListener;
    }

    /**
     * The content list, once a layout has bound it; null before.
     */
    public ListView getmContentView() {
        return listView;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
    }
}
