/*
 * Shows one test question and its answer and explanation in a WebView. loadHtml builds the page
 * from an asset template. Placeholders are replaced with the TestBean's fields, and the CSS and
 * JavaScript fragments are chosen by content and subject. The WebView starts invisible behind the
 * loading layout until showContent swaps them. A JsBridge is exposed to the page under the name
 * "Android".
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.app.JsBridge;
import cn.com.dalvotec.xiangpi.bean.TestBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

public class TestDetailActivity extends BaseActivity {
    @Bind(R.id.web_test)
    WebView mWebTest;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.loadingLayout)
    LinearLayout loadLayout;
    @Bind(R.id.examLayout)
    RelativeLayout examLayout;

    private TestBean testBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_detail);
        ButterKnife.bind(this);
        loadHtml();
    }

    private void loadHtml() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("试题解析");
        mWebTest.setVisibility(View.INVISIBLE);
        // The launching Intent must carry a TestBean under "bean". Its answer and explanation must
        // be non-null, because trim is called on them.
        testBean = (TestBean) getIntent().getSerializableExtra("bean");
        boolean isShowExam = getIntent().getBooleanExtra("isShowExam", false);
        isShowExam = false;

        examLayout.setVisibility(isShowExam ? View.VISIBLE : View.GONE);

        // The placeholders are filled in the chained replace below. A blank answer or explanation
        // becomes a fixed placeholder text. FLAG becomes "true" or "false" depending on whether
        // the subject equals 20.
        String addCss;
        String addJs;
        //读取处理好的HTML模版
        String mTestHtml = CommonUtils.readAssetFile(this, "test_d1.html");
        //替换html标签
        mTestHtml = mTestHtml.replace("<!--TITLE-->", testBean.getHtmlTitle())
                .replace(
                        "<!--ANSWER-->",
                        TextUtils.isEmpty(testBean.getAnswer().trim()) ? "暂无答案" : testBean.getAnswer())
                .replace(
                        "<!--PARSE-->",
                        TextUtils.isEmpty(testBean.getExplain().trim()) ? "暂无解析"
                                : testBean.getExplain()
                ).replace("<!--FLAG-->", String.valueOf(testBean.getSubjects() == 20));

        // This test runs after substitution, so "math/tex" found in the inserted title, answer or
        // explanation switches to the MathJax CSS and script.
        if (mTestHtml.contains("math/tex")) {
            addCss = CommonUtils.readAssetFile(this, "math_css.txt");
            addJs = CommonUtils.readAssetFile(this, "mathjax_js.txt");
            mTestHtml = mTestHtml.replace("<!--ADD_CSS-->", addCss).replace("<!--ADD_JS-->", addJs);
        } else {
            addJs = CommonUtils.readAssetFile(this, "normal_js.txt");
            // Without math markup, subjects 2, 4 and 5 still get the math stylesheet, and all
            // others get the normal one.
            switch (testBean.getSubjects()) {
                case 2:
                case 4:
                case 5:
                    addCss = CommonUtils.readAssetFile(this, "math_css.txt");
                    break;
                default:
                    addCss = CommonUtils.readAssetFile(this, "normal_css.txt");
                    break;
            }
            mTestHtml = mTestHtml.replace("<!--ADD_CSS-->", addCss).replace("<!--ADD_JS-->", addJs);
        }

        //WebSetting的一些设置
        mWebTest.setWebViewClient(new WebViewClient());
        mWebTest.getSettings().setJavaScriptEnabled(true);
        mWebTest.removeJavascriptInterface("searchBoxJavaBredge_");
        mWebTest.addJavascriptInterface(new JsBridge(this), "Android");
        // Returning true consumes the long press, so the WebView's default long-press handling
        // never runs.
        mWebTest.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // The asset base URL lets relative references in the template resolve against the app's
        // assets.
        mWebTest.loadDataWithBaseURL("file:///android_asset/test_d1.html", mTestHtml, "text/html", "UTF-8", null);
    }

    @OnClick(R.id.itvLeft)
    void itvLeftClicked() {
        finish();
    }

    /**
     * Opens the related practice for this question with type 10, then closes this screen.
     */
    @OnClick(R.id.btn_exam)
    void exam() {
        Intent intent = new Intent(this, TestActivity.class);
        intent.putExtra("testObjId", testBean.getId());
        intent.putExtra("type", 10);
        intent.putExtra("title", "错题相关练习");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    /**
     * Hides the loading layout and reveals the page. The null checks let it be called after unbind
     * has cleared the fields.
     */
    public void showContent() {
        if (loadLayout != null) {
            loadLayout.setVisibility(View.GONE);
        }
        if (mWebTest != null) {
            mWebTest.setVisibility(View.VISIBLE);
        }
    }

}
