/*
 * Connects the left arrow of the score home to ScoreMainActivity.leftArrow(), reaching it through
 * the target passed in at binding; repeat taps are debounced by the base class.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set by ScoreMainActivity$$ViewBinder on R.id.left_arrow: a click calls ScoreMainActivity.leftArrow().
 */
class LeftArrowClickListener extends DebouncingOnClickListener {
    private final ScoreMainActivity target;

    LeftArrowClickListener(ScoreMainActivity$$ViewBinder<?> binder, ScoreMainActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.leftArrow();
    }
}
