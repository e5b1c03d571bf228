/*
 * Forwards load-more to the adapter with false, the flag that fetches the next page, passing the
 * gradeId the activity holds at each call.
 */
package cn.com.dalvotec.xiangpi.activity;

import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

/**
 * Load-more at the end of the list: loads the next page of exam scores.
 */
class ScoreQueryLoadListener implements MyRefreshLayout.OnLoadListener {
    private final ScoreQueryActivity activity;

    ScoreQueryLoadListener(ScoreQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        activity.adapter.loadScores(false, activity.gradeId);
    }
}
