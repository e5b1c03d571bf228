/*
 * Shows a refreshable, pageable list of resources for one chapter and education level, with a
 * header popup that changes the sort order. initView reads the extras, sets up the header, wires
 * pull-to-refresh and load-more to the adapter, then starts the first refresh itself. sortType is
 * shared by all loads, so picking a sort item and refreshing reloads the list in that order.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.ZYKResourcesAdapter;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.ItemPopupMenu;
import cn.com.dalvotec.xiangpi.view.MyRefreshLayout;

import com.baidu.mobstat.StatService;

public class ZYKResourcesListActivity extends BaseActivity {

    @Bind(R.id.itvLeft) IconView mLeft;
    @Bind(R.id.itvRight) IconView mRight;
    @Bind(R.id.tvTitle) TextView mTitle;
    @Bind(R.id.emptyLayout) LinearLayout emptyLayout;
    @Bind(R.id.listView) ListView mListView;
    @Bind(R.id.srLayout) MyRefreshLayout mRefreshLayout;

    ZYKResourcesAdapter adapter;
    private ItemPopupMenu filterMenu;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private int chapterId;
    private int eduLevel;
    Handler handler = new Handler();

    /**
     * Index of the last popup item chosen; 0 until the user picks one.
     */
    private int sortType = 0;

    private void initView() {

        Intent intent = getIntent();
        String childName = intent.getStringExtra("childName");
        chapterId = intent.getIntExtra("chapterId", 0);
        eduLevel = intent.getIntExtra("eduLevel", 0);

        mLeft.setVisibility(View.VISIBLE);
        mRight.setText(R.string.E60F);
        mRight.setVisibility(View.VISIBLE);
        mTitle.setText(childName);

        filterMenu = new ItemPopupMenu(this);

        mRefreshLayout.setColorSchemeResources(R.color.green);
        mRefreshLayout.setHasMoreData(false);
        // Pull-to-refresh passes true and the load listener passes false to loadResources; both
        // use the current chapterId, eduLevel and sortType.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.loadResources(true, eduLevel, chapterId, sortType);
            }
        };
        mRefreshLayout.setOnRefreshListener(refreshListener);
        mRefreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                adapter.loadResources(false, eduLevel, chapterId, sortType);
            }
        });

        // The listeners above read adapter only when fired, so it must be set here before the
        // first onRefresh call below.
        adapter = new ZYKResourcesAdapter(this, mRefreshLayout);
        mListView.setAdapter(adapter);

        // The spinner is switched on in a posted runnable so it runs once the layout is attached;
        // setRefreshing does not call the listener, so the load is started directly next.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });
        if (refreshListener != null)
            refreshListener.onRefresh();
    }

    public void setEmptyVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden empty view takes no space.
        emptyLayout.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.itvLeft) void itvLeft() {
        finish();
    }

    @OnClick(R.id.itvRight) void itvRight() {
        filterMenu.showAt(R.id.itvRight);
        // The item listener is set again on each tap, replacing the previous one; a pick stores
        // its index as sortType and reloads the same way initView does.
        filterMenu.setOnItemClickListener(new ItemPopupMenu.OnItemClickListener() {
            @Override
            public void onItemClick(ItemPopupMenu.MenuItem item, int index) {
                sortType = index;
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(true);
                    }
                });
                refreshListener.onRefresh();
            }
        });
    }

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.activity_zyk_resources);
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
