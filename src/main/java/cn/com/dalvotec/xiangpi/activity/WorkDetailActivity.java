/*
 * Shows one homework test. The objectId extra is sent to ApiClient.getHomeWorkDetail on a worker
 * thread. The result is posted back through the handler to set the title and render the content in
 * a WebView. A missing or failed result only shows a server-busy toast.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.WorkTestListBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

public class WorkDetailActivity extends BaseActivity {

	private String objectId;

	@Bind(R.id.itvLeft)
	IconView itvLeft;
	@Bind(R.id.tvTitle)
	TextView tvTitle;
	@Bind(R.id.web_test)
	WebView mWebTest;

	private Handler handler = new Handler();

	/**
	 * Runs from onCreate after ButterKnife.bind, since it touches the bound itvLeft.
	 */
	private void initData() {

		objectId = getIntent().getStringExtra("objectId");
		itvLeft.setVisibility(View.VISIBLE);
		loadTestDetail();
	}

	private void showContent(String content) {

		// Loads the test_normal.html asset and replaces its <!--TITLE--> marker with the content
		// HTML before handing the page to the WebView as UTF-8 text.
		String html = CommonUtils.readAssetFile(this, "test_normal.html");
		html = html.replace("<!--TITLE-->", content);
		mWebTest.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
	}

	@OnClick(R.id.itvLeft)
	void itvLeftClicked() {
		finish();
	}

	private void loadTestDetail() {
		new Thread(new Runnable() {
			@Override
			public void run() {

				final WorkTestListBean result = ApiClient.getInstance().getHomeWorkDetail(objectId);

				// UI work must run on the main thread, so the result is handed to the handler
				// created there.
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (result == null || !result.isSuccess()) {
							Toast.makeText(WorkDetailActivity.this, "服务器繁忙，请稍后再试!",
									Toast.LENGTH_SHORT).show();
						} else {
							tvTitle.setText(result.getTestInfoBean().getTitle());
							showContent(result.getTestInfoBean().getContent());
						}
					}
				});
			}
		}).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_detail);

		ButterKnife.bind(this);

		initData();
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
