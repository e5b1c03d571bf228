/*
 * Holds one error-subject row's views and fills them from the adapter's item at a position.
 * bindItem sets the name and count text, shows a tip when the count has grown since it was last
 * stored, stores the new count, picks a subject icon and attaches a click listener for the item.
 * The adapter assigns the view fields before bindItem runs.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.AppSession;
import cn.com.dalvotec.xiangpi.bean.ScoreErrorTestBean;
import cn.com.dalvotec.xiangpi.view.IconView;

public class ErrorTestSubjectAdapter$ViewHolder {
	@Bind(R.id.icon)
	public IconView icon;
	@Bind(R.id.tips)
	public TextView tips;
	@Bind(R.id.subjectName)
	public TextView name;
	@Bind(R.id.errorTestNum)
	public TextView count;
	@Bind(R.id.layout)
	public RelativeLayout layout;

	final ErrorTestSubjectAdapter adapter;

	public ErrorTestSubjectAdapter$ViewHolder(ErrorTestSubjectAdapter adapter, View view) {
		this.adapter = adapter;
		ButterKnife.bind(view);
	}

	/**
	 * The position must be valid for adapter.items, and the view fields must already be set.
	 */
	public void bindItem(int position) {
		ScoreErrorTestBean.DBean.SBean item = adapter.items.get(position);
		name.setText(item.getName());
		count.setText(String.format("%s道错题", item.getCount()));

		// show the tip when the subject has more error questions than last stored
		int lastCount = AppSession.getInstance().getErrorCount(item.getName());
		if (lastCount > 0) {
			if (item.getCount() > lastCount) {
				tips.setVisibility(View.VISIBLE);
			} else {
				tips.setVisibility(View.GONE);
			}
		} else {
			tips.setVisibility(View.GONE);
		}

		// The current count is stored on every bind. When the same row is bound again with an
		// unchanged count, the comparison above therefore hides the tip.
		AppSession.getInstance().saveErrorCount(item.getName(), item.getCount());

		// Each known subject name selects its icon-font string. Any other name clears the icon, so
		// a recycled row does not keep an old glyph.
		switch (item.getName()) {
		case "语文":
			icon.setText(R.string.E641);
			break;
		case "数学":
			icon.setText(R.string.E648);
			break;
		case "英语":
			icon.setText(R.string.E642);
			break;
		case "物理":
			icon.setText(R.string.E64B);
			break;
		case "化学":
			icon.setText(R.string.E644);
			break;
		case "地理":
			icon.setText(R.string.E647);
			break;
		case "历史":
			icon.setText(R.string.E64A);
			break;
		case "政治":
			icon.setText(R.string.E645);
			break;
		case "生物":
			icon.setText(R.string.E63E);
			break;
		default:
			icon.setText("");
			break;
		}

		// A new listener carrying this row's item replaces any earlier one, so a recycled view
		// opens the item it now shows.
		layout.setOnClickListener(new ErrorTestItemClickListener(this,
				item));
	}
}
