/*
 * Forwards the load-more callback to the activity's adapter, passing false so loadData fetches the
 * next page instead of starting over, for the subject the activity holds at that moment.
 */
package cn.com.dalvotec.xiangpi.activity;

import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

/**
 * Load-more at the end of the list: loads the next page of the subject's error questions.
 */
class ErrorListLoadListener implements MyRefreshLayout.OnLoadListener {
    private final ScoreErrorTestListActivity activity;

    ErrorListLoadListener(ScoreErrorTestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        activity.adapter.loadData(false, activity.subject);
    }
}
