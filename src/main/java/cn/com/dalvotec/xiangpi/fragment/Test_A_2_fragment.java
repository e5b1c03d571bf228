/*
 * Shows one question whose text, options, answer and explanation come from a Test_A_2_Bean,
 * rendered entirely as HTML in a WebView. loadContent copies the answer and explanation into the
 * TestBean, builds option list items for the test_a.html template and a plain-text title for the
 * bean, then picks CSS and JS and loads the page. Option taps call the page function SelectOption,
 * and the Android interface, submitAnswer and scrollToAnswer connect the page to the native side.
 * The lifecycle order matches the A_1 fragment: inflate, bind, then load in onActivityCreated.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.data.AnswerTracker;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.app.AppSession;
import cn.com.dalvotec.xiangpi.app.AnswerRepository;
import cn.com.dalvotec.xiangpi.app.JsBridge;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.TestBean;
import cn.com.dalvotec.xiangpi.bean.Test_A_2_Bean;
import cn.com.dalvotec.xiangpi.util.AssetLoader;

import com.baidu.mobstat.StatService;

public class Test_A_2_fragment extends Fragment {

    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.loadingLayout)
    LinearLayout loadLayout;

    public TestBean testBean;
    public Test_A_2_Bean content;
    private Handler handler = new Handler();

    /**
     * Filled only when the test type is 3, from AnswerTracker keyed by the id TestActivity
     * supplies and by tId; it stays null otherwise.
     */
    public String answerData;
    /**
     * Position from the arguments, 0 when the key is absent.
     */
    int index;

    private void loadContent() {
        mWebView.setVisibility(View.INVISIBLE);

        Bundle bundle = getArguments();
        content = (Test_A_2_Bean) bundle.get("A2_Bean");
        testBean = (TestBean) bundle.get("testBean");

        // The bean is changed in place, so later readers of testBean see this question's answer
        // and explanation.
        testBean.setAnswer(content.getSc());
        testBean.setExplain(content.getSd().getJb());
        index = bundle.getInt("index", 0);


        // builder collects a plain title: the question text and <br/>, then each option as
        // letter.text joined by <br/>; it becomes the bean's htmlTitle at the end.
        StringBuilder builder = new StringBuilder();
        builder.append(content.getSa().getBa());

        builder.append("<br/>");

        if (((TestActivity) getActivity()).getTestType() == 3) {
            String easemobId = ((TestActivity) getActivity()).getEasemobId();
            AnswerTracker answerTracker = AnswerTracker.getInstance(easemobId);
            answerData = answerTracker.getAnswer(easemobId, testBean.gettId());
        }

        String content_curTitle = AssetLoader.readAsset(getActivity(), "test_a.html");
        content_curTitle = content_curTitle.replace("<!--TITLE-->", content.getSa().getBa());
        content_curTitle = content_curTitle.replace("<!--RIGHTANSWER-->", content.getSc());
        // An empty answer or explanation is replaced with fixed fallback text, while RIGHTANSWER
        // gets the raw value even when it is empty.
        content_curTitle = content_curTitle.replace("<!--ANSWER-->", TextUtils.isEmpty(content.getSc()) ? "暂无答案" : content.getSc());
        content_curTitle = content_curTitle.replace("<!--PARSE-->", TextUtils.isEmpty(content.getSd().getJb()) ? "暂无解析" : content.getSd().getJb());

        // Without a video, the VIDEOURL placeholder stays in the page as an HTML comment.
        if (testBean.isHaveVideo()){
            content_curTitle = content_curTitle.replace("<!--VIDEOURL-->", testBean.getVideoUrl());
        }

        StringBuilder options = new StringBuilder();
        for (int i = 0; i < content.getSb().size(); i++) {
            // %1$s appears twice, so one letter becomes both the li id and the flag text; an entry
            // whose getXa() is A produces <li id="optA" ...>.
            options.append(String.format("<li id=\"opt%1$s\" onclick=\"SelectOption(this);\"><div class=\"optionFlag\">%1$s</div>",
                    content.getSb().get(i).getXa()));
            options.append(String.format("<div class=\"optionContent\">%s&nbsp;</div></li>", content.getSb().get(i).getXb()));

            builder.append(String.format("%1$s.%2$s", content.getSb().get(i).getXa(), content.getSb().get(i).getXb()));
            // The separator is skipped after the last option, so the title has no trailing <br/>;
            // with options A and B it reads text<br/>A.…<br/>B.….
            if (i + 1 < content.getSb().size()) {
                builder.append("<br/>");
            }
        }
        String result = content_curTitle.replace("<!--OPTIONS-->", options.toString());
        result = result.replace("<!--TID-->", String.valueOf(testBean.gettId()));

        testBean.setHtmlTitle(builder.toString());


        String jsContent;
        String cssContent;

        // Same choice as in the A_1 fragment: math/tex markup brings the MathJax script, otherwise
        // subjects 2, 4 and 5 get the math CSS and the rest get the normal CSS.
        if (result.contains("math/tex")) {
            cssContent = AssetLoader.readAsset(getActivity(), "math_css.txt");
            jsContent = AssetLoader.readAsset(getActivity(), "mathjax_js.txt");
            result = result.replace("<!--ADD_CSS-->", cssContent);
            result = result.replace("<!--ADD_JS-->", jsContent);
        } else {
            jsContent = AssetLoader.readAsset(getActivity(), "normal_js.txt");
            switch (testBean.getSubjects()) {
                case 2:
                        cssContent = AssetLoader.readAsset(getActivity(), "math_css.txt");
                    break;
                case 4:
                        cssContent = AssetLoader.readAsset(getActivity(), "math_css.txt");
                    break;
                case 5:
                        cssContent = AssetLoader.readAsset(getActivity(), "math_css.txt");
                    break;
                default:
                    cssContent = AssetLoader.readAsset(getActivity(), "normal_css.txt");
                    break;
            }
            result = result.replace("<!--ADD_CSS-->", cssContent);
            result = result.replace("<!--ADD_JS-->", jsContent);
        }

        // JavaScript is enabled here because the option items depend on their onclick handler.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setOnLongClickListener(new SolutionLongClickListener(this));
        mWebView.setWebViewClient(new SolutionWebViewClient(this));
        mWebView.addJavascriptInterface(new JsBridge(this), "Android");

        // The asset base URL makes relative paths in the page resolve against the app's assets
        // folder.
        mWebView.loadDataWithBaseURL("file:///android_asset/test_a.html", result, "text/html", "UTF-8", null);
    }

    /**
     * Same as in Test_A_1_fragment: reveals the page, hides the loading layout and shows the guide
     * once.
     */
    public void showContent() {
        if (mWebView != null) {
            mWebView.setVisibility(View.VISIBLE);
        }
        if (loadLayout != null) {
            loadLayout.setVisibility(View.GONE);
        }

        if (!AppSession.getInstance().isGuideShown()) {
            ((TestActivity) getActivity()).showGuide();
            AppSession.getInstance().setGuideShown(true);
        }
    }

    /**
     * loadContent needs a bound web view and a host activity that is a TestActivity, so it waits
     * until this point.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ButterKnife.bind(this, getView());

        loadContent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_a_2, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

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
     * Same flow as Test_A_1_fragment.submitAnswer, posting the solution runnables instead.
     */
    public void submitAnswer(boolean isRight) {
        if (isRight) {
            BaseBean baseBean = AnswerRepository.getInstance().submitRightAnswer(testBean.getId(), 1);
            handler.post(new SolutionSubmitRightRunnable(this, baseBean));
        } else {
            BaseBean baseBean = AnswerRepository.getInstance().submitWrongAnswer(testBean.getId(), 1);
            handler.post(new SolutionSubmitWrongRunnable(this, baseBean));
        }
    }

    /**
     * Calls the page's ScrollToAnswer function, which has an effect only once the loaded page
     * defines it; mWebView must still be bound.
     */
    public void scrollToAnswer() {
        mWebView.loadUrl("javascript:ScrollToAnswer()");
    }
}
