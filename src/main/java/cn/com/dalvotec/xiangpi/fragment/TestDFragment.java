/*
 * Shows one fill-in-the-blank question in a WebView and relays answers between the page and the
 * hosting TestActivity. loadTestPage reads the question bean from the fragment arguments and
 * restores any cached answer. It fills the placeholders of the test_d.html asset and loads the
 * result. onPageFinished then pushes the saved answer, the favourite state and the button
 * visibility into the page. The page calls back through the methods exposed as Android, which run
 * off the UI thread, so their UI work goes through the shared handler.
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.activity.VideoPlayActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.bean.AnswerDBean;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.ChildAnswerDBean;
import cn.com.dalvotec.xiangpi.bean.TestAnswerDBean;
import cn.com.dalvotec.xiangpi.bean.TestDBean;
import cn.com.dalvotec.xiangpi.cache.AnswerCache;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.BuyVipDialog;

import com.baidu.mobstat.StatService;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestDFragment extends Fragment {
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.loadingLayout)
    LinearLayout loadLayout;
    @Bind(R.id.submitLayout)
    RelativeLayout submitLayout;
    @Bind(R.id.bottomLayout)
    RelativeLayout bottomLayout;

    /**
     * Question data from the "bean" argument; it also carries the restored user answer and the
     * favourite flag that OnFavClicked updates.
     */
    private TestDBean testBean;
    /**
     * Position from the "index" argument, passed on as the answer index or the child's tnum.
     */
    private int testIndex;
    /**
     * isChild marks a sub-question reporting to a parent TestXFragment; isWork keeps the submit
     * button and skips right/wrong feedback.
     */
    private boolean isChild, isWork;
    //回调方法执行在异步线程，需要实例化handler来使用UI线程
    private Handler handler = new Handler();
    /**
     * Last answer string the page passed to answerAfter.
     */
    private String answerString;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be bound before loadTestPage touches mWebView; getView() is already set
        // because onCreateView inflated the layout.
        ButterKnife.bind(this, getView());

        loadTestPage();
    }

    private void loadTestPage() {
        // Kept hidden until the page calls onLoadFinished, so the page is not seen while it is
        // still being built.
        mWebView.setVisibility(View.INVISIBLE);

        Bundle args = getArguments();
        // The "bean" argument is required: without it testBean is null and the later calls on it
        // throw.
        testBean = (TestDBean) args.get("bean");
        testIndex = args.getInt("index");
        isChild = args.getBoolean("isChild");
        isWork = ((TestActivity) getActivity()).getTestType() == 4;
        int parentTid = args.getInt("parentTid");
        // For test type 3 the cache is keyed by the activity's new test id; the stored JSON's
        // "aws" object becomes the user answer, and a parse failure leaves the bean's answer
        // unchanged.
        if (((TestActivity) getActivity()).getTestType() == 3) {
            String testId = ((TestActivity) getActivity()).getNewTestId();
            String answer = AnswerCache.getInstance(testId).getAnswer(testId, testBean.getTid());
            if (!TextUtils.isEmpty(answer)) {
                try {
                    JSONObject aws = new JSONObject(answer).getJSONObject("aws");
                    // The page reads the "aw" array, so an answer without one is not restored.
                    aws.getJSONArray("aw");
                    testBean.setUserAnswer(aws.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Test type 4 does the same lookup keyed by the activity's object id instead.
        if (((TestActivity) getActivity()).getTestType() == 4) {
            String objectId = ((TestActivity) getActivity()).getObjectId();
            String answer = AnswerCache.getInstance(objectId).getAnswer(objectId, testBean.getTid());
            if (!TextUtils.isEmpty(answer)) {
                try {
                    JSONObject aws = new JSONObject(answer).getJSONObject("aws");
                    // The page reads the "aw" array, so an answer without one is not restored.
                    aws.getJSONArray("aw");
                    testBean.setUserAnswer(aws.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Each placeholder is an HTML comment in the asset and is replaced in turn on the growing
        // string; a placeholder absent from the asset leaves the text unchanged.
        String htmlStr = CommonUtils.readAssetFile(getActivity(), "test_d.html");
        //替换标题
        String formatTitle = htmlStr.replace("<!--TITLE-->", testBean.getHtmlTitle());
        //替换答案
        String answer = TextUtils.isEmpty(testBean.getAnswerStr()) ? "暂无答案" : testBean.getAnswerStr();
        // An empty answer or explanation is replaced by a fixed fallback text, so the page never
        // shows a blank section.
        String formatAnswer = formatTitle.replace("<!--ANSWER-->", answer);
        //替换解析
        String explain = TextUtils.isEmpty(testBean.getExplain()) ? "暂无解析" : testBean.getExplain();
        String formatParse = formatAnswer.replace("<!--PARSE-->", explain);
        //替换题号
        String formatTid = formatParse.replace("<!--TID-->", isChild ? String.valueOf(parentTid) : String.valueOf(testBean.getTid()));
        //替换题号背景色
        String formatTitleColor = formatTid.replace("<!--TITLE_COLOR-->", isChild ? "#F5F5F5" : "#FFF");
        //是否是作业本
        String formatWork = formatTitleColor.replace("<!--IS_WORK-->", String.valueOf(isWork));
        // FLAG is true only for subject id 20.
        boolean isEnglish = testBean.getSubjectId() == 20 ? true : false;
        String formatEnglish = formatWork.replace("<!--FLAG-->", String.valueOf(isEnglish));
        //替换填空框
        String html = formatEnglish;
        List<TestAnswerDBean> answerList = testBean.getRightAnswerList();
        // Blank i counts from 1 to match the ids ia1, ia2 and so on, and its box is 20px per
        // answer character, clamped to 60–300px: 2 chars gives 40, raised to 60px; 8 chars gives
        // 160px; 20 chars gives 400, cut to 300px.
        for (int i = 1; i <= answerList.size(); i++) {
            TestAnswerDBean answerDBean = answerList.get(i - 1);
            int length = answerDBean.getAnswer().length() * 20;
            if (length < 60) {
                length = 60;
            } else if (length > 300) {
                length = 300;
            }
            // Finds the template's read-only input for blank i and swaps it for an <!--IA_i-->
            // marker; the replaced text is rebuilt from the trimmed captured attributes with one
            // space on each side.
            String pattern = "<input id=\"ia" + i + "\"(.+?)readonly=\"readonly\"/>";
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(html);
            if (m.find()) {
                html = html.replace("<input id=\"ia" + i + "\" " + m.group(1).trim() + " readonly=\"readonly\"/>",
                        "<!--IA_" + i + "-->");
            }
            // The marker becomes an editable box plus a hidden input holding the HTML-encoded
            // right answer, so quotes or < in the answer cannot break the value attribute.
            html = html.
                    replace("<!--IA_" + i + "-->", "<input id=\"ia" + i + "\" type=\"text\" " +
                            "style=\"width:" + length + "px;background-color:" + (isChild ? "#F5F5F5" : "#FFF") + " \">" +
                            "<input id=\"hidden" + i + "\" type=\"hidden\" value=\"" + TextUtils.htmlEncode(answerDBean.getAnswer()) + "\">");
        }
        // Tells the page how many blanks were built; an empty answer list gives 0 and no boxes.
        html = html.replace("<!--INPUT_COUNT-->", String.valueOf(answerList.size()));

        if (testBean.isHaveVideo()) {
            // Without a video the VIDEO_URL placeholder stays in the page as an HTML comment.
            html = html.replace("<!--VIDEO_URL-->", testBean.getVideoUrl());
        }

        String format;
        // 含有公式就加载mathjax.js
        if (html.contains("math/tex")) {
            String css = CommonUtils.readAssetFile(getActivity(), "math_css.txt");
            String js = CommonUtils.readAssetFile(getActivity(), "mathjax_js.txt");
            format = html.replace("<!--ADD_CSS-->", css).replace("<!--ADD_JS-->", js);
        } else {
            // 普通js
            String js = CommonUtils.readAssetFile(getActivity(), "normal_js.txt");
            String css;
            switch (testBean.getSubjectId()) {
                case 2:
                case 4:
                case 5:
                    css = CommonUtils.readAssetFile(getActivity(), "math_css.txt");
                    break;
                default:
                    css = CommonUtils.readAssetFile(getActivity(), "normal_css.txt");
                    break;
            }
            format = html.replace("<!--ADD_CSS-->", css).replace("<!--ADD_JS-->", js);
        }

        // Returning true consumes the long press, so the WebView's own long-press handling does
        // not run.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // mWebView is null once onDestroyView has unbound the views, so a page that
                // finishes after that does nothing.
                if (mWebView != null) {
                    String userAnswer = "";
                    if (!TextUtils.isEmpty(testBean.getUserAnswer())) {
                        try {
                            // The stored answer has the form {"aw":[{"aw":...},...]}, and the
                            // inner values are joined with "|": [{"aw":"3"},{"aw":"x"}] gives
                            // "3|x"; a parse error partway keeps what was joined so far.
                            JSONArray jsonArray = new JSONObject(testBean.getUserAnswer()).getJSONArray("aw");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (i == jsonArray.length() - 1) {
                                    userAnswer += jsonObject.getString("aw");
                                } else {
                                    userAnswer += jsonObject.getString("aw") + "|";
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (!TextUtils.isEmpty(userAnswer)) {
                            mWebView.loadUrl("javascript:PostInitAnswer('" + escapeJs(userAnswer) + "')");
                        }

                        // The submit button is hidden because an answer is already present.
                        if (!isWork) {
                            setSubmitVisible(false);//不是作业本，隐藏提交按钮
                        }
                    }

                    if (!TextUtils.isEmpty(userAnswer)) {
                        mWebView.loadUrl("javascript:PostInitAnswer('" + escapeJs(userAnswer) + "')");
                        if (!isWork) {
                            setSubmitVisible(false);//不是作业本，隐藏提交按钮
                        }
                    }

                    // Sends the bean's current favourite state so the page's star matches it.
                    mWebView.loadUrl("javascript:SetFav(" + testBean.isCollection() + ")");
                    // 子题不显示收藏；视频只在有可播放（非swf）地址时显示
                    mWebView.loadUrl("javascript:SetShowHideFav(" + (!isChild && AppConfig.pendingUpdate) + ")");
                    boolean canPlayVideo = !TextUtils.isEmpty(testBean.getVideoUrl()) && !testBean.getVideoUrl().endsWith(".swf");
                    mWebView.loadUrl("javascript:SetShowHideVideo(" + (AppConfig.pendingUpdate && testBean.isHaveVideo() && canPlayVideo) + ")");

                    ((TestActivity) getActivity()).showContent();
                }
            }
        });
        // JavaScript is needed for the page's scripts and for every javascript: call this class
        // sends.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes this fragment to the page as window.Android; only its @JavascriptInterface
        // methods can be called from script.
        mWebView.addJavascriptInterface(this, "Android");
        // The built string is loaded as data, and the asset base URL lets relative references in
        // the page resolve to asset files.
        mWebView.loadDataWithBaseURL("file:///android_asset/test_d.html", format, "text/html", "UTF-8", null);
    }

    // 转义后放入单引号包围的js字符串
    private static String escapeJs(String text) {
        // Backslashes are doubled first so the ones added before quotes are not doubled again:
        // a'b\c becomes a\'b\\c.
        return text.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Posting lets bridge callbacks that run off the UI thread change the view; GONE also frees
     * the button's layout space.
     */
    private void setSubmitVisible(final boolean visible) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                submitLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which the page and bridge callbacks check for null before they
        // touch views.
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain every id the ViewBinder looks up, or binding throws.
        return inflater.inflate(R.layout.fragment_test_b, container, false);
    }

    /**
     * Called by the page to show an error dialog through TestActivity.
     */
    @JavascriptInterface
    public void ShowTestErrorDialog(String title, String info) {
        ((TestActivity) getActivity()).showErrorDialog(title, info);
    }

    /**
     * Asks the server on a new thread whether video may be viewed. On the UI thread it then opens
     * VideoPlayActivity with the page's URL on success, or a BuyVipDialog otherwise; a null result
     * does nothing.
     */
    @JavascriptInterface
    public void OnVideoClicked(final String videoUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BaseBean result = ApiClient.getInstance().getVideoIsView();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            if (result.isSuccess()) {
                                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                                intent.putExtra("title", "试题解析");
                                intent.putExtra("videoUrl", videoUrl);
                                getActivity().startActivity(intent);
                            } else {
                                new BuyVipDialog(getActivity()).show();
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * fav is the page's current state: true removes the favourite and false adds it. The request
     * runs on the thread that calls this method. Only a successful result updates the page star
     * and testBean; any non-null result shows the toast, and a null result shows the busy-server
     * toast.
     */
    @JavascriptInterface
    public void OnFavClicked(boolean fav) {
        if (fav) {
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
     * Only asks the page to run PostAnswer; answers come back to this class only through bridge
     * methods such as answerAfter and allEmpty.
     */
    @OnClick(R.id.submitLayout)
    void postAnswer() {
        mWebView.loadUrl("javascript:PostAnswer()");
    }

    @JavascriptInterface
    public void answerAfter(final String answerStr, boolean isRight) {
        answerString = answerStr;
        // Outside workbook mode a wrong answer shows the right one, and for a top-level question
        // it is also added to the wrong list.
        if (!isWork) {
            if (isRight) {
                ((TestActivity) getActivity()).showYesLayout();
            } else {
                ((TestActivity) getActivity()).showRightAnswer(testBean.getAnswerStr());
                if (!isChild) {
                    ((TestActivity) getActivity()).addWrong(testBean);
                }
            }
        }
        // A child answer goes to the parent TestXFragment with testIndex as its tnum. A top-level
        // answer carries both the numeric tid and the object id, with aws built by getAnswerD from
        // the raw string.
        if (isChild) {
            ChildAnswerDBean childAnswerDBean = new ChildAnswerDBean();
            childAnswerDBean.setAw(answerStr);
            childAnswerDBean.setType(testBean.getInternalType());
            childAnswerDBean.setTnum(testIndex);
            ((TestXFragment) getParentFragment()).onChildAnswered(childAnswerDBean, isRight);
        } else {
            AnswerDBean answerDBean = new AnswerDBean();
            answerDBean.setIntId(testBean.getTid());
            answerDBean.setTid(testBean.getObjId());
            answerDBean.setType(testBean.getInternalType());
            answerDBean.setAws(answerDBean.getAnswerD(answerStr));
            answerDBean.setIndex(testIndex);
            answerDBean.setRight(isRight);
            ((TestActivity) getActivity()).onAnswered(answerDBean, isRight);
        }

        // The submit button is hidden after every answer, in workbook mode too.
        setSubmitVisible(false);
    }

    /**
     * Reveals the WebView hidden in loadTestPage and removes the loading layout, checking both for
     * null since the views may already be unbound. showTip runs only while isFirst is false, and
     * setFirst(true) then sets the flag.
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
                if (!AppPrefs.getInstance().isFirst()) {
                    ((TestActivity) getActivity()).showTip();
                    AppPrefs.getInstance().setFirst(true);
                }
            }
        });
    }

    @JavascriptInterface
    public void allEmpty() {
        // Posted to the UI thread because bridge calls arrive on another thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), "你未输入任何答案，请作答后再提交！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports pause and resume to Baidu's StatService in matching pairs.
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
