/*
 * Holds one subject score and the holder it was bound with, and reaches the dialog through that
 * holder at click time. The exam id, exam name and subject name travel to ShowParseTestActivity as
 * the extras examId, examName and subject.
 */
package cn.com.dalvotec.xiangpi.view;

import android.content.Intent;
import android.view.View;

import cn.com.dalvotec.xiangpi.activity.ShowParseTestActivity;
import cn.com.dalvotec.xiangpi.bean.StuSubjectScoreBean;

/**
 * A subject cell of ChooseSubjectDialog: opens that subject's exam questions and closes the dialog.
 */
class SubjectClickListener implements View.OnClickListener {
    private final ChooseSubjectDialog.ViewHolder holder;
    private final StuSubjectScoreBean subjectScoreBean;

    SubjectClickListener(ChooseSubjectDialog.ViewHolder holder, StuSubjectScoreBean subjectScoreBean) {
        this.holder = holder;
        this.subjectScoreBean = subjectScoreBean;
    }

    @Override
    public void onClick(View v) {
        ChooseSubjectDialog dialog = holder.dialog;
        Intent intent = new Intent(dialog.context, ShowParseTestActivity.class);
        intent.putExtra("examId", subjectScoreBean.getExamId());
        intent.putExtra("examName", subjectScoreBean.getExamName());
        intent.putExtra("subject", subjectScoreBean.getSubjectName());
        // The activity is started from the dialog's context before the dialog is dismissed.
        dialog.context.startActivity(intent);
        dialog.dismiss();
    }
}
