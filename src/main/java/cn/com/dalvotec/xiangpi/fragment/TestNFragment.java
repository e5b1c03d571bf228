/*
 * Shows one question in a WebView and handles answering it. loadTestPage reads the question bean
 * and flags from the fragment arguments, may restore a cached user answer, fills placeholders in
 * an HTML asset template and loads it. onPageFinished then calls page JavaScript to reveal the
 * answer and to toggle the favorite and video buttons. The page calls back through the object
 * registered as Android, and the yes and no buttons report the result to the parent fragment or to
 * the activity. userChoice and answerShown live on the instance, so a rebuilt view replays the
 * answered state.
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
import cn.com.dalvotec.xiangpi.cache.AnswerCache;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.activity.VideoPlayActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.bean.AnswerABean;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.BaseTestBean;
import cn.com.dalvotec.xiangpi.bean.ChildAnswerABean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.BuyVipDialog;

import com.baidu.mobstat.StatService;

import org.json.JSONException;
import org.json.JSONObject;

public class TestNFragment extends Fragment {

    @Bind(R.id.webView)
    WebView mWebView;

    @Bind(R.id.loadingLayout)
    LinearLayout loadLayout;

    @Bind(R.id.bottomLayout)
    RelativeLayout mBottomLayout;

    @Bind(R.id.examLayout)
    RelativeLayout examLayout;

    /**
     * Set once the page asks for the answer bar. If the view is rebuilt before a choice is made,
     * onPageFinished shows the answer and the bar again.
     */
    public boolean answerShown;

    /**
     * Bound to the looper of the thread that constructs the fragment; JavaScript callbacks post
     * through it so they touch views on that thread.
     */
    private Handler handler = new Handler();

    public BaseTestBean testBean;

    /**
     * Holds "1" or "0" after a yes or no tap; while it is non-empty, onPageFinished shows the
     * answer with the bar hidden.
     */
    private String userChoice;

    private boolean isChild;

    private boolean isError;

    /**
     * Position taken from the arguments and copied into the answer beans as index or tnum.
     */
    private int index;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_n, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be bound before loadTestPage, which uses them straight away.
        ButterKnife.bind(this, getView());
        loadTestPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, which is why the posted callbacks check them.
        ButterKnife.unbind(this);
    }

    private void loadTestPage() {
        mBottomLayout.setVisibility(View.GONE);
        mWebView.setVisibility(View.INVISIBLE);
        // Arguments are required. An absent int or boolean key reads as 0 or false, so a missing
        // isError means normal mode.
        Bundle args = getArguments();
        testBean = (BaseTestBean) args.get("bean");
        index = args.getInt("index");
        isChild = args.getBoolean("isChild");
        isError = args.getBoolean("isError");
        examLayout.setVisibility(View.GONE);
        int parentTid = args.getInt("parentTid");

        /**
         * 读取缓存中的用户答案
         */
        if (!isError && ((TestActivity) getActivity()).getTestType() == 3) {
            String testId = ((TestActivity) getActivity()).getNewTestId();
            AnswerCache ac = AnswerCache.getInstance(testId);
            String cache = ac.getAnswer(testId, testBean.getTid());
            if (!TextUtils.isEmpty(cache)) {
                try {
                    JSONObject obj = new JSONObject(cache);
                    testBean.setUserAnswer(obj.getJSONObject("aws").getString("aw"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 读取缓存中的用户答案
         */
        if (!isError && ((TestActivity) getActivity()).getTestType() == 4) {
            String objId = ((TestActivity) getActivity()).getObjectId();
            AnswerCache ac = AnswerCache.getInstance(objId);
            String cache = ac.getAnswer(objId, testBean.getTid());
            if (!TextUtils.isEmpty(cache)) {
                try {
                    JSONObject obj = new JSONObject(cache);
                    testBean.setUserAnswer(obj.getJSONObject("aws").getString("aw"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // String.replace swaps every occurrence, so a placeholder may appear several times in the
        // template.
        String data = CommonUtils.readAssetFile(getActivity(), "test_n.html");

        // Types A and B use the full title; all other types use the plain one.
        if (testBean.getInternalType().equals("A") || testBean.getInternalType().equals("B")) {
            data = data.replace("<!--TITLE-->", testBean.getAllHtmlTitle());
        } else {
            data = data.replace("<!--TITLE-->", testBean.getHtmlTitle());
        }

        // For type C the stored answer "1" shows the correct label and any other value shows the
        // wrong label. An empty answer shows the no-answer text in every type.
        if (testBean.getInternalType().equals("C")) {
            data = data.replace("<!--ANSWER-->", TextUtils.isEmpty(testBean.getRightAnswer()) ?
                    "暂无答案" : testBean.getRightAnswer().equals("1") ? "正确" : "错误");
        } else {
            data = data.replace("<!--ANSWER-->", TextUtils.isEmpty(testBean.getRightAnswer()) ?
                    "暂无答案" : testBean.getRightAnswer());
        }

        data = data.replace("<!--PARSE-->", TextUtils.isEmpty(testBean.getExplain()) ?
                "暂无解析" : testBean.getExplain());
        // A child question reports its parent's tid, so page actions that use TID refer to the
        // parent.
        data = data.replace("<!--TID-->", isChild ? String.valueOf(parentTid) : String.valueOf(testBean.getTid()));
        data = data.replace("<!--TITLE_COLOR-->", isChild ? "#F5F5F5" : "#FFF");
        // Substitutes the literal text true or false.
        data = data.replace("<!--FLAG-->", String.valueOf(testBean.getSubjectId() == 20));

        // Without a video, the VIDEO_URL placeholder stays in the page as an HTML comment.
        if (testBean.isHaveVideo()) {
            data = data.replace("<!--VIDEO_URL-->", testBean.getVideoUrl());
        }

        // The check runs on the filled page, so math markup in the title or explanation selects
        // the MathJax script. Otherwise the normal script is used, with a stylesheet chosen by
        // subject id.
        if (data.contains("math/tex")) {
            String css = CommonUtils.readAssetFile(getActivity(), "math_css.txt");
            String js = CommonUtils.readAssetFile(getActivity(), "mathjax_js.txt");
            data = data.replace("<!--ADD_CSS-->", css);
            data = data.replace("<!--ADD_JS-->", js);

        } else {

            String js = CommonUtils.readAssetFile(getActivity(), "normal_js.txt");
            String css = "";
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

            data = data.replace("<!--ADD_CSS-->", css);
            data = data.replace("<!--ADD_JS-->", js);

        }

        // Returning true marks the long press as handled, so the WebView's default long-press
        // handling does not run.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Runs after the HTML loads, and later steps override earlier ones. Example: answerShown
        // true with no choice shows the answer and the bar, but isError then hides the bar again.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The page can finish after onDestroyView has unbound the views.
                if (mWebView != null) {
                    /**
                     * 显示用户已经填写的答案
                     */
                    if (!TextUtils.isEmpty(testBean.getUserAnswer()) && !isError) {
                        mWebView.loadUrl("javascript:ShowAnswer0()");
                        mBottomLayout.setVisibility(View.GONE);
                    }

					/*
                     * 答题情况
					 */
                    if (!TextUtils.isEmpty(userChoice)) {
                        mWebView.loadUrl("javascript:ShowAnswer0()");
                        mBottomLayout.setVisibility(View.GONE);
                    } else if (answerShown) {
                        mWebView.loadUrl("javascript:ShowAnswer0()");
                        mBottomLayout.setVisibility(View.VISIBLE);
                    }
                    // Error mode always shows the answer and hides the favorite, video and
                    // PostError controls.
                    if (isError) {
                        mBottomLayout.setVisibility(View.GONE);
                        mWebView.loadUrl("javascript:ShowAnswer0()");
                        mWebView.loadUrl("javascript:SetShowHideFav(" + false + ")");
                        mWebView.loadUrl("javascript:SetShowHideVideo(" + false + ")");
                        mWebView.loadUrl("javascript:SetShowHidePostError(" + false + ")");
                    } else {
                        mWebView.loadUrl("javascript:SetFav(" + testBean.isCollection() + ")");                       // 收藏

                        /**
                         * 显示收藏按钮和视频按钮
                         */
                        if (!isChild && AppConfig.pendingUpdate) {
                            mWebView.loadUrl("javascript:SetShowHideFav(" + true + ")");
                        } else {
                            mWebView.loadUrl("javascript:SetShowHideFav(" + false + ")");
                        }

                        // The video counts as playable when its URL is non-empty and does not end
                        // in .swf. The button also needs pendingUpdate and isHaveVideo.
                        boolean canFree = (!TextUtils.isEmpty(testBean.getVideoUrl()) && !testBean.getVideoUrl().endsWith(".swf"));
                        if (AppConfig.pendingUpdate && testBean.isHaveVideo() && canFree) {
                            mWebView.loadUrl("javascript:SetShowHideVideo(" + true + ")");
                        } else {
                            mWebView.loadUrl("javascript:SetShowHideVideo(" + false + ")");
                        }
                        ((TestActivity) getActivity()).showContent();

                    }
                }
            }
        });
        // JavaScript and the Android bridge are set up before loading, so the page's scripts can
        // call back as soon as they run. The asset base URL lets relative paths in the page
        // resolve against the app's assets.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(this, "Android");
        mWebView.loadDataWithBaseURL("file:///android_asset/test_n.html", data, "text/html", "UTF-8", null);
    }

    @OnClick(R.id.btn_yes)
    void yes() {
        // Yes counts as right and records "1"; no below records "0" as wrong.
        submitAnswer("1", true);
    }

    @OnClick(R.id.btn_no)
    void no() {
        submitAnswer("0", false);
    }

    @OnClick(R.id.btn_exam)
    void exam() {
        // Opens a new TestActivity of type 10 for this question's object id and finishes the
        // current one, so back does not return here.
        Intent intent = new Intent(getActivity(), TestActivity.class);
        intent.putExtra("testObjId", testBean.getObjId());
        intent.putExtra("type", 10);
        intent.putExtra("title", "错题相关练习");
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Hides the bar first so the same question cannot be answered twice from it. Wrong top-level
     * answers go on the activity's wrong list. Child answers go to the parent, which must be a
     * TestXFragment, and all others go to the activity. The top-level bean takes the question's
     * tid as intId and its objId as tid.
     */
    private void submitAnswer(String ch, boolean isRight) {
        mBottomLayout.setVisibility(View.GONE);
        userChoice = ch;
        if (!isRight && !isChild) {
            ((TestActivity) getActivity()).addWrong(testBean);
        }

        if (isChild) {
            ChildAnswerABean bean = new ChildAnswerABean();
            bean.setAw(ch);
            bean.setType(testBean.getInternalType());
            bean.setTnum(index);
            ((TestXFragment) getParentFragment()).onChildAnswered(bean, isRight);

        } else {
            AnswerABean ab = new AnswerABean();
            ab.setIntId(testBean.getTid());
            ab.setTid(testBean.getObjId());
            ab.setType(testBean.getInternalType());
            ab.setAws(ab.getAnswerA(ch));
            ab.setIndex(index);
            ab.setRight(isRight);
            ((TestActivity) getActivity()).onAnswered(ab, isRight);
        }
    }

    /**
     * Called from page script on a WebView thread, so the change is posted to the handler.
     * answerShown is set only if the view is still bound.
     */
    @JavascriptInterface
    public void showAnswerLayout() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mBottomLayout != null) {
                    mBottomLayout.setVisibility(View.VISIBLE);
                    answerShown = true;
                }
            }
        });
    }

    /**
     * Reveals the page and hides the loading layout once the page reports it is ready. The tip
     * shows while AppPrefs isFirst is false, then sets it true so later pages skip it.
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
                if(!AppPrefs.getInstance().isFirst()){
                    ((TestActivity)getActivity()).showTip();
                    AppPrefs.getInstance().setFirst(true);
                }
            }
        });
    }

    /**
     * Forwards the page's message and question id to the activity's error dialog.
     */
    @JavascriptInterface
    public void ShowTestErrorDialog(String msg, String tid) {
        ((TestActivity) getActivity()).showErrorDialog(msg, tid);
    }

    /**
     * The permission check is a network call, so it runs on a new thread and posts the result
     * back. A null response does nothing, success opens the player with the page's URL, and a
     * refusal shows BuyVipDialog.
     */
    @JavascriptInterface
    public void OnVideoClicked(final String videoUrl) {

        new Thread(new Runnable() {

            @Override
            public void run() {
                final BaseBean bean = ApiClient.getInstance().getVideoIsView();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bean != null) {
                            if (bean.isSuccess()) {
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
     * isFavorited is the page's current state, so true removes the favorite and false adds it. The
     * ApiClient call runs on the calling bridge thread, and only the UI update is posted. On
     * success the page's fav state and the bean's collection flag flip; a null result shows the
     * busy message.
     */
    @JavascriptInterface
    public void OnFavClicked(boolean isFavorited) {
        if (isFavorited) {
            final BaseBean result = ApiClient.getInstance().deleteFavorite(testBean.getObjId(), 1);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (result != null) {
                        if (result.isSuccess()) {
                            mWebView.loadUrl("javascript:SetFav(" + false + ")");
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
                            mWebView.loadUrl("javascript:SetFav(" + true + ")");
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
     * Pairs with onResume so Baidu statistics time this fragment while it is visible.
     */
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
}
