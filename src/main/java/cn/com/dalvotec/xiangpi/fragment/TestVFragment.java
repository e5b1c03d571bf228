/*
 * Shows a question read-only, together with the user's own answer. loadTestPage takes the bean
 * from the arguments, fills the placeholders of an HTML asset template (including MYANSWER,
 * formatted by question type) and loads it into the WebView. The WebView stays hidden until the
 * page calls onLoadFinished through the Android bridge. The bottom and exam layouts are bound but
 * kept hidden, and there are no answer or favorite handlers.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.bean.BaseTestBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;

import com.baidu.mobstat.StatService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestVFragment extends Fragment {

    @Bind(R.id.webView)
    WebView mWebView;

    @Bind(R.id.loadingLayout)
    LinearLayout loadLayout;

    @Bind(R.id.bottomLayout)
    RelativeLayout mBottomLayout;

    @Bind(R.id.examLayout)
    RelativeLayout examLayout;

    /**
     * Bound to the constructing thread's looper; used to move bridge callbacks onto that thread.
     */
    private Handler handler = new Handler();

    private BaseTestBean testBean;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_n, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding must precede loadTestPage, which uses the views at once.
        ButterKnife.bind(this, getView());
        loadTestPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields, hence the null checks in onLoadFinished.
        ButterKnife.unbind(this);
    }

    private void loadTestPage() {
        mBottomLayout.setVisibility(View.GONE);
        mWebView.setVisibility(View.INVISIBLE);
        Bundle args = getArguments();
        testBean = (BaseTestBean) args.get("bean");
        examLayout.setVisibility(View.GONE);

        String data = CommonUtils.readAssetFile(getActivity(), "test_v.html");

        // Types A, B and D use the full title; all others use the plain one.
        if (testBean.getInternalType().equals("A") || testBean.getInternalType().equals("B") ||
                testBean.getInternalType().equals("D")) {
            data = data.replace("<!--TITLE-->", testBean.getAllHtmlTitle());
        } else {
            data = data.replace("<!--TITLE-->", testBean.getHtmlTitle());
        }
        data = data.replace("<!--ANSWER-->", TextUtils.isEmpty(testBean.getRightAnswer()) ?
                "暂无答案" : testBean.getRightAnswer());

        data = data.replace("<!--FLAG-->", String.valueOf(testBean.getSubjectId() == 20));

        /**
         * 用户自己的答案
         */
        switch (testBean.getInternalType()) {
            // For type D the user answer is JSON with an aw array of objects that each hold aw,
            // and the parts are joined with "; ". Example: an array holding "3" and "5" gives "3;
            // 5". A parse error keeps whatever was joined so far, and the result is HTML-escaped.
            case "D":
                String ans = "";
                try {
                    JSONObject obj = new JSONObject(testBean.getUserAnswer());
                    JSONArray aws = obj.getJSONArray("aw");
                    for (int i = 0; i < aws.length(); i++) {
                        JSONObject subObj = aws.getJSONObject(i);
                        // No separator follows the last part.
                        if(i == aws.length() - 1){
                            ans += subObj.getString("aw");
                        }else{
                            ans += subObj.getString("aw") + ";" + " ";
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                data = data.replace("<!--MYANSWER-->", TextUtils.isEmpty(ans) ? "" : TextUtils.htmlEncode(ans));
                break;
            // C and E show the positive label only for "1"; any other value, including none, shows
            // the negative label.
            case "C":
                data = data.replace("<!--MYANSWER-->", "1".equals(testBean.getUserAnswer()) ? "正确" : "错误");
                break;
            case "E":
                data = data.replace("<!--MYANSWER-->", "1".equals(testBean.getUserAnswer()) ? "我答对了" : "我答错了");
                break;
            // Other types show the raw answer HTML-escaped, or nothing when it is empty.
            default:
                data = data.replace("<!--MYANSWER-->", TextUtils.isEmpty(testBean.getUserAnswer()) ? "" : TextUtils.htmlEncode(testBean.getUserAnswer()));
                break;
        }

        data = data.replace("<!--PARSE-->", TextUtils.isEmpty(testBean.getExplain()) ?
                "暂无解析" : testBean.getExplain());

        // Always the question's own tid, since there is no child case here.
        data = data.replace("<!--TID-->", String.valueOf(testBean.getTid()));

        // Math markup anywhere in the filled page selects MathJax; otherwise the stylesheet
        // depends on subject id.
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

        // Swallows long presses so the WebView's default long-press handling does not run.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // The bridge is registered before loading so the page's script can call onLoadFinished.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(this, "Android");
        mWebView.loadDataWithBaseURL("file:///android_asset/test_n.html", data, "text/html", "UTF-8", null);
    }


    /**
     * Called on a WebView thread. Posting moves the view changes to the handler's thread, and the
     * checks skip views that are already unbound.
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
            }
        });
    }

    /**
     * Baidu statistics pause and resume around the time this fragment is visible.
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
