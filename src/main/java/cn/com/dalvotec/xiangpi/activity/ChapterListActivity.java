/*
 * Shows one subject's chapter tree in an expandable list and opens TestActivity for a chosen
 * chapter. initViews reads the subject and parent details from the intent and has the adapter load
 * the groups under parentId. It then installs three listeners. Expanding a group collapses all
 * others. Clicking a group that has children asks the adapter to load them. Clicking a childless
 * group or a child starts a chapter exercise. groupIndex records the last clicked group so that
 * expandCurrentGroup, which this class never calls itself, can expand it later.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.ChapterListAdapter;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.VersionBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

/**
 * 章节列表
 *
 */
public class ChapterListActivity extends BaseActivity {

    @Bind(R.id.expanList)
    ExpandableListView mExpanList;

    @Bind(R.id.itvLeft)
    IconView itvLeft;

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.tvTitle1)
    TextView tvTitle1;

    ChapterListAdapter adapter;

    private String parentName;//上级名称
    private String childName;//当前名称
    private String subjectName;//科目名称
    private int parentId;//上级ID
    private int eduLevel;//教育阶段
    private int subjectId;//科目ID

    private void initViews(){
        Intent intent = getIntent();
        parentName = intent.getStringExtra("parentName");
        childName = intent.getStringExtra("childName");
        subjectName = intent.getStringExtra("subjectName");
        // Int extras that are missing default to 0.
        parentId = intent.getIntExtra("parentId",0);
        eduLevel = intent.getIntExtra("eduLevel", 0);
        subjectId = intent.getIntExtra("subjectId",0);

        itvLeft.setVisibility(View.VISIBLE);
        // String concatenation renders an absent extra as "null" in these titles.
        tvTitle.setText("章节练习:" + subjectName);
        tvTitle1.setText(parentName + " - " + childName);

        mExpanList.setGroupIndicator(null);//去掉默认样式

        adapter = new ChapterListAdapter(this);
        adapter.loadGroups(parentId);

        mExpanList.setAdapter(adapter);

        //只打开一个分组
        mExpanList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Example with 3 groups: expanding group 1 collapses groups 0 and 2, so at most
                // one group stays open.
                for (int i= 0;i< adapter.getGroupCount();i++){
                    if(groupPosition != i){
                        mExpanList.collapseGroup(i);
                    }
                }
            }
        });

        mExpanList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Starts true, so a click on a collapsed group is consumed and the list does not
                // expand it itself. Only an expanded group returns false, which lets the list
                // collapse it.
                boolean bPostExpanded = true;

                // Stored before any branch so that expandCurrentGroup targets the group just
                // clicked.
                groupIndex = groupPosition;
                VersionBean vb = adapter.getGroupBean(groupPosition);
                // 如果该分组处于伸展状态
                if (parent.isGroupExpanded(groupPosition)) {
                    // 返回false让系统进行收缩
                    bPostExpanded = false;
                } else {
                    // A group with children only starts the child load here. Because the click is
                    // consumed, the group is not expanded, and that is left to expandCurrentGroup.
                    if (vb.isHaveChild()) {
                        adapter.loadChildren(vb.getId());//加载子节点
                    } else {
                        // A childless group acts as a leaf and opens the exercise with the same
                        // extras as a child click.
                        Intent intent = new Intent(ChapterListActivity.this, TestActivity.class);
                        intent.putExtra("type", 1);//章节练习
                        intent.putExtra("chapterId", vb.getId());
                        intent.putExtra("subjectId", subjectId);
                        intent.putExtra("eduLevel", eduLevel);
                        intent.putExtra("title", vb.getNodeName());//标题
                        intent.putExtra("master", vb.getMaster());//习得
                        startActivity(intent);
                    }
                }
                return bPostExpanded;
            }
        });

        mExpanList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                VersionBean vb = adapter.getChildBean(groupPosition, childPosition);

                Intent intent = new Intent(ChapterListActivity.this, TestActivity.class);
                intent.putExtra("type", 1);//章节练习
                intent.putExtra("chapterId", vb.getId());
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("eduLevel", eduLevel);
                intent.putExtra("title",vb.getNodeName());//标题
                intent.putExtra("master",vb.getMaster());//习得
                startActivity(intent);
                // Returns false, reporting the click as unhandled, after the test activity has
                // already been started.
                return false;
            }
        });
    }

    /**
     * Defaults to 0, so calling expandCurrentGroup before any group click expands the first group.
     */
    private int groupIndex;

    /**
     * 展开某个节点
     */
    public void expandCurrentGroup() {
        mExpanList.expandGroup(groupIndex);
    }

    @OnClick(R.id.itvLeft)
    void itvLeftClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chapter_list);
        // Binding must precede initViews, which uses every bound field.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
