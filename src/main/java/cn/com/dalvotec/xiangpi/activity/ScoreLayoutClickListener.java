/*
 * Binds the score panel of the score home to ScoreMainActivity.scoreLayout(), calling it on the
 * target held from binding; rapid repeat taps are filtered by the debouncing base class.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set by ScoreMainActivity$$ViewBinder on R.id.scoreLayout: a click calls ScoreMainActivity.scoreLayout().
 */
class ScoreLayoutClickListener extends DebouncingOnClickListener {
    private final ScoreMainActivity target;

    ScoreLayoutClickListener(ScoreMainActivity$$ViewBinder<?> binder, ScoreMainActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.scoreLayout();
    }
}
