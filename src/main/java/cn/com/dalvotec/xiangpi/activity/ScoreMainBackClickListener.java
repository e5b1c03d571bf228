/*
 * Sends the back arrow of the score home to ScoreMainActivity.left(); the butterknife debouncing
 * base class drops rapid repeat taps before doClick calls through.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set by ScoreMainActivity$$ViewBinder on R.id.itvLeft: a click calls ScoreMainActivity.left().
 */
class ScoreMainBackClickListener extends DebouncingOnClickListener {
    private final ScoreMainActivity target;

    ScoreMainBackClickListener(ScoreMainActivity$$ViewBinder<?> binder, ScoreMainActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.left();
    }
}
