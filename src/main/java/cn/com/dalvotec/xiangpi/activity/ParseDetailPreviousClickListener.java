/*
 * Wires the previous-question button of the analysis pager to TestParseDetailActivity.previous();
 * the butterknife debouncing base class filters rapid repeat taps before doClick is reached.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set by TestParseDetailActivity$$ViewBinder on R.id.previousLayout: a click calls TestParseDetailActivity.previous().
 */
class ParseDetailPreviousClickListener extends DebouncingOnClickListener {
    private final TestParseDetailActivity target;

    ParseDetailPreviousClickListener(TestParseDetailActivity$$ViewBinder<?> binder, TestParseDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.previous();
    }
}
