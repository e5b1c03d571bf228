/*
 * Screen listing the schools for the education level and region ids passed in the intent, with the
 * current school id handed to SetSchoolAdapter. initView reads the extras, attaches the adapter
 * and starts loadSchools. loadSchools fetches the list on a worker thread and posts two runnables
 * in order: addSchools, then onSchoolsLoaded. onSchoolsLoaded refreshes the list and fades it in,
 * or shows the empty view, and hides the loading view in both cases.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.SetSchoolAdapter;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.ScoreSchoolListBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

public class SetSchoolActivity extends BaseActivity {

	@Bind(R.id.list) ListView mListView;
	@Bind(R.id.tvTitle) TextView tvTitle;
	@Bind(R.id.itvLeft) IconView itvLeft;
	@Bind(R.id.empty_view) View empty_view;
	@Bind(R.id.loading_view) View loading_view;
	/**
	 * Each id is 0 when its extra is missing, because initView uses 0 as the default.
	 */
	private int eduLevelId = 0;
	private int provinceId = 0;
	private int cityId = 0;
	private int countyId = 0;
	private int schoolId;
	private SetSchoolAdapter adapter;
	private Handler handler = new Handler();
	
	void initView() {
		tvTitle.setText(R.string.title_activity_set_school);
		itvLeft.setVisibility(View.VISIBLE);
		// Starts in the loading state. onSchoolsLoaded switches to the list or to the empty view.
		empty_view.setVisibility(View.GONE);
		loading_view.setVisibility(View.VISIBLE);
		Intent intent = getIntent();
		eduLevelId = intent.getIntExtra("eduLevel", 0);
		provinceId = intent.getIntExtra("province", 0);
		cityId = intent.getIntExtra("city", 0);
		countyId = intent.getIntExtra("county", 0);
		schoolId = intent.getIntExtra("school", 0);
		adapter = new SetSchoolAdapter(this, schoolId);
		mListView.setAdapter(adapter);
		loadSchools();
	}
	
	/**
	 * The loading view is hidden whichever way this goes.
	 */
	void onSchoolsLoaded(final boolean hasSchools) {
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				if (hasSchools) {
					// addSchools filled the adapter in an earlier post on the main thread, so the
					// list is told about the change here, on the main thread.
					adapter.notifyDataSetChanged();
					Animator inAnim = AnimatorInflater.loadAnimator(SetSchoolActivity.this, R.animator.fade_in);
					inAnim.setTarget(mListView);
					inAnim.start();
				} else {
					empty_view.setVisibility(View.VISIBLE);
				}
				loading_view.setVisibility(View.GONE);
			}
		});
	}
	
	void loadSchools() {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				final ScoreSchoolListBean schools = ApiClient.getInstance().getSchools(eduLevelId, provinceId, cityId, countyId);
				// A null result and an empty list are both treated as no schools.
				if (schools != null && schools.getSchoolList().size() > 0) {
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							adapter.addSchools(schools.getSchoolList());
						}
					});
					// handler runs posts in the order they were made, so addSchools fills the
					// adapter before this refresh runs.
					onSchoolsLoaded(true);
				} else {
					onSchoolsLoaded(false);
				}
			}
		}).start();
	}
	
	@OnClick(R.id.itvLeft)
	void itvLeftClicked() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_school);
		ButterKnife.bind(this);
		initView();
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
