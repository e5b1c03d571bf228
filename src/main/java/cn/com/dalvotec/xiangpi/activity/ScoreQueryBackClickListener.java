/*
 * Sends the back arrow of the score list to ScoreQueryActivity.left() through the target held from
 * binding; rapid repeat taps are dropped by the debouncing base class.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set by ScoreQueryActivity$$ViewBinder on R.id.itvLeft: a click calls ScoreQueryActivity.left().
 */
class ScoreQueryBackClickListener extends DebouncingOnClickListener {
    private final ScoreQueryActivity target;

    ScoreQueryBackClickListener(ScoreQueryActivity$$ViewBinder<?> binder, ScoreQueryActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.left();
    }
}
