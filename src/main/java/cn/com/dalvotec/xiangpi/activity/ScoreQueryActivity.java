package cn.com.dalvotec.xiangpi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.ScoreQueryGirdAdapter;
import cn.com.dalvotec.xiangpi.app.AppSession;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import com.baidu.mobstat.StatService;

/**
 * 查询成绩-页面
 */
public class ScoreQueryActivity extends Activity {

    ScoreQueryGirdAdapter adapter;                             //查询成绩九宫格适配器
    @Bind(R.id.itvLeft) IconView itvLeft;                      //返回图标
    @Bind(R.id.tvTitle) TextView tvTitle;                      //标题

    @Bind(R.id.listView) ListView listView;                    //九宫格
    @Bind(R.id.srLayout)
    MyRefreshLayout mRefreshLayout;                   //刷新控件

    /**
     * The grade id is read from the session once, at init. Later session changes are not picked up
     * by this screen.
     */
    int gradeId;                                               //年级ID
    @Bind(R.id.emptyLayout) LinearLayout emptyLayout;  //空提示

    private SwipeRefreshLayout.OnRefreshListener refreshListener;           //下拉刷新监听器

    private void init() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("成绩查询");

        // The adapter is handed mRefreshLayout, so binding must have run before this.
        adapter = new ScoreQueryGirdAdapter(this, mRefreshLayout);              //查询成绩列表初始化
        listView.setAdapter(adapter);                                           //设置ListView适配器

        gradeId = AppSession.getInstance().getGradeId();                        //获取年级ID
        mRefreshLayout.setColorSchemeResources(R.color.green);
        mRefreshLayout.setHasMoreData(false);
        refreshListener = new ScoreQueryRefreshListener(this);
        mRefreshLayout.setOnRefreshListener(refreshListener);                   //设置下拉刷新事件
        mRefreshLayout.setOnLoadListener(new ScoreQueryLoadListener(this));     //设置上拉加载事件

        // The posted task runs only after the current message finishes. onRefresh() below starts
        // loading immediately, before this task.
        mRefreshLayout.post(new ScoreQueryInitTask(this));                     //刷新状态
        refreshListener.onRefresh();                                            //加载数据
    }


    /**
     * 显示空提示
     */
    public void setEmptyVisible(boolean isVisible) {
        emptyLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by the adapter after a page with scores arrived: stops the refresh spinner, hides the
     * empty hint and redraws the list.
     */
    public void showLoadingSuccess() {
        mRefreshLayout.setRefreshing(false);
        setEmptyVisible(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Called by the adapter when no score is loaded at all: stops the refresh spinner and shows the
     * empty hint. start is the value the load was asked with.
     */
    public void showNoData(int start) {
        mRefreshLayout.setRefreshing(false);
        setEmptyVisible(true);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.itvLeft)
    void left() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_query);
        // Binding must come before init(), which uses the bound views at once.
        ButterKnife.bind(this);
        init();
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
