/*
 * Forwards debounced clicks to showParse on the fragment given at construction; only the fragment
 * is kept, not the binder.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set by ScoreSubjectAnalysisFragment$$ViewBinder on R.id.showParseLayout: a click calls
 * ScoreSubjectAnalysisFragment.showParse().
 */
class ParseLayoutClickListener extends DebouncingOnClickListener {
    /**
     * Held by the listener, so the fragment stays reachable as long as the view keeps this
     * listener.
     */
    private final ScoreSubjectAnalysisFragment target;

    ParseLayoutClickListener(ScoreSubjectAnalysisFragment$$ViewBinder<?> binder, ScoreSubjectAnalysisFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.showParse();
    }
}
