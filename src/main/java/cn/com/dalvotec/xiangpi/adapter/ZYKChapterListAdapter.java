/*
 * Backs a two-level expandable list, with editions as groups and chapters as children.
 * loadEditions and loadChapters each fetch a list on a new thread through the same getBookChapters
 * call and post it back through handler. They replace editions or chapters only when the result is
 * non-empty. getChildrenCount and getChapter ignore the group position, so every group reports the
 * same chapters list as its children. After chapters arrive, loadChapters asks the activity to
 * expand its current group. Row views reuse holders kept in the view tag.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.ZYKChapterListActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.ZYKEditionBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import java.util.ArrayList;
import java.util.List;

public class ZYKChapterListAdapter extends BaseExpandableListAdapter{
	private ZYKChapterListActivity activity;
	private List<ZYKEditionBean> editions = new ArrayList<ZYKEditionBean>();
	private List<ZYKEditionBean> chapters = new ArrayList<ZYKEditionBean>();
	private Handler handler = new Handler();
	
	public ZYKChapterListAdapter(ZYKChapterListActivity activity) {
		this.activity = activity;
	}
	
	public ZYKEditionBean getEdition(int position) {
		return editions.get(position);
	}
	
	public ZYKEditionBean getChapter(int groupPosition, int childPosition) {
		return chapters.get(childPosition
		);
	}
	
	public void loadEditions(final int eduLevel, final int parentId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<ZYKEditionBean> list = ApiClient.getInstance().getBookChapters(eduLevel, parentId);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A null or empty result leaves the current editions in place and shows a
						// toast, so the list keeps what it last displayed.
						if(list != null && list.size() > 0) {
							editions.clear();
							editions.addAll(list);
							notifyDataSetChanged();
						} else {
							Toast.makeText(activity, "暂无数据!", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
	}
	
	public void loadChapters(final int eduLevel, final int parentId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<ZYKEditionBean> list = ApiClient.getInstance().getBookChapters(eduLevel, parentId);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if(list != null && list.size() > 0) {
							chapters.clear();
							chapters.addAll(list);
							notifyDataSetChanged();
							// Expansion is requested after notifyDataSetChanged, once the new
							// chapters count as the group's children.
							activity.expandCurrentGroup();
						} else {
							Toast.makeText(activity, "暂无数据!", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChapter(groupPosition, childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return chapters.get(childPosition).getId();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ChildViewHolder holder = null;
		if(convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.version_child, parent, false);
			holder = new ChildViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		// Only the last child of the last group gets the bottom border, closing the whole list.
		// For example, with 3 editions and 5 chapters, only group 2, child 4 uses
		// bg_gray_border_bottom.
		if(groupPosition == editions.size() - 1 && childPosition == chapters.size() - 1) {
			holder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_bottom);
		} else {
			holder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_center);
		}
		holder.bindChapter(childPosition);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return chapters.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getEdition(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return editions.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return editions.get(groupPosition).getId();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder = null;
		if(convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.version_group, parent, false);
			holder = new GroupViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		// Group 0 always uses the top border, in its selected form when expanded. The last group
		// uses the bottom border only while collapsed, because when it is expanded its last child
		// draws the bottom instead. All other groups use the center border.
		if(groupPosition == 0) {
			holder.mLayout.setBackgroundResource(isExpanded ? R.drawable.bg_gray_border_top_selected : R.drawable.bg_gray_border_top);
		} else if(groupPosition == editions.size() - 1 && !isExpanded) {
			holder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_bottom);
		} else {
			holder.mLayout.setBackgroundResource(isExpanded ? R.drawable.bg_gray_border_center_selected : R.drawable.bg_gray_border_center);
		}
		// Expanded groups show the divider line and a green title and icon, and collapsed groups
		// hide the line and use gray. The icon glyph switches between two string resources.
		if(isExpanded) {
			holder.line.setVisibility(View.VISIBLE);
			holder.mTvTitle.setTextColor(ContextCompat.getColor(activity, R.color.green));
			holder.mIcon.setText(R.string.E63A);
			holder.mIcon.setTextColor(ContextCompat.getColor(activity, R.color.green));
		} else {
			holder.line.setVisibility(View.GONE);
			holder.mTvTitle.setTextColor(ContextCompat.getColor(activity, R.color.gray333333));
			holder.mIcon.setText(R.string.E62B);
			holder.mIcon.setTextColor(ContextCompat.getColor(activity, R.color.grayCC));
		}
		holder.bindEdition(groupPosition);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	class GroupViewHolder {
		@Bind(R.id.layout)
		RelativeLayout mLayout;
		@Bind(R.id.line)
		View line;
		@Bind(R.id.tv_title)
		TextView mTvTitle;
		@Bind(R.id.iv_icon)
		IconView mIcon;
		
		GroupViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
		
		/**
		 * A null entry leaves the title unchanged, which on a recycled view is the previous
		 * group's title.
		 */
		public void bindEdition(int position) {
			final ZYKEditionBean bean = editions.get(position);
			if(bean != null) {
				mTvTitle.setText(bean.getName());
			}
		}
	}
	
	class ChildViewHolder {
		@Bind(R.id.layout)
		RelativeLayout mLayout;
		@Bind(R.id.tv_title)
		TextView mTvTitle;
		
		ChildViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
		
		/**
		 * Reads chapters by child position alone, matching getChildrenCount, which ignores the
		 * group.
		 */
		public void bindChapter(int position) {
			final ZYKEditionBean bean = chapters.get(position);
			if(bean != null) {
				mTvTitle.setText(bean.getName());
			}
		}
	}
}
