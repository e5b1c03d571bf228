/*
 * A worker-thread fetch followed by a main-thread update through the activity's handler. examBean
 * is read once into a local, so the request and the null check see the same question even if the
 * field changes meanwhile; with no question shown, no request is made and the busy toast appears.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.text.TextUtils;
import android.widget.Toast;

import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.ExamTestBean;
import cn.com.dalvotec.xiangpi.bean.GoodStuAnswerBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads an excellent student's answer to the shown question (the activity's examId and the
 * question's id) off the UI thread, then shows the student's name and answer image on the
 * activity's handler. A failed load shows the server's message, or the server-busy toast.
 */
class OtherAnswerLoadRunnable implements Runnable {
    private final ErrorTestParseDetailActivity activity;

    OtherAnswerLoadRunnable(ErrorTestParseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ExamTestBean examBean = activity.examBean;
        final GoodStuAnswerBean bean = examBean == null ? null : ApiClient.getInstance().getGoodStuAnswer(activity.examId, examBean.getQuestionId());
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                // On success the single answer image replaces anything already in otherAnswers,
                // keeping that list in step with the image shown.
                if (bean != null && bean.isSuccess() && bean.getdBean() != null) {
                    activity.goodName.setText(bean.getdBean().getName());
                    activity.otherAnswers.clear();
                    activity.otherAnswers.add(bean.getdBean().getAnswerImg());
                    Glide.with(activity).load(bean.getdBean().getAnswerImg())
                            .diskCacheStrategy(DiskCacheStrategy.RESULT).fitCenter().into(activity.otherAnswerImg);
                } else if (bean != null && !TextUtils.isEmpty(bean.getMessage())) {
                    // A failure with a non-empty server message shows that text; a null bean or an
                    // empty message falls through to the generic toast.
                    Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "服务器繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
