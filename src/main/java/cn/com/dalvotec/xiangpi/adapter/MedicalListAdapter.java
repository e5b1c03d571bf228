/*
 * Feeds an expandable list of medical groups, each carrying its own child list, for a fragment
 * whose activity serves as the context. loadGroups fetches a chapter tree by book, and
 * loadChildren fetches an exam tree by subject, level, document type and book. Both run the server
 * call on a new thread and post the result to the handler's thread, where the groups list is
 * rebuilt and the list notified. Child rows color their icon by the mode passed in and, outside
 * mode 0, by each child's selected flag. Row backgrounds follow top, center and bottom rules based
 * on group and child positions.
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
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.MedicalBean;
import cn.com.dalvotec.xiangpi.bean.MedicalChildBean;
import cn.com.dalvotec.xiangpi.bean.MedicalListBean;
import cn.com.dalvotec.xiangpi.fragment.MedicalListFragment;
import cn.com.dalvotec.xiangpi.view.IconView;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识点列表成员
 */
public class MedicalListAdapter extends BaseExpandableListAdapter {

    /**
     * Its activity is the context for inflating rows, showing toasts and reading colors.
     */
    private MedicalListFragment fragment;
    /**
     * Read only when binding child rows. Mode 0 keeps every child icon green; any other value
     * colors the icon by the child's selected flag.
     */
    private int mode;
    /**
     * Both loads write this one list, so whichever response is posted last decides what the list
     * shows.
     */
    private List<MedicalBean> groups = new ArrayList<>();
    /**
     * Bound to the constructing thread's Looper; the posted result handling of both loads runs
     * there.
     */
    private Handler handler = new Handler();

    public MedicalListAdapter(MedicalListFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    /**
     * 获取一个主题对象
     */
    public MedicalBean getGroupBean(int position) {
        return groups.get(position);
    }

    /**
     * 获取一个知识点对象
     */
    public MedicalChildBean getChildBean(int groupPosition, int childPosition) {
        // Children are looked up inside their own group, so both positions matter here.
        return groups.get(groupPosition).getChildList().get(childPosition);
    }

    /**
     * 获取目录树
     */
    public void loadChildren(final int subjectId, final int eduLevelId, final int docTypeId, final int bookId) {
        // The server call runs on a worker thread, and only the posted part touches groups.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final MedicalListBean bean = ApiClient.getInstance().getExamTree(subjectId, eduLevelId, docTypeId, bookId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The clear runs on the main thread before the response is checked. After
                        // a null or failed response the list is empty, and the list is told of
                        // every outcome.
                        groups.clear();
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                groups.addAll(bean.getDataList());
                            } else {
                                Toast.makeText(fragment.getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(fragment.getActivity(), "服务器繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * 获取目录树
     */
    public void loadGroups(final int bookId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Fetches by book alone; the posted handling matches loadChildren step for step.
                final MedicalListBean bean = ApiClient.getInstance().getChapterTree(bookId);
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
                            Toast.makeText(fragment.getActivity(), "服务器繁忙，请稍后再试!", Toast.LENGTH_SHORT).show();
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
        // Follows the same path as getChildBean and returns the child's id.
        return groups.get(groupPosition).getChildList().get(childPosition).getId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.medical_child, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The bottom border goes only to the last child of the last group. With groups of 2 and 3
        // children, group 1 child 2 gets it, and group 0 child 1 does not.
        if (groupPosition == groups.size() - 1 && childPosition == groups.get(groupPosition).getChildList().size() - 1) {
            childViewHolder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_bottom);
        } else {
            childViewHolder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_center);
        }

        childViewHolder.bindData(groupPosition, childPosition);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group reports the size of its own child list.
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
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.medical_group, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        // Group 0 takes the top border even if it is also last. The last group gets the bottom
        // border only while collapsed, because once it is expanded its final child row carries
        // that border.
        if (groupPosition == 0) {
            groupViewHolder.mLayout.setBackgroundResource(isExpanded ? R.drawable.bg_gray_border_top_selected : R.drawable.bg_gray_border_top);
        } else if (groupPosition == groups.size() - 1 && !isExpanded) {
            groupViewHolder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_bottom);
        } else {
            groupViewHolder.mLayout.setBackgroundResource(isExpanded ? R.drawable.bg_gray_border_center_selected : R.drawable.bg_gray_border_center);
        }

        // Expanded rows show the line, color the title and icon green and use one icon string.
        // Collapsed rows hide the line, use gray and switch to another icon string.
        if (isExpanded) {
            groupViewHolder.line.setVisibility(View.VISIBLE);
            groupViewHolder.mTvTitle.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.green));
            groupViewHolder.mIcon.setText(R.string.E639);
            groupViewHolder.mIcon.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.green));
        } else {
            groupViewHolder.line.setVisibility(View.GONE);
            groupViewHolder.mTvTitle.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.gray333333));
            groupViewHolder.mIcon.setText(R.string.E622);
            groupViewHolder.mIcon.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.grayCC));
        }

        groupViewHolder.bindData(groupPosition);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Declares ids unstable, so the list does not rely on the bean ids to keep rows matched
        // after a reload.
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
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.iv_icon)
        IconView mIcon;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(int groupPosition) {
            MedicalBean bean = groups.get(groupPosition);

            // A null group leaves the recycled row's title as it was.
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
        @Bind(R.id.iv_icon)
        IconView mIcon;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(int groupPosition, int childPosition) {
            // Reads the child from its own group, the same path as getChildBean.
            MedicalChildBean bean = groups.get(groupPosition).getChildList().get(childPosition);

            // A null child leaves the recycled row's title and icon color as they were.
            if (bean != null) {
                mTvTitle.setText(bean.getName());

                // Mode 0 ignores isSelected. With any other mode, a selected child's icon is green
                // and an unselected one gray, so rebinding after the flag changes updates the
                // icon.
                if (mode == 0) {
                    mIcon.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.green));
                } else {
                    if (bean.isSelected()) {
                        mIcon.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.green));
                    } else {
                        mIcon.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.grayCC));
                    }
                }
            }
        }
    }

}
