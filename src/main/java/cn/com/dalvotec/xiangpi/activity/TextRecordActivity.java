/*
 * Shows the question-search results for a keyword passed in the intent under "keyWord", in a list
 * fed by TextRecordAdapter. onCreate inflates the layout, binds the views and then calls initView.
 * initView reads the keyword and the push client id, then hooks pull-to-refresh and load-more so
 * both call adapter.loadTests. Pull-to-refresh passes true and load-more passes false, both with
 * the same keyword and id. setCount and setEmptyState are public so other code can update the
 * count label and switch between the content and empty layouts.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.TextRecordAdapter;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import com.baidu.mobstat.StatService;
import com.igexin.sdk.PushManager;

/**
 * 搜题记录
 *
 */
public class TextRecordActivity extends BaseActivity {

    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;
    @Bind(R.id.contentLayout)
    LinearLayout contentLayout;
    @Bind(R.id.srLayout)
    MyRefreshLayout mRefreshLayout;

    private TextRecordAdapter adapter;

    /**
     * Both values are read by the refresh and load listeners on every call, so they must be set
     * before the first load.
     */
    private String searchKeyWord;
    private String clientId;

    private void initView() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("搜题结果");
        // Content stays hidden until setEmptyState(false) makes it visible.
        contentLayout.setVisibility(View.GONE);
        searchKeyWord = getIntent().getStringExtra("keyWord");
        // 通过个推获取clientId
        clientId = AppPrefs.getInstance().getGeTuiId();
        // When no cached id exists, the id is asked from PushManager and stored, so later launches
        // read it from preferences.
        if (TextUtils.isEmpty(clientId)) {
            clientId = PushManager.getInstance().getClientid(getBaseContext());
            AppPrefs.getInstance().setGeTuiId(clientId);
        }
        mRefreshLayout.setColorSchemeResources(R.color.green);
        final SwipeRefreshLayout.OnRefreshListener listener = new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // adapter is assigned further down; this works only because the first onRefresh
                // call comes after the assignment.
                adapter.loadTests(true,searchKeyWord,clientId);
            }
        };
        mRefreshLayout.setOnRefreshListener(listener);
        mRefreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                adapter.loadTests(false,searchKeyWord,clientId);
            }
        });

        adapter = new TextRecordAdapter(this, mRefreshLayout);
        mListView.setAdapter(adapter);

        // Posted so the spinner is switched on after the layout has been laid out.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });
        // setRefreshing does not call the listener, so the first load is started by hand.
        listener.onRefresh();
    }

    public void setCount(int count) {
        // The string resource is a format pattern that takes count as its only argument.
        mTvCount.setText(String.format(getResources().getString(R.string.textSearchCount), count));
    }

    public void setEmptyState(boolean isEmpty) {
        mTvCount.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        contentLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // Exactly one of the content layout and the empty layout is visible after each call.
        emptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.itvLeft)
    void itvLeftClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_record);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Baidu page statistics need onPause and onResume to be paired for each screen.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
