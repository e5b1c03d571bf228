/*
 * Shows one question in a WebView. It fills placeholders in an HTML asset template with question
 * data, then drives the page through javascript: calls and receives the page's callbacks through
 * methods exposed as the "Android" object. Views are bound in onActivityCreated before
 * loadWebContent runs and are unbound in onDestroyView, which is why the page callbacks check the
 * views for null. A saved answer from AnswerCache, or one given earlier in this fragment's life,
 * is replayed into the page each time it finishes loading. Answers go out to the hosting
 * TestActivity or, for a child question, to the parent TestXFragment.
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
import cn.com.dalvotec.xiangpi.bean.TestCBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.BuyVipDialog;

import com.baidu.mobstat.StatService;

import org.json.JSONException;
import org.json.JSONObject;

public class TestCFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onActivityCreated and reset to null by unbind in
     * onDestroyView.
     */
    @Bind(R.id.webView) WebView mWebView;
    @Bind(R.id.loadingLayout) LinearLayout loadLayout;

    /**
     * Read from the "bean" argument in loadWebContent. Its user answer may be overwritten from the
     * cache, and its collection flag is updated after a favourite call succeeds.
     */
    public TestCBean testBean;
    private boolean isChild;
    private boolean isWork;
    private int index;

    /**
     * Set by answerAfter and replayed on every page finish after the bean's stored answer, so the
     * newer answer is applied last.
     */
    public String pendingAnswer;

    /**
     * Uses the looper of the thread that constructs the fragment. The JavaScript interface methods
     * run on a bridge thread and post their view work through this handler.
     */
    private Handler handler = new Handler();

    /**
     * Reads the arguments, restores any cached answer, builds the page HTML and loads it. The
     * hosting activity must be a TestActivity and the views must already be bound. The WebView
     * stays invisible until the page calls onLoadFinished.
     */
    private void loadWebContent() {

        mWebView.setVisibility(View.INVISIBLE);
        Bundle data = getArguments();
        testBean = (TestCBean) data.get("bean");
        index = data.getInt("index");
        isChild = data.getBoolean("isChild");
        // Test type 4 sets isWork, which makes answerAfter skip the right-or-wrong feedback.
        isWork = ((TestActivity) getActivity()).getTestType() == 4;
        // Used only for child questions, whose page gets the parent's tid instead of their own.
        int parentTid = data.getInt("parentTid");

        // For type 3 the cache is keyed by the activity's new test ID. The cached value is JSON
        // such as {"aws":{"aw":"1"}}, and its inner "aw" string becomes the user answer. Malformed
        // JSON is logged, and the bean's answer stays as it was.
        if (((TestActivity) getActivity()).getTestType() == 3) {
            String newTestId = ((TestActivity) getActivity()).getNewTestId();
            String answer = AnswerCache.getInstance(newTestId).getAnswer(newTestId, testBean.getTid());
            if (!TextUtils.isEmpty(answer)) {
                try {
                    JSONObject json = new JSONObject(answer);
                    testBean.setUserAnswer(json.getJSONObject("aws").getString("aw"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        // The same restore for type 4, keyed by the activity's object ID instead.
        if (((TestActivity) getActivity()).getTestType() == 4) {
            String objId = ((TestActivity) getActivity()).getObjectId();
            String answer = AnswerCache.getInstance(objId).getAnswer(objId, testBean.getTid());
            if (!TextUtils.isEmpty(answer)) {
                try {
                    JSONObject json = new JSONObject(answer);
                    testBean.setUserAnswer(json.getJSONObject("aws").getString("aw"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        // The placeholders are HTML comments, so any that are left unreplaced do not render.
        String htmlContent = CommonUtils.readAssetFile(getActivity(), "test_c.html");
        // Every replace is literal and covers all occurrences. For example, a right answer of "1"
        // shows the correct text, "0" shows the wrong text, and an empty one shows the no-answer
        // text. A child with parentTid 12 gets TID "12", and subject 20 gives FLAG "true".
        htmlContent = htmlContent.replace("<!--TITLE-->", testBean.getHtmlTitle())
                .replace("<!--RIGHT_ANSWER-->", testBean.getRightAnswer())
                .replace("<!--ANSWER-->", TextUtils.isEmpty(testBean.getRightAnswer()) ? "暂无答案" : (testBean.getRightAnswer().equals("1") ? "正确" : "错误"))
                .replace("<!--PARSE-->", TextUtils.isEmpty(testBean.getExplain()) ? "暂无解析" : testBean.getExplain())
                .replace("<!--TID-->", isChild ? String.valueOf(parentTid) : String.valueOf(testBean.getTid()))
                .replace("<!--TITLE_COLOR-->", isChild ? "#F5F5F5" : "#FFF")
                .replace("<!--IS_WORK-->", ((TestActivity) getActivity()).getTestType() == 4 ? "true" : "false")
                .replace("<!--FLAG-->", String.valueOf(testBean.getSubjectId() == 20));

        // Without a video, the VIDEO_URL marker stays in the page as an HTML comment.
        if (testBean.isHaveVideo()) {
            htmlContent = htmlContent.replace("<!--VIDEO_URL-->", testBean.getVideoUrl());
        }

        // Pages containing "math/tex" get the MathJax script and the math stylesheet. Otherwise
        // the plain script is used, but subjects 2, 4 and 5 still get math_css.txt. So subject 4
        // without formulas uses math_css.txt with normal_js.txt.
        if (htmlContent.contains("math/tex")) {
            String mathCss = CommonUtils.readAssetFile(getActivity(), "math_css.txt");
            String mathJs = CommonUtils.readAssetFile(getActivity(), "mathjax_js.txt");
            htmlContent = htmlContent.replace("<!--ADD_CSS-->", mathCss).replace("<!--ADD_JS-->", mathJs);
        } else {
            String js = CommonUtils.readAssetFile(getActivity(), "normal_js.txt");
            String css;
            switch (testBean.getSubjectId()) {
                case 4:
                case 5:
                case 2:
                    css = CommonUtils.readAssetFile(getActivity(), "math_css.txt");
                    break;
                default:
                    css = CommonUtils.readAssetFile(getActivity(), "normal_css.txt");
            }
            htmlContent = htmlContent.replace("<!--ADD_CSS-->", css).replace("<!--ADD_JS-->", js);
        }

        // Consume long presses so the page cannot be selected or copied
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

                // mWebView is null here if the view was destroyed while the page loaded, and then
                // nothing is pushed into the page.
                if (mWebView != null) {

                    if (!TextUtils.isEmpty(testBean.getUserAnswer())) {
                        // JSONObject.quote turns the answer into a quoted, escaped string literal,
                        // so quotes inside the answer cannot break the script call.
                        mWebView.loadUrl("javascript:SetOptionByAnswer(" + JSONObject.quote(testBean.getUserAnswer()) + ")");
                    }
                    if (!TextUtils.isEmpty(pendingAnswer)) {
                        mWebView.loadUrl("javascript:SetOptionByAnswer(" + JSONObject.quote(pendingAnswer) + ")");
                    }
                    mWebView.loadUrl("javascript:SetFav(" + (testBean.isCollection()) + ")");
                    // The favourite and video toggles show only when AppConfig.pendingUpdate is
                    // true. The favourite toggle is also hidden for child questions. The video
                    // toggle needs a non-empty URL not ending in ".swf", so "a.swf" gives false.
                    mWebView.loadUrl("javascript:SetShowHideFav(" + (!isChild && AppConfig.pendingUpdate) + ")");
                    mWebView.loadUrl("javascript:SetShowHideVideo(" + (AppConfig.pendingUpdate && testBean.isHaveVideo() && !TextUtils.isEmpty(testBean.getVideoUrl()) && !testBean.getVideoUrl().endsWith(".swf")) + ")");
                    ((TestActivity) getActivity()).showContent();

                }
            }
        });

        // JavaScript is needed for both the javascript: calls and the template's scripts.
        // addJavascriptInterface exposes this fragment's @JavascriptInterface methods to the page
        // as window.Android.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(this, "Android");
        // The asset base URL lets relative references in the template resolve against the app's
        // assets folder.
        mWebView.loadDataWithBaseURL("file:///android_asset/test_c.html", htmlContent, "text/html", "UTF-8", null);

    }

    /**
     * The page passes the current favourite state: true removes the favourite and false adds it.
     * The API call runs on the calling bridge thread, and its result is handled through the
     * handler. A null result shows the busy message. Any non-null result shows the confirmation
     * toast, but only a success flips the page star and the bean flag.
     */
    @JavascriptInterface
    public void OnFavClicked(boolean isCollection) {
        if (isCollection) {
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

    /**
     * Checks video access on a new thread, then acts on the handler. A null response does nothing,
     * a failed check opens BuyVipDialog, and a successful one starts VideoPlayActivity with the
     * given URL.
     */
    @JavascriptInterface
    public void OnVideoClicked(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BaseBean bean = ApiClient.getInstance().getVideoIsView();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bean == null) {
                            return;
                        }
                        if (!bean.isSuccess()) {
                            new BuyVipDialog(getActivity()).show();
                        } else {
                            Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                            intent.putExtra("title", "试题解析");
                            intent.putExtra("videoUrl", url);
                            getActivity().startActivity(intent);
                        }
                    }
                });


            }
        }).start();


    }

    @JavascriptInterface
    public void ShowTestErrorDialog(String title, String content) {
        ((TestActivity) getActivity()).showErrorDialog(title, content);
    }

    /**
     * Called by the page after the user answers. Keeping the string in pendingAnswer lets a reload
     * of the page restore it.
     */
    @JavascriptInterface
    public void answerAfter(final String answerStr, final boolean isRight) {
        pendingAnswer = answerStr;
        // Outside type-4 tests, a right answer shows the yes layout and a wrong one shows the
        // right answer as text. Only top-level questions are added to the wrong list.
        if (!isWork) {
            if (isRight) {
                ((TestActivity) getActivity()).showYesLayout();
            } else {
                ((TestActivity) getActivity()).showRightAnswer(testBean.getRightAnswer().equals("1") ? "正确" : "错误");
                if (!isChild) {
                    ((TestActivity) getActivity()).addWrong(testBean);
                }
            }
        }
        // Child questions report to the parent TestXFragment with their index as tnum. Top-level
        // questions report to the activity with the local tid, the object ID, the answer converted
        // by getAnswerA, the index and the result.
        if (isChild) {
            ChildAnswerABean answerBean = new ChildAnswerABean();
            answerBean.setAw(answerStr);
            answerBean.setType(testBean.getInternalType());
            answerBean.setTnum(index);
            ((TestXFragment) getParentFragment()).onChildAnswered(answerBean, isRight);
        } else {
            AnswerABean answerBean = new AnswerABean();
            answerBean.setIntId(testBean.getTid());
            answerBean.setTid(testBean.getObjId());
            answerBean.setType(testBean.getInternalType());
            answerBean.setAws(answerBean.getAnswerA(answerStr));
            answerBean.setIndex(index);
            answerBean.setRight(isRight);
            ((TestActivity) getActivity()).onAnswered(answerBean, isRight);
        }
    }

    /**
     * The page calls this once its scripts are ready. It swaps the loading layout for the WebView
     * on the handler and skips views that are already unbound.
     */
    @JavascriptInterface
    public void onLoadFinished() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    mWebView.setVisibility(View.VISIBLE);
                }
                if (loadLayout != null) {
                    loadLayout.setVisibility(View.GONE);
                }
                // isFirst false means the tip has not been shown yet. Setting it to true limits
                // showTip to a single showing.
                if (!AppPrefs.getInstance().isFirst()) {
                    ((TestActivity) getActivity()).showTip();
                    AppPrefs.getInstance().setFirst(true);
                }
            }
        });
    }

    /**
     * Binding uses getView, which is only available after onCreateView returns, and loadWebContent
     * needs the views bound.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this, getView());
        loadWebContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment_test_a layout must contain webView and loadingLayout, or binding fails.
        return inflater.inflate(R.layout.fragment_test_a, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the null checks in the page callbacks rely on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the page session to StatService, paired with the call in onResume.
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
