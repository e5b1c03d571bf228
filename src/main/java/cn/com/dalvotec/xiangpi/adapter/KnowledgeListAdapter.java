/*
 * Feeds an expandable list with topic groups and the knowledge points under them, both fetched
 * from the server. loadGroups and loadChildren each call ApiClient on a new thread. They then post
 * the result through a Handler to the thread that built the adapter, where the list is replaced
 * and notified. The groups list holds every topic, while children holds only the points of the
 * last loaded parent and is shared by all groups. getGroupView and getChildView reuse rows through
 * tagged holders and pick border backgrounds from each row's place in the list.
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
import cn.com.dalvotec.xiangpi.activity.KnowledgeListActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.KnowledgeBean;
import cn.com.dalvotec.xiangpi.bean.KnowledgeListBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识点列表成员
 */
public class KnowledgeListAdapter extends BaseExpandableListAdapter {

    private KnowledgeListActivity activity;
    /**
     * Topics shown as group rows, indexed by group position.
     */
    private List<KnowledgeBean> groups = new ArrayList<>();
    /**
     * Points of the most recently loaded parent. Every group reads this same list, so
     * groupPosition plays no part in child lookups.
     */
    private List<KnowledgeBean> children = new ArrayList<>();
    /**
     * Created without a Looper argument, so it posts to the thread that constructed the adapter;
     * that thread needs a Looper, and the result handling of both loads runs there.
     */
    private Handler handler = new Handler();

    public KnowledgeListAdapter(KnowledgeListActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取一个主题对象
     */
    public KnowledgeBean getGroupBean(int position) {
        return groups.get(position);
    }

    /**
     * 获取一个知识点对象
     */
    public KnowledgeBean getChildBean(int groupPosition, int childPosition) {
        // groupPosition is ignored: the child is taken from the one shared list.
        return children.get(childPosition);
    }

    /**
     * 加载知识点
     */
    public void loadChildren(final int subjectId, final int eduLevelId, final int parentId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The blocking server call runs on the worker thread, not the caller's.
                final KnowledgeListBean bean = ApiClient.getInstance().getKnowPointChildNodes(subjectId, eduLevelId, parentId);
                // The list fields and notifyDataSetChanged are touched only inside this posted
                // runnable, so they change on the handler's thread rather than the worker's.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                // On success the old points are replaced. On a failed or null
                                // response they are kept and only a toast is shown.
                                children.clear();
                                children.addAll(bean.getNodeBeans());
                                notifyDataSetChanged();
                                // The activity is asked to expand its selected group only after
                                // the new points are in place and the list has been notified.
                                activity.expandSelectedGroup();
                            } else {
                                Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, "服务器繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 加载主题
     */
    public void loadGroups(final int subjectId, final int eduLevelId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final KnowledgeListBean bean = ApiClient.getInstance().getKnowPointParentNodes(subjectId, eduLevelId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                // As with children, a failed or null response leaves the previous
                                // topics in place.
                                groups.clear();
                                groups.addAll(bean.getNodeBeans());
                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, "服务器繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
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
        // Reads the shared children list, so the id depends only on childPosition.
        return children.get(childPosition).getId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.knowledge_child, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // Only the final row of the whole list gets the bottom border. With 3 groups and 4 points,
        // group 2 child 3 gets it, and group 1 child 3 does not.
        if (groupPosition == groups.size() - 1 && childPosition == children.size() - 1) {
            childViewHolder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_bottom);
        } else {
            childViewHolder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_center);
        }

        childViewHolder.bindData(childPosition);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports the same count, the size of the shared list. With no points loaded,
        // no group has children.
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
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.knowledge_group, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        // Group 0 takes the top border even when it is also the last group. A later group gets the
        // bottom border only when it is last and collapsed; once expanded, its child rows follow,
        // and the last of them carries the bottom border.
        if (groupPosition == 0) {
            groupViewHolder.mLayout.setBackgroundResource(isExpanded ? R.drawable.bg_gray_border_top_selected : R.drawable.bg_gray_border_top);
        } else if (groupPosition == groups.size() - 1 && !isExpanded) {
            groupViewHolder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_bottom);
        } else {
            groupViewHolder.mLayout.setBackgroundResource(isExpanded ? R.drawable.bg_gray_border_center_selected : R.drawable.bg_gray_border_center);
        }

        // Expanded rows show the divider line, color the title and icon green and switch the icon
        // string. Collapsed rows hide the line and use gray.
        if (isExpanded) {
            groupViewHolder.line.setVisibility(View.VISIBLE);
            groupViewHolder.mTvTitle.setTextColor(ContextCompat.getColor(activity, R.color.green));
            groupViewHolder.mIcon.setText(R.string.E63A);
            groupViewHolder.mIcon.setTextColor(ContextCompat.getColor(activity, R.color.green));
        } else {
            groupViewHolder.line.setVisibility(View.GONE);
            groupViewHolder.mTvTitle.setTextColor(ContextCompat.getColor(activity, R.color.gray333333));
            groupViewHolder.mIcon.setText(R.string.E62B);
            groupViewHolder.mIcon.setTextColor(ContextCompat.getColor(activity, R.color.grayCC));
        }

        groupViewHolder.bindData(groupPosition);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Declares ids unstable, so the list does not rely on getGroupId or getChildId to keep
        // rows matched across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the views of one group row, so a recycled row is refilled without looking its views up
     * again.
     */
    class GroupViewHolder {

        @Bind(R.id.layout)
        RelativeLayout mLayout;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.iv_icon)
        IconView mIcon;

        GroupViewHolder(View view) {
            // ButterKnife fills the @Bind fields from the view through the matching ViewBinder.
            ButterKnife.bind(this, view);
        }

        public void bindData(int position) {
            //显示章节数
            String num = (position + 1 < 10) ? "0" + (position + 1) : "" + (position + 1);
            mTvNum.setText(num);

            KnowledgeBean bean = groups.get(position);

            // A null entry leaves the title showing whatever the recycled row last held.
            if (bean != null) {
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

        public void bindData(int childPosition) {
            // Reads from the shared list, so the same child position shows the same point under
            // any group.
            KnowledgeBean bean = children.get(childPosition);

            if (bean != null) {
                mTvTitle.setText(bean.getName());
            }
        }
    }

}
