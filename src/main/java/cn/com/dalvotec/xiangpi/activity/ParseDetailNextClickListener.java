/*
 * Wires the next-question button of the analysis pager to TestParseDetailActivity.next(); clicks
 * reach doClick only after the butterknife debouncing base class has filtered rapid repeats.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set by TestParseDetailActivity$$ViewBinder on R.id.nextLayout: a click calls TestParseDetailActivity.next().
 */
class ParseDetailNextClickListener extends DebouncingOnClickListener {
    private final TestParseDetailActivity target;

    ParseDetailNextClickListener(TestParseDetailActivity$$ViewBinder<?> binder, TestParseDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.next();
    }
}
