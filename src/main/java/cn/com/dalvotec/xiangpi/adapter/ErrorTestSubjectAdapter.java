/*
 * Lists error-question subjects for ScoreErrorTestActivity, one row per item. getView inflates or
 * reuses a row, keeps an ErrorTestSubjectAdapter$ViewHolder in its tag and asks the holder to bind
 * the item at that position.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.ScoreErrorTestActivity;
import cn.com.dalvotec.xiangpi.bean.ScoreErrorTestBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import java.util.List;

public class ErrorTestSubjectAdapter extends BaseAdapter {
	/**
	 * The list has package access because the holder reads it directly in bindItem.
	 */
	List<ScoreErrorTestBean.DBean.SBean> items;
	private LayoutInflater inflater;
	ScoreErrorTestActivity activity;

	public ErrorTestSubjectAdapter(ScoreErrorTestActivity activity,
			List<ScoreErrorTestBean.DBean.SBean> items) {
		inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Items are not exposed here. Rows read the list through the holder instead.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ErrorTestSubjectAdapter$ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_error_subject, null);
			holder = new ErrorTestSubjectAdapter$ViewHolder(this, convertView);
			// The holder's fields are filled by findViewById here, before bindItem needs them.
			holder.icon = (IconView) convertView.findViewById(R.id.icon);
			holder.tips = (TextView) convertView.findViewById(R.id.tips);
			holder.name = (TextView) convertView.findViewById(R.id.subjectName);
			holder.count = (TextView) convertView
					.findViewById(R.id.errorTestNum);
			holder.layout = (RelativeLayout) convertView
					.findViewById(R.id.layout);
			// The holder is stored in the tag so that a recycled row reaches it through getTag in
			// the else branch.
			convertView.setTag(holder);

		} else {
			holder = (ErrorTestSubjectAdapter$ViewHolder) convertView.getTag();
		}
		// Binding runs for new and recycled rows alike, so every reused view is refreshed.
		holder.bindItem(position);
		return convertView;
	}
}
