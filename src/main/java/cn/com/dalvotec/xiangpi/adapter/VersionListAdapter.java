/*
 * Feeds an expandable list of editions (groups) and their chapter entries (children). loadGroups
 * and loadChildren each fetch from ApiClient on a new background thread, then post the result
 * through a Handler so the lists change and notifyDataSetChanged runs on the thread that built the
 * adapter. All groups share one child list, so whatever the last loadChildren call loaded shows
 * under any group that is expanded. After a successful child load, expandSelectedGroup on the
 * activity opens the group. getGroupView and getChildView reuse rows through view holders and
 * choose top, center or bottom border drawables from the row's position and expanded state.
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
import cn.com.dalvotec.xiangpi.activity.VersionListActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.VersionBean;
import cn.com.dalvotec.xiangpi.bean.VersionListBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import java.util.ArrayList;
import java.util.List;

public class VersionListAdapter extends BaseExpandableListAdapter {

    /**
     * Top-level rows, cleared and refilled on each loadGroups callback.
     */
    private List<VersionBean> groups = new ArrayList<>();
    /**
     * A single child list shared by all groups; getChildrenCount, getChildId and ChildViewHolder
     * index it by childPosition alone.
     */
    private List<VersionBean> children = new ArrayList<>();
    private VersionListActivity activity;
    /**
     * Built on the thread that constructs the adapter, so the posted runnables run there and the
     * background threads never touch groups or children directly.
     */
    private Handler handler = new Handler();

    public VersionListAdapter(VersionListActivity activity) {
        this.activity = activity;
    }

    public VersionBean getGroupBean(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * groupPosition is not used: the child comes from the shared list by childPosition only.
     */
    public VersionBean getChildBean(int groupPosition, int childPosition) {
        return children.get(childPosition);
    }

    public void loadChildren(final int chapterId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A blocking call on the worker thread; a null result is handled below as a failed
                // request.
                final VersionListBean bean = ApiClient.getInstance().getChapterChildList(chapterId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The old children are dropped and the view is refreshed before the result
                        // is checked, so a failed load leaves no children at all rather than those
                        // of the previous chapter.
                        children.clear();
                        notifyDataSetChanged();
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                children.addAll(bean.getNodeBeans());
                                notifyDataSetChanged();
                                // Runs only on success and after the second refresh, so the group
                                // opens with the new children already in place.
                                activity.expandSelectedGroup();
                            } else {
                                // A failure reported by the server shows its own message, and the
                                // child list stays empty.
                                Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A null bean shows a fixed fallback message.
                            Toast.makeText(activity, "服务器繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Fetches the editions for subjectId and eduLevel in the background and replaces groups on the
     * Handler's thread.
     */
    public void loadGroups(final int subjectId, final int eduLevel) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final VersionListBean bean = ApiClient.getInstance().getEditionList(subjectId, eduLevel);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike loadChildren, there is one refresh at the end covering success,
                        // server failure and a null response; in both failure cases the group list
                        // ends up empty.
                        groups.clear();
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                groups.addAll(bean.getNodeBeans());
                            } else {
                                Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, "服务器繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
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
        // The id comes from the shared child list by childPosition, the same way getChildBean
        // looks up the child.
        return children.get(childPosition).getId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // A holder is inflated and tagged only for a new row. Recycled rows reuse the holder in
        // their tag, so the code below must set the background again every time.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.version_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Only the last child of the last group gets the bottom border, which closes the outline.
        // For example, with 3 groups and 4 children, group 2 child 3 gets it and every other child
        // gets the center border.
        if (groupPosition == groups.size() - 1 && childPosition == children.size() - 1) {
            holder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_bottom);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_center);
        }
        holder.bindTitle(childPosition);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports the size of the same shared list.
        return children.size();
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.version_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Group 0 always uses the top border, the selected variant when expanded. The last group
        // uses the bottom border only while collapsed, because once expanded its children follow
        // and the last child closes the outline. Every other case uses the center border, the
        // selected variant when expanded.
        if (groupPosition == 0) {
            holder.mLayout.setBackgroundResource(isExpanded ? R.drawable.bg_gray_border_top_selected : R.drawable.bg_gray_border_top);
        } else if (groupPosition == groups.size() - 1 && !isExpanded) {
            holder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_bottom);
        } else {
            holder.mLayout.setBackgroundResource(isExpanded ? R.drawable.bg_gray_border_center_selected : R.drawable.bg_gray_border_center);
        }
        // Expanded rows show the divider line, a green title and icon, and one icon string.
        // Collapsed rows hide the line and use gray colors with the other icon string. Both
        // branches set every property because rows are recycled.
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
        holder.bindTitle(groupPosition);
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

        @Bind(R.id.layout) RelativeLayout mLayout;
        @Bind(R.id.line) View line;
        @Bind(R.id.tv_title) TextView mTvTitle;
        @Bind(R.id.iv_icon) IconView mIcon;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * If the bean at this position is null, the title the recycled row last showed stays in
         * place.
         */
        public void bindTitle(int groupPosition) {
            VersionBean bean = groups.get(groupPosition);
            if (bean != null) {
                mTvTitle.setText(bean.getNodeName());
            }
        }
    }

    class ChildViewHolder {

        @Bind(R.id.layout) RelativeLayout mLayout;
        @Bind(R.id.tv_title) TextView mTvTitle;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindTitle(int childPosition) {
            // Reads the shared child list, so the title depends only on childPosition, not on
            // which group the row sits under.
            VersionBean bean = children.get(childPosition);
            if (bean != null) {
                mTvTitle.setText(bean.getNodeName());
            }
        }
    }
}
