/*
 * Passes the dot's index unchanged to showScore, so a dot's index is taken as a position in the
 * activity's score list.
 */
package cn.com.dalvotec.xiangpi.activity;

import cn.com.dalvotec.xiangpi.view.ScoreLineView;

/**
 * A tap on a dot of the score line shows that exam's scores.
 */
class ScoreDotClickListener implements ScoreLineView.OnDotClickListener {
    private final ScoreMainActivity activity;

    ScoreDotClickListener(ScoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDotClick(int index) {
        activity.showScore(index);
    }
}
