/*
 * Wires the back arrow of the question-analysis pager to TestParseDetailActivity.left() through
 * the activity held from binding; the debouncing base class filters rapid repeat taps.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set by TestParseDetailActivity$$ViewBinder on R.id.itvLeft: a click calls TestParseDetailActivity.left().
 */
class ParseDetailLeftClickListener extends DebouncingOnClickListener {
    private final TestParseDetailActivity target;

    ParseDetailLeftClickListener(TestParseDetailActivity$$ViewBinder<?> binder, TestParseDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.left();
    }
}
