/*
 * Shows a two-level list of groups, each with child nodes, loaded from ApiClient.getExamTree for
 * the filter values passed to loadVersions. The fetch runs on a new thread and the result is
 * posted through a Handler. The groups list is therefore changed, and notifyDataSetChanged called,
 * only on the Handler's thread. Rows are recycled through view holders. A group row changes style
 * when expanded and shows an exam count. Tapping a child opens MedicalListActivity with the stored
 * filters plus the child's id, then closes the current activity.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.MedicalListActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.bean.MedicalBean;
import cn.com.dalvotec.xiangpi.bean.MedicalChildBean;
import cn.com.dalvotec.xiangpi.bean.MedicalListBean;
import cn.com.dalvotec.xiangpi.fragment.MedicalVersionListFragment;
import cn.com.dalvotec.xiangpi.view.IconView;

import java.util.ArrayList;
import java.util.List;

public class MedicalVersionListAdapter extends BaseExpandableListAdapter {
	private MedicalVersionListFragment fragment;
	private List<MedicalBean> groups = new ArrayList<MedicalBean>();
	/**
	 * Bound to the looper of the thread that constructs the adapter, and the network result is
	 * posted here so list changes happen on that thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Group label images, chosen by groupPosition % 5 in getGroupView.
	 */
	private int[] backgroundIds = {R.drawable.bg_version1, R.drawable.bg_version2, R.drawable.bg_version3,
			R.drawable.bg_version4, R.drawable.bg_version5};
	/**
	 * Last filter values given to loadVersions, which child clicks copy into the launch intent.
	 */
	private int eduLevel, subjectId, isArtsMathNode, flag;

	public MedicalVersionListAdapter(MedicalVersionListFragment fragment) {
		this.fragment = fragment;
	}

	public MedicalBean getGroupBean(int groupPosition) {
		return groups.get(groupPosition);
	}

	public MedicalChildBean getChildBean(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getChildList().get(childPosition);
	}

	/**
	 * Stores the filters before fetching, so a child click uses the latest request's values even
	 * before its response arrives. The groups list is cleared on every response. A failed or null
	 * result therefore leaves the list empty and shows a toast instead.
	 */
	public void loadVersions(final int eduLevel, final int subjectId, final int isArtsMathNode, final int flag) {
		this.eduLevel = eduLevel;
		this.subjectId = subjectId;
		this.isArtsMathNode = isArtsMathNode;
		this.flag = flag;
		new Thread(new Runnable() {
			@Override
			public void run() {
				final MedicalListBean bean = ApiClient.getInstance().getExamTree(eduLevel, subjectId, isArtsMathNode,
						flag);
				handler.post(new Runnable() {
					@Override
					public void run() {
						groups.clear();
						if (bean != null) {
							if (bean.isSuccess()) {
								groups.addAll(bean.getDataList());
							} else {
								Toast.makeText(fragment.getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
							}
						} else {
							// A null result gets a fixed server-busy message rather than a message
							// from the bean.
							Toast.makeText(fragment.getActivity(), "服务器繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
						}
						// Called on success and on failure, so the view always reflects the
						// cleared or refilled list.
						notifyDataSetChanged();
					}
				});
			}
		}).start();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildBean(groupPosition, childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getChildList().get(childPosition).getId();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ChildViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.medical_version_child, parent,
					false);
			holder = new ChildViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		// The bottom line shows only under the last child of a group. With three children,
		// position 2 shows it and positions 0 and 1 hide it. Both branches set visibility because
		// a recycled row keeps its previous state.
		if (childPosition == groups.get(groupPosition).getChildList().size() - 1) {
			holder.bottomLine.setVisibility(View.VISIBLE);
		} else {
			holder.bottomLine.setVisibility(View.GONE);
		}
		holder.bindChild(groupPosition, childPosition);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getChildList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getGroupBean(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groups.get(groupPosition).getId();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.medical_version_group, parent,
					false);
			holder = new GroupViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		// Expanded and collapsed rows swap the background, the visible inner layout and the icon
		// text. Each branch sets all four views, so a recycled row carries nothing over.
		if (isExpanded) {
			holder.mLayout.setBackgroundResource(R.drawable.bg_medical_border_top_selected);
			holder.linearLayout1.setVisibility(View.GONE);
			holder.linearLayout2.setVisibility(View.VISIBLE);
			holder.mIcon.setText(R.string.E63A);
		} else {
			holder.mLayout.setBackgroundResource(R.drawable.bg_medical_border_top);
			holder.linearLayout1.setVisibility(View.VISIBLE);
			holder.linearLayout2.setVisibility(View.GONE);
			holder.mIcon.setText(R.string.E62B);
		}
		// Labels repeat every five groups: group 7 uses index 2, which is bg_version3.
		holder.label.setImageResource(backgroundIds[groupPosition % 5]);
		holder.bindGroup(groupPosition);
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
		@Bind(R.id.lineLayout1)
		LinearLayout linearLayout1;
		@Bind(R.id.lineLayout2)
		LinearLayout linearLayout2;
		@Bind(R.id.tv_title)
		TextView mTvTitle;
		@Bind(R.id.iv_icon)
		IconView mIcon;
		@Bind(R.id.iv_label)
		ImageView label;
		@Bind(R.id.tv_examNum)
		TextView examNum;
		
		GroupViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		public void bindGroup(int groupPosition) {
			MedicalBean group = getGroupBean(groupPosition);
			if (group != null) {
				mTvTitle.setText(group.getName());
				// The exam count appears only when AppConfig.pendingUpdate is true; otherwise a
				// fixed not-logged-in label replaces it. A count of 0 gets its own label instead
				// of a number.
				if (AppConfig.pendingUpdate) {
					if (group.getExamNum() == 0) {
						examNum.setText("未体检");
					} else {
						examNum.setText(String.format("体检%s次", group.getExamNum()));
					}
				} else {
					examNum.setText("未登录");
				}
			}
		}
	}

	class ChildViewHolder {
		@Bind(R.id.layout)
		RelativeLayout mLayout;
		@Bind(R.id.tv_title)
		TextView mTvTitle;
		@Bind(R.id.iv_icon)
		IconView mIcon;
		@Bind(R.id.bottomLine)
		ImageView bottomLine;

		ChildViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		public void bindChild(int groupPosition, int childPosition) {
			final MedicalChildBean child = getChildBean(groupPosition, childPosition);
			if (child != null) {
				mTvTitle.setText(child.getName());
				// Show the icon only while the row is pressed
				mLayout.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							mIcon.setVisibility(View.VISIBLE);
							break;
						case MotionEvent.ACTION_UP:
							mIcon.setVisibility(View.GONE);
							break;
						case MotionEvent.ACTION_MOVE:
							mIcon.setVisibility(View.GONE);
							break;
						default:
							break;
						}
						// Returning false lets the event continue to the view's own handling, so
						// the click listener below still fires.
						return false;
					}
				});
				// The listener is reset on each bind because the row may be recycled for another
				// child, and it captures this child.
				mLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(fragment.getActivity(), MedicalListActivity.class);
						intent.putExtra("eduLevel", eduLevel);
						intent.putExtra("subjectId", subjectId);
						intent.putExtra("isArtsMathNode", isArtsMathNode);
						intent.putExtra("flag", flag);
						intent.putExtra("nodeId", child.getId());
						fragment.getActivity().startActivity(intent);
						// Finishes the host activity after starting the list, so going back does
						// not return to this version list.
						fragment.getActivity().finish();
					}
				});
			}
		}
	}
}
