/*
 * Starts ScoreErrorTestListActivity for a subject row. The adapter's activity, reached through the
 * view holder, serves as both the context and the starter.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Intent;
import android.view.View;

import cn.com.dalvotec.xiangpi.activity.ScoreErrorTestListActivity;
import cn.com.dalvotec.xiangpi.bean.ScoreErrorTestBean;

/**
 * A tap on a subject opens that subject's error questions, with its name as "subject" and its
 * error count as "wrongCount".
 */
class ErrorTestItemClickListener implements View.OnClickListener {
    private final ErrorTestSubjectAdapter$ViewHolder holder;
    /**
     * Captured when the row was bound, so a click sends the name and count the row showed at
     * binding time.
     */
    private final ScoreErrorTestBean.DBean.SBean item;

    ErrorTestItemClickListener(ErrorTestSubjectAdapter$ViewHolder holder, ScoreErrorTestBean.DBean.SBean item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.adapter.activity, ScoreErrorTestListActivity.class);
        intent.putExtra("subject", item.getName());
        // The value is sent as whatever getCount returns, under the key wrongCount.
        intent.putExtra("wrongCount", item.getCount());
        holder.adapter.activity.startActivity(intent);
    }
}
