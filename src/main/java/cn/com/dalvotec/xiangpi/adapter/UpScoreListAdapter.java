/*
 * Feeds an expandable list of exam points for one subject. loadScores fetches the list on a worker
 * thread and posts the result through a Handler, which replaces the shared scores list and
 * refreshes the view. Each score is one group, and every group has exactly one child row. That row
 * shows the mastery level as five colored icons plus two buttons that open other screens. The
 * buttons build their intents from the eduLevel, subjectId and subjectCode last stored by
 * loadScores. Group and child rows pick bordered backgrounds by position, so the expanded list
 * reads as one framed block.
 */
package cn.com.dalvotec.xiangpi.adapter;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import cn.com.dalvotec.xiangpi.activity.KnowledgeCardActivity;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.activity.UpScoreListActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.bean.AdvanceBean;
import cn.com.dalvotec.xiangpi.bean.UpScoreBean;
import cn.com.dalvotec.xiangpi.bean.UpScoreListBean;
import cn.com.dalvotec.xiangpi.view.BuyVipDialog;
import cn.com.dalvotec.xiangpi.view.IconView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：提分列表的适配器
 */
public class UpScoreListAdapter extends BaseExpandableListAdapter {

    /**
     * Groups in display order. Each successful load replaces the whole list; nothing is appended.
     */
    private List<UpScoreBean> scores = new ArrayList<>();
    /**
     * Query values from the most recent loadScores call. The child buttons read them when they put
     * extras into intents.
     */
    private int eduLevel;
    private int subjectId;
    private String subjectCode;

    private UpScoreListActivity activity;
    /**
     * Bound to the looper of the thread that builds the adapter, so results from the worker thread
     * are applied there.
     */
    private Handler handler = new Handler();

    public UpScoreListAdapter(UpScoreListActivity activity) {
        this.activity = activity;
    }

    public AdvanceBean getAdvance(int groupPosition, int childPosition) {
        return null;
    }

    public UpScoreBean getScore(int position) {
        return scores.get(position);
    }
    //加载列表数据
    public void loadScores(final  int eduLevel,final  int subjectId,final String subjectCode){

        // The values are stored before the empty check, so even a call that is turned away changes
        // what the buttons will send later.
        this.eduLevel=eduLevel;
        this.subjectId=subjectId;
        this.subjectCode=subjectCode;
        // A null or empty subjectCode stops here with the busy toast; no request is made and the
        // current list stays as it is.
        if (TextUtils.isEmpty(subjectCode)){
            Toast.makeText(activity,"服务器繁忙，请稍后再试!",Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final UpScoreListBean data = ApiClient.getInstance().getExamPointsBySubject(eduLevel, subjectId, subjectCode);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null result and an unsuccessful one both leave the old list in place.
                        // Only a successful result clears and refills it.
                        if (data != null) {
                            if (data.isSuccess()) {
                                scores.clear();
                                scores.addAll(data.getDataList());
                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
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
        return getAdvance(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with the parent but attachToRoot false keeps the row layout's own layout
            // params without adding the view to the parent.
            convertView = LayoutInflater.from(activity).inflate(R.layout.up_score_child, parent, false);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Only the child of the last group gets the bottom-bordered background, which closes the
        // frame when that group is open; all other children use the center border. With 4 groups,
        // group 3's child gets the bottom border.
        if (groupPosition == this.scores.size()-1){
            viewHolder.mLayout.setBackgroundResource(R.drawable.bg_gray1_border_bottom);
        }else{
            viewHolder.mLayout.setBackgroundResource(R.drawable.bg_gray1_border_center);
        }
        // The child binds its group's score, since each group has one child and childPosition is
        // never used.
        viewHolder.bindData(groupPosition);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A fixed count of 1 gives every score a single detail row.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getScore(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return scores.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.version_group, parent, false);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Group 0 always uses the top border, in its selected variant when expanded. The last
        // group uses the bottom border only while collapsed, because when it is expanded its child
        // closes the frame. Every other case uses the center border, selected or plain. With 3
        // groups, group 2 expanded gets center_selected; with a single group, the top branch
        // always wins.
        if (groupPosition == 0){
            viewHolder.mLayout.setBackgroundResource(isExpanded?R.drawable.bg_gray_border_top_selected:R.drawable.bg_gray_border_top);
        }else if (groupPosition == scores.size()-1&&!isExpanded){
            viewHolder.mLayout.setBackgroundResource(R.drawable.bg_gray_border_bottom);
        }else{
            viewHolder.mLayout.setBackgroundResource(isExpanded?R.drawable.bg_gray_border_center_selected:R.drawable.bg_gray_border_center);
        }
        // Both branches set the line visibility, the title color, the icon text and the icon
        // color, so a recycled convertView from a row in the other state shows no leftover
        // styling.
        if (isExpanded) {
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.mTvTitle.setTextColor(ContextCompat.getColor(activity,R.color.green));
            viewHolder.mIcon.setText(R.string.E63A);
            viewHolder.mIcon.setTextColor(ContextCompat.getColor(activity,R.color.green));
        }else {
            viewHolder.line.setVisibility(View.GONE);
            viewHolder.mTvTitle.setTextColor(ContextCompat.getColor(activity,R.color.gray333333));
            viewHolder.mIcon.setText(R.string.E62B);
            viewHolder.mIcon.setTextColor(ContextCompat.getColor(activity,R.color.grayCC));
        }
        viewHolder.bindData(groupPosition);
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
     * Header row views, bound once when the row is inflated and kept as the view's tag for reuse.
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
            // A null entry skips setText, so the title keeps whatever text the reused view showed
            // before.
            UpScoreBean score= scores.get(groupPosition);
            if (score != null) {
                mTvTitle.setText(score.getTitle());
            }
        }
    }

    /**
     * Detail row views, bound once per inflated child row and reused through the view's tag.
     */
    class ChildViewHolder {
        @Bind(R.id.layout)
        LinearLayout mLayout;
        @Bind(R.id.tv_level)
        TextView mTvLevel;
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
        @Bind(R.id.tv_btn1)
        TextView btn1;
        @Bind(R.id.tv_btn2)
        TextView btn2;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(int groupPosition) {
            final UpScoreBean score=UpScoreListAdapter.this.getScore(groupPosition);
            if (score != null) {
                //根据掌握程度点亮对应数量的图标
                switch (score.getMaster()) {
                    // For a mastery of 3, icons 1 to 3 turn orange and 4 to 5 gray. Every case
                    // sets all five icons, so a recycled row never keeps colors from its previous
                    // score.
                    case 1:
                        mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        break;
                    case 2:
                        mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        break;
                    case 3:
                        mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        break;
                    case 4:
                        mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        break;
                    case 5:
                        mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.orange_f37a54));
                        break;
                    // Any value outside 1 to 5, including 0 or a negative number, grays all five
                    // icons.
                    default:
                        mIvIcon1.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon2.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon3.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon4.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        mIvIcon5.setTextColor(ContextCompat.getColor(activity, R.color.gray99));
                        break;
                }
                // INVISIBLE rather than GONE keeps btn1's space in the layout when the score has
                // no children.
                if (score.getIsHaveChild() == 0){
                    btn1.setVisibility(View.INVISIBLE);
                }else{
                    btn1.setVisibility(View.VISIBLE);
                }

                // The listeners are reattached on every bind, so a recycled row's buttons act on
                // the current score. score is final so the anonymous listeners can capture it.
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the knowledge card screen with the score's title and id plus the
                        // stored query values. It then finishes this activity, so going back does
                        // not return to this list.
                        Intent intent = new Intent(activity, KnowledgeCardActivity.class);
                        intent.putExtra("title",score.getTitle());
                        intent.putExtra("scoreId",score.getId());
                        intent.putExtra("subjectId",subjectId);
                        intent.putExtra("subjectCode",subjectCode);
                        intent.putExtra("eduLevel",eduLevel);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While AppConfig.syncing is false the button only shows a BuyVipDialog;
                        // the test screen opens only when it is true.
                        if (!AppConfig.syncing){
                            BuyVipDialog buyVipDialog = new BuyVipDialog(activity);
                            buyVipDialog.show();
                        }else {
                            //没有子考点时scoreType为2，否则为1
                            int scoretype = score.getIsHaveChild() == 0 ? 2 : 1;
                            // Launches TestActivity with the fixed type 6, the score, the derived
                            // scoreType and the stored query values, then finishes this activity
                            // in the same way as btn1.
                            Intent intent = new Intent(activity, TestActivity.class);
                            intent.putExtra("type", 6);
                            intent.putExtra("scoreId", score.getId());
                            intent.putExtra("subjectId", subjectId);
                            intent.putExtra("subjectCode", subjectCode);
                            intent.putExtra("scoreType", scoretype);
                            intent.putExtra("eduLevel", eduLevel);
                            intent.putExtra("title", score.getTitle());
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }
                });
            }
        }
    }
}
