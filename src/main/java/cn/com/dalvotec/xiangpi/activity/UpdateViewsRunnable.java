/*
 * Copies a loaded ExamTestBean into ErrorTestParseDetailActivity's views, reading and writing the
 * activity's fields directly, so it has to run on the main thread after examBean is set. It clears
 * the loading state before anything else and then picks the subjective or objective layout. It
 * fills the question number and score, loads the question and answer images with Glide, and
 * rebuilds myAnswers from the answer image.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.bean.ExamTestBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Runs on the activity's handler after a load: hides the loading view, allows paging again and
 * shows examBean (question image, score, answers, answer image) as the analysis page does. A null
 * examBean only shows the server-busy toast.
 */
class UpdateViewsRunnable implements Runnable {
    private final ErrorTestParseDetailActivity activity;

    UpdateViewsRunnable(ErrorTestParseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // These two steps come before the null check, so a failed load still hides the loading
        // view and sets ready.
        activity.loadLayout.setVisibility(View.GONE);
        activity.ready = true;
        ExamTestBean bean = activity.examBean;
        if (bean == null) {
            Toast.makeText(activity, "服务器繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Subjective questions (0) show the answer images, the others the text answers.
        if (bean.getIsObjective() == 0) {
            activity.showOtherAnswer.setVisibility(View.VISIBLE);
            activity.tvMyAnswer.setVisibility(View.VISIBLE);
            activity.myAnswerLayout.setVisibility(View.VISIBLE);
            activity.answerLayout.setVisibility(View.GONE);
            activity.answerLine.setVisibility(View.GONE);
        } else {
            activity.showOtherAnswer.setVisibility(View.GONE);
            activity.tvMyAnswer.setVisibility(View.GONE);
            activity.myAnswerLayout.setVisibility(View.GONE);
            activity.answerLayout.setVisibility(View.VISIBLE);
            activity.answerLine.setVisibility(View.VISIBLE);
        }
        // Hidden for every question, subjective or not, each time a question is shown.
        activity.otherAnswerLayout.setVisibility(View.GONE);

        activity.testNo.setText(String.format("第%s题", bean.getQuestionNo()));
        // Example: a score of 3 out of 5 reads 3分/共5分, and a null value prints as null.
        activity.score.setText(String.format("%s分/共%s分", bean.getScore(), bean.getFullScore()));
        // Only isWrong 1 gives red; every other value gives gray.
        activity.score.setTextColor(ContextCompat.getColor(activity, bean.getIsWrong() == 1 ? R.color.redF96160 : R.color.gray88));

        // TextUtils.isEmpty is true for null as well, so a missing URL shows the placeholder and
        // starts no load.
        if (TextUtils.isEmpty(bean.getQuestionsUrl())) {
            activity.testImg.setVisibility(View.GONE);
            activity.noTestImg.setVisibility(View.VISIBLE);
        } else {
            activity.testImg.setVisibility(View.VISIBLE);
            activity.noTestImg.setVisibility(View.GONE);
            // RESULT stores the decoded, fitted bitmap on disk, so showing the same question again
            // reads it back without decoding it again.
            Glide.with(activity).load(bean.getQuestionsUrl()).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT).fitCenter().into(activity.testImg);
        }

        activity.myAnswer.setText(String.format("我的答案:%s", bean.getAnswer()));
        activity.rightAnswer.setText(String.format("正确答案:%s", bean.getRightAnswer()));

        // Cleared first, so the list holds at most the current question's answer image and never
        // one left over from the question before.
        activity.myAnswers.clear();
        if (TextUtils.isEmpty(bean.getAnswerMapUrl())) {
            activity.myAnswerImg.setVisibility(View.GONE);
            activity.noMyAnswerImg.setVisibility(View.VISIBLE);
        } else {
            activity.myAnswerImg.setVisibility(View.VISIBLE);
            activity.noMyAnswerImg.setVisibility(View.GONE);
            activity.myAnswers.add(bean.getAnswerMapUrl());
            Glide.with(activity).load(bean.getAnswerMapUrl()).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT).fitCenter().into(activity.myAnswerImg);
        }
    }
}
