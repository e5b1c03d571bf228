/*
 * Shows the result of searching for a question from a photo. The image path, task id, file id and
 * time come from the launching Intent. The photo and a loading panel are shown while ApiClient
 * fetches matching questions on a background thread. The first question's title, answer and
 * explanation are filled into the test_d1.html asset template, styled by applyStyles and loaded
 * into the WebView on the main thread through the shared Handler. The three tab buttons reload the
 * page with the first, second or third question. testBeans and recognized are written by the
 * worker thread and read by those posted runnables.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.app.JsBridge;
import cn.com.dalvotec.xiangpi.bean.RecognizeTestBean;
import cn.com.dalvotec.xiangpi.bean.TestBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 搜题结果
 */
public class RecognizeDetailActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and set to null again by the binder's unbind.
     */
    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.iv_bmp)
    ImageView mIvBmp;
    @Bind(R.id.testBtnLayout)
    LinearLayout mTestBtnLayout;
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.wv_content)
    WebView mWvContent;

    @Bind(R.id.container_data)
    LinearLayout mContainerData;
    @Bind(R.id.loadingLayout)
    LinearLayout mLoadingLayout;
    @Bind(R.id.emptyLayout)
    LinearLayout mEmptyLayout;

    @Bind(R.id.tv_test1) TextView mTvTest1;
    @Bind(R.id.tv_test2) TextView mTvTest2;
    @Bind(R.id.tv_test3) TextView mTvTest3;

    @Bind(R.id.btn_recapture)
    LinearLayout recap;

    @Bind(R.id.tv_empty)
    TextView empty;

    /**
     * Read from Intent extras in initViews. filePath feeds Glide, taskId and fileId feed the API
     * call, and time is shown by renderContent.
     */
    private String filePath;
    private int taskId;
    private String fileId;
    /**
     * Assigned only when the response list is non-empty, so index 0 exists whenever this is set.
     */
    private List<TestBean> testBeans;
    private String time;
    /**
     * Becomes true only when the response type is 1. It decides which tip text is shown and
     * whether the tab row is hidden.
     */
    private boolean recognized;

    /**
     * Created during construction on the main thread, so every runnable posted to it runs on the
     * UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Replaces the <!--ADD_CSS--> and <!--ADD_JS--> markers in the template. For example, html
     * without "math/tex" and subjectType 4 gets math_css.txt plus normal_js.txt, while subjectType
     * 1 gets normal_css.txt plus normal_js.txt.
     */
    private String applyStyles(String html, int subjectType) {
        String htmlNew = null;
        // A "math/tex" marker (MathJax script markup) selects the MathJax script and math CSS
        // whatever the subject code.
        if (html.contains("math/tex")) {
            htmlNew = html.replace("<!--ADD_CSS-->", CommonUtils.readAssetFile(this, "math_css.txt"))
                    .replace("<!--ADD_JS-->", CommonUtils.readAssetFile(this, "mathjax_js.txt"));
        } else {
            String css = null;
            String js = CommonUtils.readAssetFile(this, "normal_js.txt");
            // Subject codes 2, 4 and 5 share the math stylesheet. All other codes use the normal
            // one.
            switch (subjectType) {
                case 2:
                case 4:
                case 5:
                    css = CommonUtils.readAssetFile(this, "math_css.txt");
                    break;

                default:
                    css = CommonUtils.readAssetFile(this, "normal_css.txt");
                    break;
            }
            htmlNew = html.replace("<!--ADD_CSS-->", css)
                    .replace("<!--ADD_JS-->", js);
        }
        return htmlNew;
    }

    /**
     * Sets the screen's starting state and then starts the fetch. The data container is hidden and
     * the loading panel is shown. taskId is 0 when the extra is absent.
     */
    private void initViews() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("搜题详情");
        Intent intent = getIntent();
        filePath = intent.getStringExtra("filePath");
        taskId = intent.getIntExtra("taskId", 0);
        fileId = intent.getStringExtra("fileId");
        time = intent.getStringExtra("time");
        recap.setVisibility(View.GONE);
        empty.setText("未找到试题");

        // Kept hidden until showContent, the only method here that makes it visible.
        mContainerData.setVisibility(View.GONE);
        // Glide loads the photo asynchronously with disk caching of every variant, center-cropped
        // and cross-faded into mIvBmp.
        Glide.with(this).load(filePath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .crossFade()
                .into(mIvBmp);
        mLoadingLayout.setVisibility(View.VISIBLE);

        loadRecognizeData();
    }

    /**
     * Runs the network call on a new thread so the UI thread is not blocked. A null response, a
     * null list and an empty list all end in the empty panel.
     */
    private void loadRecognizeData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RecognizeTestBean recognizeTestBean = ApiClient.getInstance().getRecognizeTestByTest(taskId, fileId);
                    if (recognizeTestBean != null && recognizeTestBean.getList() != null && recognizeTestBean.getList().size() > 0) {
                        // Any type other than 1 leaves recognized at its default false.
                        if (1 == recognizeTestBean.getType()) {
                            recognized = true;
                        }
                        testBeans = recognizeTestBean.getList();
                        // renderContent only posts to the handler, so calling it from this worker
                        // thread keeps view access on the main thread.
                        renderContent();
                    } else {
                        // Views may only be touched on the main thread, so the switch from loading
                        // to empty is posted to the handler.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mLoadingLayout.setVisibility(View.GONE);
                                mEmptyLayout.setVisibility(View.VISIBLE);
                            }
                        });
                    }
            }
        }).start();
    }

    /**
     * Picks the tip text and tab-row visibility from recognized, then renders the first question
     * and the search time.
     */
    private void renderContent() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (recognized) {
                    mTestBtnLayout.setVisibility(View.GONE);
                    mTvTips.setText(Html.fromHtml(getResources().getString(R.string.test_find)));
                } else {
                    mTestBtnLayout.setVisibility(View.VISIBLE);
                    mTvTips.setText(Html.fromHtml(getResources().getString(R.string.test_notfind)));
                }

                TestBean testBean = testBeans.get(0);
                // A trimmed-empty answer or explanation is replaced by fixed placeholder text.
                // <!--FLAG--> becomes "true" only when the subject code is 20, for example
                // subjects 20 gives "true" and 3 gives "false".
                String html = CommonUtils.readAssetFile(RecognizeDetailActivity.this, "test_d1.html")
                        .replace("<!--TITLE-->", testBean.getHtmlTitle())
                        .replace("<!--ANSWER-->", TextUtils.isEmpty(testBean.getAnswer().trim()) ? "暂无答案" : testBean.getAnswer())
                        .replace("<!--PARSE-->", TextUtils.isEmpty(testBean.getExplain().trim()) ? "暂无解析" : testBean.getExplain())
                        .replace("<!--FLAG-->", String.valueOf(testBean.getSubjects() == 20));

                // With a plain WebViewClient, link navigation stays inside this WebView instead of
                // opening another app.
                mWvContent.setWebViewClient(new WebViewClient());
                String htmlNew = applyStyles(html, testBean.getSubjects());

                mWvContent.getSettings().setJavaScriptEnabled(true);  //设置使用够执行JS脚本
                mWvContent.removeJavascriptInterface("searchBoxJavaBredge_");
                // Exposes JsBridge to page scripts as the global Android object. Page scripts can
                // only reach it because JavaScript is enabled above.
                mWvContent.addJavascriptInterface(new JsBridge(RecognizeDetailActivity.this), "Android");
                // Returning true consumes long presses, so the WebView shows no text-selection or
                // context menu.
                mWvContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                // The asset base URL lets relative references in the template resolve against
                // files in the assets folder.
                mWvContent.loadDataWithBaseURL("file:///android_asset/test_d1.html", htmlNew, "text/html", "UTF-8", null);
                // The time is set only here. Tab switches leave it unchanged.
                mTvTime.setText(time);
            }
        });
    }



    /**
     * Swaps the loading and empty panels for the data container. Each null check covers fields
     * cleared by unbind.
     */
    public void showContent() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        if (mEmptyLayout != null) {
            mEmptyLayout.setVisibility(View.GONE);
        }
        if (mContainerData != null) {
            mContainerData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The back icon closes the activity.
     */
    @OnClick(R.id.itvLeft)
    void itvLeftClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bind looks up views by id, and initViews needs the
        // bound fields.
        setContentView(R.layout.activity_recognize);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // StatService pause and resume calls are paired in onPause and onResume so each visit to
        // this page is counted.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    /**
     * Highlights tab 1, greys the other two, and rebuilds the page from the first question the
     * same way renderContent does. It leaves the tips and time unchanged.
     */
    @OnClick(R.id.tv_test1)
    void test1() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mTvTest1.setTextColor(ContextCompat.getColor(RecognizeDetailActivity.this, R.color.green));
                mTvTest1.setBackgroundResource(R.drawable.bg_semicircle_white);

                mTvTest2.setTextColor(ContextCompat.getColor(RecognizeDetailActivity.this, R.color.gray7C));
                mTvTest2.setBackgroundResource(R.drawable.bg_semicircle_gray);

                mTvTest3.setTextColor(ContextCompat.getColor(RecognizeDetailActivity.this, R.color.gray7C));
                mTvTest3.setBackgroundResource(R.drawable.bg_semicircle_gray);

                TestBean testBean = testBeans.get(0);
                String html = CommonUtils.readAssetFile(RecognizeDetailActivity.this, "test_d1.html")
                        .replace("<!--TITLE-->", testBean.getHtmlTitle())
                        .replace("<!--ANSWER-->", TextUtils.isEmpty(testBean.getAnswer().trim()) ? "暂无答案" : testBean.getAnswer())
                        .replace("<!--PARSE-->", TextUtils.isEmpty(testBean.getExplain().trim()) ? "暂无解析" : testBean.getExplain())
                        .replace("<!--FLAG-->", String.valueOf(testBean.getSubjects() == 20));

                mWvContent.setWebViewClient(new WebViewClient());
                String htmlNew = applyStyles(html, testBean.getSubjects());

                mWvContent.getSettings().setJavaScriptEnabled(true);  //设置使用够执行JS脚本
                mWvContent.removeJavascriptInterface("searchBoxJavaBredge_");
                mWvContent.addJavascriptInterface(new JsBridge(RecognizeDetailActivity.this), "Android");
                mWvContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                mWvContent.loadDataWithBaseURL("file:///android_asset/test_d1.html", htmlNew, "text/html", "UTF-8", null);
            }
        });
    }

    /**
     * Needs at least two questions. With a one-item list the runnable returns before any tab
     * styling changes, so the tap has no visible effect.
     */
    @OnClick(R.id.tv_test2)
    void test2() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (testBeans == null || testBeans.size() < 2) {
                    return;
                }
                mTvTest2.setTextColor(ContextCompat.getColor(RecognizeDetailActivity.this, R.color.green));
                mTvTest2.setBackgroundResource(R.drawable.bg_semicircle_white);

                mTvTest1.setTextColor(ContextCompat.getColor(RecognizeDetailActivity.this, R.color.gray7C));
                mTvTest1.setBackgroundResource(R.drawable.bg_semicircle_gray);

                mTvTest3.setTextColor(ContextCompat.getColor(RecognizeDetailActivity.this, R.color.gray7C));
                mTvTest3.setBackgroundResource(R.drawable.bg_semicircle_gray);

                TestBean testBean = testBeans.get(1);
                String html = CommonUtils.readAssetFile(RecognizeDetailActivity.this, "test_d1.html")
                        .replace("<!--TITLE-->", testBean.getHtmlTitle())
                        .replace("<!--ANSWER-->", TextUtils.isEmpty(testBean.getAnswer().trim()) ? "暂无答案" : testBean.getAnswer())
                        .replace("<!--PARSE-->", TextUtils.isEmpty(testBean.getExplain().trim()) ? "暂无解析" : testBean.getExplain())
                        .replace("<!--FLAG-->", String.valueOf(testBean.getSubjects() == 20));

                mWvContent.setWebViewClient(new WebViewClient());
                String htmlNew = applyStyles(html, testBean.getSubjects());

                mWvContent.getSettings().setJavaScriptEnabled(true);  //设置使用够执行JS脚本
                mWvContent.removeJavascriptInterface("searchBoxJavaBredge_");
                mWvContent.addJavascriptInterface(new JsBridge(RecognizeDetailActivity.this), "Android");
                mWvContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                mWvContent.loadDataWithBaseURL("file:///android_asset/test_d1.html", htmlNew, "text/html", "UTF-8", null);
            }
        });
    }

    /**
     * Needs a third question. For example, with two results the tap is ignored and the current tab
     * stays highlighted.
     */
    @OnClick(R.id.tv_test3)
    void test3() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (testBeans == null || testBeans.size() < 3) {
                    return;
                }
                mTvTest3.setTextColor(ContextCompat.getColor(RecognizeDetailActivity.this, R.color.green));
                mTvTest3.setBackgroundResource(R.drawable.bg_semicircle_white);

                mTvTest2.setTextColor(ContextCompat.getColor(RecognizeDetailActivity.this, R.color.gray7C));
                mTvTest2.setBackgroundResource(R.drawable.bg_semicircle_gray);

                mTvTest1.setTextColor(ContextCompat.getColor(RecognizeDetailActivity.this, R.color.gray7C));
                mTvTest1.setBackgroundResource(R.drawable.bg_semicircle_gray);

                TestBean testBean = testBeans.get(2);
                String html = CommonUtils.readAssetFile(RecognizeDetailActivity.this, "test_d1.html")
                        .replace("<!--TITLE-->", testBean.getHtmlTitle())
                        .replace("<!--ANSWER-->", TextUtils.isEmpty(testBean.getAnswer().trim()) ? "暂无答案" : testBean.getAnswer())
                        .replace("<!--PARSE-->", TextUtils.isEmpty(testBean.getExplain().trim()) ? "暂无解析" : testBean.getExplain())
                        .replace("<!--FLAG-->", String.valueOf(testBean.getSubjects() == 20));

                mWvContent.setWebViewClient(new WebViewClient());
                String htmlNew = applyStyles(html, testBean.getSubjects());

                mWvContent.getSettings().setJavaScriptEnabled(true);  //设置使用够执行JS脚本
                mWvContent.removeJavascriptInterface("searchBoxJavaBredge_");
                mWvContent.addJavascriptInterface(new JsBridge(RecognizeDetailActivity.this), "Android");
                mWvContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                mWvContent.loadDataWithBaseURL("file:///android_asset/test_d1.html", htmlNew, "text/html", "UTF-8", null);
            }
        });
    }
}
