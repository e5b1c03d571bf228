/*
 * Feeds a two-level catalog to an expandable list: each CatalogBean in the list is a group, and
 * the entries of its child list are that group's children. The adapter keeps the caller's list
 * itself rather than a copy and reads it on every call, so counts and rows follow changes to that
 * list once the widget redraws. Group and child rows are inflated once, tagged with a view holder
 * and recycled; on each call the holder fills the title from the bean at the given positions.
 * Group rows also show or hide an icon whose text depends on the expanded state.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.LookBookActivity;
import cn.com.dalvotec.xiangpi.bean.CatalogBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import java.util.List;

public class CatalogListAdapter extends BaseExpandableListAdapter {

    private LookBookActivity activity;
    /**
     * Group positions index straight into this list, and child positions into each bean's child
     * list.
     */
    List<CatalogBean> catalogs;

    public CatalogListAdapter(LookBookActivity activity, List<CatalogBean> data) {
        this.activity = activity;
        this.catalogs = data;
    }

    /**
     * Walks two levels: the group at groupPosition, then its child list at childPosition; for
     * example (1, 2) returns the third child of the second group.
     */
    public CatalogBean.CBean getChildBean(int groupPosition, int childPosition) {
        return catalogs.get(groupPosition).getChildList().get(childPosition);
    }

    public CatalogBean getGroupBean(int groupPosition) {
        return catalogs.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildBean(groupPosition, childPosition);
    }

    /**
     * Every child reports id 0, so ids do not tell children apart; hasStableIds returns false
     * accordingly.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // No recycled row is available, so inflate catalog_child against the parent without
        // attaching it and keep the holder in the tag, letting later reuse skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.catalog_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Binding runs on both paths because a recycled row still shows the title of the child it
        // last displayed.
        holder.bindData(groupPosition, childPosition);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return catalogs.get(groupPosition).getChildList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupBean(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return catalogs.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.catalog_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        final CatalogBean bean = catalogs.get(groupPosition);
        // Only groups with at least one child show the icon; an empty child list hides it with
        // GONE so it takes no space.
        if (bean.getChildList().size() > 0) {
            holder.mIcon.setVisibility(View.VISIBLE);
            // One string resource is used when expanded and another when collapsed; it is set on
            // every call since recycled rows keep their previous text.
            if (isExpanded) {
                holder.mIcon.setText(R.string.E63A);
            } else {
                holder.mIcon.setText(R.string.E62B);
            }
        } else {
            holder.mIcon.setVisibility(View.GONE);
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
     * 目录
     */
    class GroupViewHolder {
        @Bind(R.id.layout)
        RelativeLayout mLayout;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.iv_icon)
        IconView mIcon;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * A null bean at that position skips setText, leaving the title text unchanged.
         */
        public void bindData(int groupPosition) {
            CatalogBean bean = catalogs.get(groupPosition);
            if (bean != null) {
                mTvTitle.setText(bean.getTitle());
            }
        }
    }

    /**
     * 目录child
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
         * Looks the child up the same way as getChildBean; a null child skips setText.
         */
        public void bindData(int groupPosition, int childPosition) {
            final CatalogBean.CBean bean = catalogs.get(groupPosition).getChildList().get(childPosition);
            if (bean != null) {
                mTvTitle.setText(bean.getTitle());
            }
        }
    }
}
