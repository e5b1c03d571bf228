/*
 * Builds the about screen: the back arrow closes it, the title is set, and the app name and
 * installed version name are shown as a small HTML page in a WebView. The version is read from the
 * package manager when the screen opens, so it follows the installed package.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.BaseActivity;

/**
 * 关于: the app's name and version under the usual title bar.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        View itvLeft = findViewById(R.id.itvLeft);
        // Made visible here before its click handler is set to close the screen.
        itvLeft.setVisibility(View.VISIBLE);
        itvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tvTitle)).setText("关于");

        // Starts empty so a failed lookup still yields a page, reading "版本 " with no number after
        // it.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String html = "<h3>" + getString(R.string.app_name) + "</h3><p>版本 " + versionName + "</p>";
        ((WebView) findViewById(R.id.content)).loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
