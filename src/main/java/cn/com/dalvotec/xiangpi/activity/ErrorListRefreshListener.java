/*
 * Forwards pull-to-refresh to the adapter with true, the flag that restarts loading at the first
 * page, for the subject read from the activity at each refresh.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh: reloads the subject's error questions from the first page.
 */
class ErrorListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final ScoreErrorTestListActivity activity;

    ErrorListRefreshListener(ScoreErrorTestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.adapter.loadData(true, activity.subject);
    }
}
