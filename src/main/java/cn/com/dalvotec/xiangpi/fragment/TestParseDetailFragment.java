/*
 * Shows one graded question from an exam: its number, score, question image, the student's answer
 * and the correct answer. The question data comes as an ExamTestBean in the fragment arguments
 * under "testBean", with the exam id under "examId". fillTestData runs after binding, in
 * onActivityCreated. It switches between two layouts based on getIsObjective(), colours the score
 * by getIsWrong(), and either loads each image with Glide or shows a placeholder when its URL is
 * empty. Tapping showOtherAnswer or switchAnswer reveals the other-answer area and starts
 * OtherAnswerLoader on a new thread.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.bean.ExamTestBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TestParseDetailFragment extends Fragment {
    /**
     * Read from the arguments in fillTestData. The click handlers use them later.
     */
    ExamTestBean testBean;
    int examId;

    @Bind(R.id.testImg) ImageView testImg;
    @Bind(R.id.myAnswerImg) ImageView myAnswerImg;
    @Bind(R.id.showOtherAnswer) Button showOtherAnswer;
    @Bind(R.id.otherAnswerImg) ImageView otherAnswerImg;
    @Bind(R.id.otherAnswerLayout) LinearLayout otherAnswerLayout;

    @Bind(R.id.testNo) TextView testNo;
    @Bind(R.id.score) TextView score;
    @Bind(R.id.noTestImg) RelativeLayout noTestImg;
    @Bind(R.id.myAnswer) TextView myAnswer;
    @Bind(R.id.rightAnswer) TextView rightAnswer;
    @Bind(R.id.noMyAnswerImg) RelativeLayout noMyAnswerImg;
    @Bind(R.id.goodName) TextView goodName;
    @Bind(R.id.layout) LinearLayout layout;
    @Bind(R.id.answerLayout) RelativeLayout answerLayout;
    @Bind(R.id.answerLine)View answerLine;
    @Bind(R.id.tv_myAnswer)TextView tvMyAnswer;
    @Bind(R.id.myAnswerLayout)RelativeLayout myAnswerLayout;

    /**
     * Each of these lists gains at most one URL per fillTestData call, and only when the matching
     * image is shown.
     */
    List<String> questionImageUrls = new ArrayList<>();
    List<String> answerImageUrls = new ArrayList<>();

    /**
     * The Handler is created with the fragment, so it posts to the looper of the thread that
     * builds the fragment.
     */
    Handler handler = new Handler();

    private void fillTestData() {
        Bundle bundle = getArguments();
        testBean = (ExamTestBean) bundle.getSerializable("testBean");
        examId = bundle.getInt("examId");

        // With no bean, the method returns before touching any view, so every view keeps its state
        // from the layout.
        if (testBean == null) {
            return ;
        }

        // When the value is 0, this shows the other-answer button and the answer-image area and
        // hides the text answers with their divider. Any other value does the reverse.
        if (testBean.getIsObjective()==0){//主观题
            showOtherAnswer.setVisibility(View.VISIBLE);
            tvMyAnswer.setVisibility(View.VISIBLE);
            myAnswerLayout.setVisibility(View.VISIBLE);//我的
            answerLayout.setVisibility(View.GONE);
            answerLine.setVisibility(View.GONE);
        }else {
            showOtherAnswer.setVisibility(View.GONE);
            tvMyAnswer.setVisibility(View.GONE);
            myAnswerLayout.setVisibility(View.GONE);//我的
            answerLayout.setVisibility(View.VISIBLE);
            answerLine.setVisibility(View.VISIBLE);
        }

        // For example, a question number of 3 gives "第3题". A score of 4 out of a full score of 10
        // gives "4分/共10分".
        testNo.setText(String.format("第%s题", testBean.getQuestionNo()));
        score.setText(String.format("%s分/共%s分", testBean.getScore(),
                testBean.getFullScore()));
        // Only the value 1 gives red. Every other value gives gray.
        if (testBean.getIsWrong() == 1) {//错题
            score.setTextColor(ContextCompat.getColor(getActivity(), R.color.redF96160));
        }else {
            score.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray88));
        }

        // An empty or null URL hides the ImageView and shows the placeholder layout in its place.
        if (TextUtils.isEmpty(testBean.getQuestionsUrl())) {
            testImg.setVisibility(View.GONE);
            noTestImg.setVisibility(View.VISIBLE);
        } else {
            testImg.setVisibility(View.VISIBLE);
            noTestImg.setVisibility(View.GONE);
            questionImageUrls.add(testBean.getQuestionsUrl());

            // RESULT caches the fitted bitmap on disk rather than the original download. The
            // bitmap is delivered to QuestionImageTarget, not straight to testImg.
            Glide.with(this).load(testBean.getQuestionsUrl()).asBitmap()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT).fitCenter().
                    into(new QuestionImageTarget(this, Integer.MIN_VALUE, Integer.MIN_VALUE));

            testImg.setOnClickListener(new QuestionImageClickListener(this));
        }

        myAnswer.setText(String.format("我的答案:%s", testBean.getAnswer()));
        rightAnswer.setText(String.format("正确答案:%s", testBean.getRightAnswer()));

        // Uses the same placeholder-or-load rule as the question image, applied to the answer
        // image.
        if (TextUtils.isEmpty(testBean.getAnswerMapUrl())) {
            myAnswerImg.setVisibility(View.GONE);
            noMyAnswerImg.setVisibility(View.VISIBLE);
        } else {
            myAnswerImg.setVisibility(View.VISIBLE);
            noMyAnswerImg.setVisibility(View.GONE);
            answerImageUrls.add(testBean.getAnswerMapUrl());

            Glide.with(this).load(testBean.getAnswerMapUrl()).asBitmap()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT).fitCenter().
                    into(new AnswerImageTarget(this, Integer.MIN_VALUE, Integer.MIN_VALUE));

            myAnswerImg.setOnClickListener(new AnswerImageClickListener(this));
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are bound to the view from onCreateView before fillTestData reads them.
        ButterKnife.bind(this, getView());
        fillTestData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_parse, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the @Bind fields are null, so code that touches views once the view is
        // destroyed will fail.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    /**
     * The button is hidden and the answer area shown before any loading starts. Each call,
     * including every one made through switchAnswer, starts a separate loader thread so the load
     * stays off the main thread.
     */
    @OnClick(R.id.showOtherAnswer) void showOtherAnswer() {
        showOtherAnswer.setVisibility(View.GONE);
        otherAnswerLayout.setVisibility(View.VISIBLE);

        CommonUtils.log("examId=" + examId + ", testId=" + testBean.getQuestionNo());
        new Thread(new OtherAnswerLoader(this)).start();
    }
    /**
     * Follows the same path as tapping showOtherAnswer.
     */
    @OnClick(R.id.switchAnswer) void switchAnswer() {
        showOtherAnswer();
    }
}
