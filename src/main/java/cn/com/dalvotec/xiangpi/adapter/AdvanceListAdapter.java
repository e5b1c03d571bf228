/*
 * Backs a two-level expandable course list. loadGroupList fills the top rows for a subject and
 * loadChildList fills the sub-rows for one parent; each fetches on a worker thread and applies the
 * result through the shared Handler. Every group reports the single childList, so only the rows of
 * the last loaded parent exist, and the hosting activity is asked to expand its selected group
 * after each child load. Tapping a child row makes it the only row that shows buttons, and those
 * buttons open TestActivity for the course entry whose edu level matches the button.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.AdvanceListActivity;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.AdvanceBean;
import cn.com.dalvotec.xiangpi.bean.AdvanceListBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import java.util.ArrayList;
import java.util.List;

public class AdvanceListAdapter extends BaseExpandableListAdapter {
    private AdvanceListActivity activity;
    /**
     * Top-level rows, replaced as a whole only inside the posted callback of loadGroupList.
     */
    private List<AdvanceBean> groupList = new ArrayList<>();
    /**
     * Sub-rows of whichever parent was loaded last; every group position reads this same list.
     */
    private List<AdvanceBean> childList = new ArrayList<>();
    /**
     * Handler() binds to the constructing thread's Looper, so results posted here run on that
     * thread; building the adapter on a thread with no Looper throws.
     */
    private Handler handler = new Handler();

    public AdvanceListAdapter(AdvanceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean hasStableIds() {
        // Both getGroupId and getChildId return 0 for every row, so the ids cannot be stable.
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildBean(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.advance_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        final AdvanceBean bean = childList.get(childPosition);
        // Only the very last row of the whole list gets a bottom border, meaning the last group
        // and its last child. With 3 groups and 4 children, group 2 child 3 gets it and every
        // other child gets a center border. The gray1 variant marks the row whose buttons are
        // showing.
        if (groupPosition == groupList.size() - 1 && (childPosition == childList.size() - 1)) {
            //最后一个item
            if (bean.isShowBtn()) {
                //显示按钮
                holder.mLayout.setBackgroundResource(R.drawable.bg_gray1_border_bottom);
            } else {
                holder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_bottom);
            }
        } else if (bean.isShowBtn()) {
            //显示按钮
            holder.mLayout.setBackgroundResource(R.drawable.bg_gray1_border_center);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_center);
        }
        // Only childPosition is passed, because bindData indexes childList alone.
        holder.bindData(childPosition);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns the same count for every group, including groups whose children were never
        // loaded.
        return childList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupBean(groupPosition);
    }

    public AdvanceBean getGroupBean(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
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
        // The first group always gets a top border. The last group gets a bottom border only while
        // collapsed, because when it is expanded its last child draws the bottom edge. Every other
        // case uses a center border, with the selected variant while expanded.
        if (groupPosition == 0) {
            holder.mLayout.setBackgroundResource(
                    isExpanded ? R.drawable.bg_gray_border_top_selected :
                            R.drawable.bg_gray_border_top);
        } else if (groupPosition == groupList.size() - 1 && !isExpanded) {
            holder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_bottom);
        } else {
            holder.mLayout.setBackgroundResource(
                    isExpanded ? R.drawable.bg_gray_border_center_selected :
                            R.drawable.bg_gray_border_center);
        }
        // The expanded and collapsed branches set the same four properties: divider visibility,
        // title color, icon glyph and icon color. A recycled view therefore never keeps the other
        // state.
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
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * groupPosition is ignored: the child always comes from the single childList by childPosition.
     */
    public AdvanceBean getChildBean(int groupPosition, int childPosition) {
        return childList.get(childPosition);
    }

    /**
     * Runs the request on a new thread and posts the outcome back. On success, childList is
     * replaced, the list is redrawn, and then the selected group is expanded. A null response and
     * an unsuccessful response each show a toast and leave childList as it was.
     */
    public void loadChildList(final String parentId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocking network call, which is why it runs off the handler's thread.
                final AdvanceListBean bean = ApiClient.getInstance().getCoursesChildList(parentId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                childList.clear();
                                childList.addAll(bean.getAdvanceList());
                                notifyDataSetChanged();
                                // Runs after notifyDataSetChanged, so the group opens onto the new
                                // rows.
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
     * Unlike loadChildList, it expands nothing and leaves childList alone, so the old children
     * stay until the next child load.
     */
    public void loadGroupList(final int subjectId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AdvanceListBean bean =
                        ApiClient.getInstance().getCourseList(1, 100, subjectId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                // Clearing and adding happen on the handler's thread, the same
                                // thread where the list reads groupList.
                                groupList.clear();
                                groupList.addAll(bean.getAdvanceList());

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

    class GroupViewHolder {
        @Bind(R.id.layout)
        RelativeLayout mLayout;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.iv_icon)
        IconView mIcon;
        @Bind(R.id.tv_title)
        TextView mTvTitle;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(int groupPosition) {
            AdvanceBean item = groupList.get(groupPosition);
            // A null entry leaves the recycled title text as it was.
            if (item != null) {
                mTvTitle.setText(item.getTitle());
            }
        }

    }

    /**
     * Inner class, so its click listeners read and change the adapter's childList and call
     * notifyDataSetChanged.
     */
    class ChildViewHolder {
        @Bind(R.id.layout)
        LinearLayout mLayout;
        @Bind(R.id.btnLayout)
        RelativeLayout btnLayout;
        @Bind(R.id.tv_btn1)
        TextView btn1;

        @Bind(R.id.tv_btn2)
        TextView btn2;

        @Bind(R.id.tv_title)
        TextView mTvTitle;

        @Bind(R.id.iv_right_arrow)
        IconView arrow;


        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(final int position) {
            final AdvanceBean item = childList.get(position);
            if (item != null) {
                mTvTitle.setText(item.getTitle());
                // A row showing buttons hides its arrow. When C has exactly one entry, only one
                // button shows: edu level 1 shows btn2 and any other level shows btn1. When C is
                // null or has several entries, both buttons show and each click searches C for its
                // own level.
                if (item.isShowBtn()) {
                    //显示按钮
                    arrow.setVisibility(View.GONE);
                    btnLayout.setVisibility(View.VISIBLE);
                    if (item.getC() != null && item.getC().size() == 1) {
                        if (item.getC().get(0).getEduLevel() == 1) {
                            btn1.setVisibility(View.GONE);
                            btn2.setVisibility(View.VISIBLE);
                        } else {
                            btn1.setVisibility(View.VISIBLE);
                            btn2.setVisibility(View.GONE);

                        }
                    } else {
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                    }
                } else {
                    arrow.setVisibility(View.VISIBLE);
                    btnLayout.setVisibility(View.GONE);
                }
                // Listeners are attached again on every bind, so a recycled view acts on its
                // current position. A tap sets showBtn on this row, clears it on all others and
                // redraws, so after a tap at most one row in childList shows buttons.
                mLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < childList.size(); i++) {
                            if (i == position) {
                                childList.get(i).setShowBtn(true);
                            } else {
                                childList.get(i).setShowBtn(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // btn1 takes the first C entry with edu level 2. A courseId still at 0,
                        // meaning no match was found or the match has id 0, shows a toast instead
                        // of opening the test.
                        AdvanceBean item = childList.get(position);
                        int courseId = 0;
                        List<AdvanceBean.CEntity> c = item.getC();
                        if (c != null) {
                            for(AdvanceBean.CEntity e:c){
                                if(e.getEduLevel()==2){
                                    courseId = e.getId();
                                    break;
                                }
                            }
                        }
                        if (courseId == 0) {
                            Toast.makeText(activity, "暂无数据", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //进入测验
                        Intent intent = new Intent(activity, TestActivity.class);
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("eduLevel", 2);
                        intent.putExtra("subjectId", item.getSubjectId());
                        intent.putExtra("title", item.getTitle());
                        intent.putExtra("type",5);
                        activity.startActivity(intent);
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mirrors btn1 but searches for edu level 1 and passes eduLevel 1.
                        AdvanceBean item = childList.get(position);
                        int courseId = 0;
                        List<AdvanceBean.CEntity> c = item.getC();
                        if (c != null) {
                            for(AdvanceBean.CEntity e:c){
                                if(e.getEduLevel()==1){
                                    courseId = e.getId();
                                    break;
                                }
                            }
                        }
                        if (courseId == 0) {
                            Toast.makeText(activity, "暂无数据", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //进入测验
                        Intent intent = new Intent(activity, TestActivity.class);
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("eduLevel", 1);
                        intent.putExtra("subjectId", item.getSubjectId());
                        intent.putExtra("title", item.getTitle());
                        intent.putExtra("type",5);
                        activity.startActivity(intent);
                    }
                });
            }
        }

    }
}
