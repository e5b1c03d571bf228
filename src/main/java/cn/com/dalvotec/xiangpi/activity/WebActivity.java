/*
 * Hosts a WebView that keeps links inside it and walks back through its history before the
 * activity closes. onCreate reads the nav-bar flag and the title, wires the back icon, installs
 * the client and then loads the URL. The back icon and the back key follow the same rule.
 * onPageFinished fills the header only when no title was given.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.app.IActionConstants;

/**
 * Shows the web page IActionConstants.PARAM_URL under the title PARAM_TITLE, or under the page's
 * own title once it has loaded when no title is given. The back icon and title are hidden when
 * PARAM_SHOW_NAV_BAR is false.
 */
public class WebActivity extends BaseActivity {
    /**
     * Assigned in onCreate; the back icon and onKeyDown read it, and both can only run after
     * onCreate has finished.
     */
    private WebView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Intent intent = getIntent();
        // Defaults to true, so a caller that sends no flag gets the back icon and the title.
        boolean showNavBar = intent.getBooleanExtra(IActionConstants.PARAM_SHOW_NAV_BAR, true);
        final String title = intent.getStringExtra(IActionConstants.PARAM_TITLE);

        View itvLeft = findViewById(R.id.itvLeft);
        final TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        itvLeft.setVisibility(showNavBar ? View.VISIBLE : View.GONE);
        tvTitle.setVisibility(showNavBar ? View.VISIBLE : View.GONE);
        tvTitle.setText(title);
        itvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content.canGoBack()) {
                    content.goBack();
                } else {
                    finish();
                }
            }
        });

        content = (WebView) findViewById(R.id.content);
        content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (title == null) {
                    tvTitle.setText(view.getTitle());
                }
            }
        });
        content.getSettings().setJavaScriptEnabled(true);
        content.getSettings().setDomStorageEnabled(true);
        content.loadUrl(intent.getStringExtra(IActionConstants.PARAM_URL));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first; only on the first page does it fall through
        // and close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && content.canGoBack()) {
            content.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
