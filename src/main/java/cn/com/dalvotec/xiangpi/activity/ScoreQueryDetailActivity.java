/*
 * Adds only a launcher to the inherited analysis screen: it searches the list's adapter for the
 * matching group and subject and opens the tab it finds.
 */
package cn.com.dalvotec.xiangpi.activity;

import cn.com.dalvotec.xiangpi.bean.StuSubjectScoreBean;
import cn.com.dalvotec.xiangpi.bean.StuTotalScoreBean;

import java.util.List;

/**
 * The score analysis of one exam group opened from a subject button of the score list, on that
 * subject's tab.
 */
public class ScoreQueryDetailActivity extends ScoreAnalysisActivity {

    /**
     * Opens the group of the score list whose id is examGroupId on the tab of its subject
     * subjectId.
     */
    public static void startAction(ScoreQueryActivity activity, int examGroupId, int subjectId) {
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            StuTotalScoreBean bean = activity.adapter.getTotalScore(i);
            List<StuSubjectScoreBean> subjects = bean.getSubjectScoreList();
            // Groups without a subject list are skipped; if no group and subject match, nothing
            // opens.
            if (bean.getExamGroupId() == examGroupId && subjects != null) {
                for (int j = 0; j < subjects.size(); j++) {
                    if (subjects.get(j).getSubjectId() == subjectId) {
                        // j + 1 because tab 0 is the overall tab: the third subject (j = 2) opens
                        // on tab 3. Only the first match opens.
                        activity.startActivity(analysisIntent(activity, ScoreQueryDetailActivity.class, bean, j + 1));
                        return;
                    }
                }
            }
        }
    }
}
