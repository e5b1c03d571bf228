/*
 * Lets the user choose an exam point from an expandable list. It reads eduLevel, subjectId and
 * subjectCode from the intent and has UpScoreListAdapter load the groups for them. A group-expand
 * listener keeps at most one group open at a time.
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
import cn.com.dalvotec.xiangpi.adapter.UpScoreListAdapter;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

/**
 * 选择考点
 *
 */
public class UpScoreListActivity extends BaseActivity {

    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.expandList)
    ExpandableListView mExpandList;

    private UpScoreListAdapter adapter;

    private void initView() {
        Intent intent = getIntent();
        // Missing numeric extras become 0, and a missing subjectCode is null; all three are passed
        // to loadScores as they are.
        int eduLevel = intent.getIntExtra("eduLevel", 0);
        int subjectId = intent.getIntExtra("subjectId", 0);
        String subjectCode = intent.getStringExtra("subjectCode");
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("选择考点");
        // Passing null removes the default expand arrow from each group row.
        mExpandList.setGroupIndicator(null);
        adapter = new UpScoreListAdapter(this);
        adapter.loadScores(eduLevel, subjectId, subjectCode);
        mExpandList.setAdapter(adapter);
        mExpandList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Works like an accordion: with 4 groups, expanding group 2 collapses groups 0, 1
                // and 3. Collapsing a group that is already closed has no effect.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        mExpandList.collapseGroup(i);
                    }
                }
            }
        });
    }

    @OnClick(R.id.itvLeft)
    void itvLeftClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_list);
        ButterKnife.bind(this);
        initView();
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
