/*
 * Turns a click into a call of the activity's viewScore. DebouncingOnClickListener ignores further
 * clicks until the main thread has run once more, so a fast double tap calls it once.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set by ScoreMainActivity$$ViewBinder on R.id.viewScoreLayout: a click calls ScoreMainActivity.viewScore().
 */
class ViewScoreClickListener extends DebouncingOnClickListener {
    private final ScoreMainActivity target;

    ViewScoreClickListener(ScoreMainActivity$$ViewBinder<?> binder, ScoreMainActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.viewScore();
    }
}
