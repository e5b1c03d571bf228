/*
 * Binds the error-question entry of the score home to ScoreMainActivity.errorTest(); the
 * butterknife debouncing base class drops rapid repeat taps before doClick is called.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set by ScoreMainActivity$$ViewBinder on R.id.errorTestLayout: a click calls ScoreMainActivity.errorTest().
 */
class ErrorTestClickListener extends DebouncingOnClickListener {
    private final ScoreMainActivity target;

    ErrorTestClickListener(ScoreMainActivity$$ViewBinder<?> binder, ScoreMainActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.errorTest();
    }
}
