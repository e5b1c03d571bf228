/*
 * Lists the graded questions of one exam inside a pull-to-refresh list. It reads isWrong, examId,
 * examName and subject from the arguments. It binds its views in onActivityCreated, then lets
 * initData wire the refresh listener and a TestParseAdapter. The adapter reads these values
 * through the getters and the fields, and reports back through showLoadingSuccess or showNoData.
 * Those two calls stop the spinner and toggle the empty hint. The first load starts straight away
 * instead of waiting for a pull.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.TestParseAdapter;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import com.baidu.mobstat.StatService;

public class TestParseListFragment extends Fragment {
    /**
     * A missing key reads as 0.
     */
    int isWrong;
    private String subject;
    private String examName;

    @Bind(R.id.emptyLayout) LinearLayout emptyLayout;
    @Bind(R.id.listView) ListView mListView;
    @Bind(R.id.srLayout) MyRefreshLayout mRefreshLayout;

    TestParseAdapter adapter;

    public String getExamName() {
        return examName;
    }

    /**
     * Public so that code outside this class, such as the adapter, can read the exam id directly.
     */
    public int examId;

    /**
     * This needs the views bound first, because emptyLayout is null until onActivityCreated binds
     * it.
     */
    public void setEmptyVisible(boolean visible) {
        emptyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by the adapter after a page with questions arrived: stops the refresh spinner, hides
     * the empty hint and redraws the list.
     */
    public void showLoadingSuccess() {
        mRefreshLayout.setRefreshing(false);
        setEmptyVisible(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Called by the adapter when no question is loaded at all: stops the refresh spinner and shows
     * the empty hint. method is the value the load was asked with.
     */
    public void showNoData(int method) {
        mRefreshLayout.setRefreshing(false);
        setEmptyVisible(true);
        adapter.notifyDataSetChanged();
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    private void initData() {
        Bundle bundle = getArguments();
        isWrong = bundle.getInt("isWrong");
        examId = bundle.getInt("examId");
        examName = bundle.getString("examName");
        subject = bundle.getString("subject");
        // 下拉刷新样式
        mRefreshLayout.setColorSchemeResources(R.color.green);
        // Set before the listener and adapter are attached, so the layout is configured before the
        // first load.
        mRefreshLayout.setHasMoreData(false);
        refreshListener = new TestParseRefreshListener(this);
        mRefreshLayout.setOnRefreshListener(refreshListener);
        // The adapter gets both the fragment, for the callbacks and the exam getters, and the
        // refresh layout it loads into.
        adapter = new TestParseAdapter(this, mRefreshLayout);
        mListView.setAdapter(adapter);

        // 立刻获取数据
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });
        // Calling setRefreshing(true) from code does not notify the OnRefreshListener, so the
        // first load has to be started by hand.
        refreshListener.onRefresh();
    }

    public String getSubject() {
        return subject;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view was inflated without binding in onCreateView, so the fields are filled here
        // before initData uses them.
        ButterKnife.bind(this, getView());
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_parse_list, container, false);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
