/*
 * Shows the medical check screen as two tabs of lists. onCreate sets the layout and binds the
 * views, then initData copies five integer extras from the launching intent and builds the pager.
 * Each tab's fragment gets those values plus its own position as arguments, so the fields must be
 * filled before the adapter creates any page. The left icon closes the screen.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.fragment.MedicalListFragment;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.PagerSlidingTabStrip;

/**
 * 体检中心
 */
public class MedicalListActivity extends BaseActivity {

	@Bind(R.id.itvLeft)
	IconView mItvLeft;
	@Bind(R.id.tvRight)
	IconView mTvRight;
	@Bind(R.id.tvTitle)
	TextView mTvTitle;
	@Bind(R.id.tabs)
	PagerSlidingTabStrip mTabs;
	@Bind(R.id.pager)
	ViewPager mPager;

	/**
	 * Each of these is read in initData, defaults to 0 when the extra is absent, and is passed on
	 * unchanged to every page fragment.
	 */
	private int eduLevel;
	private int subjectId;
	private int isArtsMathNode;
	private int flag;
	private int nodeId;

	private void initData() {
		Intent intent = getIntent();
		eduLevel = intent.getIntExtra("eduLevel", 0);
		subjectId = intent.getIntExtra("subjectId", 0);
		isArtsMathNode = intent.getIntExtra("isArtsMathNode", 0);
		flag = intent.getIntExtra("flag", 0);
		nodeId = intent.getIntExtra("nodeId", 0);
		mItvLeft.setVisibility(View.VISIBLE);

		mTvTitle.setText("体检中心");

		String[] splMenu = new String[] { "普通体检", "VIP深度体检" };
		// page equals the tab count, which is 2 here, so the offscreen limit keeps both pages
		// alive instead of recreating them on swipe.
		int page = splMenu.length;
		setupPager(splMenu, page);
	}

	private void setupPager(final String[] titles, int page) {
		mPager.setOffscreenPageLimit(page);
		mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return titles.length;
			}

			@Override
			public Fragment getItem(int position) {
				// A new fragment is built for each position, and tjType is that position: 0 for
				// the first tab, 1 for the second. subjectId is stored under the key subject.
				MedicalListFragment f = new MedicalListFragment();
				Bundle bl = new Bundle();
				bl.putInt("tjType", position);
				bl.putInt("eduLevel", eduLevel);
				bl.putInt("subject", subjectId);
				bl.putInt("isArtsMathNode", isArtsMathNode);
				bl.putInt("flag", flag);
				bl.putInt("nodeId", nodeId);
				f.setArguments(bl);
				return f;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return titles[position];
			}

		});
		// The strip takes its titles from the adapter, so it is attached only after setAdapter.
		mTabs.setViewPager(mPager);
	}

	@OnClick(R.id.itvLeft)
	void itvLeft() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_select_subject);
		// Binding must follow setContentView and come before initData, which uses the bound views.
		ButterKnife.bind(this);

		initData();
	}

}
