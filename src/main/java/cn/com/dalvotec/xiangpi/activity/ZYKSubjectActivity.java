/*
 * Shows a titled screen whose tab strip switches a pager between three school-level pages.
 * onCreate sets the layout, binds views and then builds the tabs. setupPager hands the labels to
 * ZYKSubjectTabAdapter and links the strip to the pager.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.ZYKSubjectTabAdapter;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.PagerSlidingTabStrip;

import com.baidu.mobstat.StatService;

public class ZYKSubjectActivity extends FragmentActivity {
	@Bind(R.id.tabs)
	PagerSlidingTabStrip mTabs;
	@Bind(R.id.pager)
	ViewPager mPager;
	
	@Bind(R.id.itvLeft)
	IconView mItvLeft;
	@Bind(R.id.tvTitle)
	TextView mTvTitle;

	@OnClick(R.id.itvLeft)
	void itvBackClicked() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is shared by its name with the subject-choosing screen. It must contain the
		// tabs, pager, itvLeft and tvTitle ids, or binding fails.
		setContentView(R.layout.activity_choose_subject);
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {
		mItvLeft.setVisibility(View.VISIBLE);
		
		mTvTitle.setText("同步预习");
		// The labels are high school, junior high and primary. Their array length sets both the
		// tab count and the offscreen limit.
		String[] tabs = new String[] { "高中", "初中", "小学" };
		setupPager(tabs, tabs.length);
	}
	
	private void setupPager(String[] tabNames, int tabsCount) {
		ZYKSubjectTabAdapter adapter = new ZYKSubjectTabAdapter(
				getSupportFragmentManager(), tabNames);
		// With the limit equal to the tab count (3 here), every page stays alive next to the
		// current one, so switching tabs does not rebuild fragments.
		mPager.setOffscreenPageLimit(tabsCount);
		mPager.setAdapter(adapter);
		mTabs.setViewPager(mPager);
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
