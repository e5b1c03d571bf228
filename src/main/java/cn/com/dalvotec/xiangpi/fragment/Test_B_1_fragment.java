/*
 * Shows one multiple-answer question in a WebView, lets the user pick two or more of options A to
 * D, then grades and reports the pick. loadWebPage fills an HTML template from the TestBean passed
 * in the arguments and chooses the style and script to inject. It also restores the answered look
 * when an answer already exists. The option handlers toggle letters in selectedOptions and recolor
 * them, and updateSubmitButton allows submitting only from two picks up. submit joins the picks,
 * compares them with the stored answer, colors the options and reports to the hosting
 * TestActivity; the answered flag then blocks further input.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.app.AnswerRepository;
import cn.com.dalvotec.xiangpi.app.AppSession;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.TestBean;
import cn.com.dalvotec.xiangpi.util.AssetLoader;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

public class Test_B_1_fragment extends Fragment {

    @Bind(R.id.webView)
    WebView mWebView;
    /**
     * Set once an answer exists, either from the bean or from submit; while it is true the option
     * handlers and submit do nothing.
     */
    private boolean answered;
    /**
     * Read from the arguments in loadWebPage; submit, saveAnswerRecord and the coloring loops all
     * need it to be set first.
     */
    TestBean testBean;
    @Bind(R.id.tv_a)
    TextView mTvA;
    @Bind(R.id.icon_a)
    IconView mIconA;
    @Bind(R.id.tv_b)
    TextView mTvB;
    @Bind(R.id.icon_b)
    IconView mIconB;
    @Bind(R.id.tv_c)
    TextView mTvC;
    @Bind(R.id.icon_c)
    IconView mIconC;
    @Bind(R.id.tv_d)
    TextView mTvD;
    @Bind(R.id.icon_d)
    IconView mIconD;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.loadingLayout)
    LinearLayout loadLayout;
    /**
     * Answer submitted in this fragment instance, kept outside the views so loadWebPage can redraw
     * the result when the view is created again.
     */
    private String userAnswer;

    /**
     * Letters currently picked, in click order; the contains check in each option handler keeps
     * every letter in the list at most once.
     */
    private List<String> selectedOptions = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_test_b_1, container, false);
        // Assigns the annotated fields and click handlers from the new view; the fields stay null
        // until this runs.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadWebPage uses mWebView and the option views, so it must run after the fields are
        // bound to the current view.
        ButterKnife.bind(this, getView());
        loadWebPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which is why showContent checks mWebView and loadLayout for
        // null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the pause to the statistics service; it is paired with the call in onResume.
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    /**
     * Created with no looper argument, so it posts work to the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler();


    private void loadWebPage() {
        // Kept hidden until showContent reveals it and hides the loading layout.
        mWebView.setVisibility(View.INVISIBLE);

        // The arguments must hold a TestBean under "testBean"; otherwise the cast or the calls
        // below fail.
        testBean = (TestBean) getArguments().get("testBean");
        String htmlHead = AssetLoader.loadAsset(getActivity(), "test_normal.html");
        // Fills the template's comment placeholders with the question's title, correct answer and
        // id.
        String normalHtml = htmlHead.replace("<!--TITLE-->", testBean.getHtmlTitle())
                                    .replace("<!--RIGHTANSWER-->", testBean.getAnswer())
                                    .replace("<!--TID-->", String.valueOf(testBean.gettId()));

        String finalHtml;
        // Text marked math/tex gets the math style and the MathJax script; other questions get the
        // plain script and a style chosen by subject.
        if (normalHtml.contains("math/tex")) {
            //包含公式
            String math_css = AssetLoader.loadAsset(getActivity(), "math_css.txt");
            String math_js = AssetLoader.loadAsset(getActivity(), "mathjax_js.txt");
            finalHtml = normalHtml.replace("<!--ADD_CSS-->", math_css).replace("<!--ADD_JS-->", math_js);
        } else {
            String normal_js = AssetLoader.loadAsset(getActivity(), "normal_js.txt");
            String normal_css;
            // Subjects 2, 4 and 5 use the math style even without formulas; for example, subject 4
            // with no math/tex text gets math_css.txt together with normal_js.txt.
            switch (testBean.getSubjects()) {
                case 2:
                case 4:
                case 5:
                    normal_css = AssetLoader.loadAsset(getActivity(), "math_css.txt");
                    break;
                default:
                    normal_css = AssetLoader.loadAsset(getActivity(), "normal_css.txt");
                    break;

            }
            finalHtml = normalHtml.replace("<!--ADD_CSS-->", normal_css).replace("<!--ADD_JS-->", normal_js);
        }

        mWebView.setWebViewClient(new AnswerWebViewClient(this));
        mWebView.setOnLongClickListener(new WebViewLongClickListener(this));
        // The asset base URL lets relative references in the page resolve against the app's assets
        // folder.
        mWebView.loadDataWithBaseURL("file:///android_asset/test_normal.html", finalHtml, "text/html", "UTF-8", null);

        // A recorded answer on the bean puts the question in the answered state. Only the letters
        // of the correct answer are colored: green when the user matched it exactly, red
        // otherwise. For example, correct answer "ACD" with user answer "AC" turns A, C and D red
        // and leaves B as it is.
        if (!TextUtils.isEmpty(testBean.getThisUserAnswer())) {
            answered = true;
            if (testBean.getThisUserAnswer().equals(testBean.getAnswer())) {
                for (int i = 0; i < testBean.getAnswer().length(); i++) {
                    markCorrectOption(testBean.getAnswer().substring(i, i + 1));
                }

            } else {
                for (int i = 0; i < testBean.getAnswer().length(); i++) {
                    markWrongOption(testBean.getAnswer().substring(i, i + 1));
                }
            }
        }
        // Redraws a result submitted earlier in this instance, for example after the view was
        // rebuilt, using the same coloring rule as the block above.
        if (!TextUtils.isEmpty(userAnswer)) {
            answered = true;
            if(userAnswer.equals(testBean.getAnswer())){
                for(int i=0;i<testBean.getAnswer().length();i++){
                    markCorrectOption(testBean.getAnswer().substring(i, i + 1));
                }
            } else {
                for(int i=0;i<testBean.getAnswer().length();i++){
                    markWrongOption(testBean.getAnswer().substring(i, i + 1));
                }
            }
        }


    }

    /**
     * Toggles A: a tap on a selected A unselects it and turns it gray, and a tap on an unselected
     * A selects it and turns it yellow. option_b, option_c and option_d follow the same pattern
     * for their letters.
     */
    @OnClick(R.id.option_a_layout)
    void option_a() {
        if(!answered){
            if(selectedOptions.contains("A")){
                //取消选择
                mTvA.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.grayC9));
                mIconA.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.grayC9));
                selectedOptions.remove("A");
            } else {
                //选择
                mTvA.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.yellow));
                mIconA.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.yellow));
                selectedOptions.add("A");
            }
            // Recomputed after every toggle so the button state always matches the current number
            // of picks.
            updateSubmitButton();
        }

    }

    @OnClick(R.id.option_b_layout)
    void option_b() {
        if (!answered) {
            if(selectedOptions.contains("B")){
                //取消选择
                mTvB.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.grayC9));
                mIconB.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.grayC9));
                selectedOptions.remove("B");
            } else {
                //选择
                mTvB.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.yellow));
                mIconB.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.yellow));
                selectedOptions.add("B");
            }
            updateSubmitButton();
        }

    }


    @OnClick(R.id.option_c_layout)
    void option_c() {
        if (!answered){
            if(selectedOptions.contains("C")){
                //取消选择
                mTvC.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.grayC9));
                mIconC.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.grayC9));
                selectedOptions.remove("C");
            } else {
                //选择
                mTvC.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.yellow));
                mIconC.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.yellow));
                selectedOptions.add("C");
            }
            updateSubmitButton();
        }

    }

    @OnClick(R.id.option_d_layout)
    void option_d() {
        if(!answered){
            if(selectedOptions.contains("D")){
                //取消选择
                mTvD.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.grayC9));
                mIconD.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.grayC9));
                selectedOptions.remove("D");
            } else {
                //选择
                mTvD.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.yellow));
                mIconD.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.yellow));
                selectedOptions.add("D");
            }
            updateSubmitButton();
        }

    }


    /**
     * Enables the button from two picks up: A alone leaves it disabled, while A plus C enables it.
     */
    private void updateSubmitButton(){
        if(selectedOptions.size() >= 2){
            mBtnSubmit.setEnabled(true);
        } else {
            mBtnSubmit.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_submit)
    void submit(){
        // Ignores taps once answered, so a second tap cannot grade or report the question again.
        if (answered) {
            return;
        }
        // getActivity is cast to TestActivity below, so this fragment only works when hosted by
        // that activity.
        boolean isCorrect = false;
        String userAnswer = "";
        // Builds the answer in fixed A-to-D order whatever the click order, so picking D then A
        // gives "AD"; the stored correct answer must use the same order for equals to match.
        if(selectedOptions.contains("A")){
            userAnswer = userAnswer+"A";
        }
        if(selectedOptions.contains("B")){
            userAnswer = userAnswer+"B";
        }
        if(selectedOptions.contains("C")){
            userAnswer = userAnswer+"C";
        }
        if(selectedOptions.contains("D")){
            userAnswer = userAnswer+"D";
        }
        // Rejects empty and one-letter answers with a toast asking the user to choose at least two
        // options.
        if(!TextUtils.isEmpty(userAnswer) && userAnswer.length() != 1){
            this.userAnswer = userAnswer;
            answered = true;
            String correctAnswer = testBean.getAnswer();

            //reset all colors
            resetOptionColors();

            // Exact string match only: a pick that covers just part of the correct letters counts
            // as wrong.
            if(userAnswer.equals(correctAnswer)){
                //answer is correct
                for(int i=0;i<correctAnswer.length();i++){
                    markCorrectOption(correctAnswer.substring(i, i + 1));
                }

                ((TestActivity)getActivity()).onAnswerRight();
                isCorrect = true;
            } else {
                //answer is wrong
                for(int i=0;i<correctAnswer.length();i++){
                    markWrongOption(correctAnswer.substring(i, i + 1));
                }
                ((TestActivity)getActivity()).showRightAnswer(testBean.getAnswer());
                ((TestActivity)getActivity()).onAnswerWrong(testBean);

            }
            ((TestActivity)getActivity()).submitAnswer(testBean.gettId(), userAnswer, isCorrect);


        } else {
            Toast.makeText(getActivity(), "请选择答案，多选题至少选择两项！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns all eight option views gray, clearing the yellow selection marks before the result
     * colors are applied.
     */
    void resetOptionColors(){
        mTvA.setTextColor(ContextCompat.getColor(getActivity(),
                R.color.grayC9));
        mIconA.setTextColor(ContextCompat.getColor(getActivity(),
                R.color.grayC9));
        mTvB.setTextColor(ContextCompat.getColor(getActivity(),
                R.color.grayC9));
        mIconB.setTextColor(ContextCompat.getColor(getActivity(),
                R.color.grayC9));
        mTvC.setTextColor(ContextCompat.getColor(getActivity(),
                R.color.grayC9));
        mIconC.setTextColor(ContextCompat.getColor(getActivity(),
                R.color.grayC9));
        mTvD.setTextColor(ContextCompat.getColor(getActivity(),
                R.color.grayC9));
        mIconD.setTextColor(ContextCompat.getColor(getActivity(),
                R.color.grayC9));
    }

    /**
     * Colors one option green by its letter; any string other than A, B, C or D falls to default
     * and changes nothing.
     */
    void markCorrectOption(String option){
        switch (option){
            case "A":
                mTvA.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.green));
                mIconA.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.green));
                break;
            case "B":
                mTvB.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.green));
                mIconB.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.green));
                break;
            case "C":
                mTvC.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.green));
                mIconC.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.green));
                break;
            case "D":
                mTvD.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.green));
                mIconD.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.green));
                break;
            default:
                break;
        }
    }

    /**
     * Works like markCorrectOption but uses red; the callers pass the correct letters after a
     * wrong answer.
     */
    void markWrongOption(String option){
        switch (option){
            case "A":
                mTvA.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.redF96160));
                mIconA.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.redF96160));
                break;
            case "B":
                mTvB.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.redF96160));
                mIconB.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.redF96160));
                break;
            case "C":
                mTvC.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.redF96160));
                mIconC.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.redF96160));
                break;
            case "D":
                mTvD.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.redF96160));
                mIconD.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.redF96160));
                break;
            default:
                break;
        }
    }

    /**
     * The repository call runs on the caller's thread, and only the follow-up task carrying its
     * result is posted to handler. testBean must already be loaded by loadWebPage.
     */
    public void saveAnswerRecord(boolean correct){
        if(correct){
            BaseBean result = AnswerRepository.getInstance().saveAnswer(testBean.getId(), 1);
            handler.post(new SaveRecordTask(this, result));
        } else {
            BaseBean result = AnswerRepository.getInstance().saveWrongAnswer(testBean.getId(), 1);
            handler.post(new SaveWrongRecordTask(this, result));
        }
    }

    /**
     * The null checks cover calls that arrive after onDestroyView has cleared the bound fields.
     */
    public void showContent() {
        if (mWebView != null) {
            mWebView.setVisibility(View.VISIBLE);
        }
        if (loadLayout != null) {
            loadLayout.setVisibility(View.GONE);
        }

        // The session flag is set right after showTip, so the tip appears once per session and
        // later calls skip it.
        if(AppSession.getInstance().isTipShown()){
            //已经显示过小贴士
        } else {
            //未显示过，显示
            ((TestActivity)getActivity()).showTip();
            AppSession.getInstance().setTipShown(true);
        }
    }
}
