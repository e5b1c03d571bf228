/*
 * Shows a subject's exercise list as an expandable list, using the subject id and name from the
 * launching intent. Only one group stays open, because the expand listener collapses all the
 * others. A click on a closed group does not open it directly. Instead it records the position,
 * asks the adapter to load the group's children by their comma-joined ids, and consumes the click.
 * Opening is left to expandSelectedGroup, which reads the recorded position.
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
import cn.com.dalvotec.xiangpi.adapter.AdvanceListAdapter;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.AdvanceBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

public class AdvanceListActivity extends BaseActivity {

    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.expandList)
    ExpandableListView mExpandList;

    private AdvanceListAdapter adapter;
    /**
     * Position of the last clicked group, shared between the click listener and
     * expandSelectedGroup.
     */
    private int groupPosition;

    private void initViews(){
        Intent intent = getIntent();
        // Defaults to 0 when the intent carries no subject id.
        int subjectId = intent.getIntExtra("subjectId", 0);
        String subjectName = intent.getStringExtra("subjectName");
        String title = "高中提前练·" + subjectName;
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        // Passing null removes the default expand arrow from group rows.
        mExpandList.setGroupIndicator(null);
        adapter = new AdvanceListAdapter(this);
        adapter.loadGroupList(subjectId);
        mExpandList.setAdapter(adapter);
        mExpandList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Runs after a group opens; collapsing every other index keeps at most one group
                // expanded.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (groupPosition != i) { // 关闭其他分组
                        mExpandList.collapseGroup(i);
                    }
                }
            }
        });

        mExpandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int position, long id) {
                boolean b = true;
                groupPosition = position;
                AdvanceBean group = adapter.getGroupBean(position);
                // For a closed group with child ids 3, 7 and 9, the loop builds "3,7,9," and the
                // trailing comma is cut, giving "3,7,9"; with no children the string stays empty.
                if (!expandableListView.isGroupExpanded(position)) {
                    String ids = "";
                    for(AdvanceBean.CEntity child: group.getC()){
                        ids += child.getId() + ",";
                    }
                    if (ids.length()>0)
                        ids = ids.substring(0, ids.length() - 1);
                    adapter.loadChildList(ids);
                    b = true;
                } else {
                    // Returning false lets the list's default handling collapse the open group.
                    b = false;
                }
                return b;
            }
        });
    }

    public void expandSelectedGroup(){
        mExpandList.expandGroup(groupPosition);
    }

    @OnClick(R.id.itvLeft)
    void itvLeftClicked(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_list);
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
