/*
 * Pages a list of tests from ApiClient.getNewPaper ten at a time and drives a MyRefreshLayout's
 * pull-refresh and load-more indicators. loadTests fetches on a new thread and posts the result to
 * a Handler. There a generation counter drops answers from before the latest refresh. The page
 * counter advances only on success, so a failed load-more retries the same page. Each row shows a
 * two-digit number, a title and a time, and opens TestActivity for that test.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.NewTestActivity;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.NewTestBean;
import cn.com.dalvotec.xiangpi.bean.NewTestListBean;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewTestAdapter extends BaseAdapter {
	private NewTestActivity activity;
	private List<NewTestBean> tests = new ArrayList<NewTestBean>();
	private MyRefreshLayout refreshLayout;
	/**
	 * Next page to request. It is reset to 1 on a refresh and set to requestPage + 1 after a
	 * successful response.
	 */
	private int page = 1;
	private Handler handler = new Handler();
	private int eduLevel;
	/**
	 * Incremented by each clearing load. Responses carry the value they started with and are
	 * dropped if it has changed.
	 */
	private int loadGeneration;

	public NewTestAdapter(NewTestActivity activity, MyRefreshLayout refreshLayout) {
		this.activity = activity;
		this.refreshLayout = refreshLayout;
	}

	public NewTestBean getTest(int index) {
		return tests.get(index);
	}

	public void loadTests(boolean isClear, final int eduLevel, final String keyword, final int subjectId) {
		this.eduLevel = eduLevel;
		if (isClear) {
			page = 1;
			loadGeneration++;
		}
		// Page and generation are captured now, since the fields may change before the background
		// call returns.
		final int requestPage = page;
		final int requestGeneration = loadGeneration;
		new Thread(new Runnable() {
			@Override
			public void run() {
				final NewTestListBean bean = ApiClient.getInstance().getNewPaper(requestPage, 10, eduLevel, keyword, subjectId);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A response from before the latest refresh is dropped. Page 1 clears the
						// old rows and ends the pull refresh, and later pages end the load-more
						// indicator.
						if (requestGeneration != loadGeneration) {
							if (requestPage != 1) {
								refreshLayout.setLoading(false);
							}
							return;
						}
						if (requestPage == 1) {
							tests.clear();
							refreshLayout.setRefreshing(false);
						} else {
							refreshLayout.setLoading(false);
						}
						if (bean != null && bean.isSuccess()) {
							// Example: a successful page 2 makes the next request page 3.
							page = requestPage + 1;
							List<NewTestBean> listBeans = bean.getNewTestBeanList();
							if (listBeans != null && listBeans.size() > 0) {
								tests.addAll(listBeans);
								refreshLayout.setHasMoreData(true);
								activity.setEmptyVisible(false);
							} else {
								activity.setEmptyVisible(tests.isEmpty());
							}
							// Fewer than 10 items, or a null list, marks the last page and turns
							// load-more off. Exactly 10 leaves it on, so one more request may come
							// back empty.
							if (listBeans != null) {
								if (listBeans.size() < 10) {
									refreshLayout.setHasMoreData(false);
								}
							} else {
								refreshLayout.setHasMoreData(false);
							}
						} else {
							if (bean != null) {
								Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(activity, "服务器繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
							}
							// A failed page 1 has already cleared the list, while a failed later
							// page keeps earlier rows. The empty view shows only when no rows
							// remain.
							activity.setEmptyVisible(tests.isEmpty());
						}
						notifyDataSetChanged();
					}
				});
			}
		}).start();
	}

	@Override
	public int getCount() {
		return tests.size();
	}

	@Override
	public Object getItem(int position) {
		return getTest(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.new_test_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.bindItem(position);
		return convertView;
	}

	class ViewHolder {
		@Bind(R.id.tv_num)
		TextView mTvNum;
		@Bind(R.id.tv_content)
		TextView mTvContent;
		@Bind(R.id.tv_time)
		TextView mTvTime;
		@Bind(R.id.new_test_layout)
		LinearLayout mNewTestLayout;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		public void bindItem(int position) {
			// Numbers are 1-based and padded to two digits: position 0 shows 01 and position 9
			// shows 10.
			String index = position + 1 >= 10 ? ((position + 1) + "") : ("0" + (position + 1));
			mTvNum.setText(index);
			final NewTestBean item = getTest(position);
			mTvContent.setText(item.getTitle());
			mTvTime.setText(item.getModifyTimeStr());
			mNewTestLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, TestActivity.class);
					// Passes type 3 and the eduLevel stored by the last loadTests call, along with
					// the test's title, id and collection flag.
					intent.putExtra("type", 3);
					intent.putExtra("title", item.getTitle());
					intent.putExtra("newTestId", item.getId());
					intent.putExtra("eduLevel", eduLevel);
					intent.putExtra("isCollection", item.isCollection());
					activity.startActivity(intent);
				}
			});
		}
	}
}
