/*
 * Reaches into the activity's mRefreshLayout field and turns its spinner on; it only sets that
 * flag and starts no load itself.
 */
package cn.com.dalvotec.xiangpi.activity;

/**
 * Posted on the refresh layout at start: shows the refresh spinner while the first page loads.
 */
class ErrorListInitTask implements Runnable {
    private final ScoreErrorTestListActivity activity;

    ErrorListInitTask(ScoreErrorTestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mRefreshLayout.setRefreshing(true);
    }
}
