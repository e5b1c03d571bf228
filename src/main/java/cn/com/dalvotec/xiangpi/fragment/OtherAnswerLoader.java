/*
 * Makes one synchronous call for the answer on the calling thread, then posts a single Runnable
 * that either fills the name and image or shows a toast, never both.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.GoodStuAnswerBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads an excellent student's answer to TestParseDetailFragment's question (its examId and the
 * question's id) off the UI thread, then shows the student's name and answer image on the
 * fragment's handler. A failed load shows the server's message, or the server-busy toast.
 */
class OtherAnswerLoader implements Runnable {
    private final TestParseDetailFragment fragment;

    OtherAnswerLoader(TestParseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // examId and testBean are read when the task runs, so both must be set, and testBean must
        // be non-null, before it is started.
        final GoodStuAnswerBean bean = ApiClient.getInstance().getGoodStuAnswer(fragment.examId, fragment.testBean.getQuestionId());
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                // The views are unbound once the fragment's view is gone.
                if (fragment.getView() == null) {
                    return;
                }
                // The answer is shown only when the bean exists, reports success and carries
                // answer data; if any of the three fails, a toast is shown instead.
                if (bean != null && bean.isSuccess() && bean.getdBean() != null) {
                    fragment.goodName.setText(bean.getdBean().getName());
                    // RESULT keeps the resized image in the disk cache, so showing the same answer
                    // again skips the download and decode. fitCenter shows the whole image without
                    // cropping.
                    Glide.with(fragment).load(bean.getdBean().getAnswerImg())
                            .diskCacheStrategy(DiskCacheStrategy.RESULT).fitCenter().into(fragment.otherAnswerImg);
                } else if (bean != null && !TextUtils.isEmpty(bean.getMessage())) {
                    // The server's own message is preferred whenever it sent a non-empty one.
                    Toast.makeText(fragment.getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // A null answer, or a failure with no message, falls back to the fixed text.
                    Toast.makeText(fragment.getActivity(), "服务器繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
