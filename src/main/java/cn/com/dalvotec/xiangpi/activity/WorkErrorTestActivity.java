/*
 * Pages through the analysed tests of one homework. loadErrorTests reads the intent extras, sets
 * up the title bar and fetches the test list on a worker thread. The list is posted back to the
 * main thread, where showPager gives each test its own TestVFragment page and keeps a counter such
 * as 03/12 in tvRight. The showExam flag, set once from the intent, decides which close icon
 * shows, what each page is told, and whether closing plays the close animation.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.BaseTestBean;
import cn.com.dalvotec.xiangpi.fragment.TestVFragment;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

import java.io.Serializable;
import java.util.List;

public class WorkErrorTestActivity extends BaseActivity {

	private boolean showExam;
	/**
	 * Zero-padded test count, built in showPager and reused on every page change.
	 */
	private String totalText;

	@Bind(R.id.itvLeft)
	IconView itvLeft;
	@Bind(R.id.itvRight)
	IconView itvRight;
	@Bind(R.id.tvTitle)
	TextView tvTitle;
	@Bind(R.id.tvRight)
	TextView tvRight;
	@Bind(R.id.pager)
	ViewPager mPager;

	private Handler handler = new Handler();

	private void loadErrorTests() {

		Intent intent = getIntent();
		final String objectId = intent.getStringExtra("objectId");
		final int orderId = intent.getIntExtra("orderId", 0);
		showExam = intent.getBooleanExtra("isShowExam", false);

		itvRight.setText(R.string.E62C);
		// Exam mode shows only the left icon and other modes show only the right one; the counter
		// shows only when orderId is 0, the default when the extra is absent.
		itvLeft.setVisibility(showExam ? View.VISIBLE : View.GONE);
		itvRight.setVisibility(showExam ? View.GONE : View.VISIBLE);
		tvRight.setVisibility(orderId != 0 ? View.GONE : View.VISIBLE);
		tvTitle.setText("试题解析");

		new Thread(new Runnable() {
			@Override
			public void run() {

				final List<BaseTestBean> tests = ApiClient.getInstance().getTestInfo(objectId, orderId);

				handler.post(new Runnable() {
					@Override
					public void run() {

						// A null list means the fetch failed, so the screen closes after the
						// toast.
						if (tests == null) {
							Toast.makeText(WorkErrorTestActivity.this,
									"服务器繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
							finish();
						} else {

							showPager(tests);
						}
					}
				});
			}
		}).start();
	}

	private void showPager(final List<BaseTestBean> tests) {

		// Pads counts under 10 to two digits: 7 tests give 07 and the counter starts at 01/07,
		// while 12 stays 12.
		totalText = tests.size() < 10 ? "0" + tests.size() : tests.size() + "";
		tvRight.setText(String.format("01/%s", totalText));

		mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return tests.size();
			}

			// The adapter asks for a page only when it holds no fragment for that position yet;
			// each page gets its test bean plus the isError and isShowExam flags.
			@Override
			public Fragment getItem(int position) {

				TestVFragment fragment = new TestVFragment();
				Bundle args = new Bundle();
				args.putSerializable("bean", (Serializable) tests.get(position));
				args.putBoolean("isError", true);
				args.putBoolean("isShowExam", showExam);
				fragment.setArguments(args);
				return fragment;
			}
		});

		mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {

				// Shows the one-based page number padded the same way, so position 4 of 7 reads
				// 05/07.
				tvRight.setText(String.format("%s/%s", mPager.getCurrentItem() + 1 < 10 ?
						"0" + (mPager.getCurrentItem() + 1) :
						(mPager.getCurrentItem() + 1) + "", totalText));

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@OnClick({R.id.itvLeft, R.id.itvRight})
	void itvLeftClicked() {

		finish();

		// Outside exam mode the exit plays activity_close with no enter animation; the back key
		// path in onKeyDown does the same.
		if (!showExam) {
			overridePendingTransition(0, R.anim.activity_close);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_error);

		ButterKnife.bind(this);

		loadErrorTests();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			if (!showExam) {
				overridePendingTransition(0, R.anim.activity_close);
			}
			// Returning true consumes the back key so the default handling does not finish the
			// activity again.
			return true;
		} else {

			return super.onKeyDown(keyCode, event);
		}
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
