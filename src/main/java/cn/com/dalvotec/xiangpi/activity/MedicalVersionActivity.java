/*
 * Shows one tab per subject passed in by the launching intent, and each tab hosts a list fragment
 * for that subject. initData reads the extras, including a parcelable subject list and a starting
 * index. It then attaches MyPagerAdapter and the tab strip and moves to that index. The adapter
 * reads subjectList and the integer fields when it creates pages, so they must be set first. Pause
 * and resume are reported to Baidu statistics.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.BaseSubjectBean;
import cn.com.dalvotec.xiangpi.fragment.MedicalVersionListFragment;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.PagerSlidingTabStrip;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

public class MedicalVersionActivity extends BaseActivity {

	@Bind(R.id.itvLeft)
	IconView itvLeft;

	@Bind(R.id.tvTitle)
	TextView tvTitle;

	@Bind(R.id.tabs)
	PagerSlidingTabStrip tabs;

	@Bind(R.id.pager)
	ViewPager pager;

	private List<BaseSubjectBean> subjectList = new ArrayList<BaseSubjectBean>();
	private int eduLevel;
	private int subjectId;
	private int isArtsMathNode;
	private int flag;

	private void initData() {
		Intent intent = getIntent();
		int position = intent.getIntExtra("index", 0);
		eduLevel = intent.getIntExtra("eduLevel", 0);
		subjectId = intent.getIntExtra("subjectId", 0);
		isArtsMathNode = intent.getIntExtra("isArtsMathNode", 0);
		flag = intent.getIntExtra("flag", 0);
		// This replaces the list created at the field declaration, so both the tab count and the
		// titles come from the intent.
		subjectList = intent.getParcelableArrayListExtra("subjectList");

		itvLeft.setVisibility(View.VISIBLE);
		tvTitle.setText("体检测试");

		pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
		tabs.setViewPager(pager);
		// The index is applied after the adapter and strip are attached. With index 2 and three
		// subjects, the third tab opens first.
		pager.setCurrentItem(position);

	}

	@OnClick(R.id.itvLeft)
	void left() {
		finish();
	}

	/**
	 * Maps each position to the subject at the same index in subjectList. That subject's name
	 * becomes the tab title, and its id becomes the fragment's subject argument, next to the
	 * shared eduLevel, isArtsMathNode and flag values.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {

		MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return subjectList.size();
		}

		@Override
		public Fragment getItem(int position) {
			MedicalVersionListFragment frag = new MedicalVersionListFragment();
			Bundle bl = new Bundle();
			bl.putInt("eduLevel", eduLevel);
			bl.putInt("subject", subjectList.get(position).getId());
			bl.putInt("isArtsMathNode", isArtsMathNode);
			bl.putInt("flag", flag);
			frag.setArguments(bl);
			return frag;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return subjectList.get(position).getName();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_analysis);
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
