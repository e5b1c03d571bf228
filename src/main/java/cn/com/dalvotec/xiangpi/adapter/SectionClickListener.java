/*
 * Starts ScoreAnalysisActivity for a header row. It passes the bean captured when the header was
 * bound and a title from the adapter's getSubjectFilter for the same position.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Intent;
import android.view.View;

import cn.com.dalvotec.xiangpi.activity.ScoreAnalysisActivity;
import cn.com.dalvotec.xiangpi.bean.StuTotalScoreBean;

/**
 * A tap on an exam header opens the score analysis of that exam on its overall page.
 */
class SectionClickListener implements View.OnClickListener {
    private final ScoreQueryAdapter$SectionViewHolder holder;
    private final StuTotalScoreBean bean;
    /**
     * Used only as the key for getSubjectFilter.
     */
    private final int position;

    SectionClickListener(ScoreQueryAdapter$SectionViewHolder holder, StuTotalScoreBean bean, int position) {
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.adapter.activity, ScoreAnalysisActivity.class);
        intent.putExtra("stuTotalScoreBean", bean);
        // Index 0 is the overall page; SubjectClickListener sends 1 and up for subjects.
        intent.putExtra("index", 0);
        intent.putExtra("title", holder.adapter.getSubjectFilter(position));
        holder.adapter.activity.startActivity(intent);
    }
}
