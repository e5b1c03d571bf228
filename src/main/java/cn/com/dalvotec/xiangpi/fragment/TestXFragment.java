/*
 * Shows one compound question: its shared stem is rendered as HTML in a WebView, and each
 * sub-question is a child fragment page in a ViewPager. The answers to those sub-questions are
 * gathered into a single answer for the hosting TestActivity. onActivityCreated binds the views
 * and then runs loadTestPage, which reads the bean from the arguments, restores cached answers,
 * fills an asset HTML template and builds one child fragment per sub-question. Page script calls
 * back through the "Android" bridge for favourites, video and load completion, and sub-answers
 * come in through onChildAnswered. Work is posted to the shared handler, and every callback checks
 * the bound views, because onDestroyView nulls them.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.activity.VideoPlayActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.bean.AnswerXBean;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.BaseChildAnswerBean;
import cn.com.dalvotec.xiangpi.bean.BaseTestBean;
import cn.com.dalvotec.xiangpi.bean.TestABean;
import cn.com.dalvotec.xiangpi.bean.TestBBean;
import cn.com.dalvotec.xiangpi.bean.TestCBean;
import cn.com.dalvotec.xiangpi.bean.TestDBean;
import cn.com.dalvotec.xiangpi.bean.TestNBean;
import cn.com.dalvotec.xiangpi.bean.TestXBean;
import cn.com.dalvotec.xiangpi.cache.AnswerCache;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.BuyVipDialog;
import cn.com.dalvotec.xiangpi.view.SlideImageView;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 题目XFragment
 *
 */
public class TestXFragment extends Fragment {
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.slideView)
    SlideImageView slideView;

    @Bind(R.id.loadingLayout)
    LinearLayout loadLayout;

    @Bind(R.id.testType)
    TextView testType;
    @Bind(R.id.currentIndex)
    TextView currentIndex;
    @Bind(R.id.countIndex)
    TextView countIndex;

    /**
     * The compound question itself, taken from the "bean" argument; its child test list drives the
     * pager, the page counter and the answer-completion check.
     */
    private TestXBean testBean;
    private boolean isTestMode;
    /**
     * Starts true and is only ever set to false, so one wrong sub-answer marks the whole question
     * wrong.
     */
    private boolean allRight = true;
    private AnswerXBean answerBean = new AnswerXBean();
    /**
     * One entry per answered sub-question, kept unique by tnum; the question counts as answered
     * when its size equals the number of children.
     */
    private List<BaseChildAnswerBean> childAnswers = new ArrayList<>();
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that built the
     * fragment; bridge callbacks use it to return to that thread before touching views.
     */
    private Handler handler = new Handler();
    private int index;

    /**
     * Needs the bound views, the "bean" and "index" arguments, and a TestActivity host, so it may
     * only run after binding in onActivityCreated.
     */
    private void loadTestPage() {
        slideView.setTestFragment(this);

        Bundle bundle = getArguments();
        testBean = (TestXBean) bundle.get("bean");
        index = bundle.getInt("index", 0);
        // Test type 4 is test mode, in which onChildAnswered moves to the next page even after a
        // wrong answer.
        isTestMode = ((TestActivity)getActivity()).getTestType() == 4;

        answerBean.setIntId(testBean.getTid());
        answerBean.setTid(testBean.getObjId());
        answerBean.setType(testBean.getInternalType());

        String bookId = "";
        //恢复已保存的答案
        if (((TestActivity)getActivity()).getTestType() == 3) {
            bookId = ((TestActivity)getActivity()).getNewTestId();
            String userAnswers = AnswerCache.getInstance(bookId).getAnswer(bookId, testBean.getTid());
            restoreUserAnswers(userAnswers);
        }
        if (((TestActivity)getActivity()).getTestType() == 4) {
            bookId = ((TestActivity)getActivity()).getObjectId();
            String userAnswers = AnswerCache.getInstance(bookId).getAnswer(bookId, testBean.getTid());
            restoreUserAnswers(userAnswers);
        }

        // The template's comment placeholders are replaced in order: title, flag, video URL, then
        // the CSS and JS blocks chosen below.
        String content = CommonUtils.readAssetFile(getActivity(), "test_x.html");
        content = content.replace("<!--TITLE-->", testBean.getCommTitle());
        boolean flag = false;
        // Only subject 20 writes "true" into the FLAG placeholder; every other subject writes
        // "false".
        if (testBean.getSubjectId() == 20) {
            flag = true;
        }
        String webContent = content.replace("<!--FLAG-->", String.valueOf(flag));

        // Without a video the VIDEO_URL placeholder is left in the page as an HTML comment.
        if (testBean.isHaveVideo()) {
            webContent = webContent.replace("<!--VIDEO_URL-->", testBean.getVideoUrl());
        }

        // If the content contains "math/tex", the math CSS and MathJax script are used. Otherwise
        // the normal script is used, and subjects 2, 4 and 5 still get the math CSS.
        if (webContent.contains("math/tex")) {
            String math_css = CommonUtils.readAssetFile(getActivity(), "math_css.txt");
            String mathjax_js = CommonUtils.readAssetFile(getActivity(), "mathjax_js.txt");
            webContent = webContent.replace("<!--ADD_CSS-->", math_css).replace("<!--ADD_JS-->", mathjax_js);
        }else {
            String normal_js = CommonUtils.readAssetFile(getActivity(), "normal_js.txt");
            String normal_css = "";
            switch (testBean.getSubjectId()) {
                case 2:
                case 4:
                case 5:
                    normal_css = CommonUtils.readAssetFile(getActivity(), "math_css.txt");
                    break;
                default:
                    normal_css = CommonUtils.readAssetFile(getActivity(), "normal_css.txt");
                    break;
            }
            webContent = webContent.replace("<!--ADD_CSS-->", normal_css).replace("<!--ADD_JS-->", normal_js);
        }

        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs on the question text.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The view may already be destroyed by the time the page finishes loading, since
                // unbind nulls mWebView.
                if (mWebView != null) {
                    // Answers carried on the bean are applied here; if both exist, they override
                    // the cache answers restored earlier, because both write the children's user
                    // answers.
                    if (!TextUtils.isEmpty(testBean.getUserAnswer())) {
                        restoreUserAnswers(testBean.getUserAnswer());
                    }
                    mWebView.loadUrl("javascript:SetShowHideFav(" + AppConfig.pendingUpdate + ")");
                    mWebView.loadUrl("javascript:SetFav(" + testBean.isCollection() + ")");
                    boolean isH5Vidoe = false;
                    // Only a non-empty URL that does not end in ".swf" counts as HTML5 video. For
                    // example, "a.mp4" is shown and "a.swf" is hidden.
                    if (!TextUtils.isEmpty(testBean.getVideoUrl()) && !testBean.getVideoUrl().endsWith(".swf")) {
                        isH5Vidoe = true;
                    }
                    mWebView.loadUrl("javascript:SetShowHideVideo(" + (AppConfig.pendingUpdate && testBean.isHaveVideo() && isH5Vidoe) + ")");
                    ((TestActivity) getActivity()).showContent();
                }
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes this fragment to page script as "Android"; only methods annotated
        // @JavascriptInterface can be called from the page.
        mWebView.addJavascriptInterface(this, "Android");
        // The asset base URL lets relative links in the filled template resolve against the app's
        // assets.
        mWebView.loadDataWithBaseURL("file:///android_asset/test_x.html", webContent, "text/html", "UTF-8", null);

        testType.setText(testBean.getExternalTypeName());
        // Pads the count to two digits: 7 children show "07", while 12 show "12".
        countIndex.setText(testBean.getChildTestList().size() < 10 ? "0" + testBean.getChildTestList().size() : "" + testBean.getChildTestList().size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the current page as a 1-based number padded to two digits, so page
                // position 0 reads "01".
                currentIndex.setText(mViewPager.getCurrentItem() + 1 < 10 ? "0" + (mViewPager.getCurrentItem() + 1) : "" + (mViewPager.getCurrentItem() + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return testBean.getChildTestList().size();
            }

            @Override
            public Fragment getItem(int position) {
                // The child's internal type picks the fragment. Empty or multi-letter types get
                // TestNFragment with the bean cast to TestNBean. The single letters A to D get
                // their own fragment class. Any other single letter gets TestNFragment with the
                // bean uncast. Every bundle carries "bean", "index" and "isChild", and all except
                // the empty-type case also carry the parent tid.
                Fragment fragment = null;
                BaseTestBean baseBean = testBean.getChildTestList().get(position);
                String type = baseBean.getInternalType();

                if (TextUtils.isEmpty(type)) {
                    fragment = new TestNFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", (TestNBean)baseBean);
                    bundle.putInt("index", position);
                    bundle.putBoolean("isChild", true);
                    fragment.setArguments(bundle);
                } else {
                    if (type.length() == 1) {
                        switch (type) {
                            case "A":
                                fragment = new TestAFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bean", (TestABean)baseBean);
                                bundle.putInt("index", position);
                                bundle.putBoolean("isChild", true);
                                bundle.putInt("parentTid", testBean.getTid());
                                fragment.setArguments(bundle);
                                break;
                            case "B":
                                fragment = new TestBFragment();
                                Bundle bundle2 = new Bundle();
                                bundle2.putSerializable("bean", (TestBBean)baseBean);
                                bundle2.putInt("index", position);
                                bundle2.putBoolean("isChild", true);
                                bundle2.putInt("parentTid", testBean.getTid());
                                fragment.setArguments(bundle2);
                                break;
                            case "C":
                                fragment = new TestCFragment();
                                Bundle bundle3 = new Bundle();
                                bundle3.putSerializable("bean", (TestCBean)baseBean);
                                bundle3.putInt("index", position);
                                bundle3.putBoolean("isChild", true);
                                bundle3.putInt("parentTid", testBean.getTid());
                                fragment.setArguments(bundle3);
                                break;
                            case "D":
                                fragment = new TestDFragment();
                                Bundle bundle4 = new Bundle();
                                bundle4.putSerializable("bean", (TestDBean)baseBean);
                                bundle4.putInt("index", position);
                                bundle4.putBoolean("isChild", true);
                                bundle4.putInt("parentTid", testBean.getTid());
                                fragment.setArguments(bundle4);
                                break;
                            default:
                                fragment = new TestNFragment();
                                Bundle bundle5 = new Bundle();
                                bundle5.putSerializable("bean", baseBean);
                                bundle5.putInt("index", position);
                                bundle5.putBoolean("isChild", true);
                                bundle5.putInt("parentTid", testBean.getTid());
                                fragment.setArguments(bundle5);
                                break;
                        }
                    } else {
                        fragment = new TestNFragment();
                        Bundle bundle6 = new Bundle();
                        bundle6.putSerializable("bean", (TestNBean)baseBean);
                        bundle6.putInt("index", position);
                        bundle6.putBoolean("isChild", true);
                        bundle6.putInt("parentTid", testBean.getTid());
                        fragment.setArguments(bundle6);
                    }
                }

                return fragment;
            }
        };
        mViewPager.setAdapter(mAdapter);
    }

    @JavascriptInterface
    public void OnFavClicked(final boolean isFav) {
        if (isFav) {
            final BaseBean result;
            result = ApiClient.getInstance().removeCollection(testBean.getObjId(), 1);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A toast appears for any non-null result, but the page icon and the bean flag
                    // change only when the result reports success. A null result shows the busy
                    // message.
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
            final BaseBean result;
            result = ApiClient.getInstance().addCollection(testBean.getObjId(), 1);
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
        // The VIP check runs on a new thread, and its result is handled on the handler thread.
        // Success opens VideoPlayActivity with the title and URL. Failure shows BuyVipDialog. A
        // null result does nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BaseBean result = ApiClient.getInstance().checkVip();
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
     * Shrinks the pager height by top and clamps the result to between 20% and 60% of the screen
     * height. Each bound is computed as (screenHeight / 100) * percent with integer division. For
     * example, on a 1920 px screen the bounds are 19*20=380 and 19*60=1140. So height 800 with top
     * 100 becomes 700, and with top -500 it becomes 1140.
     */
    public void adjustViewPagerHeight(int top) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;

        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        int intentHeight = layoutParams.height - top;
        if (intentHeight < (screenHeight / 100) * 20) {
            layoutParams.height = (screenHeight / 100) * 20;
        } else if (intentHeight > (screenHeight / 100) * 60) {
            layoutParams.height = (screenHeight / 100) * 60;
        } else {
            layoutParams.height -= top;
        }
        mViewPager.setLayoutParams(layoutParams);
    }

    public void onChildAnswered(BaseChildAnswerBean childAnswerBean, boolean isRight) {
        if (childAnswerBean != null) {
            // In test mode the pager moves on after one second whatever the answer; in other modes
            // it moves on only after a right answer.
            if (isRight || isTestMode) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed step can fire after the fragment is detached or its views
                        // unbound, so it returns without acting.
                        if (getActivity() == null || mViewPager == null) {
                            return;
                        }
                        ((TestActivity)getActivity()).hideYesLayout();
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                    }
                }, 1000);
            }
            if (!isRight) {
                allRight = false;
            }
            // Replaces the entry with the same tnum, moving it to the end of the list, or appends
            // the answer if no entry matches. For example, with tnums [1,2], tnum 3 is appended at
            // i=1, while tnum 2 is removed and re-added.
            if (childAnswers.size() > 0) {
                for (int i = 0; i < childAnswers.size(); i++) {
                    BaseChildAnswerBean temp = childAnswers.get(i);
                    if (temp.getTnum() == childAnswerBean.getTnum()) {
                        childAnswers.remove(temp);
                        childAnswers.add(childAnswerBean);
                        break;
                    }
                    if (i == childAnswers.size() - 1) {
                        childAnswers.add(childAnswerBean);
                        break;
                    }
                }
            } else {
                childAnswers.add(childAnswerBean);
            }

            // When every child has an answer, the full answer is reported. Answering a child again
            // after that reports it again, with allRight still false if any earlier answer was
            // wrong.
            if (childAnswers.size() == testBean.getChildTestList().size()) {
                answerBean.setAws(childAnswers);
                answerBean.setIndex(index);
                answerBean.setRight(allRight);
                // A wrong question is recorded with the activity before onAnswered receives the
                // combined result.
                if (!allRight) {
                    ((TestActivity)getActivity()).addWrong(testBean);
                }
                ((TestActivity)getActivity()).onAnswered(answerBean, allRight);
            }
        }
    }

    /**
     * The userAnswers string is JSON whose "aws" array holds one entry per child, in the same
     * order as the letters of the internal type. For type "AD", child 0 gets entry 0's "aw" string
     * and child 1 gets the whole text of entry 1. Letters other than A to E are skipped. A
     * JSONException stops the loop, leaving earlier children set, and is only printed.
     */
    public void restoreUserAnswers(String userAnswers) {
        try {
            if (!TextUtils.isEmpty(userAnswers)) {
                JSONObject object = new JSONObject(userAnswers);
                JSONArray jsonArray = object.getJSONArray("aws");
                char[] re = testBean.getInternalType().toCharArray();
                for (int i = 0; i < re.length; i++) {
                    switch (String.valueOf(re[i])) {
                        case "D":
                            testBean.getChildTestList().get(i).setUserAnswer(jsonArray.getJSONObject(i).toString());
                            break;
                        case "A":
                        case "B":
                        case "C":
                        case "E":
                            testBean.getChildTestList().get(i).setUserAnswer(jsonArray.getJSONObject(i).getString("aw"));
                            break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are already bound in onCreateView; loadTestPage must run after binding,
        // because it uses every bound view.
        ButterKnife.bind(this, getView());

        loadTestPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_test_x, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; later handler or page callbacks must check for null before
        // touching them.
        ButterKnife.unbind(this);
    }

    /**
     * Called by page script when the page has loaded. It posts to the handler, then reveals the
     * WebView and hides the loading layout, each only if still bound.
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
                // The tip is shown only while the preference reports false, and then the
                // preference is set to true so it is not shown again.
                if (!AppPrefs.getInstance().isFirst()) {
                    ((TestActivity)getActivity()).showTip();
                    AppPrefs.getInstance().setFirst(true);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports this fragment's page pause and resume to the statistics service, paired with
        // onResume.
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
