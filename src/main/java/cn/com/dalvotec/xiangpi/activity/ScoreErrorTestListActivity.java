/*
 * Shows the wrong-question list for one subject, using the subject and the wrong-question count
 * passed in the starting intent. After binding, init titles the page and wires pull-down refresh
 * and pull-up load listeners on the refresh layout. It attaches the list adapter, queues an init
 * task on the layout and then triggers the first refresh directly. Other code can read the count
 * through getWrongCount and toggle the empty hint through setEmptyVisible. Baidu statistics are
 * paused and resumed with the activity.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.ScoreErrorTestListAdapter;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import com.baidu.mobstat.StatService;
import com.plistview.PinnedHeaderListView;

/**
 * 成绩错题本Activity
 */
public class ScoreErrorTestListActivity extends Activity {

    @Bind(R.id.itvLeft) IconView itvLeft;                                   //返回图标
    @Bind(R.id.tvTitle) TextView tvTitle;                                   //标题

    @Bind(R.id.srLayout) MyRefreshLayout mRefreshLayout;                    //刷新控件
    @Bind(R.id.listView) PinnedHeaderListView mListView;                    //错题列表
    @Bind(R.id.emptyLayout) LinearLayout emptyLayout;                   //空提示
    String subject;                                                         //科目
    private int wrongCount;                                                 //错题数

    ScoreErrorTestListAdapter adapter;                                      //成绩错题本列表适配器
    private SwipeRefreshLayout.OnRefreshListener refreshListener;           //下拉刷新监听器

    private void init() {
        Intent intent = getIntent();
        //解析意图数据
        subject = intent.getStringExtra("subject");
        // If the intent has no "wrongCount" extra, the count defaults to 0.
        wrongCount = intent.getIntExtra("wrongCount", 0);

        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(String.format("%s错题本", subject));

        mRefreshLayout.setColorSchemeResources(R.color.green);
        mRefreshLayout.setHasMoreData(false);
        // The listener is kept in a field so that init can call onRefresh itself at the end,
        // without waiting for a user pull.
        refreshListener = new ErrorListRefreshListener(this);
        mRefreshLayout.setOnRefreshListener(refreshListener);                   //设置下拉刷新事件
        mRefreshLayout.setOnLoadListener(new ErrorListLoadListener(this));      //设置上拉加载事件

        // The adapter is created and set before onRefresh runs at the end of init, so it already
        // exists when the first load starts.
        adapter = new ScoreErrorTestListAdapter(this, mRefreshLayout);
        mListView.setAdapter(adapter);                                          //设置适配器

        // post only queues the task on the UI thread. It therefore runs after init returns, which
        // is after the direct onRefresh call below.
        mRefreshLayout.post(new ErrorListInitTask(this));                      //启动刷新状态
        refreshListener.onRefresh();                                            //加载数据
    }

    /**
     * Returns the value read from the intent in init, or 0 if the extra was absent.
     */
    public int getWrongCount() {
        return wrongCount;
    }

    /**
     * 显示空提示
     */
    public void setEmptyVisible(boolean isVisible) {
        // GONE, not INVISIBLE, so the hidden hint takes no space in the layout.
        emptyLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.itvLeft)
    void left() {
        finish();
    }

    /**
     * The order matters. The layout must be set before bind can find views, and bind must run
     * before init, which uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_error_list);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with StatService.onPause in onPause, so each visible period is reported.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
