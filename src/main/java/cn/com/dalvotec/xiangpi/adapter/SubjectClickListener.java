/*
 * Starts ScoreAnalysisActivity for a subject row. Unlike the header's listener, it reads the
 * group's bean from the adapter's totalScoreList when clicked instead of capturing it.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Intent;
import android.view.View;

import cn.com.dalvotec.xiangpi.activity.ScoreAnalysisActivity;

/**
 * A tap on a subject row opens the score analysis of its exam on that subject's page (page 0 is
 * the overall one, so the subject's page is childPosition + 1).
 */
class SubjectClickListener implements View.OnClickListener {
    private final ScoreQueryAdapter$ItemViewHolder holder;
    private final int childPosition;
    /**
     * An index into totalScoreList and the key for getSubjectFilter.
     */
    private final int groupPosition;

    SubjectClickListener(ScoreQueryAdapter$ItemViewHolder holder, int childPosition, int groupPosition) {
        this.holder = holder;
        this.childPosition = childPosition;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.adapter.activity, ScoreAnalysisActivity.class);
        intent.putExtra("stuTotalScoreBean", holder.adapter.totalScoreList.get(groupPosition));
        // Example: the second subject row, childPosition 1, opens page 2.
        intent.putExtra("index", childPosition + 1);
        intent.putExtra("title", holder.adapter.getSubjectFilter(groupPosition));
        holder.adapter.activity.startActivity(intent);
    }
}
