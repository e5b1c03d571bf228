/*
 * Lists the newest tests, filtered by grade and subject, with pull-to-refresh and load-more.
 * initView picks the starting grade, builds the adapter, fills both spinners and starts the first
 * load. Every refresh, load-more and spinner choice calls adapter.loadTests with the shared
 * gradeId, gradeCode and subjectIndex, so those three fields are the filter state. A choice in
 * either spinner rereads the other spinner's position, updates the title and starts a refresh.
 * Pause and resume are reported to Baidu statistics.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.DropDownAdapter;
import cn.com.dalvotec.xiangpi.adapter.SubjectDropDownAdapter;
import cn.com.dalvotec.xiangpi.adapter.NewTestAdapter;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;
import cn.com.dalvotec.xiangpi.view.Spinner;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

public class NewTestActivity extends BaseActivity {

	@Bind(R.id.itvLeft)
	IconView mLeft;
	@Bind(R.id.tvTitle)
	TextView mTitle;

	@Bind(R.id.emptyLayout)
	LinearLayout emptyLayout;

	@Bind(R.id.srLayout)
	MyRefreshLayout mRefreshLayout;

	@Bind(R.id.listView)
	ListView mListView;

	@Bind(R.id.spinner_subject)
	Spinner mSpinnerSubject;
	@Bind(R.id.spinner_level)
	Spinner mSpinnerLevel;

	NewTestAdapter adapter;
	Handler handler = new Handler();
	private SwipeRefreshLayout.OnRefreshListener refreshListener;

	private ArrayAdapter<String> subjectAdapter;

	private List<String> subjectNames = new ArrayList<String>();
	private List<String> levelNames = new ArrayList<String>();

	/**
	 * gradeId comes from CommonUtils.getStageFromGrade and gradeCode is a grade code such as G3.
	 * subjectIndex is a position in subjectNames, where 0 is all subjects.
	 */
	private int gradeId;
	private String gradeCode;
	private int subjectIndex = 0;

	private ArrayAdapter<String> levelAdapter;

	private void initView() {
		// When AppConfig.pendingUpdate is set, the saved preferences are used: gradeId falls back
		// to 1 when the stored level is -1, and gradeCode falls back to G3 when the stored grade
		// string is empty. Otherwise the defaults 1 and G3 are used directly.
		if (AppConfig.pendingUpdate) {
			gradeId = (AppPrefs.getInstance().getEduLevel() == -1 ? 1
					: AppPrefs.getInstance().getEduLevel());
			gradeCode = ((TextUtils.isEmpty(AppPrefs.getInstance()
					.getGradeStr())) ? "G3" : AppPrefs.getInstance()
					.getGradeStr());
		} else {
			gradeId = 1;
			gradeCode = "G3";
		}
		mLeft.setVisibility(View.VISIBLE);
		updateTitle();
		adapter = new NewTestAdapter(this, mRefreshLayout);

		mRefreshLayout.setColorSchemeResources(R.color.green);
		mRefreshLayout.setHasMoreData(false);
		refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The refresh listener passes true and the load listener passes false. Both pass
				// the filter fields as they are at the moment of the call.
				adapter.loadTests(true, gradeId, gradeCode, subjectIndex);
			}
		};
		// 加载科目
		initSubjectSpinner();
		// 加载年级
		initLevelSpinner();
		// Selections are applied only after both adapters exist, since there must be items to
		// select. The level position is derived from gradeCode through CommonUtils.getGradeIndex.
		mSpinnerSubject.setSelection(subjectIndex);
		mSpinnerLevel.setSelection(CommonUtils.getGradeIndex(gradeCode));

		mRefreshLayout.setOnRefreshListener(refreshListener);

		mRefreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				adapter.loadTests(false, gradeId, gradeCode, subjectIndex);
			}
		});

		mListView.setAdapter(adapter);

		// Posting delays showing the spinner until the layout is attached. Showing it does not
		// call the listener, so the first load is started by the explicit onRefresh call below.
		mRefreshLayout.post(new Runnable() {
			@Override
			public void run() {
				mRefreshLayout.setRefreshing(true);
			}
		});

		if (null != refreshListener)
			refreshListener.onRefresh();
	}

	private void updateTitle() {
		// Callers set gradeCode and subjectIndex before calling this, because the title is rebuilt
		// from those fields each time.
		String title = CommonUtils.getGradeName(gradeCode) + " & "
				+ CommonUtils.getSubjectName(subjectIndex) + "最新试题";
		mTitle.setText(title);
	}

	public void initSubjectSpinner() {
		// The list order fixes each subject's index, from 0 for all subjects up to 9 for biology.
		// That index goes straight to loadTests and getSubjectName.
		subjectNames.add("所有科目");
		subjectNames.add("语文");
		subjectNames.add("数学");
		subjectNames.add("英语");
		subjectNames.add("物理");
		subjectNames.add("化学");
		subjectNames.add("地理");
		subjectNames.add("历史");
		subjectNames.add("政治");
		subjectNames.add("生物");

		subjectAdapter = new SubjectDropDownAdapter(this, R.layout.row_spn,
				subjectNames);
		subjectAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);
		mSpinnerSubject.setAdapter(subjectAdapter);
		mSpinnerSubject
				.setOnItemClickListener(new Spinner.SpinnerItemClickListener() {
					@Override
					public boolean onItemClick(Spinner spinner, View view, int position,
							long id) {
						// The grade is reread from the level spinner rather than kept from before,
						// so both filters match what the spinners currently show.
						subjectIndex = position;
						gradeCode = CommonUtils.getGradeCode(mSpinnerLevel
								.getSelectedItemPosition());
						gradeId = CommonUtils.getStageFromGrade(mSpinnerLevel
								.getSelectedItemPosition());

						updateTitle();

						mRefreshLayout.post(new Runnable() {
							@Override
							public void run() {
								mRefreshLayout.setRefreshing(true);
							}
						});

						if (null != refreshListener)
							refreshListener.onRefresh();
						return true;
					}
				});
		
	}

	public void selectSubject(int index) {
		mSpinnerSubject.reset();
		mSpinnerSubject.setSelection(index);
	}

	public void setEmptyVisible(boolean b) {
		emptyLayout.setVisibility(b ? View.VISIBLE : View.GONE);
	}

	/* 初始化年级spinner */
	public void initLevelSpinner() {
		// The list order fixes the position given to getGradeCode and getStageFromGrade: 0 is the
		// third senior year and 5 is grade seven. getGradeIndex must map gradeCode back into this
		// range.
		levelNames.add("高三");
		levelNames.add("高二");
		levelNames.add("高一");
		levelNames.add("九年级");
		levelNames.add("八年级");
		levelNames.add("七年级");
		// Unlike the subject spinner, this one sets no separate drop-down row layout.
		levelAdapter = new DropDownAdapter(this, R.layout.row_spn, levelNames);
		mSpinnerLevel.setAdapter(levelAdapter);
		mSpinnerLevel
				.setOnItemClickListener(new Spinner.SpinnerItemClickListener() {
					@Override
					public boolean onItemClick(Spinner spinner, View view, int position,
							long id) {
						// Mirrors the subject listener: the subject is reread from its spinner,
						// and the grade comes from the chosen position.
						subjectIndex = mSpinnerSubject.getSelectedItemPosition();
						gradeCode = CommonUtils.getGradeCode(position);
						gradeId = CommonUtils.getStageFromGrade(position);

						updateTitle();

						mRefreshLayout.post(new Runnable() {
							@Override
							public void run() {
								mRefreshLayout.setRefreshing(true);
							}
						});

						if (null != refreshListener)
							refreshListener.onRefresh();
						return true;
					}
				});
	}

	public void selectLevel(int index) {
		mSpinnerLevel.reset();
		mSpinnerLevel.setSelection(index);
	}

	@OnClick(R.id.itvLeft)
	void itvLeft() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_new_test_list);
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
