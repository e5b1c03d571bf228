/*
 * Connects the right arrow of the score home to ScoreMainActivity.right_arrow() on the target
 * given at binding; the butterknife debouncing base class filters rapid repeat taps.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set by ScoreMainActivity$$ViewBinder on R.id.right_arrow: a click calls ScoreMainActivity.right_arrow().
 */
class RightArrowClickListener extends DebouncingOnClickListener {
    private final ScoreMainActivity target;

    RightArrowClickListener(ScoreMainActivity$$ViewBinder<?> binder, ScoreMainActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.right_arrow();
    }
}
