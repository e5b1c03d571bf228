/*
 * Shows an expandable list of versions for one subject and education level, and opens
 * ChapterListActivity for a chosen child entry. setupViews reads the level, subject id and name
 * from the intent, builds the title, has VersionListAdapter load the groups and installs three
 * list listeners. Clicking a collapsed group records its position and asks the adapter to load
 * that group's children instead of expanding it. expandSelectedGroup expands the recorded
 * position, and the expand listener then collapses every other group.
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
import cn.com.dalvotec.xiangpi.adapter.VersionListAdapter;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.VersionBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

public class VersionListActivity extends BaseActivity {

    VersionListAdapter adapter;
    private int eduLevel;
    private int subjectId;
    private String subjectName;
    /**
     * Last clicked group, written by the group click listener and read by expandSelectedGroup; it
     * stays 0 until a group is clicked.
     */
    private int groupPosition;
    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.expanList)
    ExpandableListView mExpanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expandable_list);
        ButterKnife.bind(this);
        setupViews();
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

    private void setupViews() {
        Intent intent = getIntent();
        eduLevel = intent.getIntExtra("eduLevel", 0);
        subjectId = intent.getIntExtra("subjectId", 0);
        subjectName = intent.getStringExtra("subjectName");

        String preStr = "";

        // Levels 3, 2 and 1 give the primary, junior and senior school prefixes; any other value,
        // including the default 0, leaves the prefix empty, so the title is the subject name
        // alone.
        switch (eduLevel) {
            case 3:
                preStr = "小学";
                break;
            case 2:
                preStr = "初中";
                break;
            case 1:
                preStr = "高中";
                break;
        }
        String title = preStr + subjectName;
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(title);

        // Removes the default expand arrow from group rows.
        mExpanList.setGroupIndicator(null);

        adapter = new VersionListAdapter(this);
        adapter.loadGroups(subjectId, eduLevel);
        mExpanList.setAdapter(adapter);
        // Keep only one group expanded at a time
        mExpanList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        mExpanList.collapseGroup(i);
                    }
                }
            }
        });

        mExpanList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, final int groupPosition, long id) {
                VersionListActivity.this.groupPosition = groupPosition;
                VersionBean bean = adapter.getGroupBean(groupPosition);
                // Returning true consumes the click, so the list does not expand the group by
                // itself; an already expanded group returns false, and the list collapses it as
                // usual.
                if (!parent.isGroupExpanded(groupPosition)) {
                    adapter.loadChildren(bean.getId());
                    return true;
                }
                return false;
            }
        });

        mExpanList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent it = null;
                // Any exception from the bean lookups or from starting the activity is printed and
                // swallowed, and the click is still reported as unhandled.
                try {
                    VersionBean bean = adapter.getGroupBean(groupPosition);
                    VersionBean chBean = adapter.getChildBean(groupPosition, childPosition);
                    it = new Intent(VersionListActivity.this, ChapterListActivity.class);
                    it.putExtra("parentName", bean.getNodeName());
                    it.putExtra("childName", chBean.getNodeName());
                    it.putExtra("subjectName", subjectName);
                    // The next screen gets the child's id as its parent id, along with both names,
                    // while subject and level pass through unchanged.
                    it.putExtra("parentId", chBean.getId());
                    it.putExtra("eduLevel", eduLevel);
                    it.putExtra("subjectId", subjectId);
                    startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    public void expandSelectedGroup() {
        mExpanList.expandGroup(groupPosition);
    }

    @OnClick(R.id.itvLeft)
    void itvLeftClicked() {
        finish();
    }
}
