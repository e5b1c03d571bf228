/*
 * Shows one choice question in a WebView by filling placeholders in the test_a.html asset with the
 * question's text, options, answer and explanation, then restoring any saved answer once the page
 * finishes. The page calls back through the "Android" JavaScript bridge for answering,
 * favouriting, video playback, error reporting and load completion. Bridge callbacks arrive off
 * the main thread, so UI work is posted to the shared handler. The fragment must be hosted by
 * TestActivity, and as a child question also by a TestXFragment parent, because both are cast
 * without checks.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.cache.AnswerCache;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.activity.VideoPlayActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.bean.AnswerABean;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.ChildAnswerABean;
import cn.com.dalvotec.xiangpi.bean.TestABean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.BuyVipDialog;

import com.baidu.mobstat.StatService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class TestAFragment extends Fragment {

    /**
     * Filled by ButterKnife in onActivityCreated and nulled in onDestroyView, so late callbacks
     * test it for null.
     */
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.loadingLayout)
    LinearLayout loadLayout;

    private TestABean testBean;
    private int itemIndex;
    private boolean isChild;
    /**
     * Last answer reported by the page, replayed in onPageFinished so the selection survives a
     * page reload.
     */
    private String pendingAnswer;
    private boolean isWork;
    /**
     * Bound to the looper of the thread that constructs the fragment, and used to bring bridge
     * callbacks back to that thread.
     */
    private Handler handler = new Handler();

    /**
     * Needs bound views and arguments holding "bean", "index", "isChild" and "parentTid". Test
     * type 3 or 4 first pulls a stored answer from AnswerCache, then the page is built and loaded.
     */
    private void loadContent() {
        loadLayout.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        testBean = (TestABean) bundle.get("bean");
        itemIndex = bundle.getInt("index");
        isChild = bundle.getBoolean("isChild");
        isWork=((TestActivity) getActivity()).getTestType() == 4;
        int parentTid = bundle.getInt("parentTid");

        if (((TestActivity) getActivity()).getTestType() == 3) {
            String testId = ((TestActivity) getActivity()).getNewTestId();
            // The cache holds JSON whose "aws" object has an "aw" string. Malformed JSON is
            // printed and skipped, leaving the bean's user answer as it was.
            String answer = AnswerCache.getInstance(testId).getAnswer(testId, testBean.getTid());
            if (!TextUtils.isEmpty(answer)) {
                try {
                    JSONObject jsonObject = new JSONObject(answer);
                    testBean.setUserAnswer(jsonObject.getJSONObject("aws").getString("aw"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (((TestActivity) getActivity()).getTestType() == 4) {
            String objectId = ((TestActivity) getActivity()).getObjectId();
            String answer = AnswerCache.getInstance(objectId).getAnswer(objectId, testBean.getTid());
            if (!TextUtils.isEmpty(answer)) {
                try {
                    JSONObject jsonObject = new JSONObject(answer);
                    testBean.setUserAnswer(jsonObject.getJSONObject("aws").getString("aw"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Each replace swaps every occurrence of an HTML comment marker. The answer and
        // explanation fall back to fixed text when empty, and FLAG becomes "true" only for subject
        // id 20.
        String html = CommonUtils.readAssetFile(getActivity(), "test_a.html").//
                replace("<!--TITLE-->", testBean.getHtmlTitle()).//
                replace("<!--RIGHT_ANSWER-->", testBean.getRightAnswer()).//
                replace("<!--ANSWER-->", TextUtils.isEmpty(testBean.getRightAnswer()) ? "暂无答案" : testBean.getRightAnswer()).//
                replace("<!--PARSE-->", TextUtils.isEmpty(testBean.getExplain()) ? "暂无解析" : testBean.getExplain()).//
                replace("<!--TITLE_COLOR-->", isChild ? "#F5F5F5" : "#FFF").//
                replace("<!--IS_WORK-->", String.valueOf(isWork)).//
                replace("<!--FLAG-->", String.valueOf(testBean.getSubjectId() == 20));

        //是否有视频
        if (testBean.isHaveVideo()) {
            // Without a video the VIDEO_URL marker stays in the page as an HTML comment.
            html = html.replace("<!--VIDEO_URL-->", testBean.getVideoUrl());
        }

        //选项
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < testBean.getOptionList().size(); i++) {
            // %1$s reuses the option key for both the element id and the visible flag, so key "A"
            // yields id "optA" with "A" shown beside it.
            builder.append(String.format("<li id=\"opt%1$s\" onclick=\"SelectOption(this);\"><div class=\"optionFlag\">%1$s</div>", testBean.getOptionList().get(i).getOptionKey()));
            builder.append(String.format("<div class=\"optionContent\">%s&nbsp;</div></li>", testBean.getOptionList().get(i).getOptionValue()));
        }
        html = html.replace("<!--OPTIONS-->", builder.toString()).//
                replace("<!--TID-->", isChild ? String.valueOf(parentTid) : String.valueOf(testBean.getTid()));

        // MathJax assets are loaded only when the page has "math/tex" content. Otherwise subject
        // ids 2, 4 and 5 still get math_css.txt with the normal script.
        if (html.contains("math/tex")) {
            String css = CommonUtils.readAssetFile(getActivity(), "math_css.txt");
            String js = CommonUtils.readAssetFile(getActivity(), "mathjax_js.txt");
            html = html.replace("<!--ADD_CSS-->", css).//
                    replace("<!--ADD_JS-->", js);
        } else {
            String js = CommonUtils.readAssetFile(getActivity(), "normal_js.txt");
            String css;
            switch (testBean.getSubjectId()){
                case 2:
                case 4:
                case 5:
                    css=CommonUtils.readAssetFile(getActivity(), "math_css.txt");
                    break;
                default:
                    css=CommonUtils.readAssetFile(getActivity(), "normal_css.txt");
                    break;
            }
            html = html.replace("<!--ADD_CSS-->", css).//
                    replace("<!--ADD_JS-->", js);
        }

        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming the long press stops the WebView's default long-press handling, such
                // as text selection.
                return true;
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The page can finish after onDestroyView has unbound the view, so nothing runs
                // then.
                if (mWebView != null) {
                    //设置答案
                    if (!TextUtils.isEmpty(testBean.getUserAnswer()))
                        mWebView.loadUrl("javascript:SetOptionByAnswer('" + escapeJsString(testBean.getUserAnswer()) + "')");
                    // Runs after the stored answer, so a fresh answer from answerAfter overrides
                    // the cached one.
                    if (!TextUtils.isEmpty(pendingAnswer))
                        mWebView.loadUrl("javascript:SetOptionByAnswer('" + escapeJsString(pendingAnswer) + "')");
                    //是否显示收藏
                    mWebView.loadUrl("javascript:SetShowHideFav(" + (!isChild && AppConfig.pendingUpdate) + ")");
                    //是否收藏
                    mWebView.loadUrl("javascript:SetFav(" + testBean.isCollection() + ")");
                    //是否显示视频背景
                    boolean isPlayableVideo = !TextUtils.isEmpty(testBean.getVideoUrl()) && !testBean.getVideoUrl().endsWith(".swf");
                    // The video button is shown only when AppConfig.pendingUpdate is set, the bean
                    // has a video and its URL is non-empty and does not end in ".swf".
                    mWebView.loadUrl("javascript:SetShowHideVideo(" + (AppConfig.pendingUpdate && testBean.isHaveVideo() && isPlayableVideo) + ")");
                    ((TestActivity) getActivity()).showContent();
                }
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes this fragment's @JavascriptInterface methods to page scripts as the global
        // object Android.
        mWebView.addJavascriptInterface(this, "Android");
        // The asset base URL lets relative links in the page resolve against the app's assets.
        mWebView.loadDataWithBaseURL("file:///android_asset/test_a.html", html, "text/html", "UTF-8", null);
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() * 6);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @JavascriptInterface
    public void OnFavClicked(boolean isCollect) {
        if (isCollect) {
            // The 1 passed here matches the one in addFavorite, so both calls target the same kind
            // of item.
            final BaseBean result = ApiClient.getInstance().deleteFavorite(testBean.getObjId(), 1);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (result != null) {
                        if (result.isSuccess()) {
                            mWebView.loadUrl("javascript:SetFav(false)");
                            testBean.setCollection(false);
                        }
                        Toast.makeText(getActivity(), "取消收藏试题", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "服务器繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            final BaseBean result = ApiClient.getInstance().addFavorite(testBean.getObjId(), 1);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (result != null) {
                        if (result.isSuccess()) {
                            mWebView.loadUrl("javascript:SetFav(true)");
                            testBean.setCollection(true);
                        }
                        Toast.makeText(getActivity(), "收藏试题成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "服务器繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void OnVideoClicked(final String videoUrl) {
        // The check runs on a new thread. A successful result opens VideoPlayActivity with the URL
        // the page sent, a failed one offers BuyVipDialog, and a null result does nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BaseBean result = ApiClient.getInstance().getVideoIsView();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            if (result.isSuccess()) {
                                final Intent it = new Intent(getActivity(), VideoPlayActivity.class);
                                it.putExtra("title", "试题解析");
                                it.putExtra("videoUrl", videoUrl);
                                getActivity().startActivity(it);
                            } else {
                                new BuyVipDialog(getActivity()).show();
                            }
                        }
                    }
                });
            }
        }).start();
    }

    @JavascriptInterface
    public void ShowTestErrorDialog(String math, String subName) {
        ((TestActivity) getActivity()).showErrorDialog(math, subName);
    }

    @JavascriptInterface
    public void answerAfter(String answer, boolean isRight) {
        pendingAnswer = answer;
        if (!isWork) {//不是练习册做题
            if (isRight) {//如果做对
                ((TestActivity) getActivity()).showYesLayout();
            } else {
                ((TestActivity) getActivity()).showRightAnswer(testBean.getRightAnswer());
                if (!isChild) {
                    ((TestActivity) getActivity()).addWrong(testBean);
                }
            }
        }
        if (isChild) {
            ChildAnswerABean answerBean = new ChildAnswerABean();
            answerBean.setAw(answer);
            answerBean.setType(testBean.getInternalType());
            answerBean.setTnum(itemIndex);
            ((TestXFragment) getParentFragment()).onChildAnswered(answerBean, isRight);
        } else {
            AnswerABean answerBean = new AnswerABean();
            // intId takes the bean's tid while tid takes its objId.
            answerBean.setIntId(testBean.getTid());
            answerBean.setTid(testBean.getObjId());
            answerBean.setType(testBean.getInternalType());
            // The answer string is converted by the bean's own getAnswerA before it is stored.
            answerBean.setAws(answerBean.getAnswerA(answer));
            answerBean.setIndex(itemIndex);
            answerBean.setRight(isRight);
            ((TestActivity) getActivity()).onAnswered(answerBean, isRight);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is already non-null here because onCreateView ran first, and loadContent needs
        // the bound fields.
        ButterKnife.bind(this, getView());
        loadContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_a, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which the null checks in onPageFinished and onLoadFinished rely
        // on.
        ButterKnife.unbind(this);
    }

    @JavascriptInterface
    public void onLoadFinished() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null)
                    mWebView.setVisibility(View.VISIBLE);
                if (loadLayout != null)
                    loadLayout.setVisibility(View.GONE);
                // The tip appears only while the first-run flag is unset, and setting it
                // afterwards keeps it from showing again.
                if (!AppPrefs.getInstance().isFirst()) {
                    ((TestActivity) getActivity()).showTip();
                    AppPrefs.getInstance().setFirst(true);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with StatService.onResume so the statistics library can time the page.
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
