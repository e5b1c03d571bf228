/*
 * Shows the report for one homework, chosen by the objectId extra. A loading panel stays up while
 * a worker thread fetches the report. Results are then posted to the main-thread handler, which
 * fills the arc progress, average and rank, right and wrong counts, a grid of numbered answer
 * cells and an optional teacher comment. A Timer task animates the arc toward the user's own
 * percentage. Grid cells and the error-parse button open WorkErrorTestActivity for the same
 * objectId, and onDestroy stops pending posts and the timer so a late response cannot touch the
 * views.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.event.EmptyMarkerG;
import cn.com.dalvotec.xiangpi.event.EmptyMarkerH;
import cn.com.dalvotec.xiangpi.bean.TestIdBean;
import cn.com.dalvotec.xiangpi.bean.WorkResponseBean;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.WrapHeightGridView;

import com.baidu.mobstat.StatService;
import com.github.lzyzsd.circleprogress.ArcProgress;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WorkReportActivity extends BaseActivity {

	@Bind(R.id.itvLeft) IconView itvLeft;
	@Bind(R.id.tvTitle) TextView tvTitle;
	@Bind(R.id.arc_progress) ArcProgress mArcProgress;
	@Bind(R.id.tv_time) TextView mTvTime;
	@Bind(R.id.tv_num) TextView mTvNum;
	@Bind(R.id.tv_average) TextView mTvAverage;
	@Bind(R.id.gridView) WrapHeightGridView mGridView;
	@Bind(R.id.tv_ok_num) TextView mTvOkNum;
	@Bind(R.id.tv_nok_num) TextView mTvNokNum;
	@Bind(R.id.tv_all_num) TextView mTvAllNum;
	@Bind(R.id.contentLayout) LinearLayout contentLayout;
	@Bind(R.id.loadingLayout) LinearLayout mLoadingLayout;
	@Bind(R.id.errorParseLayout) RelativeLayout parseLayout;
	@Bind(R.id.timeLayout) LinearLayout timeLayout;
	@Bind(R.id.tv_teacher) TextView tvTeacher;
	@Bind(R.id.commentLayout) LinearLayout commentLayout;
	@Bind(R.id.tv_comment) TextView tvComment;
	
	/**
	 * Read from the intent in initView; it is then used for the fetch and for both
	 * WorkErrorTestActivity launches.
	 */
	private String objectId;
	private Handler handler = new Handler();
	private Timer timer = new Timer();
	/**
	 * Set only in onDestroy. The posted report runnable checks it because the worker thread can
	 * finish after the activity is gone.
	 */
	private boolean destroyed;
	/**
	 * Written on the main thread in bindReport and read on each progress tick. It stays 0 until a
	 * report arrives, so ticks do nothing before then.
	 */
	private int targetProgress; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homework_report);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		itvLeft.setVisibility(View.VISIBLE);
		tvTitle.setText("作业报告");
		// INVISIBLE keeps the content's layout space while hiding it. The content is shown only at
		// the end of a successful bind.
		contentLayout.setVisibility(View.INVISIBLE);
		Intent intent = getIntent();
		String time = intent.getStringExtra("time");
		objectId = intent.getStringExtra("objectId");
		// A missing or empty time extra hides the whole time row instead of showing blank text.
		if (TextUtils.isEmpty(time)) {
			timeLayout.setVisibility(View.GONE);
		}else{
			timeLayout.setVisibility(View.VISIBLE);
			mTvTime.setText(time);
		}
		loadData();
	}
	
	/**
	 * If the response is null or not successful, nothing else happens, so the loading panel stays
	 * visible and the content stays hidden.
	 */
	private void loadData() {
		showLoading();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// Called on the worker thread, so the main thread is not blocked while the report
				// is fetched.
				WorkResponseBean response = ApiClient.getInstance().getHomeWorkReport(objectId);
				if (response != null && response.isSuccess()) {
					bindReport(response);
					// bindReport only queues work on the handler, so these two events are posted
					// before the views are actually filled.
					EventBus.getDefault().post(new EmptyMarkerG());
					EventBus.getDefault().post(new EmptyMarkerH());
				}
			}
		}).start();
		
	}

	private void bindReport(final WorkResponseBean response) {
		// The handler is created during construction on the main thread, so this runnable runs on
		// the main thread where views may be changed.
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				if (destroyed) {
					return;
				}
				WorkResponseBean.CEntity c = response.getC();
				// A successful response with no C entity shows a toast and closes the screen.
				if (c == null) {
					Toast.makeText(WorkReportActivity.this, "服务器繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
					finish();
				}else{
					// The cast truncates, so a percentage of 87.6 becomes 87.
					targetProgress = (int) c.getMyPro();
					// The first tick comes after 500 ms and then one every 10 ms. Reaching 87 from
					// 0 takes 87 ticks, about 0.87 s after the delay.
					timer.schedule(progressTask, 500, 10);
					// The average is truncated and followed by a percent sign, so 72.9 shows as
					// "72%".
					mTvAverage.setText(String.format("%s%%", (int)c.getAvgPro()));
					mTvNum.setText(String.valueOf(c.getPostRank()));
					final List<TestIdBean> testIdList = response.getTestIdList();
					int okNum = 0;
					int nokNum = 0;
					// Any isRight value other than 1 counts as wrong, so okNum + nokNum always
					// equals the list size.
					for (TestIdBean bean : testIdList) {
						if (bean.getIsRight() == 1) {
							okNum++;
						}else{
							nokNum++;
						}
					}
					mTvOkNum.setText(String.format("%s道题", okNum));
					mTvNokNum.setText(String.format("%s道题", nokNum));
					mTvAllNum.setText(String.format("%s题", testIdList.size()));
					// With no wrong answers there is nothing to analyse, so the error-parse panel
					// is hidden.
					if (nokNum == 0) {
						parseLayout.setVisibility(View.GONE);
					}
					mGridView.setAdapter(new BaseAdapter() {
						
						private TestIdBean getTestId(int position) {
							return testIdList.get(position);
						}
						
						@Override
						public View getView(final int position, View convertView, ViewGroup parent) {
							// Recycled cells reuse their cached holder, so findViewById runs only
							// when a cell is first inflated.
							ViewHolder holder = null;
							if (convertView == null) {
								convertView = LayoutInflater.from(WorkReportActivity.this).inflate(R.layout.test_answer, null);
								holder = new ViewHolder();
								holder.tvIndex = (TextView)convertView.findViewById(R.id.tv);
								holder.answerLayout = (RelativeLayout) convertView.findViewById(R.id.answerLayout);
								convertView.setTag(holder);
							}else{
								holder = (ViewHolder) convertView.getTag();
							}
							// Cells are numbered from 1, so position 0 shows "1".
							holder.tvIndex.setText(String.valueOf(position+1));
							if (testIdList.get(position).getIsRight() == 1) {
								holder.tvIndex.setBackgroundResource(R.drawable.bg_circle_green);
							}else{
								holder.tvIndex.setBackgroundResource(R.drawable.bg_circle_red);
							}
							// The listener is replaced on every bind so that a recycled cell opens
							// its current position. orderId is 1-based, so the third cell sends 3
							// with isShowExam false.
							holder.answerLayout.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Intent intent =  new Intent(WorkReportActivity.this, WorkErrorTestActivity.class);
									intent.putExtra("objectId", objectId);
									intent.putExtra("orderId", position+1);
									intent.putExtra("isShowExam", false);
									WorkReportActivity.this.startActivity(intent);
									WorkReportActivity.this.overridePendingTransition(R.anim.activity_open,  0);
								}
							});
							return convertView;
						}
						
						@Override
						public long getItemId(int position) {
							return 0;
						}
						
						@Override
						public Object getItem(int position) {
							return getTestId(position);
						}
						
						@Override
						public int getCount() {
							return testIdList.size();
						}
					});
					
					if(TextUtils.isEmpty(response.getComment())){
						commentLayout.setVisibility(View.GONE);
					}else{
						commentLayout.setVisibility(View.VISIBLE);
						tvTeacher.setText(String.format("%s的评语：", response.getTeacher()));
						tvComment.setText(response.getComment());
					}
					
					// The loading panel is hidden only after every field is filled, so a partially
					// filled report is never shown.
					hideLoading();
					contentLayout.setVisibility(View.VISIBLE);
				}
			}
		});
		
	}

	/**
	 * Caches a cell's number text and tap area on the cell view through setTag.
	 */
	public class ViewHolder{
		TextView tvIndex;
		RelativeLayout answerLayout;
	}
	
	// Raises the arc progress by one step per tick until it reaches targetProgress.
	TimerTask progressTask = new TimerTask() {
		
		@Override
		public void run() {
			// Ticks arrive on the Timer thread, so each step hops to the UI thread before touching
			// the view. Once the target is reached, the task keeps firing but changes nothing.
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if(mArcProgress.getProgress() < targetProgress){
						mArcProgress.setProgress(mArcProgress.getProgress() + 1);
					}
					
				}
			});
		}
	};	
	
	public void showLoading() {
		mLoadingLayout.setVisibility(View.VISIBLE);
	}

	public void hideLoading() {
		mLoadingLayout.setVisibility(View.GONE);
	}
	
	@OnClick (R.id.itvLeft) void itvLeft(){
		finish();
	}
	
	/**
	 * Unlike a grid cell, this opens the error view with orderId 0 and isShowExam true.
	 */
	@OnClick (R.id.error_parse) void error_parse(){
		Intent intent =  new Intent(WorkReportActivity.this, WorkErrorTestActivity.class);
		intent.putExtra("objectId", objectId);
		intent.putExtra("orderId", 0);
		intent.putExtra("isShowExam", true);
		WorkReportActivity.this.startActivity(intent);
	}
	
	/**
	 * StatService.onResume here and onPause below are called as a pair for each visible period.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// The flag is set first so that a runnable that escapes the removal still returns early.
		// Cancelling the timer stops the progress ticks.
		destroyed = true;
		handler.removeCallbacksAndMessages(null);
		timer.cancel();
		super.onDestroy();
	}

	
	
	
}
