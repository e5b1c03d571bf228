/*
 * Shows one test item in a WebView by filling an HTML asset template with a TestBean taken from
 * the fragment arguments. The views are bound in onCreateView and again in onActivityCreated,
 * which then calls loadContent; this must run after binding because it uses mWebView. loadContent
 * substitutes text, chooses stylesheet and script assets, and loads the page with JavaScript and
 * an "Android" bridge object. The WebView stays hidden until showContent swaps it with the loading
 * layout. StatService is notified on resume and pause.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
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
import cn.com.dalvotec.xiangpi.app.JsBridge;
import cn.com.dalvotec.xiangpi.bean.TestBean;
import cn.com.dalvotec.xiangpi.util.AssetLoader;

import com.baidu.mobstat.StatService;

/**
 * 测试详情试图
 */
public class ErrorTestFragment extends Fragment {
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.loadingLayout)
    LinearLayout loadLayout;
    public TestBean testBean;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.show_test_detail, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ButterKnife.bind(this, getView());

        loadContent();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    @Override public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    private void loadContent() {
        // Hidden so a partly rendered page is never shown; only showContent makes it visible
        // again.
        mWebView.setVisibility(View.INVISIBLE);

        // Requires arguments holding a TestBean under "testBean": with no arguments this line
        // throws, and with a missing key the substitution below throws.
        Bundle extras = getArguments();
        testBean = (TestBean) extras.get("testBean");

        String mathCss;
        String mathJs;

        String normalCss;
        String normalJs;

        String baseHtml = "file:///android_asset/test_d1.html";
        String template = AssetLoader.read(getActivity(), "test_d1.html");
        // A blank answer or explanation, e.g. "  ", trims to empty and is replaced by a
        // placeholder, while non-blank text is inserted untrimmed. The math check below scans the
        // template after this step, so TeX in the test text itself also selects MathJax.
        template = template.replace("<!--TITLE-->", testBean.getHtmlTitle())
                .replace("<!--ANSWER-->", TextUtils.isEmpty(testBean.getAnswer().trim()) ? "暂无答案" : testBean.getAnswer())
                .replace("<!--PARSE-->", TextUtils.isEmpty(testBean.getExplain().trim()) ? "暂无解析" : testBean.getExplain());

        // TeX content is rendered with MathJax
        if (template.contains("math/tex")) {
            mathCss = AssetLoader.read(getActivity(), "math_css.txt");
            mathJs = AssetLoader.read(getActivity(), "mathjax_js.txt");
            template = template.replace("<!--ADD_CSS-->", mathCss).replace("<!--ADD_JS-->", mathJs);
        } else {
            normalJs = AssetLoader.read(getActivity(), "normal_js.txt");
            // subjects 2, 4 and 5 use the math stylesheet
            switch (testBean.getSubjects()) {
                case 2:
                case 4:
                case 5:
                    normalCss = AssetLoader.read(getActivity(), "math_css.txt");
                    break;
                default:
                    normalCss = AssetLoader.read(getActivity(), "normal_css.txt");
            }
            template = template.replace("<!--ADD_CSS-->", normalCss).replace("<!--ADD_JS-->", normalJs);
        }

        // JavaScript and the bridge are set up before loadDataWithBaseURL so the page's scripts
        // can reach the "Android" object from the first load.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JsBridge(this), "Android");
        mWebView.setOnLongClickListener(new LongClickListener(this));
        // The asset base URL makes relative links in the template resolve to files under the app's
        // assets.
        mWebView.loadDataWithBaseURL(baseHtml, template, "text/html", "UTF-8", null);
    }

    public void showContent() {
        // These null checks cover calls that arrive after onDestroyView, when unbinding has
        // cleared both fields.
        if (mWebView != null) {
            mWebView.setVisibility(View.VISIBLE);
        }

        if (loadLayout != null) {
            loadLayout.setVisibility(View.GONE);
        }
    }
}
