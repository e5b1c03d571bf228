/*
 * Runs on a worker thread: the blocking ApiClient call happens here, and only the view work is
 * posted to the activity's handler for the main thread. Success needs all three of a non-null
 * bean, isSuccess() and non-null data.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.View;
import android.widget.Toast;

import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.ScoreErrorTestBean;

/**
 * Loads the student's wrong-question summary of the score service off the UI thread, then shows
 * it on the activity's handler. A failed load hides the loading view and shows the server-busy
 * toast.
 */
class LoadScoreRunnable implements Runnable {
    private final ScoreErrorTestActivity activity;

    LoadScoreRunnable(ScoreErrorTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Final so the posted Runnable can capture it; a null here is treated as a failure below.
        final ScoreErrorTestBean bean = ApiClient.getInstance().getScoreErrorTests();
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                if (bean != null && bean.isSuccess() && bean.getData() != null) {
                    activity.showData(bean.getData());
                } else {
                    activity.loadingLayout.setVisibility(View.GONE);
                    Toast.makeText(activity, "服务器繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
