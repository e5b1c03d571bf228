/*
 * Feeds an expandable list of editions on ZYKEditionListActivity. loadGroups fills the groups and
 * loadChildren fills one child list that every group reports as its own. Each load runs on a new
 * thread and applies its result on the handler's thread, where the list is refreshed. A successful
 * child load then asks the activity to expand its selected group. Row backgrounds are chosen by
 * position and expansion, so the first group, the middle rows and the last visible row form one
 * bordered block.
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
import cn.com.dalvotec.xiangpi.activity.ZYKEditionListActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.ZYKEditionBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import java.util.ArrayList;
import java.util.List;

public class ZYKEditionListAdapter extends BaseExpandableListAdapter {

    private ZYKEditionListActivity activity;
    private List<ZYKEditionBean> groupBeans = new ArrayList<>();
    private List<ZYKEditionBean> childBeans = new ArrayList<>();
    /**
     * Created with the looper of the constructing thread, so load results are applied on that
     * thread.
     */
    private Handler handler = new Handler();

    public ZYKEditionListAdapter(ZYKEditionListActivity activity) {
        this.activity = activity;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current groups.
     */
    public ZYKEditionBean getGroupBean(int groupPosition) {
        return groupBeans.get(groupPosition);
    }

    // All groups share the same child list
    public ZYKEditionBean getChildBean(int groupPosition, int childPosition) {
        return childBeans.get(childPosition);
    }

    /**
     * Unlike loadGroups, a null or empty result keeps the previous children and only shows a
     * toast. A non-empty result replaces them. If two loads overlap, the one answered last wins.
     */
    public void loadChildren(final int eduLevel, final int subjectId, final int editionId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ZYKEditionBean> list = ApiClient.getInstance().getBookChapterDetail(eduLevel, subjectId, editionId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (list == null || list.size() <= 0) {
                            Toast.makeText(activity, "暂无数据!", Toast.LENGTH_SHORT).show();
                        } else {
                            childBeans.clear();
                            childBeans.addAll(list);
                            // The list is refreshed before the activity expands its group, so the
                            // expansion shows the new children.
                            notifyDataSetChanged();
                            activity.expandSelectedGroup();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Every result replaces the groups. A null or empty result leaves no groups and also shows a
     * toast.
     */
    public void loadGroups(final int eduLevel, final int subjectId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ZYKEditionBean> list = ApiClient.getInstance().getZykEditions(eduLevel, subjectId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        groupBeans.clear();
                        if (list == null || list.size() <= 0) {
                            Toast.makeText(activity, "暂无数据!", Toast.LENGTH_SHORT).show();
                        } else {
                            groupBeans.addAll(list);
                        }
                        // The refresh also runs on an empty result, so rows from the previous
                        // groups are dropped.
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
        // The id comes from the shared child list, so the same child position has the same id
        // under every group.
        return childBeans.get(childPosition).getId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.version_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Only the last child of the last group gets the bottom border. Example: with 3 groups and
        // 4 children, that is group 2, child 3, because it closes the block when the last group is
        // expanded.
        if (groupPosition == groupBeans.size() - 1 && childPosition == childBeans.size() - 1) {
            holder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_bottom);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_center);
        }
        holder.bindData(childPosition);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childBeans.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupBean(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupBeans.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupBeans.get(groupPosition).getId();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.version_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Group 0 always takes the top border, in its selected look when expanded. The last group
        // takes the bottom border only when collapsed; when it is expanded its children close the
        // block, so it takes the centre style. A single group therefore always gets the top style.
        if (groupPosition == 0) {
            holder.mLayout.setBackgroundResource(isExpanded ? R.drawable.bg_gray_border_top_selected : R.drawable.bg_gray_border_top);
        } else if (groupPosition == groupBeans.size() - 1 && !isExpanded) {
            holder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_bottom);
        } else {
            holder.mLayout.setBackgroundResource(isExpanded ? R.drawable.bg_gray_border_center_selected : R.drawable.bg_gray_border_center);
        }
        // An expanded group shows its divider, a green title and the icon text R.string.E63A in
        // green. A collapsed group hides the divider and uses gray colours with R.string.E62B.
        if (isExpanded) {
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
        holder.bindData(groupPosition);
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

    /**
     * An inner class so bindData can read the adapter's groupBeans; its fields are filled by the
     * generated ViewBinder.
     */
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
         * A null entry leaves the title untouched, so a recycled row keeps the text it had before.
         */
        public void bindData(int groupPosition) {
            ZYKEditionBean bean = groupBeans.get(groupPosition);
            if (bean != null) {
                mTvTitle.setText(bean.getName());
            }
        }
    }

    /**
     * An inner class reading the shared childBeans; its title and layout are filled by the
     * generated ViewBinder.
     */
    class ChildViewHolder {
        @Bind(R.id.layout)
        RelativeLayout mLayout;
        @Bind(R.id.tv_title)
        TextView mTvTitle;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Reads only the child position, so every group shows the same titles.
         */
        public void bindData(int childPosition) {
            ZYKEditionBean bean = childBeans.get(childPosition);
            if (bean != null) {
                mTvTitle.setText(bean.getName());
            }
        }
    }
}
