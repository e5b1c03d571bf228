/*
 * Shows the knowledge points of one subject and school stage as an expandable list, titled from
 * the intent extras. onCreate binds the views, then setupViews reads the subject and level, asks
 * the adapter for the groups and wires three list listeners. A group click records selectedGroup
 * and asks the adapter for that group's children instead of expanding it, and expandSelectedGroup
 * opens the recorded group afterwards. A child click opens TestActivity for that knowledge point,
 * and expanding one group collapses every other one.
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
import cn.com.dalvotec.xiangpi.adapter.KnowledgeListAdapter;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.KnowledgeBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

public class KnowledgeListActivity extends BaseActivity {
    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.expanList)
    ExpandableListView mExpanList;
    KnowledgeListAdapter adapter;
    private int subjectId;
    private int eduLevel;
    /**
     * Index of the last clicked group; expandSelectedGroup depends on it, so a group click must
     * set it first.
     */
    private int selectedGroup;

    private void setupViews() {
        Intent intent = getIntent();
        eduLevel = intent.getIntExtra("eduLevel", 0);
        subjectId = intent.getIntExtra("subjectId", 0);
        String subjectName = intent.getStringExtra("subjectName");
        String xdMes = "";
        // Levels 1, 2 and 3 pick a stage prefix for the title; any other level leaves it empty, so
        // the title is just the subject name, or "null" when that extra is absent.
        switch (eduLevel) {
            case 1:
                xdMes = "高中";
                break;
            case 2:
                xdMes = "初中";
                break;
            case 3:
                xdMes = "小学";
                break;
        }
        String title = xdMes + subjectName;
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        // Passing null removes the default expand/collapse arrow from group rows.
        mExpanList.setGroupIndicator(null);
        adapter = new KnowledgeListAdapter(this);
        adapter.loadGroups(subjectId, eduLevel);
        mExpanList.setAdapter(adapter);
        // Only one group stays expanded at a time
        mExpanList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                // Expanding group 2 of four collapses groups 0, 1 and 3; collapsing a group that
                // is already collapsed has no effect.
                for (int j = 0; j < adapter.getGroupCount(); j++) {
                    if (i != j) {
                        mExpanList.collapseGroup(j);
                    }
                }
            }
        });
        mExpanList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                selectedGroup = i;
                KnowledgeBean bean = adapter.getGroupBean(i);
                // Returning true for a collapsed group consumes the click, so the list does not
                // expand it itself; a click on an expanded group returns false and the list
                // collapses it as usual.
                if (!expandableListView.isGroupExpanded(i)) {
                    adapter.loadChildren(subjectId, eduLevel, bean.getId());
                    return true;
                }
                return false;
            }
        });
        mExpanList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                KnowledgeBean bean = adapter.getChildBean(i, i1);
                Intent intent = new Intent(KnowledgeListActivity.this, TestActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("knowledgeId", bean.getId());
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("eduLevel", eduLevel);
                intent.putExtra("title", bean.getName());
                startActivity(intent);
                return false;
            }
        });
    }

    public void expandSelectedGroup() {
        mExpanList.expandGroup(selectedGroup);
    }

    @OnClick(R.id.itvLeft)
    void itvLeftClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expandable_list);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
