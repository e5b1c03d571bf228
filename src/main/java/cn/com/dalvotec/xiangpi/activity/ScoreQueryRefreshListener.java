/*
 * Forwards pull-to-refresh to the adapter with true, the flag that restarts at the first page,
 * passing the gradeId the activity holds at that moment.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh: reloads the exam scores from the first page.
 */
class ScoreQueryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final ScoreQueryActivity activity;

    ScoreQueryRefreshListener(ScoreQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.adapter.loadScores(true, activity.gradeId);
    }
}
