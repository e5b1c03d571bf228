/*
 * Starts ErrorTestParseDetailActivity for a tapped question. The ids come from the item bound with
 * the row, and the group's size comes from the adapter's groupList as it is at the moment of the
 * tap.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Intent;
import android.view.View;

import cn.com.dalvotec.xiangpi.activity.ErrorTestParseDetailActivity;
import cn.com.dalvotec.xiangpi.bean.ExamTestBean;

/**
 * A tap on an error question opens its detail, paged through the wrong questions of the same exam:
 * "position" is the question's place in its exam group, "wrongCount" the group's size, and
 * "subjectName" the subject the list was loaded for.
 */
class QuestionClickListener implements View.OnClickListener {
    private final ScoreErrorTestListAdapter$ItemViewHolder holder;
    /**
     * An index into adapter.groupList that is read at click time, so it must still point at the
     * row's group then.
     */
    private final int groupPosition;
    private final int childPosition;
    private final ExamTestBean item;

    QuestionClickListener(ScoreErrorTestListAdapter$ItemViewHolder holder, int groupPosition, int childPosition, ExamTestBean item) {
        this.holder = holder;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ScoreErrorTestListAdapter adapter = holder.adapter;
        Intent intent = new Intent(adapter.activity, ErrorTestParseDetailActivity.class);
        // Example: the third question of a group of 5 sends position 2 and wrongCount 5.
        intent.putExtra("position", childPosition);
        intent.putExtra("wrongCount", adapter.groupList.get(groupPosition).getItemList().size());
        intent.putExtra("examId", item.getExamId());
        intent.putExtra("questionId", item.getQuestionId());
        intent.putExtra("subjectName", adapter.examId);
        adapter.activity.startActivity(intent);
    }
}
