/*
 * Turns a click on the back icon into a call of the activity's itvBackClicked.
 * DebouncingOnClickListener ignores further clicks until the main thread has run once more, so a
 * fast double tap calls it once.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set by ZYKSubjectActivity$$ViewBinder on R.id.itvLeft: a click calls ZYKSubjectActivity.itvBackClicked().
 */
class ZYKSubjectBackClickListener extends DebouncingOnClickListener {
    private final ZYKSubjectActivity target;

    ZYKSubjectBackClickListener(ZYKSubjectActivity$$ViewBinder<?> binder, ZYKSubjectActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.itvBackClicked();
    }
}
