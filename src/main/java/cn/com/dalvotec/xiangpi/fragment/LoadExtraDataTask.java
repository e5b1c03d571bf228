/*
 * Runs three synchronous server calls one after another on the calling thread, then posts a single
 * Runnable that applies all three results in one pass on the handler's thread. Each result is
 * judged on its own, so one failed call does not keep the other sections from filling.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.text.Html;
import android.text.TextUtils;

import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.ExamDSFBean;
import cn.com.dalvotec.xiangpi.bean.ExamJZLBean;
import cn.com.dalvotec.xiangpi.bean.ExamSFListBean;

/**
 * Loads the subject's analyses for ScoreSubjectAnalysisFragment's examId and subjectName off the UI
 * thread: the per-question scores (ExamSFListBean), the gained and lost points per question type
 * (ExamDSFBean) and the competitiveness over the exams (ExamJZLBean). On the fragment's handler
 * each successful answer fills its section; a failed one leaves it as the layout has it, except
 * the line chart, which then shows its no-data text.
 */
class LoadExtraDataTask implements Runnable {
    private final ScoreSubjectAnalysisFragment fragment;

    LoadExtraDataTask(ScoreSubjectAnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // examId and subjectName are read when the task runs, so both must be set before it
        // starts. Nothing is posted until all three calls have returned, so one slow call delays
        // every section.
        final ExamSFListBean sfListBean = ApiClient.getInstance().getExamSF(fragment.examId, fragment.subjectName);
        final ExamDSFBean dsfBean = ApiClient.getInstance().getExamDSF(fragment.examId, fragment.subjectName);
        final ExamJZLBean jzlBean = ApiClient.getInstance().getExamJZL(fragment.examId, fragment.subjectName);
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                // The views are unbound once the fragment's view is gone.
                if (fragment.getView() == null) {
                    return;
                }
                // Besides success, the score data must be present before either the description or
                // the chart is touched.
                if (sfListBean != null && sfListBean.isSuccess() && sfListBean.getSfBean() != null) {
                    // The description is HTML; a null or empty one becomes an empty Spanned
                    // instead of being parsed.
                    fragment.sffxText.setText(Html.fromHtml(TextUtils.isEmpty(sfListBean.getDescText()) ? "" : sfListBean.getDescText()));
                    fragment.showSfAnalysis(sfListBean.getSfBean());
                }
                // Only success is checked here; the dxf info is handed to showDsfList as it is,
                // even if null.
                if (dsfBean != null && dsfBean.isSuccess()) {
                    fragment.showDsfList(dsfBean.getDxfInfo());
                }
                if (jzlBean != null && jzlBean.isSuccess()) {
                    // Same HTML handling as the score description above.
                    fragment.jzlText.setText(Html.fromHtml(TextUtils.isEmpty(jzlBean.getDescText()) ? "" : jzlBean.getDescText()));
                    fragment.showJzlChart(jzlBean.getJzlInfo());
                } else {
                    // Passing null is how the chart is told to show its no-data text, for a null
                    // answer as well as a failed one.
                    fragment.showJzlChart(null);
                }
            }
        });
    }
}
