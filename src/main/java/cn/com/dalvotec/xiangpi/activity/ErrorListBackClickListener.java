/*
 * Routes the back arrow of the error-question list to the activity's left() handler; the
 * debouncing base class filters rapid repeat taps before doClick runs.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set by ScoreErrorTestListActivity$$ViewBinder on R.id.itvLeft: a click calls ScoreErrorTestListActivity.left().
 */
class ErrorListBackClickListener extends DebouncingOnClickListener {
    private final ScoreErrorTestListActivity target;

    ErrorListBackClickListener(ScoreErrorTestListActivity$$ViewBinder<?> binder, ScoreErrorTestListActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.left();
    }
}
