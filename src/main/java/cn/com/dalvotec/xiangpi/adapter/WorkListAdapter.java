/*
 * Supplies the rows of a paged homework list and decides how each row looks and where a tap leads.
 * loadWorks fetches one page on a new thread and posts the result back through handler. There it
 * updates workList and page, the refresh layout's loading and has-more flags and the activity's
 * empty view, then notifies the list. getView reuses row views through a ViewHolder kept in the
 * view tag, and bindItem reads workList at the row position. workList changes only inside the
 * posted runnable, so it changes on the handler's thread and not on the fetching thread.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.PaperWorkActivity;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.activity.WorkListActivity;
import cn.com.dalvotec.xiangpi.activity.WorkReportActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.WorkInfoBean;
import cn.com.dalvotec.xiangpi.bean.WorkListBean;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkListAdapter extends BaseAdapter{
	private WorkListActivity activity;
	private List<WorkInfoBean> workList = new ArrayList<WorkInfoBean>();;
	/**
	 * Next page number to request, starting at 1. It advances only after a successful response, so
	 * a failed load retries the same page.
	 */
	private int page = 1;
	/**
	 * Incremented by each refresh. A response whose captured value no longer matches was requested
	 * before a later refresh and is discarded.
	 */
	private int loadGeneration;
	/**
	 * Created with the constructing thread's looper, so posted results run on that thread.
	 */
	private Handler handler = new Handler();
	private MyRefreshLayout refreshLayout;
	/**
	 * Row tips are picked by index in bindItem. Index 0 is for unfinished work whose progress is 0
	 * or 100, 1 for finished work not yet corrected, 2 for corrected work, and 3 for unfinished
	 * work past its deadline.
	 */
	private final static String[] tips = {
		"马上去完成作业吧。", 
		"已上传纸质作业。", 
		"作业全部批改完成，点击查看详情。",
		"学生未完成作业。"
	};
	
	public WorkListAdapter(WorkListActivity activity, MyRefreshLayout refreshLayout) {
		this.activity = activity;
		this.refreshLayout = refreshLayout;
	}
	
    public WorkInfoBean getWorkInfo(int position) {
		return workList.get(position);
	}
    
    /**
     * A refresh restarts at page 1 and starts a new generation; otherwise the current page is
     * fetched. Page and generation are copied into finals before the thread starts, so the
     * response is judged against the values in force when it was requested. Each request asks for
     * 10 items.
     */
    public void loadWorks(boolean refresh, final String keyword, final int status) {
    	if(refresh) {
    		this.page = 1;
    		loadGeneration++;
    	} 
    	final int requestPage = page;
    	final int requestGeneration = loadGeneration;
    	new Thread(new Runnable() {
			@Override
			public void run() {
				final WorkListBean bean = ApiClient.getInstance().getHomeWorks(requestPage, 10, keyword, status);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A response from before the latest refresh is dropped.
						if(requestGeneration != loadGeneration) {
							refreshLayout.setLoading(false);
							return;
						}
						// Tests the page field, which is still 1 after a refresh because it only
						// advances below. The first page replaces the list, and later pages append
						// to it.
						if(page == 1) {
							workList.clear();
							refreshLayout.setRefreshing(false);
						} else {
							refreshLayout.setLoading(false);
						}
						if(bean != null && bean.isSuccess()) {
							page++;
							List<WorkInfoBean> list = bean.getList();
							// Example: with 23 items, successive pages return 10, 10 and 3. The 3
							// are appended, and has-more ends false because 3 < 10. A later empty
							// page leaves workList as it is.
							if(list != null && list.size() > 0) {
								workList.addAll(list);
								refreshLayout.setHasMoreData(true);
								activity.setEmptyVisible(false);
							} else if(workList == null || workList.size() == 0){
								activity.setEmptyVisible(true);
							}
							// A short page, including a null list, means there are no further
							// pages. This overrides the true set just above.
							if(list == null || list.size() < 10) {
								refreshLayout.setHasMoreData(false);
							}
						} else if(workList == null || workList.size() == 0) {
                            activity.setEmptyVisible(true);
                        }
						notifyDataSetChanged();
					}
				});
			}
		}).start();
    }

	@Override
	public int getCount() {
		return workList.size();
	}

	@Override
	public Object getItem(int position) {
		return getWorkInfo(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A non-null convertView is a recycled row, and its holder is reused from the tag, so
		// bindItem has to reset every view state it touches.
		if(convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.home_work_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.bindItem(position);
		return convertView;
	}

	class ViewHolder {
		@Bind(R.id.title)
		TextView mTitle;
		@Bind(R.id.img_overdue)
		ImageView mImgOverdue;
		@Bind(R.id.createTime)
		TextView mCreateTime;
		@Bind(R.id.unfinished)
		TextView mUnfinished;
		@Bind(R.id.finish)
		TextView mFinish;
		@Bind(R.id.correcting)
		TextView mCorrecting;
		@Bind(R.id.tv_go_test)
		TextView mTvGoTest;
		@Bind(R.id.tv_yes)
		TextView mTvYes;
		@Bind(R.id.yesLayout)
		LinearLayout mYesLayout;
		@Bind(R.id.tv_tip)
		TextView mTvTip;
		@Bind(R.id.tv_tip_time)
		TextView mTvTipTime;
		@Bind(R.id.layout)
		LinearLayout layout;
		
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
		
		/**
		 * Every path sets each visibility, background, text color and the tip text, because a
		 * recycled row may have shown a different item before.
		 */
		public void bindItem(final int position) {
			final WorkInfoBean info = workList.get(position);
			mTitle.setText(info.getTitle());
			mCreateTime.setText(info.getCreateTime());
			mTvTipTime.setText(info.getEndTimeStr());
			// The trailing %% prints a literal percent sign, so a true progress of 85 shows as
			// 85%.
			mTvYes.setText(String.format("%s%%", info.getTrueProgress()));
			if(info.isIsExpired()) {
				mImgOverdue.setVisibility(View.VISIBLE);
				mTvTip.setText(info.isIsFinish() ? tips[2] : tips[3]);
			} else {
				mImgOverdue.setVisibility(View.GONE);
			}
			if(info.isIsFinish()) {
				mYesLayout.setVisibility(info.getHomeworkType() == 3 ? View.GONE : View.VISIBLE);
				mTvGoTest.setVisibility(View.GONE);
			} else {
				mYesLayout.setVisibility(View.GONE);
				mTvGoTest.setVisibility(View.VISIBLE);
				// Progress of 0 or 100 shows tips[0]. Any other value, say 40, shows the progress
				// text ending in 40%.
				if(info.getFinishProgress() == 0 || info.getFinishProgress() == 100) {
					mTvTip.setText(tips[0]);
				} else {
					StringBuilder sb = new StringBuilder();
					sb.append("完成进度: ").append(info.getFinishProgress()).append("%");
					mTvTip.setText(sb.toString());
				}
			}
			// Runs after the expiry and progress checks, so a tip text set here is what the row
			// finally shows; unfinished work that has not expired keeps its progress tip.
			if(info.isIsCorrect()) {
				mUnfinished.setBackgroundResource(R.drawable.bg_btn_white);
				mFinish.setBackgroundResource(R.drawable.bg_btn_white);
				mCorrecting.setBackgroundResource(R.drawable.bg_btn_green);
				mUnfinished.setTextColor(ContextCompat.getColor(activity, R.color.grayDc));
				mFinish.setTextColor(ContextCompat.getColor(activity, R.color.grayDc));
				mCorrecting.setTextColor(ContextCompat.getColor(activity, R.color.green));
				mTvTip.setText(tips[2]);
			} else if(info.isIsFinish()) {
				mUnfinished.setBackgroundResource(R.drawable.bg_btn_white);
				mFinish.setBackgroundResource(R.drawable.bg_btn_green);
				mCorrecting.setBackgroundResource(R.drawable.bg_btn_white);
				mUnfinished.setTextColor(ContextCompat.getColor(activity, R.color.grayDc));
				mFinish.setTextColor(ContextCompat.getColor(activity, R.color.green));
				mCorrecting.setTextColor(ContextCompat.getColor(activity, R.color.grayDc));
				mTvTip.setText(tips[1]);
			} else {
				mUnfinished.setBackgroundResource(R.drawable.bg_btn_green);
				mFinish.setBackgroundResource(R.drawable.bg_btn_white);
				mCorrecting.setBackgroundResource(R.drawable.bg_btn_white);
				mUnfinished.setTextColor(ContextCompat.getColor(activity, R.color.green));
				mFinish.setTextColor(ContextCompat.getColor(activity, R.color.grayDc));
				mCorrecting.setTextColor(ContextCompat.getColor(activity, R.color.grayDc));
				if(info.isIsExpired()) {
					mTvTip.setText(tips[3]);
				}
			}
			// A new listener is set on every bind, so a tap uses this row's current info rather
			// than an item bound earlier to the recycled view.
			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Type 2 opens the report once finished and the test screen otherwise. Type 3
					// opens the paper work screen, and any other type does nothing on a tap.
					switch(info.getHomeworkType()) {
					case 2:
						if(info.isIsFinish()) {
							Intent intent = new Intent(activity, WorkReportActivity.class);
							intent.putExtra("objectId", info.getId());
							activity.startActivity(intent);
						} else {
							Intent intent = new Intent(activity, TestActivity.class);
							intent.putExtra("title", info.getTitle());
							intent.putExtra("objectId", info.getId());
							intent.putExtra("type", 4);
							// In this branch isFinish is always false, since finished work went to
							// the report screen.
							intent.putExtra("isFinish", info.isIsFinish());
							activity.startActivity(intent);	
						}
						break;
					case 3:
						Intent intent = new Intent(activity, PaperWorkActivity.class);
						intent.putExtra("objectId", info.getId());
						activity.startActivity(intent);
						break;
					}
				}
			});
		}
	}
}
