/*
 * Shows one question's answer and explanation in a WebView and lets the student mark it right or
 * wrong. loadContent fills an HTML template from assets with the TestBean passed in the arguments,
 * picks CSS and JS by content and subject, and loads the page with the web view hidden.
 * showContent later reveals the page and hides the loading layout, and showBottomLayout reveals
 * the yes/no bar. Every call casts getActivity() to TestActivity, so the fragment must live inside
 * that activity.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.app.AnswerRepository;
import cn.com.dalvotec.xiangpi.app.AppSession;
import cn.com.dalvotec.xiangpi.app.JsBridge;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.TestBean;
import cn.com.dalvotec.xiangpi.data.AnswerTracker;
import cn.com.dalvotec.xiangpi.util.AssetLoader;

import com.baidu.mobstat.StatService;

public class Test_D_2_fragment extends Fragment {

    @Bind(R.id.webView)
    WebView mWebView;

    @Bind(R.id.loadingLayout)
    LinearLayout loadLayout;

    @Bind(R.id.bottomLayout)
    RelativeLayout mBottomLayout;

    /**
     * Created together with the fragment, so posted tasks run on the looper of the thread that
     * constructed it, normally the main thread.
     */
    private Handler handler = new Handler();

    public TestBean testBean;

    int index;

    /**
     * Filled from AnswerTracker when the test type is 3, and overwritten with "1" or "0" once the
     * student picks an answer.
     */
    String userAnswer;

    public boolean flag;

    private void loadContent() {
        // The bar and the page both start hidden and are revealed separately by showBottomLayout
        // and showContent, so the page stays out of sight until showContent runs.
        mBottomLayout.setVisibility(View.GONE);
        mWebView.setVisibility(View.INVISIBLE);

        Bundle args = getArguments();
        // The arguments must carry a TestBean under "testBean"; index falls back to 0 when absent.
        testBean = (TestBean) args.get("testBean");
        index = args.getInt("index", 0);

        if (((TestActivity) getActivity()).getTestType() == 3) {
            String cId = ((TestActivity) getActivity()).getCId();
            userAnswer = AnswerTracker.getInstance(cId).getAnswer(cId, testBean.gettId());
        }

        // For test type 4, a submitted test whose question has no stored answer gets "0", the same
        // value the no button submits.
        if (((TestActivity) getActivity()).getTestType() == 4) {
            boolean flag = ((TestActivity) getActivity()).isSubmitted();
            if (TextUtils.isEmpty(testBean.getThisUserAnswer()) && flag) {
                testBean.setThisUserAnswer("0");
            }
        }

        /** 加载答案解析HTML文件最基本标签 */
        String normalStr = AssetLoader.readAsset(getActivity(), "test_d.html");
        // Each placeholder is an HTML comment in the template, so a marker left unreplaced, such
        // as VIDEOURL when there is no video, renders nothing. A blank answer or explanation is
        // replaced by a "none yet" notice.
        normalStr = normalStr.replace("<!--TITLE-->", testBean.getHtmlTitle());
        /** 答案 */
        normalStr = normalStr.replace("<!--ANSWER-->", TextUtils.isEmpty(testBean.getAnswer().trim()) ? "暂无答案" : testBean.getAnswer());
        /** 解析 */
        normalStr = normalStr.replace("<!--PARSE-->", TextUtils.isEmpty(testBean.getExplain().trim()) ? "暂无解析" : testBean.getExplain());
        normalStr = normalStr.replace("<!--TID-->", String.valueOf(testBean.gettId()));
        if (testBean.isHaveVideo()) {
            /** 视频 */
            normalStr = normalStr.replace("<!--VIDEOURL-->", testBean.getVideoUrl());
        }

        String finalStr = null;
        // Pages containing TeX script blocks get the MathJax JS plus the math CSS. Otherwise the
        // plain JS is used and the CSS is chosen by subject: for example, subject 4 without TeX
        // still gets math_css.txt, while subject 3 gets normal_css.txt.
        if (normalStr.contains("math/tex")) {
            String css = AssetLoader.readAsset(getActivity(), "math_css.txt");
            String js = AssetLoader.readAsset(getActivity(), "mathjax_js.txt");
            finalStr = normalStr.replace("<!--ADD_CSS-->", css).replace("<!--ADD_JS-->", js);
        } else {
            String js = AssetLoader.readAsset(getActivity(), "normal_js.txt");

            String css;//纯文本使用的css文件
            switch (testBean.getSubjects()) {
                case 2:
                case 4:
                case 5:
                    css = AssetLoader.readAsset(getActivity(), "math_css.txt");
                    break;
                default:
                    css = AssetLoader.readAsset(getActivity(), "normal_css.txt");
                    break;
            }
            finalStr = normalStr.replace("<!--ADD_CSS-->", css).replace("<!--ADD_JS-->", js);
        }

        // JavaScript must be enabled for the injected scripts and for the JsBridge, which the page
        // reaches as window.Android.
        mWebView.getSettings().setJavaScriptEnabled(true);
        AnswerWebViewClient2 wbClient = new AnswerWebViewClient2(this);
        mWebView.setWebViewClient(wbClient);
        mWebView.addJavascriptInterface(new JsBridge(this), "Android");
        mWebView.setOnLongClickListener(new WebLongClickListener(this));
        // The asset base URL lets relative references inside the page resolve against the app's
        // assets folder.
        mWebView.loadDataWithBaseURL("file:///android_asset/test_d.html", finalStr, "text/html", "UTF-8", null);
    }

    /**
     * Submits answer "1" with a true flag to the activity, hides the bar and records the choice
     * locally.
     */
    @OnClick(R.id.btn_yes)
    void yes() {
        ((TestActivity) getActivity()).submitAnswer(testBean.gettId(), "1", true);
        mBottomLayout.setVisibility(View.GONE);
        userAnswer = "1";
    }

    /**
     * Passes the question to markWrong before submitting "0" with a false flag.
     */
    @OnClick(R.id.btn_no)
    void no() {
        ((TestActivity) getActivity()).markWrong(testBean);
        ((TestActivity) getActivity()).submitAnswer(testBean.gettId(), "0", false);
        mBottomLayout.setVisibility(View.GONE);
        userAnswer = "0";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View root = getView();
        // loadContent needs both the bound views and an attached TestActivity, which is why it
        // runs here rather than in onCreateView.
        ButterKnife.bind(this, root);
        loadContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_test_d_2, container, false);
        ButterKnife.bind(this, root);
        return root;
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why showContent and showBottomLayout check
        // them for null.
        ButterKnife.unbind(this);
    }

    /** 显示答案解析并隐藏加载布局 */
    public void showContent() {
        if (mWebView != null) {
            mWebView.setVisibility(View.VISIBLE);
        }
        if (loadLayout != null) {
            loadLayout.setVisibility(View.GONE);
        }

        // The first-time tip is guarded by a session flag that is set right after showing it, so
        // later pages skip it.
        if (!AppSession.getInstance().isFirstTipShown()) {
            ((TestActivity) getActivity()).showFirstTip();
            AppSession.getInstance().setFirstTipShown(true);
        }
    }

    /**
     * With needRefresh the bean is saved through AnswerRepository and a SaveBeanTask is posted;
     * otherwise it is loaded and a LoadBeanTask is posted. Both use the TestBean id with a fixed
     * second argument of 1 and run later on the handler's thread.
     */
    public void postBean(boolean needRefresh) {
        if (needRefresh) {
            BaseBean baseBean = AnswerRepository.getInstance().saveBean(testBean.getId(), 1);
            handler.post(new SaveBeanTask(this, baseBean));
        } else {
            BaseBean baseBean = AnswerRepository.getInstance().loadBean(testBean.getId(), 1);
            handler.post(new LoadBeanTask(this, baseBean));
        }
    }

    /** 显示底部选择栏 */
    public void showBottomLayout() {
        if (mBottomLayout != null) {
            mBottomLayout.setVisibility(View.VISIBLE);
        }
    }
}
