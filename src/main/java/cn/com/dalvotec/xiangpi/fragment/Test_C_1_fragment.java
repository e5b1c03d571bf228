/*
 * Renders a question whose title and answer already sit in the TestBean argument, with no separate
 * question bean. loadContent reads that bean, syncs the activity's collected state, fills
 * test_c.html and loads it into the WebView with JsBridge exposed as Android. showContent later
 * reveals the page and notifies TestActivity while the shared session flag is unset. refreshBean
 * fetches the stored answer record and posts it to the handler. onActivityCreated binds the views
 * before loadContent runs.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.answer.AnswerTracker;
import cn.com.dalvotec.xiangpi.app.AnswerRepository;
import cn.com.dalvotec.xiangpi.app.AppSession;
import cn.com.dalvotec.xiangpi.app.JsBridge;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.TestBean;
import cn.com.dalvotec.xiangpi.util.AssetLoader;

import com.baidu.mobstat.StatService;

public class Test_C_1_fragment extends Fragment {

    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.loadingLayout)
    LinearLayout loadLayout;

    /**
     * Set from the "testBean" argument in loadContent; refreshBean reads its id, so it needs
     * loadContent to have run first.
     */
    TestBean testBean;

    public String answerCache;
    /**
     * Tasks posted by refreshBean run on the looper of the thread that created the fragment.
     */
    private Handler handler = new Handler();

    public Test_C_1_fragment() {
    }

    /**
     * The null checks cover calls made after unbind has cleared the views. Only the first call
     * while AppSession is not ready notifies the activity.
     */
    public void showContent() {
        if (mWebView != null) mWebView.setVisibility(View.VISIBLE);
        if (loadLayout != null) loadLayout.setVisibility(View.GONE);

        if (!AppSession.instance().isReady()) {
            ((TestActivity) getActivity()).onContentShown();
            AppSession.instance().setReady(true);
        }
    }

    private void loadContent() {
        mWebView.setVisibility(View.INVISIBLE);
        Bundle bundle = getArguments();
        testBean = (TestBean) bundle.get("testBean");
        ((TestActivity) getActivity()).setCollected(testBean.isCollection());
        String qTitle = testBean.getHtmlTitle();

        if (((TestActivity) getActivity()).getMode() == 3) {
            String testKey = ((TestActivity) getActivity()).getTestKey();
            answerCache = AnswerTracker.forKey(testKey).cachedAnswer(testKey, testBean.gettId());
        }

        // Only the title, right answer and tId placeholders are filled here.
        String html = AssetLoader.readAsset(getActivity(), "test_c.html")
                .replace("<!--TITLE-->", qTitle)
                .replace("<!--RIGHTANSWER-->",String.valueOf(testBean.getAnswer()))
                .replace("<!--TID-->",String.valueOf(testBean.gettId()));

        // Any "math/tex" text in the filled template selects the MathJax assets; otherwise
        // subjects 2, 4 and 5 still get the math stylesheet.
        if (html.contains("math/tex")) {
            String math_css = AssetLoader.readAsset(getActivity(), "math_css.txt");
            String mathjax_js = AssetLoader.readAsset(getActivity(), "mathjax_js.txt");

            html = html.replace("<!--ADD_CSS-->", math_css)
                    .replace("<!--ADD_JS-->", mathjax_js);
        } else {
            String normal_js = AssetLoader.readAsset(getActivity(), "normal_js.txt");
            String normal_css = "";
            switch (testBean.getSubjects()) {
                case 2:
                case 4:
                case 5:
                    normal_css = AssetLoader.readAsset(getActivity(), "math_css.txt");
                    break;
                default:
                    normal_css = AssetLoader.readAsset(getActivity(), "normal_css.txt");
                    break;
            }
            html = html.replace("<!--ADD_CSS-->", normal_css)
                    .replace("<!--ADD_JS-->", normal_js);
        }
        // All WebView setup happens before loadDataWithBaseURL, so the client, the long-click
        // handler and the Android bridge apply to this load.
        mWebView.setWebViewClient(new TestC1WebViewClient(this));
        mWebView.setOnLongClickListener(new TestC1LongClickListener(this));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JsBridge(this), "Android");

        mWebView.loadDataWithBaseURL("file:///android_asset/test_normal.html", html, "text/html", "UTF-8", null);
    }

    /**
     * 查询答题记录，结果通过Handler投递处理
     */
    public void refreshBean(boolean success){
        // true queries findRemote and false queries findLocal, both with the question id and 1.
        // The chosen task receives the found bean on the handler's thread.
        if(success){
            BaseBean beanT = AnswerRepository.getInstance().findRemote(testBean.getId(),1);
            handler.post(new TestC1RemoteAnswerTask(this, beanT));
        }else{
            BaseBean beanT= AnswerRepository.getInstance().findLocal(testBean.getId(),1);
            handler.post(new TestC1LocalAnswerTask(this, beanT));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Rebinds to the view from onCreateView, so mWebView is set when loadContent runs.
        ButterKnife.bind(this, getView());
        loadContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_c_2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        // Reports the pause to Baidu Mobile Stats, paired with onResume.
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

}
