/*
 * Lists textbook editions for one education level and subject as an expandable list, and opens the
 * chapter list for a picked child. onCreate binds the views, then initView reads the intent
 * extras, builds the title and hands loading to the adapter. Children load on demand when a
 * collapsed group is clicked, and that position is kept in selectedGroup for expandSelectedGroup;
 * only one group stays open at a time.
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
import cn.com.dalvotec.xiangpi.adapter.ZYKEditionListAdapter;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.ZYKEditionBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

public class ZYKEditionListActivity extends BaseActivity
{
    ZYKEditionListAdapter adapter;
    @Bind(R.id.itvLeft) IconView itvLeft;
    @Bind(R.id.expanList) ExpandableListView mExpanList;
    @Bind(R.id.tvTitle) TextView tvTitle;
    private String subjectName;
    private int subjectId;
    private int selectedGroup;
    private int eduLevel;

    private void initView() {

        Intent intent = getIntent();
        eduLevel = intent.getIntExtra("eduLevel", 0);
        subjectId = intent.getIntExtra("subjectId", 0);
        subjectName = intent.getStringExtra("subjectName");

        String text = "";
        // Values 1, 2 and 3 each pick a level prefix, so eduLevel 2 with subject S gives the
        // second prefix followed by S; any other value, including the default 0, leaves only the
        // subject name.
        switch (eduLevel) {
            case 1:
                text = "小学";
                break;
            case 2:
                text = "初中";
                break;
            case 3:
                text = "高中";
                break;
        }
        text += subjectName;
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(text);

        // Null removes the default expand arrow.
        mExpanList.setGroupIndicator(null);
        adapter = new ZYKEditionListAdapter(this);
        adapter.loadGroups(eduLevel, subjectId);

        mExpanList.setAdapter(adapter);
        mExpanList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses every other group, so at most one is open.
                for (int i=0; i<adapter.getGroupCount(); ++i)
                    if (groupPosition != i)
                        mExpanList.collapseGroup(i);
            }
        });
        mExpanList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                selectedGroup = groupPosition;
                ZYKEditionBean row = adapter.getGroupBean(groupPosition);
                // For a collapsed group, returning true consumes the click so the list does not
                // expand it itself; children for the row's id are requested instead, and opening
                // is left to expandSelectedGroup. An open group returns false and collapses
                // normally.
                if (!parent.isGroupExpanded(groupPosition)) {
                    adapter.loadChildren(eduLevel, subjectId, row.getId());
                    return true;
                }
                return false;
            }
        });
        mExpanList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Any exception while building the intent, such as a null bean, is printed, and
                // the click still returns false.
                try {
                    ZYKEditionBean group = adapter.getGroupBean(groupPosition);
                    ZYKEditionBean child = adapter.getChildBean(groupPosition, childPosition);
                    Intent intent = new Intent(ZYKEditionListActivity.this, ZYKChapterListActivity.class);
                    intent.putExtra("parentName", group.getName());
                    intent.putExtra("childName", child.getName());
                    intent.putExtra("subjectName", subjectName);
                    intent.putExtra("parentId", child.getId());
                    intent.putExtra("eduLevel", eduLevel);
                    startActivity(intent);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
        });

    }

    /**
     * Opens the group last clicked in onGroupClick; before any click selectedGroup is 0, so the
     * first group opens.
     */
    public void expandSelectedGroup()
    {
        mExpanList.expandGroup(selectedGroup);
    }

    @OnClick(R.id.itvLeft) void itvLeftClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_expandable_list);
        // Binding must precede initView, which uses the bound views.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with StatService.onResume so the statistics service can time the page.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
