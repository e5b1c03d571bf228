/*
 * Splits the work across threads: the DataService call blocks on the worker thread, and the result
 * is carried into a posted Runnable so that totalScores is written and showScore(0) is called only
 * on the main thread, in that order, with index 0 picking the first entry of the list just stored.
 */
package cn.com.dalvotec.xiangpi.activity;

import cn.com.dalvotec.xiangpi.app.App;
import cn.com.dalvotec.xiangpi.bean.StuTotalScoreBean;
import cn.com.dalvotec.xiangpi.service.DataService;

import java.util.List;

/**
 * Loads the student's exam total scores off the UI thread, then shows the first one on the
 * activity's handler. A null or empty result is left to showScore, which closes the screen.
 */
class LoadTotalScoreRunnable implements Runnable {
    private final ScoreMainActivity activity;

    LoadTotalScoreRunnable(ScoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final List<StuTotalScoreBean> scores = DataService.getStuTotalScores(App.getInstance().getAuth(), 1, 20);
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                activity.totalScores = scores;
                activity.showScore(0);
            }
        });
    }
}
