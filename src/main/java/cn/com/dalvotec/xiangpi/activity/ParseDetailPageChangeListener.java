/*
 * Only page selection matters here; the scroll callbacks are left empty.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the shown question number in step with the pager, padded as initData pads it: page 0
 * shows "01".
 */
class ParseDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    private final TestParseDetailActivity activity;

    ParseDetailPageChangeListener(TestParseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position + 1 turns the zero-based page into a question number, padded below 10: page 8
        // shows "09" and page 9 shows "10".
        activity.currentIndex.setText(position + 1 < 10 ? ("0" + (position + 1)) : ("" + (position + 1)));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
