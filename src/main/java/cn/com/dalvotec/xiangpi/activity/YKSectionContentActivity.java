/*
 * Starts the score analysis screen for an exam group looked up by id in ScoreQueryActivity's
 * adapter; the subclass adds only this starter.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.dalvotec.xiangpi.bean.StuTotalScoreBean;

/**
 * The score analysis of one exam group opened from its header in the score list, on the overall
 * tab.
 */
public class YKSectionContentActivity extends ScoreAnalysisActivity {

    /**
     * Opens the group of the score list whose id is examGroupId. title is the group's name, which
     * the screen shows from the group itself; extras, when given, are added to the Intent.
     */
    public static void startAction(ScoreQueryActivity activity, String title, String examGroupId, Bundle extras) {
        // Searches the groups loaded so far and stops at the first match. The id is compared as
        // text, so group id 12 matches "12". When nothing matches, no screen starts.
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            StuTotalScoreBean bean = activity.adapter.getTotalScore(i);
            if (String.valueOf(bean.getExamGroupId()).equals(examGroupId)) {
                Intent intent = analysisIntent(activity, YKSectionContentActivity.class, bean, 0);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                activity.startActivity(intent);
                return;
            }
        }
    }
}
