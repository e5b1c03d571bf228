/*
 * Shows the result of recognizing a captured photo. It displays the image passed in the
 * "uploadFile" extra, uploads it on a background thread, then polls the server on the shared
 * main-thread handler until the task reports done or the attempts run out. It then fetches the
 * matched tests and renders one in a WebView from an HTML template. Server calls run on plain
 * threads, every view change is posted back through handler, and the finished flag both stops
 * polling and unlocks back navigation.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.app.JsBridge;
import cn.com.dalvotec.xiangpi.bean.RecognizeBean;
import cn.com.dalvotec.xiangpi.bean.RecognizeTestBean;
import cn.com.dalvotec.xiangpi.bean.TestBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;
import com.igexin.sdk.PushManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecognizeActivity extends BaseActivity {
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
    @Bind(R.id.tv_loading)
    TextView mTvLoading;
    @Bind(R.id.loadingLayout)
    LinearLayout mLoadingLayout;
    @Bind(R.id.emptyLayout)
    LinearLayout mEmptyLayout;
    @Bind(R.id.tv_test1)
    TextView mTvTest1;
    @Bind(R.id.tv_test2)
    TextView mTvTest2;
    @Bind(R.id.tv_test3)
    TextView mTvTest3;

    /**
     * Candidate tests from the server, assigned on a worker thread just before showTests posts. It
     * is read by showTests and by the three tab handlers at indexes 0, 1 and 2.
     */
    private List<TestBean> testList;
    /**
     * Path string from the launching Intent, used both as the preview image URI and as the file to
     * upload.
     */
    private String uploadFilePath;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    /**
     * Number of poll ticks scheduled so far; it picks the loading message and ends the wait once
     * it reaches 30.
     */
    private int pollCount = 0;
    /**
     * recordId and recordKey identify the recognition task returned by the upload and are passed
     * to every later status and result request.
     */
    private int recordId;
    private String recordKey;
    /**
     * Set once recognition ends either way; it stops further poll ticks and lets onBackPressed
     * leave the screen.
     */
    private boolean finished;
    /**
     * True only when the result type is 1; showTests then hides the tab row and shows the found
     * tip.
     */
    private boolean testFound;


    /**
     * Fills the <!--ADD_CSS--> and <!--ADD_JS--> placeholders in a rendered template. Content
     * containing "math/tex" gets the math stylesheet plus the MathJax script. Otherwise it gets
     * the plain script, and the stylesheet depends on subjectType: 2, 4 or 5 use math_css.txt,
     * anything else normal_css.txt. Example: subjectType 4 with no "math/tex" in the text yields
     * math_css.txt with normal_js.txt.
     */
    private String injectAssets(String content, int subjectType) {
        boolean hasMath = content.contains("math/tex");
        String html;
        if (hasMath) {
            String css = CommonUtils.readAssetFile(this, "math_css.txt");
            String js = CommonUtils.readAssetFile(this, "mathjax_js.txt");
            html = content.replace("<!--ADD_CSS-->", css).replace("<!--ADD_JS-->", js);
        } else {
            String js = CommonUtils.readAssetFile(this, "normal_js.txt");
            String css;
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
            html = content.replace("<!--ADD_CSS-->", css).replace("<!--ADD_JS-->", js);
        }
        return html;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recognize);
        // Binding must follow setContentView so every bound view exists before initViews reads
        // those fields.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.title_activity_recognize);
        uploadFilePath = getIntent().getStringExtra("uploadFile");
        // The data container stays hidden and the loading layout visible until showTests or
        // showEmpty swaps them.
        mContainerData.setVisibility(View.GONE);
        mIvBmp.setImageURI(Uri.parse(uploadFilePath));
        mLoadingLayout.setVisibility(View.VISIBLE);
        requestRecognize();
    }

    /**
     * Called from worker threads; the text change is posted to the main-thread handler because
     * views may only be touched there.
     */
    private void setLoadingText(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mTvLoading.setText(text);
            }
        });
    }

    /**
     * Same main-thread hop as setLoadingText, for the message inside the empty layout.
     */
    private void setEmptyText(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mTvEmpty.setText(text);
            }
        });
    }

    /**
     * Created during field initialization on the main thread, so every runnable posted here,
     * pollRunnable included, runs on the main thread.
     */
    private Handler handler = new Handler();
    // Polls the recognition status once a second until it is done or the attempts run out.
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick starts a separate worker for the network check and then reschedules itself
            // one second later without waiting for the reply. Ticks stop only when finished is set
            // or the callbacks are removed.
            if (!finished) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String result = ApiClient.getInstance().getExitsByTaskId(recordId, recordKey);
                        // Stripping double quotes turns a quoted 1 from the server into the bare
                        // 1, so the equality check below matches.
                        result = result.replace("\"", "");
                        // 1 means the task is done. finished is set first so later ticks do
                        // nothing, then requestTests fetches the result.
                        if ("1".equals(result)) {
                            finished = true;
                            requestTests();
                        } else {
                            // Any other reply keeps waiting, with a loading message chosen by
                            // pollCount in bands of 0 to 4, 5 to 9, 10 to 14 and 15 to 29. At one
                            // tick per second, the wording changes about every five seconds at
                            // first. From 30 on, about half a minute of checks, the search gives
                            // up and shows the empty layout.
                            if (pollCount < 5) {
                                setLoadingText("正在识别...");
                            } else if (pollCount >= 5 && pollCount < 10) {
                                setLoadingText("正在努力识别...");
                            } else if (pollCount >= 10 && pollCount < 15) {
                                setLoadingText("正在拼命识别...");
                            } else if (pollCount >= 15 && pollCount < 30) {
                                setLoadingText("正拼了老命识别...");
                            } else {
                                finished = true;
                                setEmptyText("没找到您拍的题");
                                showEmpty();
                            }
                        }
                    }
                });
                thread.start();
                // Counted on the main thread right after the worker starts; this count drives the
                // message bands above.
                pollCount++;
                handler.postDelayed(pollRunnable, 1000);
            }
        }
    };

    private void requestRecognize() {
        Thread recognizeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The push client id is cached in AppPrefs. When the cache is empty, the id is
                // fetched from PushManager and stored, so later uploads reuse it.
                String getuiId = AppPrefs.getInstance().getGeTuiId();
                if (TextUtils.isEmpty(getuiId)) {
                    getuiId = PushManager.getInstance().getClientid(RecognizeActivity.this);
                    AppPrefs.getInstance().setGeTuiId(getuiId);
                }
                // Uploads the photo on this worker thread; a null or unsuccessful result means
                // there is no task to poll.
                RecognizeBean recognizeResult = ApiClient.getInstance().enqueueRecognize(getuiId, uploadFilePath);
                if (recognizeResult != null && recognizeResult.isSuccess()) {
                    recordId = recognizeResult.getTaskId();
                    recordKey = recognizeResult.getTaskKey();
                    // The task id and key are assigned before the first poll is posted, and the
                    // poll reads them on every check.
                    handler.post(pollRunnable);
                } else {
                    // Upload failure ends the flow at the empty layout; showEmpty also sets
                    // finished, so back navigation works.
                    setEmptyText("文件上传失败");
                    showEmpty();
                }
            }
        });
        recognizeThread.start();
    }

    private void requestTests() {
        // Cancels any tick still queued so it never runs; finished is already true by the time
        // this is called from the poll.
        handler.removeCallbacks(pollRunnable);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                RecognizeTestBean result = ApiClient.getInstance().getRecognizeTestResult(recordId, recordKey);
                if (result != null) {
                    List<TestBean> list = result.getList();
                    // A null result and an empty list both end at the empty layout with the same
                    // message.
                    if (list != null && list.size() > 0) {
                        // Type 1 marks a definite match. Any other type leaves testFound false, so
                        // the tabs for choosing among candidates are shown.
                        if (1 == result.getType()) {
                            testFound = true;
                        }
                        testList = result.getList();
                        showTests();
                    } else {
                        setEmptyText("没找到您拍的题");
                        showEmpty();
                    }

                } else {
                    setEmptyText("没找到您拍的题");
                    showEmpty();
                }

            }
        });
        thread.start();
    }

    private void showTests() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (testFound) {
                    mTestBtnLayout.setVisibility(View.GONE);
                    mTvTips.setText(Html.fromHtml(getResources().getString(R.string.test_find)));
                } else {
                    mTestBtnLayout.setVisibility(View.VISIBLE);
                    mTvTips.setText(Html.fromHtml(getResources().getString(R.string.test_notfind)));
                }
                // The first candidate is shown by default, matching the first tab.
                TestBean testBean = testList.get(0);
                String title = testBean.getHtmlTitle();
                String answer = testBean.getAnswer();
                String explain = testBean.getExplain();
                String template = CommonUtils.readAssetFile(RecognizeActivity.this, "test_d1.html");
                // Answer and explanation are trimmed before the emptiness check here, so
                // whitespace-only text is replaced with the placeholder message.
                if (TextUtils.isEmpty(answer.trim())) {
                    answer = "暂无答案";
                }
                if (TextUtils.isEmpty(explain.trim())) {
                    explain = "暂无解析";
                }
                // The <!--FLAG--> placeholder receives the text true or false depending on whether
                // the subject equals 20.
                boolean flag = testBean.getSubjects() == 20;
                // Placeholders are filled in order with String.replace, which replaces every
                // occurrence of each marker.
                String html = template.replace("<!--TITLE-->", title).replace("<!--ANSWER-->", answer).replace("<!--PARSE-->", explain).replace("<!--FLAG-->", String.valueOf(flag));
                // Same asset choice as injectAssets, applied to the filled template.
                boolean hasMath = html.contains("math/tex");
                String content;
                if (hasMath) {
                    String css = CommonUtils.readAssetFile(RecognizeActivity.this, "math_css.txt");
                    String js = CommonUtils.readAssetFile(RecognizeActivity.this, "mathjax_js.txt");
                    content = html.replace("<!--ADD_CSS-->", css).replace("<!--ADD_JS-->", js);
                } else {
                    String js = CommonUtils.readAssetFile(RecognizeActivity.this, "normal_js.txt");
                    String css;
                    switch (testBean.getSubjects()) {
                        case 2:
                        case 4:
                        case 5:
                            css = CommonUtils.readAssetFile(RecognizeActivity.this, "math_css.txt");
                            break;
                        default:
                            css = CommonUtils.readAssetFile(RecognizeActivity.this, "normal_css.txt");
                            break;
                    }
                    content = html.replace("<!--ADD_CSS-->", css).replace("<!--ADD_JS-->", js);
                }
                WebSettings webSettings = mWvContent.getSettings();
                webSettings.setJavaScriptEnabled(true);
                // Removes any interface registered under searchBoxJavaBredge_ before the page
                // loads, then exposes a JsBridge to page scripts under the name Android.
                mWvContent.removeJavascriptInterface("searchBoxJavaBredge_");
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to another app.
                mWvContent.setWebViewClient(new WebViewClient());
                mWvContent.addJavascriptInterface(new JsBridge(RecognizeActivity.this), "Android");
                // Returning true consumes long presses, so the WebView's own long-press handling
                // does not run.
                mWvContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                // The asset base URL lets relative references in the page resolve against the
                // app's assets folder.
                mWvContent.loadDataWithBaseURL("file:///android_asset/test_d1.html", content, "text/html", "UTF-8", null);
                String dt = testBean.getModifyDateTimeStr();
                // Falls back to the current time, to the minute, when the test carries no
                // modification time.
                if (TextUtils.isEmpty(dt)) {
                    dt = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
                }
                mTvTime.setText(dt);
                // The loading and empty layouts are hidden only after the content is set up, so
                // the swap happens in one main-thread pass.
                mLoadingLayout.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.GONE);
                mContainerData.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showEmpty() {
        // Sets finished and removes queued ticks directly, so it can be called from the upload,
        // poll or result workers; only the layout swap is posted to the main thread.
        finished = true;
        handler.removeCallbacks(pollRunnable);
        handler.post(new Runnable() {
            @Override
            public void run() {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mLoadingLayout.setVisibility(View.GONE);
                mContainerData.setVisibility(View.GONE);
            }
        });

    }

    @OnClick(R.id.btn_recapture)
    void btn_recaptureClicked() {
        // Opens a new camera screen and finishes this one, so back does not return to this result.
        startActivity(new Intent(this, CameraActivity.class));
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        finish();
    }

    @OnClick(R.id.itvLeft)
    void itvLeftClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // While recognition is running, back (hardware key or the left icon) only shows a wait
        // toast. Once finished is true, it behaves normally.
        if (!finished) {
            Toast.makeText(RecognizeActivity.this, "请稍等片刻", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Highlights tab one, grays the other two, and renders testList at index 0 through the same
     * template and injectAssets. Unlike showTests, answer and explanation are not trimmed, so
     * whitespace-only text is shown as it is.
     */
    @OnClick(R.id.tv_test1)
    void test1() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mTvTest1.setTextColor(ContextCompat.getColor(RecognizeActivity.this, R.color.green));
                mTvTest1.setBackgroundResource(R.drawable.bg_semicircle_white);
                mTvTest2.setTextColor(ContextCompat.getColor(RecognizeActivity.this, R.color.gray7C));
                mTvTest2.setBackgroundResource(R.drawable.bg_semicircle_gray);
                mTvTest3.setTextColor(ContextCompat.getColor(RecognizeActivity.this, R.color.gray7C));
                mTvTest3.setBackgroundResource(R.drawable.bg_semicircle_gray);
                TestBean testBean = testList.get(0);
                String title = testBean.getHtmlTitle();
                String answer = testBean.getAnswer();
                String explain = testBean.getExplain();
                String template = CommonUtils.readAssetFile(RecognizeActivity.this, "test_d1.html");
                if (TextUtils.isEmpty(answer)) {
                    answer = "暂无答案";
                }
                if (TextUtils.isEmpty(explain)) {
                    explain = "暂无解析";
                }
                boolean flag = testBean.getSubjects() == 20;
                String html = template.replace("<!--TITLE-->", title).replace("<!--ANSWER-->", answer).replace("<!--PARSE-->", explain).replace("<!--FLAG-->", String.valueOf(flag));
                mWvContent.setWebViewClient(new WebViewClient());
                String content = injectAssets(html, testBean.getSubjects());
                WebSettings webSettings = mWvContent.getSettings();
                webSettings.setJavaScriptEnabled(true);
                mWvContent.removeJavascriptInterface("searchBoxJavaBredge_");
                mWvContent.addJavascriptInterface(new JsBridge(RecognizeActivity.this), "Android");
                mWvContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                mWvContent.loadDataWithBaseURL("file:///android_asset/test_d1.html", content, "text/html", "UTF-8", null);
            }
        });
    }

    /**
     * Same steps as test1, with the second tab highlighted and testList at index 1.
     */
    @OnClick(R.id.tv_test2)
    void test2() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mTvTest2.setTextColor(ContextCompat.getColor(RecognizeActivity.this, R.color.green));
                mTvTest2.setBackgroundResource(R.drawable.bg_semicircle_white);
                mTvTest1.setTextColor(ContextCompat.getColor(RecognizeActivity.this, R.color.gray7C));
                mTvTest1.setBackgroundResource(R.drawable.bg_semicircle_gray);
                mTvTest3.setTextColor(ContextCompat.getColor(RecognizeActivity.this, R.color.gray7C));
                mTvTest3.setBackgroundResource(R.drawable.bg_semicircle_gray);
                TestBean testBean = testList.get(1);
                String title = testBean.getHtmlTitle();
                String answer = testBean.getAnswer();
                String explain = testBean.getExplain();
                String template = CommonUtils.readAssetFile(RecognizeActivity.this, "test_d1.html");
                if (TextUtils.isEmpty(answer)) {
                    answer = "暂无答案";
                }
                if (TextUtils.isEmpty(explain)) {
                    explain = "暂无解析";
                }
                boolean flag = testBean.getSubjects() == 20;
                String html = template.replace("<!--TITLE-->", title).replace("<!--ANSWER-->", answer).replace("<!--PARSE-->", explain).replace("<!--FLAG-->", String.valueOf(flag));
                mWvContent.setWebViewClient(new WebViewClient());
                String content = injectAssets(html, testBean.getSubjects());
                WebSettings webSettings = mWvContent.getSettings();
                webSettings.setJavaScriptEnabled(true);
                mWvContent.removeJavascriptInterface("searchBoxJavaBredge_");
                mWvContent.addJavascriptInterface(new JsBridge(RecognizeActivity.this), "Android");
                mWvContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                mWvContent.loadDataWithBaseURL("file:///android_asset/test_d1.html", content, "text/html", "UTF-8", null);
            }
        });
    }

    /**
     * Same steps as test1 for the third tab and index 2. Here the old interface is removed before
     * the content is built, which does not change the result because nothing loads in between.
     */
    @OnClick(R.id.tv_test3)
    void test3() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mTvTest3.setTextColor(ContextCompat.getColor(RecognizeActivity.this, R.color.green));
                mTvTest3.setBackgroundResource(R.drawable.bg_semicircle_white);
                mTvTest2.setTextColor(ContextCompat.getColor(RecognizeActivity.this, R.color.gray7C));
                mTvTest2.setBackgroundResource(R.drawable.bg_semicircle_gray);
                mTvTest1.setTextColor(ContextCompat.getColor(RecognizeActivity.this, R.color.gray7C));
                mTvTest1.setBackgroundResource(R.drawable.bg_semicircle_gray);
                TestBean testBean = testList.get(2);
                String title = testBean.getHtmlTitle();
                String answer = testBean.getAnswer();
                String explain = testBean.getExplain();
                String template = CommonUtils.readAssetFile(RecognizeActivity.this, "test_d1.html");
                if (TextUtils.isEmpty(answer)) {
                    answer = "暂无答案";
                }
                if (TextUtils.isEmpty(explain)) {
                    explain = "暂无解析";
                }
                boolean flag = testBean.getSubjects() == 20;
                String html = template.replace("<!--TITLE-->", title).replace("<!--ANSWER-->", answer).replace("<!--PARSE-->", explain).replace("<!--FLAG-->", String.valueOf(flag));
                mWvContent.setWebViewClient(new WebViewClient());
                mWvContent.removeJavascriptInterface("searchBoxJavaBredge_");
                String content = injectAssets(html, testBean.getSubjects());
                WebSettings webSettings = mWvContent.getSettings();
                webSettings.setJavaScriptEnabled(true);
                mWvContent.addJavascriptInterface(new JsBridge(RecognizeActivity.this), "Android");
                mWvContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                mWvContent.loadDataWithBaseURL("file:///android_asset/test_d1.html", content, "text/html", "UTF-8", null);
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // StatService.onPause and onResume are paired with the activity lifecycle so usage
        // statistics cover exactly the time this screen is in front.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
