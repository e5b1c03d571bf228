/*
 * Feeds a two-level expandable list of chapter nodes: loadGroups fetches the top-level nodes and
 * loadChildren fetches one shared list of sub-nodes, both through the same ApiClient call on a new
 * background thread. Each reply is posted through a Handler back to the thread that built the
 * adapter. There the matching list is replaced and notifyDataSetChanged redraws, or a Toast
 * reports a failed or null reply. Because children is a single list, every group reports the same
 * child rows, the ones loaded last, and loadChildren asks the activity to expand its current group
 * once they arrive. Rows are recycled through ButterKnife-bound view holders: group rows change
 * border, color and icon by position and expanded state, and child rows show five icons chosen
 * from the node's master value.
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
import cn.com.dalvotec.xiangpi.activity.ChapterListActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.bean.VersionBean;
import cn.com.dalvotec.xiangpi.bean.VersionListBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity reference is the Context for inflating rows, resolving colors and showing toasts,
 * and it is also the target of the expand call after children load.
 */
public class ChapterListAdapter extends BaseExpandableListAdapter {
    /**
     * Top-level rows; loadGroups replaces them wholesale, and group positions index straight into
     * this list.
     */
    private List<VersionBean> groups = new ArrayList<>();
    /**
     * One flat list of sub-rows shared by every group: getChildrenCount ignores the group, so
     * whichever group is expanded shows these rows, the ones loadChildren fetched last.
     */
    private List<VersionBean> children = new ArrayList<>();
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the adapter; both lists are changed only inside runnables posted here, never on the fetch
     * threads.
     */
    private Handler handler = new Handler();
    private ChapterListActivity activity;

    public ChapterListAdapter(ChapterListActivity activity) {
        this.activity = activity;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to groups.size() - 1.
     */
    public VersionBean getGroupBean(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * groupPosition is ignored: the child is looked up in the shared children list by
     * childPosition alone, so position 2 under any group returns the same bean.
     */
    public VersionBean getChildBean(int groupPosition, int childPosition) {
        return children.get(childPosition);
    }

    /**
     * Installs the sub-nodes of chapterId as the group rows; the method returns at once and the
     * result is applied later through handler.
     */
    public void loadGroups(final int chapterId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread; a null result is treated below as a failed request
                // and gets a fixed server-busy message.
                final VersionListBean bean = ApiClient.getInstance()
                        .getChapterChildList(chapterId);
                // Switches back to the handler's thread before touching groups or calling
                // notifyDataSetChanged, so the adapter's data and its observers change on the
                // thread that created it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                // Clear then addAll replaces the rows in place and keeps the same
                                // list object; without notifyDataSetChanged the list would keep
                                // drawing the old rows.
                                groups.clear();
                                groups.addAll(bean.getNodeBeans());
                                notifyDataSetChanged();
                            } else {
                                // On an unsuccessful reply the current groups stay as they were,
                                // and only the server's message is shown.
                                Toast.makeText(activity, bean.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, "服务器繁忙，请稍后再试!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Uses the same ApiClient call as loadGroups, but for the sub-nodes of parentId, and they
     * replace the shared children list; when several calls overlap, the reply posted last wins.
     */
    public void loadChildren(final int parentId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final VersionListBean bean = ApiClient.getInstance()
                        .getChapterChildList(parentId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                // Replacing the children changes every group at once, because all
                                // groups read this one list.
                                children.clear();
                                children.addAll(bean.getNodeBeans());
                                notifyDataSetChanged();
                                // Runs after notifyDataSetChanged, so when the activity's
                                // expandCurrentGroup runs, the adapter already holds the new
                                // children.
                                activity.expandCurrentGroup();
                            } else {
                                Toast.makeText(activity, bean.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, "服务器繁忙，请稍后再试!",
                                    Toast.LENGTH_SHORT).show();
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

    /**
     * The id comes from the bean in the shared list, and groupPosition plays no part.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return children.get(childPosition).getId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // A null convertView means there is nothing to recycle: chapter_child is inflated without
        // attaching it to parent, and a new holder is stored as the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.chapter_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row keeps the holder from its first inflation, so its views are reused
            // and every visible property must be set again below.
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Only the last child of the last group gets the bottom border, which closes the list. For
        // example, with 3 groups and 4 children, child 3 under group 2 gets bg_gray_border_bottom,
        // while child 3 under group 0 gets the center border.
        if (groupPosition == groups.size() - 1
                && childPosition == children.size() - 1) {
            holder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_bottom);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_center);
        }
        holder.bindChild(childPosition);
        return convertView;
    }

    /**
     * Every group gets the same count, children.size(), which is 0 until loadChildren has
     * succeeded once.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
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

    /**
     * isExpanded alone decides the divider, colors, icon and the selected form of the border;
     * position decides which border family is used.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.version_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Group 0 always uses the top border, in its selected form when expanded. This holds even
        // when it is also the last group, so a single collapsed group gets bg_gray_border_top, not
        // the bottom one.
        if (groupPosition == 0) {
            holder.mLayout
                    .setBackgroundResource(isExpanded ? R.drawable.bg_gray_border_top_selected
                            : R.drawable.bg_gray_border_top);
        } else {
            // A later group gets the bottom border only when it is last and collapsed. Once it is
            // expanded, its children follow it and the last child closes the list. For example,
            // with 3 groups, group 2 gets bottom when collapsed and center_selected when expanded.
            if((groupPosition == groups.size() - 1) && !isExpanded){
                holder.mLayout
                .setBackgroundResource(R.drawable.bg_gray_border_bottom);
            }else{
                holder.mLayout
                .setBackgroundResource(isExpanded ? R.drawable.bg_gray_border_center_selected
                        : R.drawable.bg_gray_border_center);
            }
        }
        // Both branches set the divider visibility, title color, icon text and icon color, so a
        // recycled row never keeps the look of a row in the other state.
        if (isExpanded) {
            holder.line.setVisibility(View.VISIBLE);
            holder.mTvTitle.setTextColor(ContextCompat.getColor(activity,R.color.green));
            holder.mIcon.setText(R.string.E63A);
            holder.mIcon.setTextColor(ContextCompat.getColor(activity,R.color.green));
        } else {
            holder.line.setVisibility(View.GONE);
            holder.mTvTitle.setTextColor(ContextCompat.getColor(activity,R.color.gray333333));
            holder.mIcon.setText(R.string.E62B);
            holder.mIcon.setTextColor(ContextCompat.getColor(activity,R.color.grayCC));
        }
        // The title is set last from the bean at this position; the styling above depends only on
        // position and expanded state.
        holder.bindGroup(groupPosition);
        return convertView;
    }

    /**
     * Caches the four views of one group row so a reused row needs no fresh lookups; the class is
     * inner and non-static, so bindGroup can read the adapter's groups.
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
            // Fills the @Bind fields through the generated binder; a row layout missing any of
            // these ids fails here.
            ButterKnife.bind(this, view);
        }
		
		/*
		 * 设置group项内容
		 */

        public void bindGroup(int groupPosition) {
            // A null bean leaves the title untouched, which on a recycled row means the previous
            // row's text stays.
            VersionBean bean = groups.get(groupPosition);
            if (bean != null) {
                mTvTitle.setText(bean.getNodeName());
            }

        }

    }

    /**
     * Caches one child row's views; the class is inner so bindChild can read the adapter's
     * children and activity.
     */
    class ChildViewHolder {

        @Bind(R.id.layout)
        RelativeLayout mLayout;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.iv_icon1)
        IconView mIvIcon1;
        @Bind(R.id.iv_icon2)
        IconView mIvIcon2;
        @Bind(R.id.iv_icon3)
        IconView mIvIcon3;
        @Bind(R.id.iv_icon4)
        IconView mIvIcon4;
        @Bind(R.id.iv_icon5)
        IconView mIvIcon5;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
		
		/*
		 * 设置child项内容
		 */

        public void bindChild(int childPosition) {
            // Indexed by childPosition alone in the shared list.
            VersionBean bean = children.get(childPosition);
            if (bean != null) {
                mTvTitle.setText(bean.getNodeName());

                // master selects one of eleven icon patterns in the chain below. The tests run in
                // order and the first match wins, so shared edges go to the lower band: 0.5 lands
                // in the first branch and 1.0 in the second.
                float master = bean.getMaster();

                // 显示掌握程度
                if (master > 0 && master <= 0.5) {
                    // 1颗心
                    mIvIcon1.setText(R.string.E64C);
                    // Bands run in half-steps. In the lower half of step n, icons before n get
                    // E63B and icon n gets E64C. In the upper half, icons 1 to n all get E63B. Lit
                    // icons use redF96160, and the rest get E654 in gray99. This first band is n =
                    // 1, lower half.
                    mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon2.setText(R.string.E654);
                    mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                    mIvIcon3.setText(R.string.E654);
                    mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                    mIvIcon4.setText(R.string.E654);
                    mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                    mIvIcon5.setText(R.string.E654);
                    mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                } else if (master >= 0.5 && master <= 1) {
                    // 1颗心
                    mIvIcon1.setText(R.string.E63B);
                    // Every branch sets all five icons' text and color, because the row may be
                    // recycled from a child with a different master value.
                    mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon2.setText(R.string.E654);
                    mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                    mIvIcon3.setText(R.string.E654);
                    mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                    mIvIcon4.setText(R.string.E654);
                    mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                    mIvIcon5.setText(R.string.E654);
                    mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                } else if (master >= 1 && master <= 1.5) {
                    // 2颗心
                    mIvIcon1.setText(R.string.E63B);
                    mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon2.setText(R.string.E64C);
                    mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon3.setText(R.string.E654);
                    mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                    mIvIcon4.setText(R.string.E654);
                    mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                    mIvIcon5.setText(R.string.E654);
                    mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                } else if (master >= 1.5 && master <= 2) {
                    // 2颗心
                    mIvIcon1.setText(R.string.E63B);
                    mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon2.setText(R.string.E63B);
                    mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon3.setText(R.string.E654);
                    mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                    mIvIcon4.setText(R.string.E654);
                    mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                    mIvIcon5.setText(R.string.E654);
                    mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                } else if (master >= 2 && master <= 2.5) {
                    // 3颗心
                    mIvIcon1.setText(R.string.E63B);
                    // Example: master 2.3 fails every earlier test and lands in this band, giving
                    // icons 1 and 2 E63B, icon 3 E64C, all red, and icons 4 and 5 E654 in gray99.
                    mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon2.setText(R.string.E63B);
                    mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon3.setText(R.string.E64C);
                    mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon4.setText(R.string.E654);
                    mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                    mIvIcon5.setText(R.string.E654);
                    mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                } else if (master >= 2.5 && master <= 3) {
                    // 3颗心
                    mIvIcon1.setText(R.string.E63B);
                    mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon2.setText(R.string.E63B);
                    mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon3.setText(R.string.E63B);
                    mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon4.setText(R.string.E654);
                    mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                    mIvIcon5.setText(R.string.E654);
                    mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                } else if (master >= 3 && master <= 3.5) {
                    // 4颗心
                    mIvIcon1.setText(R.string.E63B);
                    mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon2.setText(R.string.E63B);
                    mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon3.setText(R.string.E63B);
                    mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon4.setText(R.string.E64C);
                    mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon5.setText(R.string.E654);
                    mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                } else if (master >= 3.5 && master <= 4) {
                    // 4颗心
                    mIvIcon1.setText(R.string.E63B);
                    mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon2.setText(R.string.E63B);
                    mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon3.setText(R.string.E63B);
                    mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon4.setText(R.string.E63B);
                    mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon5.setText(R.string.E654);
                    mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                } else if (master >= 4 && master <= 4.5) {
                    // 5颗心
                    mIvIcon1.setText(R.string.E63B);
                    mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon2.setText(R.string.E63B);
                    mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon3.setText(R.string.E63B);
                    mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon4.setText(R.string.E63B);
                    mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon5.setText(R.string.E64C);
                    mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                } else if (master >= 4.5 && master <= 5) {
                    // 5颗心
                    mIvIcon1.setText(R.string.E63B);
                    mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon2.setText(R.string.E63B);
                    mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon3.setText(R.string.E63B);
                    mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon4.setText(R.string.E63B);
                    mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                    mIvIcon5.setText(R.string.E63B);
                    mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.redF96160));
                } else {
                    // Reached for a master of 0 or below, above 5, or NaN, since every comparison
                    // with NaN is false; all five icons become E654 in gray99.
                    mIvIcon1.setText(R.string.E654);
                    mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                    mIvIcon2.setText(R.string.E654);
                    mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                    mIvIcon3.setText(R.string.E654);
                    mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                    mIvIcon4.setText(R.string.E654);
                    mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                    mIvIcon5.setText(R.string.E654);
                    mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                }

            }

        }

    }

    /**
     * Ids are not declared stable, so the list view does not use getGroupId or getChildId to match
     * rows across notifyDataSetChanged.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Every child row reports itself selectable, whatever its group or position.
     */
    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }
}
