/*
 * Shows a web page passed by Intent in a WebView and lets the page call back into the app.
 * initWebView keeps links to the starting host inside the view and hands other links to outside
 * apps, enables JavaScript, and registers this activity under the name "Android" so the page can
 * call its @JavascriptInterface methods. The back icon and the Back key both step back through the
 * page history before closing the screen.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

public class SpecialWebViewActivity extends BaseActivity {

    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.content)
    WebView mContent;
    private Handler handler = new Handler();

    @SuppressWarnings("deprecation")
    private void initWebView() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        // Only the host of the starting url decides what stays inside; with no url the host is
        // null and every clicked link is sent outside.
        final String host = url == null ? null : Uri.parse(url).getHost();
        mContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Hosts compare case-insensitively, so a link to the same host in different letter
                // case still loads here; returning true below means the WebView never navigates by
                // itself, only through this loadUrl.
                if (host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // no app can open this link
                    }
                }
                return true;
            }
        });
        mContent.getSettings().setDomStorageEnabled(true);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mContent.getSettings().setAppCachePath(appCachePath);
        mContent.getSettings().setAllowFileAccess(true);
        mContent.getSettings().setAppCacheEnabled(true);
        mContent.getSettings().setJavaScriptEnabled(true);
        // Only methods marked @JavascriptInterface, getTestByPoint and getUserId, are reachable
        // from the page through this name.
        mContent.addJavascriptInterface(this, "Android");
        mContent.loadUrl(url);
    }

    @OnClick(R.id.itvLeft)
    void back() {
        if (mContent.canGoBack()) {
            mContent.goBack();
        } else {
            finish();
        }
    }

    @JavascriptInterface
    public void getTestByPoint(final int pointId,final int kdId,final int subjectId) {
        // The page calls this off the UI thread, so TestActivity is started from a runnable posted
        // to the main-thread handler; type 9 and the fixed title are passed along with the three
        // ids.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SpecialWebViewActivity.this, TestActivity.class);
                intent.putExtra("type", 9);
                intent.putExtra("pointId", pointId);
                intent.putExtra("kdId", kdId);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("title","专题练习");
                startActivity(intent);
            }
        });
    }

    @Override
    @JavascriptInterface
    public int getUserId() {
        return AppPrefs.getInstance().getUserId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_about layout, which therefore has to contain the three bound views.
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        initWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mContent.canGoBack()) {
            mContent.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
}
